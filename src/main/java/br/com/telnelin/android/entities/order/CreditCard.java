/*
 * Card of a funding instrument in the API's JSON shape: the caller's number, cvc, expiration and
 * holder, plus the id, brand, first6 and last4 fields. Integer and String fields left unset stay
 * null and are left out of the JSON.
 */
package br.com.telnelin.android.entities.order;

import br.com.telnelin.android.type.CreditCardBrand;

public class CreditCard {

    private String id;
    private String number;
    private String cvc;
    /**
     * MoIPUtils.isValidMonth accepts 1 to 12 and rejects null.
     */
    private Integer expirationMonth;
    private Integer expirationYear;
    /**
     * Gson uses field names as keys, so this goes out as ownID, unlike Customer's ownId.
     */
    private String ownID;
    private Holder holder;
    /**
     * Gson reads brand by its exact constant name and leaves it null for a name it does not know;
     * only CreditCardBrand.fromDescription falls back to UNKNOWN.
     */
    private CreditCardBrand brand;
    private String first6;
    private String last4;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCvc() {
        return cvc;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public Integer getExpirationMonth() {
        return expirationMonth;
    }

    public void setExpirationMonth(Integer expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public Integer getExpirationYear() {
        return expirationYear;
    }

    public void setExpirationYear(Integer expirationYear) {
        this.expirationYear = expirationYear;
    }

    public String getOwnID() {
        return ownID;
    }

    public void setOwnID(String ownID) {
        this.ownID = ownID;
    }

    public Holder getHolder() {
        return holder;
    }

    public void setHolder(Holder holder) {
        this.holder = holder;
    }

    public CreditCardBrand getBrand() {
        return brand;
    }

    public void setBrand(CreditCardBrand brand) {
        this.brand = brand;
    }

    public String getFirst6() {
        return first6;
    }

    public void setFirst6(String first6) {
        this.first6 = first6;
    }

    public String getLast4() {
        return last4;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }
}
