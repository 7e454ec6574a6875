/*
 * Feign calls for invoices: post one to create it, or read one page of the list by limit and
 * offset, which Moip.listInvoice does through an OAuth client.
 */
package br.com.telnelin.android.communication.api;

import br.com.telnelin.android.entities.invoice.Invoice;
import br.com.telnelin.android.exception.MoIPSDKException;
import br.com.telnelin.response.InvoiceListResponse;

import feign.Param;
import feign.RequestLine;

public interface InvoiceAPI {

    @RequestLine("POST /v2/invoices")
    Invoice createInvoice(Invoice invoice) throws MoIPSDKException;

    /**
     * A null limit or offset is left out of the query.
     */
    @RequestLine("GET /v2/invoices?limit={limit}&offset={offset}")
    InvoiceListResponse listInvoices(@Param("limit") Integer limit, @Param("offset") Integer offset) throws MoIPSDKException;
}
