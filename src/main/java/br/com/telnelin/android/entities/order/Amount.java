/*
 * Money figures of an order as the API reports them; a total of 15000 means 150.00 of the
 * currency.
 */
package br.com.telnelin.android.entities.order;

import br.com.telnelin.android.type.Currency;

/**
 * Values are in cents.
 */
public class Amount {

    private long total;
    /**
     * fees, refunds and liquid are int, so unlike total they stop at 2147483647 cents. Being
     * primitive, all four read as 0 when absent and are always written.
     */
    private int fees;
    private int refunds;
    private int liquid;
    private Currency currency;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getFees() {
        return fees;
    }

    public void setFees(int fees) {
        this.fees = fees;
    }

    public int getRefunds() {
        return refunds;
    }

    public void setRefunds(int refunds) {
        this.refunds = refunds;
    }

    public int getLiquid() {
        return liquid;
    }

    public void setLiquid(int liquid) {
        this.liquid = liquid;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }
}
