/*
 * Carries a receiver's share of an amount: a fixed value, a percentual, a total, fees and refunds,
 * plus a currency. The Integer fields are boxed and start null. Unboxing a getter result, such as
 * int t = getTotal(), before the field is set throws NullPointerException.
 */
package br.com.telnelin.android.entities.order;

import br.com.telnelin.android.type.Currency;

import java.math.BigDecimal;

public class ReceiverAmount {

    private Integer fixed;
    /**
     * BigDecimal keeps the percentage exact, without binary floating-point rounding; no scale or
     * range is enforced here.
     */
    private BigDecimal percentual;
    private Integer total;
    /**
     * Only currency has a default: BRL.
     */
    private Currency currency = Currency.BRL;
    private Integer fees;
    private Integer refunds;

    public Integer getFixed() {
        return fixed;
    }

    public void setFixed(Integer fixed) {
        this.fixed = fixed;
    }

    public BigDecimal getPercentual() {
        return percentual;
    }

    public void setPercentual(BigDecimal percentual) {
        this.percentual = percentual;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        // Accepts null, which replaces the BRL default and then prints as currency=null.
        this.currency = currency;
    }

    public Integer getFees() {
        return fees;
    }

    public void setFees(Integer fees) {
        this.fees = fees;
    }

    public Integer getRefunds() {
        return refunds;
    }

    public void setRefunds(Integer refunds) {
        this.refunds = refunds;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ReceiverAmount{");
        // Appends every field in declaration order; unset fields print as the word null, e.g.
        // fixed=null.
        sb.append("fixed=").append(fixed);
        sb.append(", percentual=").append(percentual);
        sb.append(", total=").append(total);
        sb.append(", currency=").append(currency);
        sb.append(", fees=").append(fees);
        sb.append(", refunds=").append(refunds);
        sb.append('}');
        return sb.toString();
    }
}
