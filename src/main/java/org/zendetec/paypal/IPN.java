/*
 * Holds one PayPal instant payment notification. The constructor stores the given status and, when
 * a request is supplied, copies every request parameter into the inherited parameters list and
 * map. With a null request, only the status is kept.
 */
package org.zendetec.paypal;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Instant Payment Notification from PayPal.
 * <br /><br />
 */

public class IPN extends PayPalData {

	////
	////    Constants
	////

	private static final Log LOG								=  LogFactory.getLog(IPN.class);

	
	////
	////    Constructors
	////

	/**
	 * Creates an IPN object from the request and status received from PayPal.
	 * 
	 * @param _request		HttpServletRequest containing the IPN from PayPal
	 * @param _status			Status string received from PayPal during callback
	 */
	public IPN(HttpServletRequest _request, String _status) {
		status = _status;
		if (_request != null) {
			buildParameters(_request);
		}
	}


	////
	////    Methods
	////

	private void buildParameters(HttpServletRequest _request) {
		// Each name is looked up with getParameter, which returns only the first value of a
		// multi-valued parameter.
		for(Enumeration<String> names =_request.getParameterNames();names.hasMoreElements();){
			String name							= names.nextElement();
			String value						= _request.getParameter(name);
			if(LOG.isDebugEnabled()){
				LOG.debug("Found [" + name + ", " + value + "]");
			}
			parameters.add(new Parameter(name, value));
			map.put(name, value);
		}
	}
}
