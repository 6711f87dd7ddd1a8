/*
 * A checked exception with no state of its own, so callers must catch or declare it. Its four
 * constructors pass a message, a cause, both or neither straight to Exception. Supplying the
 * underlying failure as the cause keeps its stack trace reachable through getCause.
 */
package org.zendetec.paypal;

/**
 * Exception thrown when a PayPal download fails.
 * <br /><br />
 */

public class PayPalDownloadException extends Exception {

	////
	////    Constants
	////

	/**
	 * Generated serial version UID.
	 */
	private static final long serialVersionUID = 8544354156682547655L;
	

	////
	////    Constructors
	////

	/**
	 * Default constructor
	 */
	public PayPalDownloadException() {
	}

	/**
	 * Constructor taking an exception message
	 * @param _message		The exception message.
	 */
	public PayPalDownloadException(String _message) {
		super(_message);
	}

	/**
	 * Constructor taking an exception message and nested exception.
	 * @param _message		The exception message
	 * @param _cause			The nested exception, or root
	 */
	public PayPalDownloadException(String _message, Throwable _cause) {
		super(_message, _cause);
	}

	/**
	 * Constructor taking a nested exception
	 * @param _cause			The nested exception, or root
	 */
	public PayPalDownloadException(Throwable _cause) {
		super(_cause);
	}

}
