/*
 * Maps fee type strings to constants, falling back to UNKNOWN when the input is null or matches no
 * description.
 */
package br.com.telnelin.android.type;

public enum FeeType {
    UNKNOWN("Desconhecido"),
    TRANSACTION("TRANSACTION"),
    PRE_PAYMENT("PRE_PAYMENT");

    private String description;

    FeeType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The match is exact and case-sensitive, so "TRANSACTION" gives TRANSACTION while
     * "transaction" gives UNKNOWN.
     */
    public static FeeType fromDescription(String description) {
        if (description == null) {
            return UNKNOWN;
        } else {
            for (FeeType feeType : FeeType.values()) {
                if (feeType.getDescription().equals(description)) {
                    return feeType;
                }
            }
        }
        return UNKNOWN;
    }
}
