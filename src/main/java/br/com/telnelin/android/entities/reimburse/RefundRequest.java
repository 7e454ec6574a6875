/*
 * Wraps the RefundingInstrument of a refund, which is passed in directly, set later, or built from
 * an order FundingInstrument.
 */
package br.com.telnelin.android.entities.reimburse;

import br.com.telnelin.android.entities.order.FundingInstrument;

public class RefundRequest {

    private RefundingInstrument refundingInstrument;

    public RefundRequest() {
    }

    public RefundRequest(RefundingInstrument refundingInstrument) {
        this.refundingInstrument = refundingInstrument;
    }

    /**
     * Hands conversion to the RefundingInstrument constructor. Because two one-argument
     * constructors exist, a bare null argument is ambiguous and must be cast to choose one.
     */
    public RefundRequest (FundingInstrument fundingInstrument) {
        refundingInstrument = new RefundingInstrument(fundingInstrument);
    }

    public RefundingInstrument getRefundingInstrument() {
        return refundingInstrument;
    }

    public void setRefundingInstrument(RefundingInstrument refundingInstrument) {
        this.refundingInstrument = refundingInstrument;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RefundRequest{");
        sb.append("refundingInstrument=").append(refundingInstrument);
        sb.append('}');
        return sb.toString();
    }
}
