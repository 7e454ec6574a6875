/*
 * Feign call that posts a RefundRequest under an order's refunds path; no answer body is read, and
 * only an error status throws.
 */
package br.com.telnelin.android.communication.api;

import br.com.telnelin.android.entities.reimburse.RefundRequest;
import br.com.telnelin.android.exception.MoIPSDKException;

import feign.Param;
import feign.RequestLine;

public interface ReimburseAPI {

    @RequestLine("POST /v2/orders/{orderId}/refunds")
    void reimburse(RefundRequest refundRequest, @Param("orderId") String orderId) throws MoIPSDKException;
}
