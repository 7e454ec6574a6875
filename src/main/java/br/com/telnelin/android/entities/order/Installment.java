/*
 * One installment option that holds only its quantity, 0 when unset.
 */
package br.com.telnelin.android.entities.order;

public class Installment {

    private int quantity;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
