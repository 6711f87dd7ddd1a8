/*
 * Verifies a PayPal callback by posting parameters back to a verification URL and checking the
 * first line of the reply. verifyHttpRequest drives the steps in a fixed order: it builds a POST
 * to getURL(), lets getPostData fill the body, executes it with a new HttpClient, and compares the
 * first response line with getVerifiedText(). A mismatch or an empty body ends in
 * PayPalValidationException, and a match returns every response line. Subclasses supply the three
 * abstract hooks and may override getPostData to change what is sent.
 */
package org.zendetec.paypal.validation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.core.config.ZendeTec;
import org.zendetec.core.log.LogMessage;
import org.zendetec.core.log.LogMessageFactory;
import org.zendetec.paypal.PayPalValidationException;

public abstract class AbstractValidation {

	protected static final String PARAM_CMD = "cmd";
	private static final String CONTENT_TYPE = "text/html";
	private static final Log LOG = LogFactory.getLog(AbstractValidation.class);
	private static final LogMessage LOGM = LogMessageFactory.getInstance();

	private static final String CONFIG_ENCODING = "paypal.encoding";
	private static final String DEFAULT_ENCODING = "UTF-8";
	/**
	 * Read once when the class loads; the key paypal.encoding replaces the UTF-8 default used to
	 * decode every response body.
	 */
	public static final String ENCODING = ZendeTec.getConfiguration()
			.getString(CONFIG_ENCODING, DEFAULT_ENCODING);

	public final String[] verifyHttpRequest(final HttpServletRequest _request)
			throws UnsupportedEncodingException, IOException,
			PayPalValidationException {
		// Timing starts here, so the logged duration covers building the request as well as the
		// round trip.
		long startTime = System.currentTimeMillis();
		HttpClient client = new HttpClient();
		PostMethod post = new PostMethod(getURL());
		if (LOG.isDebugEnabled()) {
			LOG.debug("Building HttpClient to URL [" + getURL() + "]");
		}
		getPostData(_request, post);
		if (LOG.isDebugEnabled()) {
			LOG.debug("Executing method");
		}
		try {
			client.executeMethod(post);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					post.getResponseBodyAsStream(), ENCODING));
			String response = reader.readLine();
			if (LOG.isDebugEnabled()) {
				LOG.debug("Response: [" + response + "]");
			}
			// The whole first line must match, case-sensitively: a first line of INVALID fails,
			// and so does a body with no lines, where readLine returns null.
			if (response == null || !response.equals(getVerifiedText())) {
				long endTime = System.currentTimeMillis();
				LOGM.logFailure("AbstractValidation.verifyHttpRequest", startTime,
						endTime, response);
				throw new PayPalValidationException(
						"Error validating response from PayPal", response, post
								.getStatusCode());
			} else {
				// The check above already consumed the first line, so it is added here before the
				// loop reads the rest.
				ArrayList<String> respList = new ArrayList<String>();
				respList.add(response);
				while ((response = reader.readLine()) != null) {
					respList.add(response);
				}
				long endTime = System.currentTimeMillis();
				LOGM.logSuccess("AbstractValidation.verifyHttpRequest", startTime,
						endTime);
				return respList.toArray(new String[respList.size()]);
			}
		} finally {
			// Runs on success, on the thrown validation error, and on an IOException from
			// executeMethod alike.
			post.releaseConnection();
		}
	}

	protected void getPostData(final HttpServletRequest _request,
			final PostMethod _method) throws IOException {
		Enumeration<String> names = _request.getParameterNames();
		while (names.hasMoreElements()) {
			String name = names.nextElement();
			// getParameter gives only the first value of a repeated name, so further values for
			// that name are not posted back.
			String value = _request.getParameter(name);
			NameValuePair pair = new NameValuePair(name, value);
			if (LOG.isDebugEnabled()) {
				LOG.debug("Read [" + pair.toString() + "]");
			}
			_method.addParameter(pair);
		}
		NameValuePair cmd = new NameValuePair(PARAM_CMD, getCommand());
		if (LOG.isDebugEnabled()) {
			LOG.debug("Added [" + cmd.toString() + "]");
		}
		_method.addParameter(cmd);
	}

	protected String getContentType() {
		return CONTENT_TYPE;
	}

	/**
	 * Called once for the PostMethod and again for the debug message when debug logging is on.
	 */
	public abstract String getURL();

	public abstract String getVerifiedText();

	public abstract String getCommand();

}
