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
        // Produces "message: server error text", for example "Error returned from Google.: "
        // followed by the server's error message.
        return new StringBuffer(msg).append(": ").append(error.getErrorMessage()).toString();
    }

    /* (non-Javadoc)
     * @see java.lang.Throwable#getMessage()
     */
    @Override
    public String getMessage() {
        return new StringBuffer(msg).append(": ").append(error.getErrorMessage()).toString();
    }
}
