/*
 * Holds a card and an installment count, with no funding method or order id; unset fields stay
 * null and Gson leaves them out.
 */
package br.com.telnelin.android.entities.order;

public class SimplePayment {

    private CreditCard creditCard;
    private Integer installmentCount;

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public Integer getInstallmentCount() {
        return installmentCount;
    }

    public void setInstallmentCount(Integer installmentCount) {
        this.installmentCount = installmentCount;
    }
}
