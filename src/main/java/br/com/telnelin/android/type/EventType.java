/*
 * Maps dotted payment and order event strings to constants, with UNKNOWN as the fallback for null
 * or unmatched input.
 */
package br.com.telnelin.android.type;

public enum EventType {
    UNKNOWN(""),
    PAYMENT_CREATED("PAYMENT.CREATED"),
    PAYMENT_PRINTED("PAYMENT.PRINTED"),
    PAYMENT_IN_ANALYSIS("PAYMENT.IN_ANALYSIS"),
    PAYMENT_AUTHORIZED("PAYMENT.AUTHORIZED"),
    PAYMENT_CANCELLED("PAYMENT.CANCELLED"),
    PAYMENT_REVERTED("PAYMENT.REVERTED"),
    PAYMENT_REFUNDED("PAYMENT.REFUNDED"),
    PAYMENT_SETTLED("PAYMENT.SETTLED"),
    ORDER_WAITING("ORDER.WAITING"),
    ORDER_PAID("ORDER.PAID"),
    ORDER_NOT_PAID("ORDER.NOT_PAID"),
    ORDER_REVERTED("ORDER.REVERTED");

    private String description;

    EventType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Enum constants are single shared instances, so a change here alters what every later
     * fromDescription call matches for that constant.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Scans constants in declaration order and returns the first whose description equals the
     * input exactly, case-sensitively; null or no match gives UNKNOWN.
     */
    public static EventType fromDescription(String description) {
        if (description == null) {
            return UNKNOWN;
        } else {
            for (EventType eventType : values()) {
                if (eventType.getDescription().equals(description)) {
                    return eventType;
                }
            }
        }
        return UNKNOWN;
    }
}
