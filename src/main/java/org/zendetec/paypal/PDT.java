/*
 * Holds one PayPal payment data transfer result. The first response line is the status, and the
 * request parameters plus the remaining name=value response lines go into the inherited parameters
 * list and map. Request parameters are added first, so a response line with the same name replaces
 * the map value while both entries stay in the list.
 */
package org.zendetec.paypal;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.validation.PDTValidation;

/**
 * Payment Data Transfer from PayPal.
 * <br /><br />
 */
public class PDT extends PayPalData {

	////
	////    Constants
	////

	private static final Log LOG = LogFactory.getLog(PDT.class);

	////
	////    Constructors
	////

	/**
	 * Creates a PDT object with received status and data
	 * @param _request	HttpServletRequest received in callback
	 * @param _response	Response lines from PayPal; the first is the status
	 */
	public PDT(HttpServletRequest _request, String[] _response) {
		// _response must hold at least one line, since index 0 is read unconditionally. With a
		// null request, the remaining lines are not parsed at all.
		status = _response[0];
		if (_request != null) {
			buildParameters(_request, _response);
		}
	}


	////
	////    Methods
	////

	/**
	 * Builds the map of PayPal parameters from the received request and the
	 * name=value lines of the response.
	 * 
	 * @param _request	The HttpServletRequest received in the callback.
	 * @param _response	Response lines from PayPal
	 */
	private void buildParameters(HttpServletRequest _request, String[] _response) {
		for (Enumeration<String> names = _request.getParameterNames(); names.hasMoreElements(); ) {
			String name = names.nextElement();
			String value = _request.getParameter(name);
			if (LOG.isDebugEnabled()) {
				LOG.debug("Found [" + name + ", " + value + "]");
			}
			parameters.add(new Parameter(name, value));
			map.put(name, value);
		}
		for (int i = 1; i < _response.length; i++) {
			// StringUtils.split drops empty tokens. So "key=" gives one token and the value stays
			// "", and "a=b=c" gives three tokens and also keeps "".
			String[] pair = StringUtils.split(_response[i], "=");
			String name = pair[0];
			String value = "";
			if (pair.length == 2) {
				try {
					// Values are URL-decoded, so "Blue+Widget" becomes "Blue Widget". If the
					// encoding is unsupported, the raw text is kept instead.
					value = URLDecoder.decode(pair[1], PDTValidation.ENCODING);
				} catch (UnsupportedEncodingException e) {
					if (LOG.isWarnEnabled()) {
						LOG.warn("UnsupportedEncodingException caught: " + e.getLocalizedMessage() + ", using raw value.", e);
					}
					value = pair[1];
				}
			}
			if (LOG.isDebugEnabled()) {
				LOG.debug("Found [" + name + ", " + value + "]");
			}
			parameters.add(new Parameter(name, value));
			map.put(name, value);
		}
	}
}
