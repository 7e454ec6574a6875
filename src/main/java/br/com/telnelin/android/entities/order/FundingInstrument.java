/*
 * How a payment is paid: a method text, such as CREDIT_CARD in Example, and the card.
 * RefundingInstrument copies only the method.
 */
package br.com.telnelin.android.entities.order;

public class FundingInstrument {

    private String method;
    private CreditCard creditCard;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }
}
