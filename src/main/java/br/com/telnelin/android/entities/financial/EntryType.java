/*
 * Catalogue of ledger entry kinds, each pairing a numeric code with a Portuguese description
 * template whose %s slots take entry details. fromCode, fromName and fromPaymentForm turn stored
 * codes, names or payment form ids into constants, falling back to UNKNOWN, and instance methods
 * map a payment or commission kind to its refund, partial refund or reversal kind, or classify it.
 */
package br.com.telnelin.android.entities.financial;

public enum EntryType {

    /**
     * Code 0 and the fallback for every lookup that finds no match; its description has no %s
     * slot, so detailDescription returns it unchanged.
     */
    UNKNOWN(0, "-----"),

    // Pagamentos
    CREDIT_CARD(1, "Cartao de credito - Pedido %s"),
    CREDIT_CARD_INSTALLMENT(2, "Cartao de credito - Pedido %s parcela %s de %s"),
    DEBIT_CARD(3, "Cartao de debito - Pedido %s"),
    BOLETO(4, "Boleto - Pedido %s"),
    BANK_FINANCING(5, "Financiamento bancario - Pedido %s"),
    BANK_DEBIT(6, "Debito bancario - Pedido %s"),
    MOIP_WALLET(7, "Conta Moip - Pedido %s"),
    COMMISSION(8, "Recebedor secundario - Pedido %s"),
    COMMISSION_INSTALLMENT(9, "Recebedor secundario - Pedido %s parcela %s de %s"),
    TRANSFER_TO_MOIP_ACCOUNT_RECEIVED(10, "Transferencia entre contas Moip recebida - %s"),
    TRANSFER_TO_BANK_ACCOUNT_CANCELLED(11, "Devolucao de transferencia para conta bancaria - Transferencia %s"),
    DEPOSIT(12, "Deposito - %s"),
    AMOUNT_UNBLOCKED(13, "Liberacao de bloqueio de saldo - %s"),

    // Cancelamentos de reembolso
    REFUND_REVOKE(32, "Cancelamento do Reembolso do Pagamento %s"),
    PAYMENT_PARCIAL_REFUND_REVOKE(33, "Cancelamento do Reembolso parcial do Pagamento %s"),
    PAYMENT_PARCIAL_INSTALLMENT_REFUND_REVOKE(34, "Cancelamento do Reembolso parcial do Pagamento %s parcela %s de %s"),
    COMMISSION_REFUND_REVOKE(35, "Cancelamento do Reembolso da Comissao do Pagamento %s"),
    COMMISSION_INSTALLMENT_REFUND_REVOKE(36, "Cancelamento do Reembolso da Comissao do Pagamento %s parcela %s de %s"),
    REMITTANCE_CREDIT(37, "Recebimento de remessa - Pagamento %s"),
    BALANCE_ADJUSTMENT(39, "Conciliacao entre plataformas - %s"),

    /**
     * Constants are not declared in code order, since codes 32 to 39 come before 14 to 31, so
     * ordinal() differs from getCode() and only the code should be stored or compared.
     */
    TRANSFER_TO_BANK_ACCOUNT(14, "Transferencia para conta bancaria - Transferencia %s"),
    TRANSFER_TO_MOIP_ACCOUNT_PAID(15, "Transferencia entre contas Moip realizada - %s"),

    // Estornos
    PAYMENT_REVERSE(16, "Estorno do Pagamento %s"),
    PAYMENT_INSTALLMENT_REVERSE(17, "Estorno do Pagamento %s parcela %s de %s"),
    COMMISSION_REVERSE(18, "Estorno da Comissao do Pagamento  %s"),
    COMMISSION_INSTALLMENT_REVERSE(19, "Estorno da Comissao do Pagamento  %s parcela %s de %s"),

    // Reembolsos
    PAYMENT_REFUND(20, "Reembolso do Pagamento %s"),
    PAYMENT_INSTALLMENT_REFUND(21, "Reembolso do Pagamento %s parcela %s de %s"),
    PAYMENT_PARCIAL_REFUND(22, "Reembolso parcial do Pagamento %s"),
    PAYMENT_PARCIAL_INSTALLMENT_REFUND(23, "Reembolso parcial do Pagamento %s parcela %s de %s"),
    COMMISSION_REFUND(24, "Reembolso da Comissao do Pagamento %s"),
    COMMISSION_INSTALLMENT_REFUND(25, "Reembolso da Comissao do Pagamento %s parcela %s de %s"),
    MOIP_WALLET_PAYMENT(26, "Pagamento realizado - Pedido %s"),
    PRE_PAYMENT_FEE(27, "Taxa de antecipacao - %s"),
    PENALTY(28, "Multa %s - %s"),
    MOIP_RECURRING_CHARGE(29, "Assinatura Moip - %s - %s"),
    AMOUNT_BLOCKED(30, "Bloqueio de saldo - %s"),
    REMITTANCE_DEBIT(38, "Pagamento de remessa - Pedido %s"),

    MOIP_FINANCIAL_ADJUSTEMENT(31, "Ajuste financeiro do Moip - %s - %s");


    /**
     * Each code appears on exactly one constant, which lets fromCode stop at the first match.
     */
    private int code;
    private String description;

    EntryType(int code, String desc) {
        this.code = code;
        this.description = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Fills the %s slots in order, e.g. CREDIT_CARD_INSTALLMENT with ("A1", 2, 6) gives "Cartao de
     * credito - Pedido A1 parcela 2 de 6"; extra arguments are ignored, and with too few
     * String.format throws and the raw template is returned instead.
     */
    public String detailDescription(Object... detail) {
        try {
            return String.format(this.description, detail);
        } catch (Exception e) {
            return this.description;
        }
    }

    /**
     * Linear scan over values(); a code with no constant, such as 40 or a negative number, returns
     * UNKNOWN rather than null.
     */
    public static EntryType fromCode(int code) {
        for (EntryType entryType : EntryType.values()) {
            if (entryType.getCode() == code) {
                return entryType;
            }
        }
        return UNKNOWN;
    }

    /**
     * Matches the exact, case-sensitive constant name, e.g. "BOLETO"; a null, lower-case or
     * unknown name returns UNKNOWN.
     */
    public static EntryType fromName(String name) {
        for (EntryType entryType : EntryType.values()) {
            if (entryType.toString().equals(name)) {
                return entryType;
            }
        }
        return UNKNOWN;
    }

    /**
     * Credit-card kinds map to their partial-refund kinds, while commission kinds map to the same
     * full-refund kinds refundType returns; any other kind, UNKNOWN included, falls back to
     * PAYMENT_PARCIAL_REFUND.
     */
    public EntryType refundParcialType() {
        if (this.equals(CREDIT_CARD)) {
            return PAYMENT_PARCIAL_REFUND;
        } else if (this.equals(CREDIT_CARD_INSTALLMENT)) {
            return PAYMENT_PARCIAL_INSTALLMENT_REFUND;
        } else if (this.equals(COMMISSION)) {
            return COMMISSION_REFUND;
        } else if (this.equals(COMMISSION_INSTALLMENT)) {
            return COMMISSION_INSTALLMENT_REFUND;
        }
        return PAYMENT_PARCIAL_REFUND;
    }

    /**
     * Only the four payment and commission kinds get a specific refund kind; all others, including
     * DEBIT_CARD and BOLETO, fall back to PAYMENT_REFUND.
     */
    public EntryType refundType() {
        if (this.equals(CREDIT_CARD)) {
            return PAYMENT_REFUND;
        } else if (this.equals(CREDIT_CARD_INSTALLMENT)) {
            return PAYMENT_INSTALLMENT_REFUND;
        } else if (this.equals(COMMISSION)) {
            return COMMISSION_REFUND;
        } else if (this.equals(COMMISSION_INSTALLMENT)) {
            return COMMISSION_INSTALLMENT_REFUND;
        }
        return PAYMENT_REFUND;
    }

    /**
     * True for the six full and partial refund kinds; the refund-revoke kinds, codes 32 to 36,
     * return false.
     */
    public boolean isRefundType() {
        return this.equals(EntryType.PAYMENT_REFUND) ||
                this.equals(EntryType.COMMISSION_REFUND) ||
                this.equals(EntryType.COMMISSION_INSTALLMENT_REFUND) ||
                this.equals(EntryType.PAYMENT_INSTALLMENT_REFUND) ||
                this.equals(EntryType.PAYMENT_PARCIAL_INSTALLMENT_REFUND) ||
                this.equals(EntryType.PAYMENT_PARCIAL_REFUND);
    }

    /**
     * True for the seven payment forms, DEPOSIT and the two commission kinds;
     * TRANSFER_TO_MOIP_ACCOUNT_RECEIVED, AMOUNT_UNBLOCKED and REMITTANCE_CREDIT return false.
     */
    public boolean isCreditOfAuthorization() {
        return this.equals(EntryType.CREDIT_CARD) ||
                this.equals(EntryType.CREDIT_CARD_INSTALLMENT) ||
                this.equals(EntryType.DEBIT_CARD) ||
                this.equals(EntryType.BOLETO) ||
                this.equals(EntryType.BANK_FINANCING) ||
                this.equals(EntryType.BANK_DEBIT) ||
                this.equals(EntryType.MOIP_WALLET) ||
                this.equals(EntryType.DEPOSIT) ||
                this.equals(EntryType.COMMISSION) ||
                this.equals(EntryType.COMMISSION_INSTALLMENT);
    }

    /**
     * Same shape as refundType but yielding reversal kinds; every kind other than the four payment
     * and commission ones gets PAYMENT_REVERSE.
     */
    public EntryType reverseType() {
        if (this.equals(CREDIT_CARD)) {
            return PAYMENT_REVERSE;
        } else if (this.equals(CREDIT_CARD_INSTALLMENT)) {
            return PAYMENT_INSTALLMENT_REVERSE;
        } else if (this.equals(COMMISSION)) {
            return COMMISSION_REVERSE;
        } else if (this.equals(COMMISSION_INSTALLMENT)) {
            return COMMISSION_INSTALLMENT_REVERSE;
        }
        return PAYMENT_REVERSE;
    }

    // Maps a payment form id to its entry type
    public static EntryType fromPaymentForm(short paymentTypeId) {
        // Ids 1 to 5 and 8 are mapped; 6, 7 and any other id give UNKNOWN, and no id yields an
        // installment kind.
        switch (paymentTypeId) {
            case 1:
                return CREDIT_CARD;
            case 2:
                return DEBIT_CARD;
            case 3:
                return BOLETO;
            case 4:
                return BANK_FINANCING;
            case 5:
                return BANK_DEBIT;
            case 8:
                return MOIP_WALLET;
            default:
                return EntryType.UNKNOWN;
        }
    }

}
