/*
 * Makes Feign clients for the API interfaces that differ only in the Authorization header. getApi
 * and getApiOAuth read the stored credentials and hand a finished header to build. build sets up
 * Gson with the date adapter for request and answer bodies, adds the same three headers to every
 * request, turns error answers into MoIPSDKException and targets the stored environment.
 * Everything is read from MoipSharedPreferences when the client is built, so credentials stored
 * later need a new client.
 */
package br.com.telnelin.android.communication;

import br.com.telnelin.android.communication.adapter.DateTypeAdapter;
import br.com.telnelin.android.exception.MoIPSDKException;
import br.com.telnelin.android.helper.MoipSharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Date;

import org.apache.commons.codec.binary.Base64;

import feign.Feign;
import feign.RequestInterceptor;
import feign.RequestTemplate;
import feign.Response;
import feign.Util;
import feign.codec.ErrorDecoder;
import feign.gson.GsonDecoder;
import feign.gson.GsonEncoder;

/**
 * Builds the REST API clients. Every request goes to the environment stored in
 * MoipSharedPreferences, the API's base address, with the stored credentials.
 */
public class FeignClientBuilder {

    /**
     * Client that sends Basic auth: Base64 of the stored "token:password".
     */
    public <T> T getApi(Class<T> api) {
        MoipSharedPreferences preferences = MoipSharedPreferences.getInstance();
        // A null token or password is joined as the text null, so two unset values give
        // "null:null".
        String userPassword = preferences.getToken() + ":" + preferences.getPassword();
        return build(api, "Basic " + new String(Base64.encodeBase64(userPassword.getBytes())));
    }

    /**
     * Client that sends the stored OAuth token.
     */
    public <T> T getApiOAuth(Class<T> api) {
        // An unset token gives the header "OAuth null".
        return build(api, "OAuth " + MoipSharedPreferences.getInstance().getOauth());
    }

    private <T> T build(Class<T> api, final String authorization) {
        // One Gson encodes requests and decodes answers, so java.util.Date fields use the API's
        // format both ways.
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateTypeAdapter()).create();
        return Feign.builder()
                .encoder(new GsonEncoder(gson))
                .decoder(new GsonDecoder(gson))
                .requestInterceptor(new RequestInterceptor() {
                    @Override
                    public void apply(RequestTemplate template) {
                        template.header("Authorization", authorization);
                        template.header("Content-Type", "application/json");
                        template.header("Accept", "application/json");
                    }
                })
                // An answer of status 400 or more becomes a MoIPSDKException whose message is the
                // answer's body, the error JSON that MoipErrorParser.fromString reads.
                .errorDecoder(new ErrorDecoder() {
                    @Override
                    public Exception decode(String methodKey, Response response) {
                        try {
                            // The whole body is read as UTF-8 text, which Moip.listInvoice later
                            // parses as JSON; if reading fails, the IOException is wrapped
                            // instead.
                            return new MoIPSDKException(Util.toString(response.body().asReader(Util.UTF_8)));
                        } catch (IOException e) {
                            return new MoIPSDKException(e);
                        }
                    }
                })
                .target(api, MoipSharedPreferences.getInstance().getEnvironment());
    }
}
