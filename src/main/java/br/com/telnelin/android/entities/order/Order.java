/*
 * Order sent to and returned by the order API. Example sets ownId and customer, then reads id,
 * status and createdAt from the answer.
 */
package br.com.telnelin.android.entities.order;

import br.com.telnelin.android.entities.customer.Customer;

import java.util.Date;

public class Order {

    private String id;
    private String ownId;
    private String status;
    /**
     * Read and written by DateTypeAdapter in Date.API_DATETIME; text that does not parse makes the
     * whole answer fail to decode.
     */
    private Date createdAt;
    private Amount amount;
    /**
     * Written nested in full, so a customer taken from an earlier answer carries its id into the
     * order's JSON.
     */
    private Customer customer;
    private CheckoutPreferences checkoutPreferences;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOwnId() {
        return ownId;
    }

    public void setOwnId(String ownId) {
        this.ownId = ownId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public CheckoutPreferences getCheckoutPreferences() {
        return checkoutPreferences;
    }

    public void setCheckoutPreferences(CheckoutPreferences checkoutPreferences) {
        this.checkoutPreferences = checkoutPreferences;
    }
}
