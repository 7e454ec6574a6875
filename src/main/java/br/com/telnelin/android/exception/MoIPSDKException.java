/*
 * Checked exception for SDK failures; each constructor only passes a message, a cause, or both to
 * Exception, and one takes another instance of this type as the cause.
 */
package br.com.telnelin.android.exception;

public class MoIPSDKException extends Exception {

    public MoIPSDKException() {
        super();
    }

    public MoIPSDKException(final String detailMessage) {
        super(detailMessage);
    }

    public MoIPSDKException(final Throwable throwable) {
        super(throwable);
    }

    public MoIPSDKException(final String detailMessage, final Throwable throwable) {
        super(detailMessage, throwable);
    }

    public MoIPSDKException(final MoIPSDKException mde) {
        super(mde);
    }

}
