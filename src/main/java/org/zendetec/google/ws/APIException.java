package org.zendetec.google.ws;

public class APIException extends Exception {

    private static final long serialVersionUID = 8222178006283655623L;

    private com.google.checkout.Error error;
    
    /**
     * Set only by the constructors that take a message. The others leave it null.
     */
    private String msg;
    
    /**
     * Carries the parsed server error, so callers can inspect its fields instead of parsing the
     * message text.
     */
    public APIException(com.google.checkout.Error _error) {
        super();
        setError(_error);
    }

    public APIException(String _msg, com.google.checkout.Error _error) {
        super(_msg);
        setError(_error);
        msg = _msg;
    }

    public APIException(String _msg, Throwable _cause, com.google.checkout.Error _error) {
        super(_msg, _cause);
        setError(_error);
        msg = _msg;
    }

    public APIException(Throwable _cause, com.google.checkout.Error _error) {
        super(_cause);
        setError(_error);
    }
    
    public final com.google.checkout.Error getError() {
        return error;
    }
    
    public final void setError(com.google.checkout.Error _error) {
        error = _error;
    }

    /* (non-Javadoc)
     * @see java.lang.Throwable#getLocalizedMessage()
     */
    @Override
    public String getLocalizedMessage() {
        return getMessage();
    }

    /* (non-Javadoc)
     * @see java.lang.Throwable#getMessage()
     */
    @Override
    public String getMessage() {
        // Produces "message: server error text", for example "Error returned from Google.: "
        // followed by the server's error message. Without a message the cause's text stands in
        // its place, and a missing part is left out with its ": ".
        String text = msg != null ? msg : super.getMessage();
        if (error == null) {
            return text;
        }
        if (text == null) {
            return error.getErrorMessage();
        }
        return new StringBuffer(text).append(": ").append(error.getErrorMessage()).toString();
    }
}
