/*
 * One fee of an order: its FeeType, and an int amount that reads as 0 when absent.
 */
package br.com.telnelin.android.entities.order;

import br.com.telnelin.android.type.FeeType;

public class Fee {

    private FeeType type;
    private int amount;

    public FeeType getType() {
        return type;
    }

    public void setType(FeeType type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
