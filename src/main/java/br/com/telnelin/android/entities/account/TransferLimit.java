/*
 * Plain mutable holder for a transfer-limit state: a has-limit flag, two BigDecimal amounts named
 * used and amount-to-reach-limit, and an Integer monthly limit, each read and written through its
 * own accessor pair with no validation or cross-field checks.
 */
package br.com.telnelin.android.entities.account;

import java.math.BigDecimal;

public class TransferLimit {

    private boolean hasLimit;
    private BigDecimal used;
    private BigDecimal amountToReachLimit;
    private Integer monthlyLimit;

    public boolean isHasLimit() {
        return hasLimit;
    }

    public void setHasLimit(boolean hasLimit) {
        this.hasLimit = hasLimit;
    }

    public BigDecimal getUsed() {
        return used;
    }

    public void setUsed(BigDecimal used) {
        this.used = used;
    }

    public BigDecimal getAmountToReachLimit() {
        return amountToReachLimit;
    }

    public void setAmountToReachLimit(BigDecimal amountToReachLimit) {
        this.amountToReachLimit = amountToReachLimit;
    }

    public Integer getMonthlyLimit() {
        return monthlyLimit;
    }

    public void setMonthlyLimit(Integer monthlyLimit) {
        this.monthlyLimit = monthlyLimit;
    }

    /**
     * Prints only monthlyLimit; hasLimit and both BigDecimal amounts are left out of the text.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TransferLimit{");
        sb.append("monthlyLimit=").append(monthlyLimit);
        sb.append('}');
        return sb.toString();
    }

}
