package br.com.telnelin.authentication;

/**
 * Stand-in for a type of the payment service's own Java SDK, which cannot be had here: the token
 * and key pair of Basic auth.
 */
public class BasicAuth implements Authentication {

    private final String token;
    private final String key;

    public BasicAuth(String token, String key) {
        this.token = token;
        this.key = key;
    }

    public String getToken() {
        return token;
    }

    public String getKey() {
        return key;
    }
}
