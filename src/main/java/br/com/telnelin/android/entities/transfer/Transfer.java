/*
 * Models a transfer record linked to Moip account and bank account identifiers, with an Integer
 * amount and fee, two timestamps and a status. Status changes pass through guarded transitions:
 * setStatus routes to conclude or fail, so COMPLETED is reachable only from REQUESTED. The
 * constructor stamps both timestamps with one instant. addStatusLog appends history entries that
 * point back to this transfer, separately from the current status.
 */
package br.com.telnelin.android.entities.transfer;

import br.com.telnelin.android.entities.financial.CreditedBankAccount;
import br.com.telnelin.android.helper.Date;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Transfer {

    private String id;
    private String moipAccountId;
    private String moipAccount;
    private String bankAccountId;
    private String bankAccount;
    private Integer amount;
    private TransferStatus status;
    private Integer fee;
    private Calendar createdAt;
    private Calendar updatedAt;
    private String externalId;
    private CreditedBankAccount creditedBankAccount;
    private List<TransferStatusLog> statusLog;

    public Transfer () {
        super();
        // Stamps creation time at construction; setCreatedAt or setUpdatedAt can overwrite it
        // afterwards.
        createdNow();
    }

    public void createdNow() {
        Calendar now = Date.currentDateTime();
        this.createdAt = now;
        // Both fields hold the same Calendar object, so mutating one through its getter also
        // changes the other until updatedNow replaces updatedAt.
        this.updatedAt = now;
    }

    public void updatedNow() {
        this.updatedAt = Date.currentDateTime();
    }

    public TransferStatus getStatus() {
        return status;
    }

    public boolean moipAccountIs (String moipAccount) {
        try {
            // Catching the NullPointerException makes an unset moipAccount compare as false
            // instead of throwing; a null argument also yields false once moipAccount is set.
            return this.moipAccount.equals(moipAccount);
        } catch (Exception e) {
            return false;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoipAccountId() {
        return moipAccountId;
    }

    public void setMoipAccountId(String moipAccountId) {
        this.moipAccountId = moipAccountId;
    }

    public String getMoipAccount() {
        return moipAccount;
    }

    public void setMoipAccount(String moipAccount) {
        this.moipAccount = moipAccount;
    }

    public String getBankAccountId() {
        return bankAccountId;
    }

    public void setBankAccountId(String bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getFee() {
        return fee;
    }

    public void setFee(Integer fee) {
        this.fee = fee;
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getPK() {
        return getId();
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public boolean isRequested() {
        return TransferStatus.REQUESTED == getStatus();
    }

    public boolean isFailed() {
        return TransferStatus.FAILED == getStatus();
    }

    public boolean isConluded() {
        return TransferStatus.COMPLETED == getStatus();
    }

    public void conclude() {
        // An already COMPLETED transfer returns early, so concluding twice does nothing instead of
        // throwing.
        if (TransferStatus.COMPLETED.equals(this.status)) {
            return;
        }
        // From FAILED or the initial null, this throws; e.g. status FAILED gives "Cannot change
        // status from FAILED to COMPLETED".
        if (!isRequested()) {
            throw new IllegalArgumentException("Cannot change status from " + getStatus() + " to COMPLETED");
        }
        this.status = TransferStatus.COMPLETED;
    }

    public void fail() {
        // Sets FAILED with no check, even over COMPLETED, unlike conclude.
        this.status = TransferStatus.FAILED;
    }

    /**
     * Only COMPLETED goes through conclude, and REQUESTED is kept. Every other value, including
     * UNKNOWN and null, sets FAILED.
     */
    public void setStatus(TransferStatus newStatus) {
        // Example: on a new transfer, setStatus(COMPLETED) throws because status is still null;
        // calling setStatus(REQUESTED) first lets it pass.
        if (TransferStatus.COMPLETED.equals(newStatus)) {
            conclude();
        } else if (TransferStatus.REQUESTED.equals(newStatus)) {
            this.status = newStatus;
        } else {
            fail();
        }
    }

    public CreditedBankAccount getCreditedBankAccount() {
        return creditedBankAccount;
    }

    public void setCreditedBankAccount(CreditedBankAccount creditedBankAccount) {
        this.creditedBankAccount = creditedBankAccount;
    }

    public List<TransferStatusLog> getStatusLog() {
        return statusLog;
    }

    public void setStatusLog(List<TransferStatusLog> statusLog) {
        this.statusLog = statusLog;
    }

    /**
     * Records the status only in the log and leaves this.status unchanged, so setStatus must be
     * called separately. date must be non-null because date.getTime() is called on it.
     */
    public void addStatusLog(TransferStatus status, Calendar date) {
        // Creates the list on first use, because statusLog starts null and setStatusLog may also
        // set it to null.
        if (this.statusLog == null) {
            this.statusLog = new ArrayList<>();
        }
        TransferStatusLog log = new TransferStatusLog();
        log.setStatus(status);
        log.setCreatedAtDate(date);
        // createdAtTime gets a Date snapshot, while createdAtDate keeps the Calendar reference
        // itself.
        log.setCreatedAtTime(date.getTime());
        // The back-reference links each entry to its owning transfer.
        log.setTransfer(this);
        this.statusLog.add(log);
    }
}
