/*
 * Card brands, with UNKNOWN as the fallback that fromDescription gives.
 */
package br.com.telnelin.android.type;

public enum CreditCardBrand {
    UNKNOWN,
    VISA,
    MASTERCARD,
    AMEX,
    DINERS,
    ELO,
    HIPERCARD;

    /**
     * Exact, case-sensitive match on the constant name, such as "VISA". Null or unmatched input
     * gives UNKNOWN.
     */
    public static CreditCardBrand fromDescription(String description) {
        for (CreditCardBrand brand : values()) {
            // name() is the receiver, so a null description compares false instead of throwing;
            // "visa" gives UNKNOWN.
            if (brand.name().equals(description)) {
                return brand;
            }
        }
        return UNKNOWN;
    }
}
