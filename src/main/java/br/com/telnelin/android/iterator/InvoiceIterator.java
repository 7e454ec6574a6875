/*
 * Pages through the invoice list by remembering the next and previous page links from the latest
 * successful response and using them for the following request. Both directions wrap the caller's
 * callback and forward each outcome to it. On success they also record the new links; errors leave
 * the stored links unchanged.
 */
package br.com.telnelin.android.iterator;

import br.com.telnelin.android.Moip;
import br.com.telnelin.android.callback.MoipCallback;
import br.com.telnelin.api.filter.Pagination;
import br.com.telnelin.response.InvoiceListResponse;

import java.util.List;

public class InvoiceIterator {
    private String next;
    private String previous;
    private Pagination pagination;

    public InvoiceIterator(Pagination pagination) {
        this.next = null;
        this.previous = null;
        this.pagination = pagination;
    }

    public void next(final MoipCallback<InvoiceListResponse> moipCallback) {
        // Before any successful page, or after a response with no next link, the current
        // pagination is reused, so the first call fetches the page given to the constructor.
        pagination = next != null ? new Pagination(next) : pagination;
        Moip.listInvoice(new MoipCallback<InvoiceListResponse>() {
            @Override
            public void success(final InvoiceListResponse invoices) {
                // The caller's success runs before the links are updated, so a next or previous
                // call made from inside it still uses the old links.
                moipCallback.success(invoices);
                next = invoices.next();
                previous = invoices.previous();
            }

            @Override
            public void validationError(List<br.com.telnelin.resource.Error> errors) {
                moipCallback.validationError(errors);
            }

            @Override
            public void unexpectedError(Exception e) {
                moipCallback.unexpectedError(e);
            }
        }, pagination);
    }

    public void previous(final MoipCallback<InvoiceListResponse> moipCallback) {
        pagination = previous != null ? new Pagination(previous) : pagination;
        Moip.listInvoice(new MoipCallback<InvoiceListResponse>() {
            @Override
            public void success(final InvoiceListResponse invoices) {
                moipCallback.success(invoices);
                next = invoices.next();
                previous = invoices.previous();
            }

            @Override
            public void validationError(List<br.com.telnelin.resource.Error> errors) {
                moipCallback.validationError(errors);
            }

            @Override
            public void unexpectedError(Exception e) {
                moipCallback.unexpectedError(e);
            }
        }, pagination);
    }
}
