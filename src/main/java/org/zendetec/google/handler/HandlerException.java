/*
 * The checked exception that the notification handlers throw. Its constructors only forward a
 * message and cause to Exception, and the message-and-cause form used by handleMessage keeps the
 * original Castor or IO failure reachable through getCause.
 */
package org.zendetec.google.handler;

public class HandlerException extends Exception {
	private static final long serialVersionUID = -8449793197282561260L;

	/**
     * Default constructor
     */
    public HandlerException() {
        super();
    }
    
    /**
     * String constructor
     * @param exMessage the exception message
     */
    public HandlerException(String exMessage) {
        super(exMessage);
    }
    
    /**
     * Preserves the caught exception details.
     * @param exMessage exception message
     * @param exCause cause exception object
     */
    public HandlerException(String exMessage, Throwable exCause) {
        super(exMessage, exCause);
    }
    
    /**
     * Preserves the caught exception details
     * @param exCause cause exception object
     */
    public HandlerException(Throwable exCause) {
        super(exCause);
    }

}
