package br.com.telnelin.android.type;

public enum Currency {

    UNKNOWN,
    BRL;

    /**
     * Returns the constant itself.
     */
    public Currency value() {
        return this;
    }

    /**
     * Exact, case-sensitive match on the constant name, such as "BRL". Null or unmatched input
     * gives UNKNOWN.
     */
    public static Currency fromDescription(String description) {
        for (Currency currency : values()) {
            if (currency.name().equals(description)) {
                return currency;
            }
        }
        return UNKNOWN;
    }

}
