/*
 * Supplies the IPN settings to AbstractValidation: the URL from paypal.validation-url.ipn, which
 * falls back to the sandbox endpoint, the cmd value _notify-validate, and the expected reply
 * VERIFIED. The inherited getPostData posts every request parameter back.
 */
package org.zendetec.paypal.validation;

import org.zendetec.core.config.ZendeTec;

public final class IPNValidation extends AbstractValidation {

	private final static String CONFIG_VALIDATION_URL = "paypal.validation-url.ipn";
	private final static String DEFAULT_VALIDATION_URL = "https://www.sandbox.paypal.com/cgi-bin/webscr";
	private static final String VALIDATION_URL = ZendeTec
			.getConfiguration().getString(CONFIG_VALIDATION_URL,
					DEFAULT_VALIDATION_URL);
	private static final String VERIFIED_TEXT = "VERIFIED";
	private static final String COMMAND = "_notify-validate";

	/**
	 * The class holds no state, so each new instance behaves the same.
	 */
	public static final IPNValidation getInstance() {
		return new IPNValidation();
	}

	private IPNValidation() {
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
}
