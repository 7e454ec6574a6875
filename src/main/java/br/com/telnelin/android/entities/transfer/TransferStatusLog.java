/*
 * Stores one status entry of a transfer: a back-reference to the transfer, the status, and the
 * moment it was created. That moment is kept twice, as a Calendar and as a java.util.Date.
 */
package br.com.telnelin.android.entities.transfer;

import java.util.Calendar;
import java.util.Date;

public class TransferStatusLog {

    private String id;
    private Transfer transfer;
    private TransferStatus status;
    private Calendar createdAtDate;
    private Date createdAtTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Transfer getTransfer() {
        return transfer;
    }

    public void setTransfer(Transfer transfer) {
        this.transfer = transfer;
    }

    public TransferStatus getStatus() {
        return status;
    }

    public void setStatus(TransferStatus status) {
        this.status = status;
    }

    public Calendar getCreatedAtDate() {
        return createdAtDate;
    }

    public void setCreatedAtDate(Calendar createdAtDate) {
        this.createdAtDate = createdAtDate;
    }

    public Date getCreatedAtTime() {
        return createdAtTime;
    }

    public Calendar getCreatedTimeCalendar() {
        // Builds a new Calendar in the default time zone on each call, so changing the returned
        // object does not alter this log. It returns null when no time was set.
        Calendar timeCal = Calendar.getInstance();
        if (createdAtTime != null) {
            timeCal.setTime(createdAtTime);
            return timeCal;
        } else {
            return null;
        }
    }

    public void setCreatedAtTime(Date createdAtTime) {
        this.createdAtTime = createdAtTime;
    }
}
