/*
 * Feign call that posts an Order as JSON and decodes the created Order from the answer.
 */
package br.com.telnelin.android.communication.api;

import br.com.telnelin.android.entities.order.Order;
import br.com.telnelin.android.exception.MoIPSDKException;

import feign.RequestLine;

public interface OrderAPI {

    @RequestLine("POST /v2/orders")
    Order createOrder(Order order) throws MoIPSDKException;
}
