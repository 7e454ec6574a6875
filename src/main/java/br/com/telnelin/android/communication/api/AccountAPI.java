/*
 * Feign calls for one account, with the id filling {id} in both paths: read the account, or post
 * to its mpos path.
 */
package br.com.telnelin.android.communication.api;

import br.com.telnelin.android.entities.account.Account;
import br.com.telnelin.android.exception.MoIPSDKException;

import feign.Param;
import feign.RequestLine;

public interface AccountAPI {

    @RequestLine("GET /v2/accounts/{id}")
    Account getAccount(@Param("id") String id);

    @RequestLine("POST /v2/accounts/{id}/mpos")
    void enableMpos(@Param("id") String id) throws MoIPSDKException;
}
