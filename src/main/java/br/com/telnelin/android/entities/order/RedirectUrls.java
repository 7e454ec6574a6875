/*
 * Holds two redirect URL strings, one for success and one for error, with plain getters and
 * setters and no check of their format.
 */
package br.com.telnelin.android.entities.order;

public class RedirectUrls {

    private String urlSuccess;
    private String urlError;

    public String getUrlSuccess() {
        return urlSuccess;
    }

    public void setUrlSuccess(String urlSuccess) {
        this.urlSuccess = urlSuccess;
    }

    public String getUrlError() {
        return urlError;
    }

    public void setUrlError(String urlError) {
        this.urlError = urlError;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RedirectUrls{");
        // Wraps each value in single quotes, so an unset field prints as 'null'.
        sb.append("urlSuccess='").append(urlSuccess).append('\'');
        sb.append(", urlError='").append(urlError).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
