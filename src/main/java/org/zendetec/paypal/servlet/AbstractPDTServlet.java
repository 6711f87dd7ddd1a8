/*
 * Receives PayPal Payment Data Transfer requests over GET and has them verified through the
 * PDTValidation singleton. It builds a PDT from the request and the whole verification result,
 * runs the subclass hook processPDT, and writes the PDT as XML with BaseServlet.writeObject. POST
 * and PUT are refused with 405 and Allow: GET. Encoding, I/O and validation failures become a
 * PayPalError body with status 406, while a ServletException from writing XML propagates to the
 * container.
 */
package org.zendetec.paypal.servlet;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.PDT;
import org.zendetec.paypal.PayPalValidationException;
import org.zendetec.paypal.validation.PDTValidation;

/**
 * Provides base functionality for handling Paypal Payment Data Transfer (PDT)
 * objects. Currently, only GET method is allowed for Payment Data Transfer
 * notifications. By default, the HTTP response status code is set to 200 (OK)
 * when the PDT is processed successfully. This behavior can be modified for
 * unsuccessful processing by setting the HTTP response status to any valid HTTP
 * error status. Errors encountered with <code>doGet()</code> will
 * automatically set the HTTP response status to 406 (Not Acceptable).
 * 
 */
public abstract class AbstractPDTServlet extends BaseServlet {

	/**
	 * The serialization ID
	 */
	private static final long serialVersionUID = 1781832335496547484L;

	/**
	 * Used only for debug traces around verification.
	 */
	private static final Log LOG = LogFactory.getLog(AbstractPDTServlet.class);

	/**
	 * Performs validation, processing, and XML serialization of the PDT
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
	 * @see javax.servlet.http.HttpServlet#doGet(HttpServletRequest,
	 *      HttpServletResponse)
	 */
	@Override
	protected void doGet(final HttpServletRequest _request, final HttpServletResponse _response) throws ServletException, IOException {
		// Error codes PDT-1000 to PDT-1002 identify the failure kind in the XML body. processPDT
		// declares no checked exception, so the PayPalValidationException handler only covers the
		// verification and construction steps.
		try {
			//
			// Perform PDT Verification with PayPal:
			//
			if (LOG.isDebugEnabled()) {
				LOG.debug("PDT received, verifying");
			}
			// No PDT object is created unless this call returns normally.
			final String[] response = PDTValidation.getInstance().verifyHttpRequest(_request);

			if (LOG.isDebugEnabled()) {
				LOG.debug("PDT verified, processing");
			}
			// Unlike the IPN path, the complete verification result array is handed to the PDT
			// constructor. processPDT then runs before serialization, so any change the hook makes
			// to the PDT appears in the XML written next.
			final PDT pdt = new PDT(_request, response);

			//
			// Perform any post-verification validation or additional processing
			//
			processPDT(pdt);

			//
			// Serialize the response (PDT) XML and write it to the response
			// stream:
			//
			writeObject(pdt, _response);
		} catch (final UnsupportedEncodingException e) {
			writeException("PDT-1000", "Error verifying PDT", null, e, _response);
			_response.setStatus(SC_NOT_ACCEPTABLE);
		} catch (final IOException e) {
			writeException("PDT-1001", "Error verifying PDT", null, e, _response);
			_response.setStatus(SC_NOT_ACCEPTABLE);
		} catch (final PayPalValidationException e) {
			writeException("PDT-1002", "Error verifying PDT", null, e, _response);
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
	 * @see javax.servlet.http.HttpServlet#doPost(HttpServletRequest,
	 *      HttpServletResponse)
	 */
	@Override
	protected void doPost(final HttpServletRequest _request, final HttpServletResponse _response) throws ServletException, IOException {
		// Only GET carries a PDT here, so POST gets 405 with Allow: GET and an empty body.
		notAllowed(_response, "GET");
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
		// PUT is refused with 405 and Allow: GET.
		notAllowed(_response, "GET");
	}

	/**
	 * Performs additional business logic with generated <code>PDT</code> object
	 * by overriding this method. Only successful, Paypal validated, and XML
	 * serialized PDT objects are provided to this method.
	 * 
	 * @param _pdt
	 *            <code>PDT</code>
	 */
	protected abstract void processPDT(final PDT _pdt);

}
