/*
 * Sends one invoice list request with the stored OAuth credentials and ends it in exactly one
 * callback method, chosen by how the request failed, if it failed at all.
 */
package br.com.telnelin.android;

import br.com.telnelin.android.callback.MoipCallback;
import br.com.telnelin.android.communication.FeignClientBuilder;
import br.com.telnelin.android.communication.api.InvoiceAPI;
import br.com.telnelin.android.exception.MoIPSDKException;
import br.com.telnelin.api.filter.Pagination;
import br.com.telnelin.resource.Error;
import br.com.telnelin.response.InvoiceListResponse;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Static entry point over the REST APIs that answers through callback.MoipCallback. Calls run
 * synchronously with the stored OAuth token, and the callback fires before the method returns.
 */
public class Moip {

    /**
     * Asks the invoice list page that the pagination names. Errors in the API's answer go to
     * validationError; any other failure, such as no server or an answer that does not parse, goes
     * to unexpectedError.
     */
    public static void listInvoice(MoipCallback<InvoiceListResponse> moipCallback, Pagination pagination) {
        // A new client is built on every call, so it uses the environment and token stored at that
        // moment.
        InvoiceAPI invoiceAPI = new FeignClientBuilder().getApiOAuth(InvoiceAPI.class);
        InvoiceListResponse invoices;
        try {
            invoices = invoiceAPI.listInvoices(pagination.getLimit(), pagination.getOffset());
        } catch (MoIPSDKException mde) {
            List<Error> errors;
            try {
                // Only the errors array of the error body becomes Error objects. A body that is
                // not a JSON object throws and goes to unexpectedError, and an object without an
                // errors field gives validationError with null.
                errors = new Gson().fromJson(JsonParser.parseString(mde.getMessage()).getAsJsonObject().get("errors"),
                        new TypeToken<List<Error>>() {}.getType());
            } catch (RuntimeException e) {
                moipCallback.unexpectedError(e);
                return;
            }
            moipCallback.validationError(errors);
            return;
        } catch (RuntimeException e) {
            moipCallback.unexpectedError(e);
            return;
        }
        // Reached only when the request returned; every failure path above returns, so exactly one
        // callback runs.
        moipCallback.success(invoices);
    }
}
