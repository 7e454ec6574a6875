/*
 * Invoice sent to and returned by the invoice API. The amount is a Long, so an unset amount stays
 * null and is left out of the JSON instead of going as 0.
 */
package br.com.telnelin.android.entities.invoice;

/**
 * The amount is in cents.
 */
public class Invoice {

    /**
     * Filled from the API's answer; Example prints it after createInvoice and for each listed
     * invoice.
     */
    private String id;
    private InvoiceType invoiceType;
    private Long amount;
    private String description;
    private CheckoutPreferences checkoutPreferences;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public InvoiceType getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(InvoiceType invoiceType) {
        this.invoiceType = invoiceType;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public CheckoutPreferences getCheckoutPreferences() {
        return checkoutPreferences;
    }

    public void setCheckoutPreferences(CheckoutPreferences checkoutPreferences) {
        this.checkoutPreferences = checkoutPreferences;
    }
}
