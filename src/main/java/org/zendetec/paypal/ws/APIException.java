/*
 * A checked exception with only a message, signalling that a PayPal API call could not be made.
 */
package org.zendetec.paypal.ws;

/**
 * Thrown when a PayPal API call cannot be made.
 */
public class APIException extends Exception {

	private static final long serialVersionUID = -1645417520146359311L;

	public APIException(String _message) {
		super(_message);
	}

}
