/*
 * Builds a checkout shopping cart from the request parameters, signs and encodes it, and returns
 * an XML document carrying the signature and the encoded cart. When the redirect parameter is
 * exactly "true", it also posts the cart through API and adds the returned redirect to the
 * document. Each caught exception is logged with the merchant ID and turned into an exception
 * document, so the client still receives XML. The response status is never set here: errors appear
 * only inside the XML body.
 */
package org.zendetec.google.servlet;

import com.google.checkout.CheckoutRedirect;
import com.google.checkout.CheckoutShoppingCart;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.commons.httpclient.HttpException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.zendetec.core.config.ZendeTec;
import org.zendetec.google.APIUtil;
import org.zendetec.google.ws.API;
import org.zendetec.google.ws.APIException;
import org.jdom.Document;
import org.jdom.JDOMException;
import org.xml.sax.SAXException;

public class CheckoutServlet extends HttpServlet {
	
	private static final long	serialVersionUID	= 8746495624866745953L;
	
	private static final Log	LOG					= LogFactory.getLog(CheckoutServlet.class);

	@Override
	protected void doPost(HttpServletRequest _request,
			HttpServletResponse _response) throws ServletException, IOException {
		// Starts as null, but the try block assigns it on both branches and every catch assigns it
		// too. It is therefore set by the output step unless an unchecked exception escapes first.
		Document xml = null;
		try {
			if (LOG.isDebugEnabled()) {
				LOG.debug("Generating Shopping Cart");
			}
			CheckoutShoppingCart cart = APIUtil.buildCheckoutShoppingCart(_request);
			// The signature and encoded cart are computed before the redirect decision, so both
			// response variants carry them. A key or algorithm failure during signing stops the
			// request before anything is posted.
			String encSig = APIUtil.generateCartSignature(cart);
			String encCart = APIUtil.encodeCart(cart);
			// The comparison is case-sensitive: only the exact value "true" posts the cart, while
			// an absent parameter, "TRUE" or "yes" all take the local-only branch. The null check
			// avoids a NullPointerException when the parameter is missing.
			if (_request.getParameter(APIUtil.PARAM_REDIRECT) != null && _request.getParameter(APIUtil.PARAM_REDIRECT).equals("true")) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("Posting Cart to Google");
				}
				// This is the only step here that contacts the remote service. If it fails, no
				// redirect is produced and the client gets an exception document instead.
				CheckoutRedirect redirect = API.postCheckoutShoppingCart(cart);
				if (LOG.isDebugEnabled()) {
					LOG.debug("Cart posted, adding redirect URL");
				}
				xml = APIUtil.generateXMLDocument(encSig, encCart, redirect);
			}
			else {
				xml = APIUtil.generateXMLDocument(encSig, encCart);
			}
		}
		catch (InvalidKeyException exception) {
			if(LOG.isErrorEnabled()) {
				LOG.error("InvalidKeyException generating CheckoutShoppingCart for "+API.GOOGLE_MERCHANT_ID+": "+exception.getLocalizedMessage(), exception);
			}
			// The exception and a fixed administrator-contact message go into the document.
			// Because every catch below uses the same message, only the log line distinguishes the
			// failure types.
			xml = ZendeTec.buildExceptionXML(exception, "There was an exception processing the request - please contact your administrator.");
		}
		catch (MarshalException exception) {
			if(LOG.isErrorEnabled()) {
				LOG.error("MarshalException generating CheckoutShoppingCart for "+API.GOOGLE_MERCHANT_ID+": "+exception.getLocalizedMessage(), exception);
			}
			xml = ZendeTec.buildExceptionXML(exception, "There was an exception processing the request - please contact your administrator.");
		}
		catch (ValidationException exception) {
			if(LOG.isErrorEnabled()) {
				LOG.error("ValidationException generating CheckoutShoppingCart for "+API.GOOGLE_MERCHANT_ID+": "+exception.getLocalizedMessage(), exception);
			}
			xml = ZendeTec.buildExceptionXML(exception, "There was an exception processing the request - please contact your administrator.");
		}
		catch (NoSuchAlgorithmException exception) {
			if(LOG.isErrorEnabled()) {
				LOG.error("NoSuchAlgorithmException generating CheckoutShoppingCart for "+API.GOOGLE_MERCHANT_ID+": "+exception.getLocalizedMessage(), exception);
			}
			xml = ZendeTec.buildExceptionXML(exception, "There was an exception processing the request - please contact your administrator.");
		}
		catch (HttpException exception) {
			if(LOG.isErrorEnabled()) {
				LOG.error("HttpException generating CheckoutShoppingCart for "+API.GOOGLE_MERCHANT_ID+": "+exception.getLocalizedMessage(), exception);
			}
			xml = ZendeTec.buildExceptionXML(exception, "There was an exception processing the request - please contact your administrator.");
		}
		catch (IOException exception) {
			if(LOG.isErrorEnabled()) {
				LOG.error("IOException generating CheckoutShoppingCart for "+API.GOOGLE_MERCHANT_ID+": "+exception.getLocalizedMessage(), exception);
			}
			xml = ZendeTec.buildExceptionXML(exception, "There was an exception processing the request - please contact your administrator.");
		}
		catch (ParserConfigurationException exception) {
			if(LOG.isErrorEnabled()) {
				LOG.error("ParserConfigurationException generating CheckoutShoppingCart for "+API.GOOGLE_MERCHANT_ID+": "+exception.getLocalizedMessage(), exception);
			}
			xml = ZendeTec.buildExceptionXML(exception, "There was an exception processing the request - please contact your administrator.");
		}
		catch (TransformerException exception) {
			if(LOG.isErrorEnabled()) {
				LOG.error("TransformerException generating CheckoutShoppingCart for "+API.GOOGLE_MERCHANT_ID+": "+exception.getLocalizedMessage(), exception);
			}
			xml = ZendeTec.buildExceptionXML(exception, "There was an exception processing the request - please contact your administrator.");
		}
		catch (SAXException exception) {
			if(LOG.isErrorEnabled()) {
				LOG.error("SAXException generating CheckoutShoppingCart for "+API.GOOGLE_MERCHANT_ID+": "+exception.getLocalizedMessage(), exception);
			}
			xml = ZendeTec.buildExceptionXML(exception, "There was an exception processing the request - please contact your administrator.");
		}
		catch (JDOMException exception) {
			if(LOG.isErrorEnabled()) {
				LOG.error("JDOMException generating CheckoutShoppingCart for "+API.GOOGLE_MERCHANT_ID+": "+exception.getLocalizedMessage(), exception);
			}
			xml = ZendeTec.buildExceptionXML(exception, "There was an exception processing the request - please contact your administrator.");
		}
		catch (APIException exception) {
			if(LOG.isErrorEnabled()) {
				LOG.error("APIException generating CheckoutShoppingCart for "+API.GOOGLE_MERCHANT_ID+": "+exception.getLocalizedMessage(), exception);
			}
			xml = ZendeTec.buildExceptionXML(exception, "There was an exception processing the request - please contact your administrator.");
		}

		// The content type is set before the output stream is opened so it is sent with the
		// response. This servlet replies with text/xml, whereas the callback servlets use
		// application/xml.
		_response.addHeader("Content-Type", "text/xml");
		// Writes through the raw output stream using the shared compact outputter; the same call
		// serves both success and exception documents.
		ZendeTec.XML_COMPACT_OUTPUTTER.output(xml, _response.getOutputStream());
		if (LOG.isDebugEnabled()) {
			LOG.debug("XML written to Output Stream");
		}
	}
}
