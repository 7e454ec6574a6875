/*
 * Holds two checkout settings, an installment count and a flag to suppress the shipping address.
 * They are set through the two-argument constructor or later through the setters. The no-argument
 * constructor leaves them at 0 and false, and toString prints both values inside a
 * CheckoutPreferences{...} string.
 */
package br.com.telnelin.android.entities.invoice;

public class CheckoutPreferences {

    /**
     * No setter or constructor checks the range, so zero or negative counts are stored as given.
     */
    private int InstallmentCount;
    private boolean SuppressShippingAddress;

    public CheckoutPreferences() {
    }

    public CheckoutPreferences(int installmentCount, boolean suppressShippingAddress) {
        InstallmentCount = installmentCount;
        SuppressShippingAddress = suppressShippingAddress;
    }

    public boolean isSuppressShippingAddress() {
        return SuppressShippingAddress;
    }

    public void setSuppressShippingAddress(boolean suppressShippingAddress) {
        SuppressShippingAddress = suppressShippingAddress;
    }

    public int getInstallmentCount() {
        return InstallmentCount;
    }

    public void setInstallmentCount(int installmentCount) {
        InstallmentCount = installmentCount;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CheckoutPreferences{");
        sb.append("InstallmentCount=").append(InstallmentCount);
        sb.append(", SuppressShippingAddress=").append(SuppressShippingAddress);
        sb.append('}');
        return sb.toString();
    }
}
