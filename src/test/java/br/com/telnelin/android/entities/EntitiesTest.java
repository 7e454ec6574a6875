/*
 * Checks the plain behaviour of entity types, with no Android context or network: EntryType's
 * description templates, code and name lookups, refund and reverse mappings and payment-form
 * mapping; Transfer's status rules and its status log; TransferStatus lookups; and how
 * CreditedBankAccount splits agency, account and tax document. Each test builds its own objects,
 * so no state is shared between tests. Unknown codes, names and forms are expected to fall back to
 * an UNKNOWN constant rather than give null or throw.
 */
package br.com.telnelin.android.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.telnelin.android.entities.financial.CreditedBankAccount;
import br.com.telnelin.android.entities.financial.EntryType;
import br.com.telnelin.android.entities.payment.PaymentAuthorizationType;
import br.com.telnelin.android.entities.transfer.Transfer;
import br.com.telnelin.android.entities.transfer.TransferStatus;
import br.com.telnelin.android.entities.transfer.TransferStatusLog;


import java.util.Calendar;

import org.junit.Test;

public class EntitiesTest {

    @Test
    public void entryTypeDescriptionsAndLookups() {
        // Expects the order number and the installment pair to fill the template in order, giving
        // "parcela 2 de 6".
        assertEquals("Cartao de credito - Pedido 123 parcela 2 de 6",
                EntryType.CREDIT_CARD_INSTALLMENT.detailDescription("123", 2, 6));
        // Given one argument for a two-placeholder template, the raw template is expected back
        // untouched, placeholders included, rather than an exception.
        assertEquals("Multa %s - %s", EntryType.PENALTY.detailDescription("x"));
        assertEquals(EntryType.TRANSFER_TO_BANK_ACCOUNT, EntryType.fromCode(14));
        assertEquals(EntryType.MOIP_FINANCIAL_ADJUSTEMENT, EntryType.fromCode(31));
        // Lookups go by number; 40 matches no entry type and is expected to give UNKNOWN.
        assertEquals(EntryType.UNKNOWN, EntryType.fromCode(40));
        assertEquals(EntryType.DEPOSIT, EntryType.fromName("DEPOSIT"));
        // A null name is also expected to give UNKNOWN, so fromName must tolerate null.
        assertEquals(EntryType.UNKNOWN, EntryType.fromName(null));
    }

    @Test
    public void entryTypeRefundAndReverseMapping() {
        // refundType is expected to pick a dedicated refund for installments and commissions, and
        // the general PAYMENT_REFUND for other payments such as DEPOSIT.
        assertEquals(EntryType.PAYMENT_INSTALLMENT_REFUND, EntryType.CREDIT_CARD_INSTALLMENT.refundType());
        assertEquals(EntryType.COMMISSION_REFUND, EntryType.COMMISSION.refundType());
        assertEquals(EntryType.PAYMENT_REFUND, EntryType.DEPOSIT.refundType());
        // refundParcialType is expected to give the partial counterparts, again split between
        // payment and commission installments.
        assertEquals(EntryType.PAYMENT_PARCIAL_INSTALLMENT_REFUND, EntryType.CREDIT_CARD_INSTALLMENT.refundParcialType());
        assertEquals(EntryType.COMMISSION_INSTALLMENT_REFUND, EntryType.COMMISSION_INSTALLMENT.refundParcialType());
        // reverseType follows the same split: commission installments get their own reverse, and a
        // plain payment such as BOLETO gets PAYMENT_REVERSE.
        assertEquals(EntryType.COMMISSION_INSTALLMENT_REVERSE, EntryType.COMMISSION_INSTALLMENT.reverseType());
        assertEquals(EntryType.PAYMENT_REVERSE, EntryType.BOLETO.reverseType());
        assertTrue(EntryType.PAYMENT_PARCIAL_REFUND.isRefundType());
        // REFUND_REVOKE is expected not to count as a refund type.
        assertTrue(!EntryType.REFUND_REVOKE.isRefundType());
        // isCreditOfAuthorization is expected to hold for DEPOSIT but not for REMITTANCE_CREDIT.
        assertTrue(EntryType.DEPOSIT.isCreditOfAuthorization());
        assertTrue(!EntryType.REMITTANCE_CREDIT.isCreditOfAuthorization());
    }

    @Test
    public void entryTypeFromPaymentForm() {
        assertEquals(EntryType.CREDIT_CARD, EntryType.fromPaymentForm(PaymentAuthorizationType.PAYMENT_TYPE_CREDIT));
        assertEquals(EntryType.BANK_FINANCING, EntryType.fromPaymentForm(PaymentAuthorizationType.PAYMENT_TYPE_FINANCING));
        assertEquals(EntryType.MOIP_WALLET, EntryType.fromPaymentForm(PaymentAuthorizationType.PAYMENT_TYPE_MOIP));
        // The value 6 is expected to match no payment form and give UNKNOWN.
        assertEquals(EntryType.UNKNOWN, EntryType.fromPaymentForm((short) 6));
    }

    @Test
    public void transferConcludesOnlyFromRequested() {
        Transfer transfer = new Transfer();
        // A new Transfer has no status, and moving it straight to COMPLETED is expected to throw
        // IllegalArgumentException; the empty catch is the passing path.
        try {
            transfer.setStatus(TransferStatus.COMPLETED);
            fail("a transfer with no status cannot be concluded");
        } catch (IllegalArgumentException expected) {
        }
        // A pending transfer stays requested, then concludes once; a second conclude does nothing.
        transfer.setStatus(TransferStatus.REQUESTED);
        assertTrue(transfer.isRequested());
        // Only once the transfer is REQUESTED is the move to COMPLETED accepted.
        transfer.setStatus(TransferStatus.COMPLETED);
        transfer.conclude();
        assertTrue(transfer.isConluded());

        // Setting UNKNOWN after completion is accepted, and isFailed is expected to count UNKNOWN
        // as a failure.
        transfer.setStatus(TransferStatus.UNKNOWN);
        assertTrue(transfer.isFailed());
    }

    @Test
    public void transferStatusLogPointsBack() {
        Transfer transfer = new Transfer();
        Calendar date = Calendar.getInstance();
        // Each addStatusLog call is expected to append one entry in call order, so index 1 holds
        // the FAILED entry.
        transfer.addStatusLog(TransferStatus.REQUESTED, date);
        transfer.addStatusLog(TransferStatus.FAILED, date);

        assertEquals(2, transfer.getStatusLog().size());
        TransferStatusLog log = transfer.getStatusLog().get(1);
        assertEquals(TransferStatus.FAILED, log.getStatus());
        // The entry must point at the very same Transfer object, hence assertSame rather than
        // assertEquals.
        assertSame(transfer, log.getTransfer());
        // Compared through getTime so only the instant counts, not other Calendar settings such as
        // the time zone.
        assertEquals(date.getTime(), log.getCreatedTimeCalendar().getTime());
    }

    @Test
    public void transferStatusLookups() {
        assertEquals(TransferStatus.COMPLETED, TransferStatus.fromCode(3));
        // A code with no status, and null, are both expected to give UNKNOWN.
        assertEquals(TransferStatus.UNKNOWN, TransferStatus.fromCode(7));
        assertEquals(TransferStatus.UNKNOWN, TransferStatus.fromCode(null));
        // fromName is expected to accept a lower-case constant name but nothing else, so
        // "Concluded" gives UNKNOWN.
        assertEquals(TransferStatus.COMPLETED, TransferStatus.fromName("completed"));
        assertEquals(TransferStatus.UNKNOWN, TransferStatus.fromName("Concluded"));
    }

    @Test
    public void bankAccountSplitsAgencyAndAccount() {
        CreditedBankAccount account = new CreditedBankAccount();
        account.setAgency("1234", "5");
        account.setAccount("12345", "6");
        assertEquals("1234", account.getAgencyNumber());
        assertEquals("5", account.getAgencyDigit());
        // setAccount is expected to join number and digit into one Long: "12345" and "6" give
        // 123456.
        assertEquals(Long.valueOf(123456), account.getAccountNumber());

        // With an empty digit, getAgency is expected to be just the number and getAgencyDigit the
        // empty string.
        account.setAgency("1234", "");
        assertEquals("1234", account.getAgency());
        assertEquals("1234", account.getAgencyNumber());
        assertEquals("", account.getAgencyDigit());

        account.setHolderTaxDocument("012.345.678-90");
        // Dots and the dash are expected to be stripped; as a Long the leading zero is lost,
        // giving 1234567890.
        assertEquals(Long.valueOf(1234567890L), account.getHolderTaxDocumentDigits());
    }
}
