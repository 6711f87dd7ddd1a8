/*
 * Narrows ExpressCheckoutServlet to the DoExpressCheckoutPayment step alone. POST runs
 * runDoExpressCheckoutPayment, which the parent reaches through PUT, so the payment call is moved
 * from PUT to POST. GET, which the parent uses for GetExpressCheckoutDetails, and PUT are both
 * refused with 405 and Allow: POST.
 */
package org.zendetec.paypal.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Provides PayPal Express Checkout DoExpressPayment API handling and processing.
 * 
 */
public class DoExpressCheckoutPaymentServlet extends ExpressCheckoutServlet {

	/**
	 * Serialization ID
	 */
	private static final long serialVersionUID = 3306689820555800119L;

	/**
	 * Passes request onto <code>notAllowed()</code> which sets the HTTP response
	 * status to 405 (Method Not Allowed).
	 * 
	 * @param _request the request object
	 * @param _response the response object
	 * @throws ServletException <code>ServletException</code>
	 * @throws IOException <code>IOException</code>
	 * @see org.zendetec.paypal.servlet.ExpressCheckoutServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doGet( final HttpServletRequest _request, final HttpServletResponse _response ) throws ServletException, IOException {
		// Overriding GET removes the inherited GetExpressCheckoutDetails route, so this endpoint
		// cannot be used to read checkout details.
		notAllowed( _response, "POST" );
	}

	/**
	 * @param _request the request object
	 * @param _response the response object
	 * @throws ServletException <code>ServletException</code>
	 * @throws IOException <code>IOException</code>
	 * @see org.zendetec.paypal.servlet.ExpressCheckoutServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doPost( final HttpServletRequest _request, final HttpServletResponse _response ) throws ServletException, IOException {
		// The inherited final run method does all the work: it builds the details, looks up
		// credentials, makes the remote call, and writes XML or an EC-1003 or EC-3000 error body.
		this.runDoExpressCheckoutPayment( _request, _response );
	}

	/**
	 * Passes request onto <code>notAllowed()</code> which sets the HTTP response
	 * status to 405 (Method Not Allowed).
	 * 
	 * @param _request the request object
	 * @param _response the response object
	 * @throws ServletException <code>ServletException</code>
	 * @throws IOException <code>IOException</code>
	 * @see org.zendetec.paypal.servlet.ExpressCheckoutServlet#doPut(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doPut( final HttpServletRequest _request, final HttpServletResponse _response ) throws ServletException, IOException {
		// The parent maps PUT to the payment call, so this override keeps the payment reachable
		// only through POST.
		notAllowed( _response, "POST" );
	}

}
