/*
 * A concrete PDT endpoint whose hook only logs each verified transfer at info level, using the
 * PDT's string form. Verification, the XML output and the 406 error handling are inherited from
 * AbstractPDTServlet.
 */
package org.zendetec.paypal.servlet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.PDT;

/**
 * Provides a default handling, which just logs the data, for inbound
 * Payment Data Transfer (PDT) processing calls.
 */
public class DefaultPDTServlet extends AbstractPDTServlet {

	/**
	 * Class reference for logging
	 */
	private static Log LOG = LogFactory.getLog( DefaultPDTServlet.class );

	/**
	 * Serialization ID
	 */
	private static final long serialVersionUID = -7721076139898355469L;

	/**
	 * Performs additional business logic with generated
	 * <code>PDT</code> object by overriding this method.  Only
	 * successful, Paypal validated, and XML serialized PDT objects
	 * are provided to this method.
	 *
	 * @param _pdt <code>PDT</code>
	 */
	@Override
	protected void processPDT( final PDT _pdt ) {
		// The string concatenation happens only when info logging is enabled.
		if ( LOG.isInfoEnabled() ) {
			LOG.info( "PDT received: " + _pdt );
		}
	}
}
