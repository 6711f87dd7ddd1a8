/*
 * Serves the three Express Checkout steps from one servlet, chosen by HTTP method: POST runs
 * SetExpressCheckout, GET runs GetExpressCheckoutDetails with the token parameter, and PUT runs
 * DoExpressCheckoutPayment. Each run method resolves credentials through getAPICredentials, calls
 * the matching static API method, and writes the response type as XML through writeObject, or a
 * PayPalError through writeException on failure. The run methods are protected and final, so
 * subclasses such as GetExpressCheckoutDetailsServlet remap the HTTP methods without changing the
 * steps. Writing an error body does not change the HTTP status.
 */
package org.zendetec.paypal.servlet;

import PayPalAPI.api.ebay.DoExpressCheckoutPaymentResponseType;
import PayPalAPI.api.ebay.GetExpressCheckoutDetailsResponseType;
import PayPalAPI.api.ebay.SetExpressCheckoutResponseType;

import eBLBaseComponents.apis.ebay.DoExpressCheckoutPaymentRequestDetailsType;
import eBLBaseComponents.apis.ebay.SetExpressCheckoutRequestDetailsType;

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
 * Provides PayPal Express Checkout Servlet API handling and processing.
 * 
 * @see org.zendetec.paypal.ws.API#setExpressCheckout(SetExpressCheckoutRequestDetailsType, APICredential)
 * @see org.zendetec.paypal.ws.API#getExpressCheckoutDetails(String, APICredential)
 * @see org.zendetec.paypal.ws.API#doExpressCheckoutPayment(DoExpressCheckoutPaymentRequestDetailsType, APICredential)
 * 
 */
public class ExpressCheckoutServlet extends BaseServlet {

	/**
	 * Serialization ID
	 */
	private static final long serialVersionUID = -917341446997788855L;

	/**
	 * Class reference for logging
	 */
	private static final Log LOG = LogFactory.getLog( ExpressCheckoutServlet.class );

	/**
	 * Passes request onto <code>runSetExpressCheckout()</code> to perform processing.
	 * 
	 * @param _request the request object
	 * @param _response the response object
	 * @throws ServletException <code>ServletException</code>
	 * @throws IOException <code>IOException</code>
	 * @see javax.servlet.http.HttpServlet#doPost(HttpServletRequest, HttpServletResponse)
	 */
	@Override
	protected void doPost( final HttpServletRequest _request, final HttpServletResponse _response ) throws ServletException, IOException {
		// POST starts a checkout by calling SetExpressCheckout.
		this.runSetExpressCheckout( _request, _response );
	}

	/**
	 * Construct <code>SetExpressCheckoutRequestDetailsType</code> and calls PayPal API.
	 * 
	 * @param _request the request object
	 * @param _response the response object
	 * @throws ServletException <code>ServletException</code>
	 */
	protected final void runSetExpressCheckout( final HttpServletRequest _request, final HttpServletResponse _response ) throws ServletException {

		// Details are built from the request parameters before the credentials lookup. If the
		// lookup fails, the built details are discarded after the EC-1003 body is written.
		final SetExpressCheckoutRequestDetailsType request = APIUtil.buildSetExpressCheckoutDetailsRequest( _request );
		APICredential credentials;
		try {
			credentials = getAPICredentials( _request );
		} catch ( final APIException e ) {
			// All three run methods write EC-1003 with the same message when the credentials
			// lookup fails, so only EC-1000, EC-2000 and EC-3000 show which remote call failed.
			writeException( "EC-1003", "Error executing SetExpressCheckout API call", null, e, _response );
			return;
		}

		try {
			if ( LOG.isDebugEnabled() ) {
				LOG.debug( "Executing SetExpressCheckout API call" );
			}
			// Only the remote call's RemoteException is caught; it becomes EC-1000 with the
			// credentials attached. A ServletException from writeObject propagates.
			final SetExpressCheckoutResponseType response = API.setExpressCheckout( request, credentials );
			if ( LOG.isDebugEnabled() ) {
				LOG.debug( "SetExpressCheckout API call returned [" + response.getAck() + "], building XML." );
			}
			this.writeObject( response, _response );

			if ( LOG.isDebugEnabled() ) {
				LOG.debug( "XML written to Output Stream" );
			}

			return;
		} catch ( final RemoteException e ) {
			writeException( "EC-1000", "Error executing SetExpressCheckout API call", credentials, e, _response );
		}

	}

	/**
	 * Passes request onto <code>runGetExpressCheckoutDetails()</code> to perform processing.
	 * 
	 * @param _request the request object
	 * @param _response the response object
	 * @throws ServletException <code>ServletException</code>
	 * @throws IOException <code>IOException</code>
	 * @see org.zendetec.paypal.servlet.BaseServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doGet( final HttpServletRequest _request, final HttpServletResponse _response ) throws ServletException, IOException {
		// GET reads the details of an existing checkout, identified by its token.
		this.runGetExpressCheckoutDetails( _request, _response );
	}

	/**
	 * Retrieves the transaction token and calls PayPal API for GetExpressCheckoutDetails.
	 * 
	 * @param _request the request object
	 * @param _response the response object
	 * @throws ServletException <code>ServletException</code>
	 */
	protected final void runGetExpressCheckoutDetails( final HttpServletRequest _request, final HttpServletResponse _response ) throws ServletException {
		APICredential credentials;
		try {
			credentials = getAPICredentials( _request );
		} catch ( final APIException e ) {
			writeException( "EC-1003", "Error executing SetExpressCheckout API call", null, e, _response );
			return;
		}

		try {
			if ( LOG.isDebugEnabled() ) {
				LOG.debug( "Executing GetExpressCheckoutDetails API call" );
			}
			// getParameter returns null when the token parameter is absent, and that null is
			// passed to the API unchanged. No request details object is built for this step; the
			// token is the only input besides credentials.
			final GetExpressCheckoutDetailsResponseType response = API.getExpressCheckoutDetails( _request.getParameter( APIUtil.PARAM_TOKEN ), credentials );
			if ( LOG.isDebugEnabled() ) {
				LOG.debug( "GetExpressCheckoutDetails API call returned [" + response.getAck() + "], building XML." );
			}
			this.writeObject( response, _response );

			if ( LOG.isDebugEnabled() ) {
				LOG.debug( "XML written to Output Stream" );
			}

			return;
		} catch ( final RemoteException e ) {
			// EC-2000 marks a failed GetExpressCheckoutDetails remote call.
			writeException( "EC-2000", "Error executing GetExpressCheckoutDetails API call", credentials, e, _response );
		}
	}

	/**
	 * Passes request onto <code>runDoExpressCheckoutPayment()</code> to perform processing.
	 * 
	 * @param _request the request object
	 * @param _response the response object
	 * @throws ServletException <code>ServletException</code>
	 * @throws IOException <code>IOException</code>
	 * @see org.zendetec.paypal.servlet.BaseServlet#doPut(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doPut( final HttpServletRequest _request, final HttpServletResponse _response ) throws ServletException, IOException {
		// PUT completes the payment step of the checkout.
		this.runDoExpressCheckoutPayment( _request, _response );
	}

	/**
	 * Construct <code>DoExpressCheckoutPaymentRequestDetailsType</code> and calls PayPal API.
	 * 
	 * @param _request the request object
	 * @param _response the response object
	 * @throws ServletException <code>ServletException</code>
	 */
	protected final void runDoExpressCheckoutPayment( final HttpServletRequest _request, final HttpServletResponse _response ) throws ServletException {
		// As in runSetExpressCheckout, the details are built before credentials are resolved.
		final DoExpressCheckoutPaymentRequestDetailsType request = APIUtil.buildDoExpressCheckoutPaymentDetailsRequest( _request );
		APICredential credentials;
		try {
			credentials = getAPICredentials( _request );
		} catch ( final APIException e ) {
			writeException( "EC-1003", "Error executing SetExpressCheckout API call", null, e, _response );
			return;
		}

		try {
			if ( LOG.isDebugEnabled() ) {
				LOG.debug( "Executing DoExpressCheckoutPayment API call" );
			}
			// A RemoteException from this call is written as EC-3000 together with the credentials
			// that were used.
			final DoExpressCheckoutPaymentResponseType response = API.doExpressCheckoutPayment( request, credentials );
			if ( LOG.isDebugEnabled() ) {
				LOG.debug( "SetExpressCheckout API call returned [" + response.getAck() + "], building XML." );
			}
			this.writeObject( response, _response );
			if ( LOG.isDebugEnabled() ) {
				LOG.debug( "XML written to Output Stream" );
			}
			return;
		} catch ( final RemoteException e ) {
			writeException( "EC-3000", "Error executing DoExpressCheckoutPayment API call", credentials, e, _response );
		}
	}

}
