/*
 * Holds order checkout options: a list of installments and one RedirectUrls object, read and
 * replaced through getters and setters and printed by toString.
 */
package br.com.telnelin.android.entities.order;

import java.util.ArrayList;
import java.util.List;

public class CheckoutPreferences {

    /**
     * Starts as an empty list, so getInstallments is non-null unless setInstallments is given
     * null.
     */
    private List<Installment> installments = new ArrayList<>();
    private RedirectUrls redirectUrls;

    public List<Installment> getInstallments() {
        return installments;
    }

    public void setInstallments(List<Installment> installments) {
        this.installments = installments;
    }

    public RedirectUrls getRedirectUrls() {
        return redirectUrls;
    }

    /**
     * Replaces the whole RedirectUrls object, which stays null until this is called.
     */
    public void setRedirectUrl(RedirectUrls redirectUrls) {
        this.redirectUrls = redirectUrls;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CheckoutPreferences{");
        sb.append("installments=").append(installments);
        sb.append(", redirectUrls=").append(redirectUrls);
        sb.append('}');
        return sb.toString();
    }
}
