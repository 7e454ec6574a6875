/*
 * Wraps a single CaptureMethod for a credit card, given through the constructor or the setter. It
 * stays null when the no-argument constructor is used and nothing is set afterwards.
 */
package br.com.telnelin.android.entities.reimburse;

public class CreditCard {

    private CaptureMethod captureMethod;

    public CreditCard() {
    }

    public CreditCard(CaptureMethod captureMethod) {
        this.captureMethod = captureMethod;
    }

    public CaptureMethod getCaptureMethod() {
        return captureMethod;
    }

    public void setCaptureMethod(CaptureMethod captureMethod) {
        this.captureMethod = captureMethod;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CreditCard{");
        sb.append("captureMethod=").append(captureMethod);
        sb.append('}');
        return sb.toString();
    }
}
