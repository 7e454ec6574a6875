package br.com.telnelin.resource;

/**
 * Stand-in for a type of the payment service's own Java SDK, which cannot be had here: one error
 * of an API answer.
 */
public class Error {

    private String code;
    private String path;
    private String description;

    public String getCode() {
        return code;
    }

    public String getPath() {
        return path;
    }

    public String getDescription() {
        return description;
    }
}
