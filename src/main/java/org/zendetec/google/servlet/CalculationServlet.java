/*
 * Answers a merchant-calculation callback. After checking the Authorization header, it unmarshals
 * the posted XML with Castor into a MerchantCalculationCallback and passes it to the calculation
 * handler that HandlerFactory supplies. The returned MerchantCalculationResults are then
 * marshalled back as the response body. Each failure inside that pipeline is logged with its stack
 * trace and answered with status 500, while a missing or mismatched header gets 401 without the
 * body being read.
 */
package org.zendetec.google.servlet;

import com.google.checkout.MerchantCalculationCallback;
import com.google.checkout.MerchantCalculationResults;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.zendetec.google.handler.CalculationException;
import org.zendetec.google.handler.HandlerFactory;
import org.zendetec.google.ws.API;

public class CalculationServlet extends HttpServlet {

	private static final Log		LOG					= LogFactory
																.getLog(CalculationServlet.class);

	private static final long	serialVersionUID	= 8959761914960576978L;

	@Override
	protected void doPost(HttpServletRequest _request,
			HttpServletResponse _response) throws ServletException, IOException {
		// The header must equal API.getAuthorizationHeader() exactly, character for character. The
		// null test comes first because calling equals on an absent header would throw a
		// NullPointerException instead of producing 401.
		String authorization = _request.getHeader("Authorization");
		if (authorization != null
				&& authorization.equals(API.getAuthorizationHeader())) {
			try {
				// Castor binds the whole request body to the callback type, so malformed or
				// schema-invalid XML surfaces here as MarshalException or ValidationException and
				// no handler runs.
				MerchantCalculationCallback callback = (MerchantCalculationCallback) Unmarshaller
						.unmarshal(MerchantCalculationCallback.class, _request
								.getReader());
				// The handler is fetched from HandlerFactory on every request, so whatever the
				// factory returns decides the calculation. A CalculationException from it skips
				// the marshalling below, leaving no results body.
				MerchantCalculationResults results = HandlerFactory
						.getCalculationHandler().performCalculation(callback);
				// Headers are added before the writer is used because once marshalled output
				// commits the response, later headers would no longer reach the client.
				_response.addHeader("Content-Type", "application/xml");
				_response.addHeader("Accepts", "application/xml");
				results.marshal(_response.getWriter());
				_response.setStatus(HttpServletResponse.SC_OK);
			}
			catch (IOException exception) {
				if (LOG.isErrorEnabled()) {
					LOG.error(
							"IOException processing Google Callback: "
									+ exception.getLocalizedMessage(),
							exception);
				}
				_response
						.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
			catch (MarshalException exception) {
				if (LOG.isErrorEnabled()) {
					LOG.error(
							"MarshalException processing Google Callback: "
									+ exception.getLocalizedMessage(),
							exception);
				}
				_response
						.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
			catch (ValidationException exception) {
				if (LOG.isErrorEnabled()) {
					LOG.error(
							"ValidationException processing Google Callback: "
									+ exception.getLocalizedMessage(),
							exception);
				}
				_response
						.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
			catch (InstantiationException exception) {
				if (LOG.isErrorEnabled()) {
					LOG.error(
							"InstantiationException processing Google Callback: "
									+ exception.getLocalizedMessage(),
							exception);
				}
				_response
						.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
			catch (IllegalAccessException exception) {
				if (LOG.isErrorEnabled()) {
					LOG.error(
							"IllegalAccessException processing Google Callback: "
									+ exception.getLocalizedMessage(),
							exception);
				}
				_response
						.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
			catch (ClassNotFoundException exception) {
				if (LOG.isErrorEnabled()) {
					LOG.error(
							"ClassNotFoundException processing Google Callback: "
									+ exception.getLocalizedMessage(),
							exception);
				}
				_response
						.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
			catch (CalculationException exception) {
				if (LOG.isErrorEnabled()) {
					LOG.error(
							"CalculationException processing Google Callback: "
									+ exception.getLocalizedMessage(),
							exception);
				}
				_response
						.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		}
		else {
			// Only the caller's remote address is logged; the rejected header value is not written
			// out.
			if (LOG.isErrorEnabled()) {
				LOG.error("Unauthorized access attempt from ["
						+ _request.getRemoteAddr() + "].");
			}
			_response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
		}
	}
}
