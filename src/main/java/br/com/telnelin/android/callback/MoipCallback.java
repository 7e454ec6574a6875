/*
 * Moip.listInvoice calls exactly one of these per request: success with the page, validationError
 * with the answer's errors, and unexpectedError for anything else.
 */
package br.com.telnelin.android.callback;

import br.com.telnelin.resource.Error;

import java.util.List;

/**
 * Answer of a call to the REST API: the result, the errors the API gave, or any other failure.
 */
public interface MoipCallback<T> {

    void success(T t);

    void validationError(List<Error> errors);

    void unexpectedError(Exception e);
}
