/*
 * Describes a bank account and its holder, storing agency and account as one string each, with an
 * optional check digit joined by a hyphen. The two-argument setters build those strings;
 * getAgencyNumber and getAgencyDigit split the agency again, and the digit-only helpers turn
 * account and tax document into numbers.
 */
package br.com.telnelin.android.entities.financial;

import br.com.telnelin.android.helper.Is;

public class CreditedBankAccount {

    private String id;
    private String bankAccountId;
    private String bankAccount;
    private String bankAccountType;
    private String bankNumber;
    private String bankName;
    private String agency;
    private String account;
    private String holderName;
    private String holderTaxDocument;

    /**
     * Example: number 1234 with check digit 5 is stored as 1234-5; when Is.notEmpty rejects the
     * check digit, only the number is kept, with no hyphen.
     */
    public void setAgency(String number, String checkDigit) {
        if (Is.notEmpty(checkDigit)) {
            this.agency = number + "-" + checkDigit;
        } else {
            this.agency = number;
        }
    }

    /**
     * Returns the text before the first hyphen, so 1234-5 gives 1234 and 12-34-5 gives 12; an
     * agency without a hyphen comes back whole, and one that Is.notEmpty rejects gives an empty
     * string.
     */
    public String getAgencyNumber() {
        if (Is.notEmpty(agency)) {
            if (agency.contains("-")) {
                return agency.split("-")[0];
            }
            return agency;
        }
        return "";
    }

    /**
     * Takes the text after the last hyphen, so 12-34-5 gives 5; without a hyphen the result is an
     * empty string.
     */
    public String getAgencyDigit() {
        if (Is.notEmpty(agency) && agency.contains("-")) {
            return agency.substring((agency.lastIndexOf("-") + 1));
        }
        return "";
    }

    public void setAccount(String number, String checkDigit) {
        if (Is.notEmpty(checkDigit)) {
            this.account = number + "-" + checkDigit;
        } else {
            this.account = number;
        }
    }

    public String getId() {
        return id;
    }

    public String getBankAccountId() {
        return bankAccountId;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankAccountType() {
        return bankAccountType;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAgency() {
        return agency;
    }

    public String getAccount() {
        return account;
    }

    /**
     * Requires an account holding at least one digit: a null value, or one with no digits left
     * after stripping, makes Long.valueOf throw NumberFormatException. Example: 1234-5 becomes
     * 12345.
     */
    public Long getAccountNumber() {
        return Long.valueOf(getOnlyDigits(account));
    }

    public String getHolderName() {
        return holderName;
    }

    public String getHolderTaxDocument() {
        return holderTaxDocument;
    }

    public void setBankAccountId(String bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankAccountType(String bankAccountType) {
        this.bankAccountType = bankAccountType;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setHolderTaxDocument(String holderTaxDocument) {
        this.holderTaxDocument = holderTaxDocument;
    }


    public Long getHolderTaxDocumentDigits() {
        return Long.valueOf(getOnlyDigits(holderTaxDocument));
    }

    /**
     * Deletes every non-digit character, so 123.456.789-09 becomes 12345678909; values that
     * Is.notEmpty rejects are returned unchanged.
     */
    private String getOnlyDigits(String string) {

        if (Is.notEmpty(string)) {
            return string.replaceAll("[^\\d]", "");
        }
        return string;

    }

    public String getPK() {
        return id;
    }

}
