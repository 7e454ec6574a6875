package br.com.telnelin.response;

import br.com.telnelin.android.entities.invoice.Invoice;

import java.util.List;

/**
 * Stand-in for a type of the payment service's own Java SDK, which cannot be had here: one page of
 * the invoice list, with the links to the pages beside it.
 */
public class InvoiceListResponse {

    private List<Invoice> invoices;
    private String next;
    private String previous;

    public List<Invoice> getInvoices() {
        return invoices;
    }

    /**
     * The link to the next page, or null on the last one.
     */
    public String next() {
        return next;
    }

    /**
     * The link to the previous page, or null on the first one.
     */
    public String previous() {
        return previous;
    }
}
