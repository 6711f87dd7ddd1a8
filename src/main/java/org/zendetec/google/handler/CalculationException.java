/*
 * A checked exception that only carries a message string, so callers must catch or declare it
 * where calculation callbacks are handled.
 */
package org.zendetec.google.handler;

/**
 * Thrown by a {@link CalculationHandler} that cannot answer a merchant calculation callback.
 */
public class CalculationException extends Exception {
	private static final long serialVersionUID = 3581209471187742012L;

    /**
     * String constructor
     * @param exMessage the exception message
     */
    public CalculationException(String exMessage) {
        super(exMessage);
    }

}
