/*
 * Two card-reading modes, which Gson reads by exact constant name.
 */
package br.com.telnelin.android.entities.reimburse;

/**
 * How the card of a refunded payment was read.
 */
public enum CaptureMethod {
    CHIP,
    MAGNETIC_STRIPE
}
