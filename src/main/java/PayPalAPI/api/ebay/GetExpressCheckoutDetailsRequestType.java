/*
 * Builds the name-value pairs for a GetExpressCheckoutDetails request by appending the method
 * name, the version and the token to the fields AbstractRequestType supplies. Set the token
 * through setToken before calling getNVPFields. Each call builds a new list from the current
 * state, so later changes show up in the next call.
 */
package PayPalAPI.api.ebay;

import eBLBaseComponents.apis.ebay.AbstractRequestType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.ws.APICredential;
import org.zendetec.paypal.ws.NVPConstants;

/**
 * Request for the GetExpressCheckoutDetails call: the token that SetExpressCheckout returned,
 * sent after the base fields.
 */
public class GetExpressCheckoutDetailsRequestType extends AbstractRequestType implements NVPConstants, Serializable {

	private static final long serialVersionUID = 2930375806640178415L;
	private static final Log LOG = LogFactory.getLog(GetExpressCheckoutDetailsRequestType.class.getName());

	private String token;

	public GetExpressCheckoutDetailsRequestType() {
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Base fields first, then METHOD, VERSION and the token. A null token is left out.
	 */
	public NameValuePair[] getNVPFields(APICredential _credentials) {
		NameValuePair[] baseFields = super.getNVPFields(_credentials);
		ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();
		// Arrays.asList gives a fixed-size view, so the base fields are copied into an ArrayList
		// that can grow.
		fields.addAll(Arrays.asList(baseFields));

		fields.add(new NameValuePair(FIELD_METHOD, METHOD_GET_EXPRESS_CHECKOUT_DETAILS));
		fields.add(new NameValuePair(FIELD_VERSION, getVersion()));
		if (getToken() != null) {
			fields.add(new NameValuePair(FIELD_TOKEN, getToken()));
		}

		// The logging loop runs only when debug logging is on, so it adds no work otherwise.
		if (LOG.isDebugEnabled()) {
			LOG.debug("Creating request with " + fields.size() + " fields");
			for (int i = 0; i < fields.size(); i++) {
				// only the name is logged, the base fields carry credentials
				LOG.debug("Input pair " + fields.get(i).getName());
			}
		}

		// toArray fills a right-sized new array, so the caller gets a plain array that is
		// independent of the list.
		return fields.toArray(new NameValuePair[fields.size()]);
	}

}
