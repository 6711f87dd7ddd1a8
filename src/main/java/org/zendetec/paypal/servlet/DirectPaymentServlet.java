/*
 * Exposes the DoDirectPayment PayPal call over POST. runDoDirectPayment gets credentials through
 * the getAPICredentials hook, builds request details from the HTTP parameters with APIUtil, calls
 * API.doDirectPayment, and writes the response type as XML. GET and PUT are answered with 405 and
 * Allow: POST. Failures produce a PayPalError body through writeException and leave the HTTP
 * status as it was.
 */
package org.zendetec.paypal.servlet;

import PayPalAPI.api.ebay.DoDirectPaymentResponseType;

import eBLBaseComponents.apis.ebay.DoDirectPaymentRequestDetailsType;

import java.io.IOException;
import java.rmi.RemoteException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.APIUtil;
import org.zendetec.paypal.ws.API;
import org.zendetec.paypal.ws.APICredential;
import org.zendetec.paypal.ws.APIException;

/**
 * Provides handling and processing of DirectPayment API calls
 * 
 */
public class DirectPaymentServlet extends BaseServlet {

	/**
	 * Class reference for logging
	 */
	private static final Log LOG = LogFactory.getLog( DirectPaymentServlet.class );

	/**
	 * Serialization ID
	 */
	private static final long serialVersionUID = -8470270479015445490L;

	/**
	 * Executes DoDirectPayment PayPal transaction and writes a
	 * serialized XML response (or error response).
	 * 
	 * @param _request the request object
	 * @param _response the response object
	 * @throws ServletException <code>ServletException</code>
	 */
	protected final void runDoDirectPayment( final HttpServletRequest _request, final HttpServletResponse _response ) throws ServletException {
		if ( LOG.isDebugEnabled() ) {
			LOG.debug( "Executing DoDirectPayment API call." );
		}
		// Credentials are resolved first. On APIException a DP-1003 body with null credentials is
		// written, and the method returns before any request details are built or any remote call
		// is made.
		APICredential credentials;
		try {
			credentials = getAPICredentials( _request );
		} catch ( final APIException e ) {
			writeException( "DP-1003", "Error executing DoDirectPayment API call", null, e, _response );
			return;
		}

		// The details are built only after credentials are known, straight from the request
		// parameters as APIUtil reads them.
		final DoDirectPaymentRequestDetailsType request = APIUtil.buildDoDirectPaymentRequestDetails( _request );

		try {
			// A RemoteException from the web service call is reported as DP-1000 and, unlike
			// DP-1003, carries the credentials into the PayPalError. A ServletException from
			// writeObject is not caught here and propagates.
			final DoDirectPaymentResponseType response = API.doDirectPayment( request, credentials );
			if ( LOG.isDebugEnabled() ) {
				LOG.debug( "DoDirectPayment API call returned [" + response.getAck() + "], building XML." );
			}
			this.writeObject( response, _response );
			if ( LOG.isDebugEnabled() ) {
				LOG.debug( "XML written to Output Stream" );
			}
			return;
		} catch ( final RemoteException e ) {
			writeException( "DP-1000", "Error executing DoDirectPayment API call", credentials, e, _response );
		}
	}

	/**
	 * Passes request onto <code>notAllowed()</code>.
	 * 
	 * @param _request the request object
	 * @param _response the response object
	 * @throws ServletException <code>ServletException</code>
	 * @throws IOException <code>IOException</code>
	 * @see org.zendetec.paypal.servlet.BaseServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doGet( final HttpServletRequest _request, final HttpServletResponse _response ) throws ServletException, IOException {
		// Only POST executes a payment; GET gets 405 with Allow: POST.
		notAllowed( _response, "POST" );
	}

	/**
	 * Executes the DoDirectPayment API call and returns the XML serialized
	 * PayPal API response.
	 * 
	 * @param _request the request object
	 * @param _response the response object
	 * @throws ServletException <code>ServletException</code>
	 * @throws IOException <code>IOException</code>
	 * @see org.zendetec.paypal.servlet.BaseServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doPost( final HttpServletRequest _request, final HttpServletResponse _response ) throws ServletException, IOException {
		// POST is the single entry point for the payment call.
		this.runDoDirectPayment( _request, _response );
	}

	/**
	 * Passes request onto <code>notAllowed()</code>.
	 * 
	 * @param _request the request object
	 * @param _response the response object
	 * @throws ServletException <code>ServletException</code>
	 * @throws IOException <code>IOException</code>
	 * @see org.zendetec.paypal.servlet.BaseServlet#doPut(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doPut( final HttpServletRequest _request, final HttpServletResponse _response ) throws ServletException, IOException {
		// PUT is refused with 405 and Allow: POST.
		notAllowed( _response, "POST" );
	}

}
