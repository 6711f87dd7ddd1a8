/*
 * Supplies the PDT settings to AbstractValidation and, unlike IPNValidation, sends only three
 * parameters: tx from the request, the configured identity token as at, and cmd=_notify-synch, in
 * that order. A reply whose first line is SUCCESS is accepted. Both configuration values are read
 * once, at class load, from paypal.validation-url.pdt and paypal.pdt.at.
 */
package org.zendetec.paypal.validation;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.core.config.ZendeTec;

public final class PDTValidation extends AbstractValidation {

	private final static String CONFIG_VALIDATION_URL = "paypal.validation-url.pdt";
	private final static String DEFAULT_VALIDATION_URL = "https://www.sandbox.paypal.com/cgi-bin/webscr";
	private static final String VALIDATION_URL = ZendeTec
			.getConfiguration().getString(CONFIG_VALIDATION_URL,
					DEFAULT_VALIDATION_URL);
	private static final String CONFIG_AT = "paypal.pdt.at";
	/**
	 * No default is given, so this is null when the key is absent; getPostData rejects a null
	 * token and an empty one alike.
	 */
	private static final String AT = ZendeTec.getConfiguration()
			.getString(CONFIG_AT);
	private static final String VERIFIED_TEXT = "SUCCESS";
	private static final String COMMAND = "_notify-synch";
	private static final String PARAM_TX = "tx";
	private static final String PARAM_AT = "at";

	private static final Log LOG = LogFactory.getLog(PDTValidation.class);

	public static final PDTValidation getInstance() {
		return new PDTValidation();
	}

	private PDTValidation() {
	}

	public String getURL() {
		return VALIDATION_URL;
	}

	public String getVerifiedText() {
		return VERIFIED_TEXT;
	}

	public String getCommand() {
		return COMMAND;
	}

	@Override
	protected void getPostData(HttpServletRequest _request, PostMethod _method)
			throws IOException {
		// tx is checked before the token, so a request without tx reports the missing tx even when
		// the token is also unset.
		if (_request.getParameter(PARAM_TX) != null) {
			NameValuePair pair = new NameValuePair(PARAM_TX, _request
					.getParameter(PARAM_TX));
			if (LOG.isDebugEnabled()) {
				LOG.debug("Read [" + pair.toString() + "]");
			}
			_method.addParameter(pair);
			if (AT != null && AT.length() > 0) {
				pair = new NameValuePair(PARAM_AT, AT);
				if (LOG.isDebugEnabled()) {
					// the identity token itself is not logged
					LOG.debug("Added [" + PARAM_AT + "]");
				}
				_method.addParameter(pair);
				pair = new NameValuePair(PARAM_CMD, getCommand());
				if (LOG.isDebugEnabled()) {
					LOG.debug("Added [" + pair.toString() + "]");
				}
				_method.addParameter(pair);
			} else {
				// tx is already on the method at this point, but the exception leaves
				// verifyHttpRequest before executeMethod runs, so nothing is sent.
				throw new IOException("Missing configuration field "+PARAM_AT);
			}
		} else {
			throw new IOException("Missing required "+PARAM_TX+" field in Request");
		}
	}
}
