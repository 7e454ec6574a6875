/*
 * Carries the data of one transfer: Moip account and bank account ids, amount, tax, a history
 * flag, an external id, a description and an optional scheduled date. Instances come only from
 * build(), which presets the description, and are then filled either by chained fluent methods
 * that return this or by plain setters taking boxed values; both write the same fields.
 */
package br.com.telnelin.android.entities.financial;

import java.util.Calendar;

public class TransferNotification {

    private Long     moipAccountId;
    private Long     bankAccountId;
    private Integer  amount;
    private Integer  tax;
    /**
     * Primitive, so it reads false until history or setHistory sets it.
     */
    private boolean  history;
    private String   externalId;
    private String   description;
    private Calendar scheduledFor;


    /**
     * The only way to create an instance, since the constructor is private.
     */
    public static TransferNotification build(){
        return new TransferNotification();
    }


    /**
     * Stores the TRANSFER_TO_BANK_ACCOUNT raw template, %s slot included, until setDescription
     * replaces it.
     */
    private TransferNotification(){
        description = EntryType.TRANSFER_TO_BANK_ACCOUNT.getDescription();
    }


    /**
     * The four numeric getters unbox their fields, so moipAccount, bankAccount, amount and tax, or
     * the matching setters with non-null values, must be called first, or a NullPointerException
     * is thrown.
     */
    public long   getMoipAccountId(){ return moipAccountId; }
    public long   getBankAccountId(){ return bankAccountId; }
    public int    getAmount(){ return amount; }
    public int    getTax(){ return tax; }
    public String getExternalId(){ return externalId; }
    public String getDescription(){ return description; }

    public TransferNotification moipAccount(long id){
        moipAccountId = id;
        return this;
    }

    public Calendar getScheduledFor() {
        return scheduledFor;
    }

    public TransferNotification scheduledFor(Calendar scheduledFor) {
        this.scheduledFor = scheduledFor;
        return this;
    }

    public TransferNotification bankAccount(long id){
        bankAccountId = id;
        return this;
    }

    public TransferNotification amount(int amount){
        this.amount = amount;
        return this;
    }

    public TransferNotification tax(int tax){
        this.tax = tax;
        return this;
    }

    public boolean isHistory() {
        return history;
    }

    public TransferNotification history(boolean history) {
        this.history = history;
        return this;
    }

    public TransferNotification externalId(String externalId){
        this.externalId = externalId;
        return this;
    }


    /**
     * Unlike the fluent methods, these boxed setters accept null, which the unboxing getters then
     * cannot return.
     */
    public void setMoipAccountId(Long moipAccountId) {
        this.moipAccountId = moipAccountId;
    }

    public void setBankAccountId(Long bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setTax(Integer tax) {
        this.tax = tax;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setScheduledFor(Calendar scheduledFor) {
        this.scheduledFor = scheduledFor;
    }

    /**
     * Appends Calendar's own toString for scheduledFor, or null when it was never set.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TransferNotification{");
        sb.append("moipAccountId=").append(moipAccountId);
        sb.append(", bankAccountId=").append(bankAccountId);
        sb.append(", amount=").append(amount);
        sb.append(", tax=").append(tax);
        sb.append(", history=").append(history);
        sb.append(", externalId='").append(externalId).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append(", scheduledFor=").append(scheduledFor);
        sb.append('}');
        return sb.toString();
    }
}
