/*
 * Receives PayPal Instant Payment Notifications over POST and checks each one through the
 * IPNValidation singleton. It then builds an IPN from the request and the first verification
 * result, hands it to the subclass hook processIPN, and writes it back as XML through
 * BaseServlet.writeObject. GET and PUT get a 405 status with an Allow header of POST. A
 * verification, encoding or hook failure becomes a PayPalError XML body plus a 406 status. A
 * ServletException raised while writing the XML is not caught and reaches the container.
 */
package org.zendetec.paypal.servlet;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.IPN;
import org.zendetec.paypal.PayPalValidationException;
import org.zendetec.paypal.validation.IPNValidation;

/**
 * Provides base functionality for handling Paypal Instant Payment Notifications
 * (IPN). Currently, only POST method is allowed for Instant Payment
 * Notifications. By default, the HTTP response status code is set to 200 (OK)
 * when the IPN is processed successfully. This behavior can be modified for
 * unsuccessful processing by setting the HTTP response status to any valid HTTP
 * error status. Errors encountered with <code>doPost()</code> will
 * automatically set the HTTP response status to 406 (Not Acceptable).
 * 
 */
public abstract class AbstractIPNServlet extends BaseServlet {

	/**
	 * The serialization ID
	 */
	private static final long serialVersionUID = -3962197341566616746L;

	/**
	 * Shared by all instances and used only to trace the verify and process steps at debug level.
	 */
	private static Log LOG = LogFactory.getLog(AbstractIPNServlet.class);

	/**
	 * Passes request onto <code>notAllowed()</code>.
	 * 
	 * @param _request
	 *            the request object
	 * @param _response
	 *            the response object
	 * @throws ServletException
	 *             <code>ServletException</code>
	 * @throws IOException
	 *             <code>IOException</code>
	 * @see javax.servlet.http.HttpServlet#doGet(HttpServletRequest,
	 *      HttpServletResponse)
	 */
	@Override
	protected void doGet(final HttpServletRequest _request, final HttpServletResponse _response) throws ServletException, IOException {
		// A notification is only accepted by POST, so GET gets 405 with Allow: POST and no body is
		// written.
		notAllowed(_response, "POST");
	}

	/**
	 * Performs validation, processing, and XML serialization of the IPN
	 * response.
	 * 
	 * @param _request
	 *            the request object
	 * @param _response
	 *            the response object
	 * @throws ServletException
	 *             <code>ServletException</code>
	 * @throws IOException
	 *             <code>IOException</code>
	 * @see javax.servlet.http.HttpServlet#doPost(HttpServletRequest,
	 *      HttpServletResponse)
	 */
	@Override
	protected void doPost(final HttpServletRequest _request, final HttpServletResponse _response) throws ServletException, IOException {
		// The three catch blocks differ only in their error code, IPN-1000 to IPN-1002, so a
		// client can tell an encoding, I/O or validation failure apart from the XML body. If
		// writeException itself throws a ServletException, the 406 status that follows it is never
		// set.
		try {
			//
			// Perform IPN Verification with PayPal:
			//
			if (LOG.isDebugEnabled()) {
				LOG.debug("IPN received, verifying");
			}
			// Verification must succeed before any IPN object exists, so processIPN never sees an
			// unverified notification; a failure here jumps straight to the catch blocks.
			final String[] response = IPNValidation.getInstance().verifyHttpRequest(_request);

			if (LOG.isDebugEnabled()) {
				LOG.debug("IPN verified, processing");
			}
			// Only element zero of the verification result goes into the IPN. processIPN runs
			// before writeObject, so a PayPalValidationException thrown by a subclass skips
			// serialization and produces the IPN-1002 error instead.
			final IPN ipn = new IPN(_request, response[0]);

			//
			// Perform any post-verification validation or additional processing
			//
			processIPN(ipn);

			//
			// Serialize the response (IPN) XML and write it to the response
			// stream:
			//
			writeObject(ipn, _response);
		} catch (final UnsupportedEncodingException e) {
			writeException("IPN-1000", "Error verifying IPN", null, e, _response);
			_response.setStatus(SC_NOT_ACCEPTABLE);
		} catch (final IOException e) {
			writeException("IPN-1001", "Error verifying IPN", null, e, _response);
			_response.setStatus(SC_NOT_ACCEPTABLE);
		} catch (final PayPalValidationException e) {
			writeException("IPN-1002", "Error verifying IPN", null, e, _response);
			_response.setStatus(SC_NOT_ACCEPTABLE);
		}
	}

	/**
	 * Passes request onto <code>notAllowed()</code>.
	 * 
	 * @param _request
	 *            the request object
	 * @param _response
	 *            the response object
	 * @throws ServletException
	 *             <code>ServletException</code>
	 * @throws IOException
	 *             <code>IOException</code>
	 * @see javax.servlet.http.HttpServlet#doPut(HttpServletRequest,
	 *      HttpServletResponse)
	 */
	@Override
	protected void doPut(final HttpServletRequest _request, final HttpServletResponse _response) throws ServletException, IOException {
		// PUT is refused in the same way as GET, with 405 and Allow: POST.
		notAllowed(_response, "POST");
	}

	/**
	 * Performs additional business logic with generated <code>IPN</code> object
	 * by overriding this method. Only successful, Paypal validated, and XML
	 * serialized IPN objects are provided to this method.
	 * 
	 * @param _ipn
	 *            <code>IPN</code>
	 * @throws PayPalValidationException
	 *             <code>PayPalValidationException</code>
	 */
	protected abstract void processIPN(final IPN _ipn) throws PayPalValidationException;

}
