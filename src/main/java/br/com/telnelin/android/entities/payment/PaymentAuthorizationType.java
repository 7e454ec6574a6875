/*
 * Defines short numeric codes for payment authorization types. The values jump from 5 to 8, so the
 * codes are not contiguous.
 */
package br.com.telnelin.android.entities.payment;

public class PaymentAuthorizationType {
    public static final short PAYMENT_TYPE_CREDIT = 1;
    public static final short PAYMENT_TYPE_DEBIT = 2;
    public static final short PAYMENT_TYPE_BOLETO = 3;
    public static final short PAYMENT_TYPE_FINANCING = 4;
    public static final short PAYMENT_TYPE_TRANSFER = 5;
    public static final short PAYMENT_TYPE_MOIP = 8;
}
