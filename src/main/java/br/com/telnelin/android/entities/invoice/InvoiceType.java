/*
 * Lists invoice kinds, each with a Portuguese description, and maps a description back to its
 * constant by exact, case-sensitive string match.
 */
package br.com.telnelin.android.entities.invoice;

public enum InvoiceType {

    UNKNOWN("Desconhecido"),
    SUBSCRIPTION("Assinatura"),
    CREDIT("Crédito"),
    DEBIT("Débito");

    private String description;

    InvoiceType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Changes the description on the shared enum constant, so every user of that constant sees the
     * change, and fromDescription matches the new text.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns UNKNOWN for null or for any unmatched string, e.g. lower-case "crédito", and never
     * throws.
     */
    public static InvoiceType fromDescription (String description) {
        if (description == null) {
            return UNKNOWN;
        }

        for (InvoiceType invoiceType : InvoiceType.values()) {
            if (invoiceType.getDescription().equals(description)) {
                return invoiceType;
            }
        }

        return UNKNOWN;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
