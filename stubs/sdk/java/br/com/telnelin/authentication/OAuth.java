package br.com.telnelin.authentication;

/**
 * Stand-in for a type of the payment service's own Java SDK, which cannot be had here: an OAuth
 * access token.
 */
public class OAuth implements Authentication {

    private final String accessToken;

    public OAuth(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
