/*
 * Shared base for the PayPal servlets: it makes subclasses implement GET, POST and PUT, supplies a
 * per-request credentials hook, and offers three response helpers. writeObject and writeException
 * both marshal through APIUtil.writeXML, so success bodies and PayPalError bodies share one XML
 * path. Any Castor marshalling, validation or mapping failure, and any I/O failure, is logged at
 * error level and rethrown as ServletException. notAllowed only sets a header and a status and
 * leaves the body empty.
 */
package org.zendetec.paypal.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.mapping.MappingException;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.zendetec.paypal.APIUtil;
import org.zendetec.paypal.PayPalError;
import org.zendetec.paypal.ws.API;
import org.zendetec.paypal.ws.APICredential;
import org.zendetec.paypal.ws.APIException;

/**
 * Provides common utility functions for all servlets
 */
public abstract class BaseServlet extends HttpServlet {
	/**
	 * Class reference for logging
	 */
	private static final Log LOG = LogFactory.getLog(BaseServlet.class);


	/**
	 * HTTP Response Status - 405 (Method Not Allowed)
	 */
	protected static final int SC_METHOD_NOT_ALLOWED = HttpServletResponse.SC_METHOD_NOT_ALLOWED;

	/**
	 * HTTP Response Status - 406 (Not Acceptable)
	 */
	protected static final int SC_NOT_ACCEPTABLE = HttpServletResponse.SC_NOT_ACCEPTABLE;

	/**
	 * Returns the API credentials to be used for executing PayPal API calls
	 * which require credentials. By default, this function returns
	 * <code>API.DEFAULT_CREDENTIALS</code>.
	 * 
	 * @param _request
	 *            the request object
	 * @return <code>APICredential</code> the API credential object
	 * @throws APIException
	 *             <code>APIException</code>
	 * @see org.zendetec.paypal.ws.API#DEFAULT_CREDENTIALS
	 */
	protected APICredential getAPICredentials(final HttpServletRequest _request) throws APIException {
		// The default ignores the request and always returns API.DEFAULT_CREDENTIALS; subclasses
		// override this to choose credentials per request. An APIException thrown by an override
		// is turned by the run methods into a DP-1003 or EC-1003 error body.
		return API.DEFAULT_CREDENTIALS;
	}

	/**
	 * Performs servlet <code>GET</code> method processing. All
	 * <code>GET</code> requests are processed by this method in sub-classes.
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
	protected abstract void doGet(final HttpServletRequest _request, final HttpServletResponse _response) throws ServletException, IOException;

	/**
	 * Performs servlet <code>POST</code> method processing. All
	 * <code>POST</code> requests are forwarded on to this method in
	 * sub-classes.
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
	protected abstract void doPost(final HttpServletRequest _request, final HttpServletResponse _response) throws ServletException, IOException;

	/**
	 * Performs servlet <code>PUT</code> method processing. All
	 * <code>PUT</code> requests are forwarded on to this method in sub-classes.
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
	protected abstract void doPut(final HttpServletRequest _request, final HttpServletResponse _response) throws ServletException, IOException;

	/**
	 * Marshals an object as XML and writes to the response stream.
	 * 
	 * @param _object
	 *            the <code>Object</code> to marshal
	 * @param _response
	 *            the response object
	 * @throws ServletException
	 *             <code>ServletException</code>
	 */
	protected final void writeObject(final Object _object, final HttpServletResponse _response) throws ServletException {
		// The four catch blocks each log the marshalled object's class name and wrap the cause.
		// Because callers get a ServletException rather than an IOException, the IOException
		// handlers in AbstractIPNServlet.doPost and AbstractPDTServlet.doGet never see failures
		// from this write.
		try {
			APIUtil.writeXML(_object, _response);
		} catch (final MarshalException e) {
			if (LOG.isErrorEnabled()) {
				LOG.error("Error writing " + _object.getClass().getName() + " XML: " + e.getLocalizedMessage(), e);
			}
			throw new ServletException(e);
		} catch (final ValidationException e) {
			if (LOG.isErrorEnabled()) {
				LOG.error("Error writing " + _object.getClass().getName() + " XML: " + e.getLocalizedMessage(), e);
			}
			throw new ServletException(e);
		} catch (final IOException e) {
			if (LOG.isErrorEnabled()) {
				LOG.error("Error writing " + _object.getClass().getName() + " XML: " + e.getLocalizedMessage(), e);
			}
			throw new ServletException(e);
		} catch (final MappingException e) {
			if (LOG.isErrorEnabled()) {
				LOG.error("Error writing " + _object.getClass().getName() + " XML: " + e.getLocalizedMessage(), e);
			}
			throw new ServletException(e);
		}
	}

	/**
	 * Marshals an exception as XML error and writes to the response stream.
	 * 
	 * @param _errorCode
	 *            <code>String</code> the PayPal Error Code
	 * @param _message
	 *            <code>String</code> the PayPal Error message
	 * @param _credentials
	 *            <code>APICredential</code> the API credential object (if any
	 *            provided)
	 * @param _exception
	 *            <code>Exception</code> the exception to marshal to XML
	 * @param _response
	 *            the response object
	 * @throws ServletException
	 *             <code>ServletException</code>
	 */
	protected final void writeException(final String _errorCode, final String _message, final APICredential _credentials, final Exception _exception, final HttpServletResponse _response)
			throws ServletException {
		try {
			// The error code and message come from the caller, for example EC-2000. _credentials
			// is null when the failure happened during the credentials lookup itself. The
			// exception is wrapped into the PayPalError that gets marshalled.
			APIUtil.writeXML(new PayPalError(_errorCode, _message, _credentials, _exception), _response);
		} catch (final MarshalException e) {
			if (LOG.isErrorEnabled()) {
				// These log lines carry no error code, so the log shows only that writing the
				// error body itself failed, not which request error it was reporting.
				LOG.error("Error writing error XML: " + e.getLocalizedMessage(), e);
			}
			throw new ServletException(e);
		} catch (final ValidationException e) {
			if (LOG.isErrorEnabled()) {
				LOG.error("Error writing error XML: " + e.getLocalizedMessage(), e);
			}
			throw new ServletException(e);
		} catch (final IOException e) {
			if (LOG.isErrorEnabled()) {
				LOG.error("Error writing error XML: " + e.getLocalizedMessage(), e);
			}
			throw new ServletException(e);
		} catch (final MappingException e) {
			if (LOG.isErrorEnabled()) {
				LOG.error("Error writing error XML: " + e.getLocalizedMessage(), e);
			}
			throw new ServletException(e);
		}
	}

	/**
	 * Sets the <code>Allow</code> response header and sets the HTTP
	 * response status to 405 (Method Not Allowed).
	 * 
	 * @param _response
	 *            the response object
	 * @param _allow
	 *            the <code>String</code> to set for the <code>Allow</code>
	 *            header
	 */
	protected final void notAllowed(final HttpServletResponse _response, final String _allow) {
		// The caller's string is used verbatim, so GetExpressCheckoutDetailsServlet's "GET,POST"
		// yields one Allow header that lists both methods.
		_response.addHeader("Allow", _allow);
		// Only the 405 status is set here and nothing is written to the body.
		_response.setStatus(SC_METHOD_NOT_ALLOWED);
	}

}
