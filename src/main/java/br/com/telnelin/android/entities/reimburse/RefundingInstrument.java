/*
 * Refund target built from a payment's FundingInstrument by copying its method text; the card is
 * not copied.
 */
package br.com.telnelin.android.entities.reimburse;

import br.com.telnelin.android.entities.order.FundingInstrument;

/**
 * The instrument a refund goes back to: the method of the payment's funding instrument.
 */
public class RefundingInstrument {

    private String method;

    public RefundingInstrument(FundingInstrument fundingInstrument) {
        // A null fundingInstrument throws NullPointerException here.
        this.method = fundingInstrument.getMethod();
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
