/*
 * Feign call that posts a Payment under its order; the orderId argument fills the path, and the
 * payment itself is the body.
 */
package br.com.telnelin.android.communication.api;

import br.com.telnelin.android.entities.order.Payment;
import br.com.telnelin.android.exception.MoIPSDKException;

import feign.Param;
import feign.RequestLine;

public interface PaymentAPI {

    @RequestLine("POST /v2/orders/{orderId}/payments")
    Payment createPayment(Payment payment, @Param("orderId") String orderId) throws MoIPSDKException;
}
