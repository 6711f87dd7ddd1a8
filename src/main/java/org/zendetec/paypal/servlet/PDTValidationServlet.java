/*
 * Runs PDT verification with an empty processPDT hook, but swaps the accepted method of
 * AbstractPDTServlet. POST is forwarded to the parent's doGet, which verifies the PDT, writes it
 * as XML, or writes a PDT-100x error with status 406. GET is refused with 405 and Allow: POST.
 */
package org.zendetec.paypal.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.zendetec.paypal.PDT;

/**
 * Provides handling and processing for Payment Data Transfer (PDT) validation.
 * This class just enables PDT validation without additional processing.
 * 
 * @see org.zendetec.paypal.validation.PDTValidation#verifyHttpRequest(HttpServletRequest)
 */
public class PDTValidationServlet extends AbstractPDTServlet {
	
	/**
	 * Serialization ID
	 */
	private static final long serialVersionUID = 6030038490727399369L;

	/**
	 * The empty hook means a verified PDT goes to XML serialization unchanged.
	 */
	@Override
	protected void processPDT( final PDT _pdt ) {
		// Just enables PDT Validation
	}
	/**
	 * @param _request the request object
	 * @param _response the response object
	 * @throws ServletException <code>ServletException</code>
	 * @throws IOException <code>IOException</code>
	 * @see org.zendetec.paypal.servlet.BaseServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doGet( final HttpServletRequest _request, final HttpServletResponse _response ) throws ServletException, IOException {
		// GET no longer reaches verification here; it gets 405 with Allow: POST.
		notAllowed( _response, "POST" );
	}

	/**
	 * @param _request the request object
	 * @param _response the response object
	 * @throws ServletException <code>ServletException</code>
	 * @throws IOException <code>IOException</code>
	 * @see org.zendetec.paypal.servlet.BaseServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doPost( final HttpServletRequest _request, final HttpServletResponse _response ) throws ServletException, IOException {
		// super.doGet is called explicitly because this class's own doGet refuses the request;
		// calling doGet here would answer every POST with 405.
		super.doGet(_request, _response);
	}
}
