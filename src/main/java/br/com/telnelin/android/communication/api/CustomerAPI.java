/*
 * Feign call that posts a Customer as JSON and decodes the created Customer from the answer.
 */
package br.com.telnelin.android.communication.api;

import br.com.telnelin.android.entities.customer.Customer;
import br.com.telnelin.android.exception.MoIPSDKException;

import feign.RequestLine;

public interface CustomerAPI {

    @RequestLine("POST /v2/customers")
    Customer createCustomer(Customer customer) throws MoIPSDKException;
}
