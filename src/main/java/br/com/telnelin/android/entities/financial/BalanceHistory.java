/*
 * Mutable snapshot of three Long balance figures, named current, unavailable and future, tied to
 * one Calendar date; it can be built empty and filled through setters, or filled at once through
 * the four-argument constructor, and nothing checks the values.
 */
package br.com.telnelin.android.entities.financial;

import br.com.telnelin.android.helper.Date;

import java.util.Calendar;

public class BalanceHistory {

    private Long current;
    private Long unavailable;
    private Long future;
    private Calendar date;

    public BalanceHistory() {
    }

    /**
     * Keeps the given Calendar reference itself, so later changes made to that Calendar elsewhere
     * show up here.
     */
    public BalanceHistory(Long current, Long unavailable, Long future, Calendar date) {
        this.current = current;
        this.unavailable = unavailable;
        this.future = future;
        this.date = date;
    }

    public Long getCurrent() {
        return current;
    }

    public Long getUnavailable() {
        return unavailable;
    }

    public Long getFuture() {
        return future;
    }

    public Calendar getDate() {
        return date;
    }

    public void setCurrent(Long current) {
        this.current = current;
    }

    public void setUnavailable(Long unavailable) {
        this.unavailable = unavailable;
    }

    public void setFuture(Long future) {
        this.future = future;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    /**
     * The date goes through Date.parse with the BRAZILIAN_DATE constant from the helper, while the
     * three balances print as raw Long values.
     */
    @Override
    public String toString() {
        return "BalanceHistory [current=" + current +
                    ", unavailable=" + unavailable + ", future=" + future +
                    ", date=" + Date.parse(date, Date.BRAZILIAN_DATE) + "]";
    }

}
