/*
 * Receives notification callbacks. After an exact Authorization header match, it parses the posted
 * body into a JDOM Document, asks HandlerFactory for the handler that fits that document, lets the
 * handler process it, and then replies with a fixed acknowledgment XML. That acknowledgment is
 * marshalled once in init and kept in a static field, so doPost depends on init having completed.
 * Parse, I/O, handler and handler-lookup failures are logged and answered with 500 and no
 * acknowledgment, and an absent or wrong header gets 401.
 */
package org.zendetec.google.servlet;

import com.google.checkout.NotificationAcknowledgment;

import java.io.IOException;
import java.io.StringWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;
import org.zendetec.google.handler.HandlerException;
import org.zendetec.google.handler.HandlerFactory;
import org.zendetec.google.ws.API;
import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class CallbackServlet extends HttpServlet {

	private static final Log	LOG					= LogFactory
															.getLog(CallbackServlet.class);

	private static final long	serialVersionUID	= 4557328827383959815L;

	/**
	 * Holds the serialized acknowledgment text. It is static, so all instances share the value
	 * from the latest init, and it stays null until init succeeds.
	 */
	private static String		NOTIFICATION_ACK;

	@Override
	protected void doPost(HttpServletRequest _request,
			HttpServletResponse _response) throws ServletException, IOException {
		// The null test must precede equals; otherwise a request without the header would throw
		// instead of getting 401.
		String authorization = _request.getHeader("Authorization");
		if (authorization != null
				&& authorization.equals(API.getAuthorizationHeader())) {
			try {
				// A fresh builder per request keeps parser state and feature settings from being
				// shared between concurrent requests on this servlet instance.
				SAXBuilder xmlBuilder = new SAXBuilder();
				// do not resolve external entities from the posted document
				xmlBuilder.setFeature(
						"http://xml.org/sax/features/external-general-entities",
						false);
				xmlBuilder.setFeature(
						"http://xml.org/sax/features/external-parameter-entities",
						false);
				// The whole body must be well-formed XML. Any parse error becomes a JDOMException,
				// and no handler is looked up.
				Document xmlDoc = xmlBuilder.build(_request.getReader());
				// The same document both selects the handler and is handed to it, so the choice of
				// handler depends on the notification's content. handleMessage must return
				// normally before the acknowledgment is written, so a HandlerException leaves the
				// caller without one.
				HandlerFactory.getNotificationHandler(xmlDoc).handleMessage(
						xmlDoc);
				_response.addHeader("Content-Type", "application/xml");
				_response.addHeader("Accepts", "application/xml");
				// Writes the precomputed string unchanged, so the reply is identical whatever
				// notification arrived.
				_response.getWriter().write(NOTIFICATION_ACK);
				_response.setStatus(HttpServletResponse.SC_OK);
			}
			catch (JDOMException exception) {
				if (LOG.isErrorEnabled()) {
					LOG.error(
							"JDOMException processing Google Callback: "
									+ exception.getLocalizedMessage(),
							exception);
				}
				_response
						.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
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
			catch (HandlerException exception) {
				if (LOG.isErrorEnabled()) {
					LOG.error(
							"HandlerException processing Google Callback: "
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
		}
		else {
			if (LOG.isErrorEnabled()) {
				LOG.error("Unauthorized access attempt from ["
						+ _request.getRemoteAddr() + "].");
			}
			_response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
		}
	}

	@Override
	public void init() throws ServletException {
		super.init();
		try {
			StringWriter writer = new StringWriter();
			// Marshals a newly constructed NotificationAcknowledgment into memory once, so later
			// requests only copy the cached text.
			Marshaller.marshal(new NotificationAcknowledgment(), writer);
			NOTIFICATION_ACK = writer.toString();
		}
		catch (MarshalException exception) {
			if (LOG.isFatalEnabled()) {
				LOG
						.fatal(
								"MarshalException caught while initializing servlet: "
										+ exception.getLocalizedMessage(),
								exception);
			}
			// Rethrowing as ServletException tells the container that initialization failed, so
			// the servlet is not put into service and doPost never runs with a null
			// acknowledgment.
			throw new ServletException(exception.getLocalizedMessage(),
					exception);
		}
		catch (ValidationException exception) {
			if (LOG.isFatalEnabled()) {
				LOG
						.fatal(
								"ValidationException caught while initializing servlet: "
										+ exception.getLocalizedMessage(),
								exception);
			}
			throw new ServletException(exception.getLocalizedMessage(),
					exception);
		}
	}
}
