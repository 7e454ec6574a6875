package br.com.telnelin.authentication;

/**
 * Stand-in for a type of the payment service's own Java SDK, which cannot be had here: the
 * credentials that MoipSharedPreferences stores.
 */
public interface Authentication {
}
