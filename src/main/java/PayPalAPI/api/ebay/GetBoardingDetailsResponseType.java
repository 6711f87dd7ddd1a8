/*
 * Adds nothing to AbstractResponseType beyond a serialization ID and a public no-argument
 * constructor, so it exposes only the common response fields it inherits.
 */
package PayPalAPI.api.ebay;

import eBLBaseComponents.apis.ebay.AbstractResponseType;

import java.io.Serializable;

/**
 * Response of the GetBoardingDetails call. The call is not supported and is refused before any
 * request is made, so no response is ever read into this type.
 */
public class GetBoardingDetailsResponseType extends AbstractResponseType implements Serializable {

	private static final long serialVersionUID = 5994472838274535194L;

	public GetBoardingDetailsResponseType() {
	}

}
