/*
 * Two-outcome callback of old.Moip; Example's Shown implements it to print each answer and keep
 * the last success.
 */
package br.com.telnelin.android.callback.old;

import br.com.telnelin.android.exception.MoipError;

import java.util.List;

/**
 * Answer of a call of old.Moip: the result, or the errors the API gave.
 */
public interface MoipCallback<T> {

    void success(T t);

    void failure(List<MoipError> errors);
}
