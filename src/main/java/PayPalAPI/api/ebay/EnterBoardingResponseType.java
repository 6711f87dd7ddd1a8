/*
 * Adds nothing to AbstractResponseType beyond a serialization ID and a public no-argument
 * constructor, so it exposes only the inherited common response fields.
 */
package PayPalAPI.api.ebay;

import eBLBaseComponents.apis.ebay.AbstractResponseType;

import java.io.Serializable;

/**
 * Response of the EnterBoarding call. The call is not supported and is refused before any request
 * is made, so no response is ever read into this type.
 */
public class EnterBoardingResponseType extends AbstractResponseType implements Serializable {

	private static final long serialVersionUID = -3692030070762553288L;

	public EnterBoardingResponseType() {
	}

}
