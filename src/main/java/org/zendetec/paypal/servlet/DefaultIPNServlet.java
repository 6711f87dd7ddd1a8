/*
 * A concrete IPN endpoint whose hook only logs each verified notification at info level, using the
 * IPN's string form. Verification, the XML response and error handling all come from
 * AbstractIPNServlet.
 */
package org.zendetec.paypal.servlet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.IPN;

/**
 * Provides a default handling, which just logs the data, for inbound
 * Instant Payment Notification (IPN) calls.
 */
public class DefaultIPNServlet extends AbstractIPNServlet {

	/**
	 * Class reference for logging
	 */
	private Log LOG = LogFactory.getLog( DefaultIPNServlet.class);

	/**
	 * Serialization ID
	 */
	private static final long serialVersionUID = -8222284044668102089L;

	/**
	 * Performs additional business logic with generated
	 * <code>IPN</code> object by overriding this method.  Only
	 * successful, Paypal validated, and XML serialized IPN objects
	 * are provided to this method.
	 *
	 * @param _ipn <code>IPN</code>
	 */
	@Override
	protected void processIPN(final IPN _ipn) {
		// The level check avoids building the log string when info logging is off.
		if (LOG.isInfoEnabled()) {
			LOG.info("IPN received: " + _ipn);
		}
	}

}
