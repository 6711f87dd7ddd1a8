package org.zendetec.paypal.servlet;

import org.zendetec.paypal.IPN;
import org.zendetec.paypal.PayPalValidationException;

/**
 * Provides handling and processing for Instant Payment Notification (IPN) validation.
 * This class just enables IPN validation without additional processing.
 * 
 * @see org.zendetec.paypal.validation.IPNValidation#verifyHttpRequest(javax.servlet.http.HttpServletRequest)
 */
public class IPNValidationServlet extends AbstractIPNServlet {

	/**
	 * Serialization ID
	 */
	private static final long serialVersionUID = -1928508857480820513L;

	/**
	 * Performs additional business logic with generated
	 * <code>IPN</code> object by overriding this method.  Only
	 * successful, Paypal validated, and XML serialized IPN objects
	 * are provided to this method.
	 *
	 * @param _ipn <code>IPN</code>
	 * @throws PayPalValidationException <code>PayPalValidationException</code>
	 */
	@Override
	protected void processIPN(final IPN _ipn) throws PayPalValidationException {
		// does nothing
	}

}
