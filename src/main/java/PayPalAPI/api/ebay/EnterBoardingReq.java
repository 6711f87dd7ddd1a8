/*
 * Has no fields beyond its serialization ID, so an instance only selects the enterBoarding call.
 */
package PayPalAPI.api.ebay;

import java.io.Serializable;

/**
 * Wrapper for the EnterBoarding call. The call is not supported and is refused before any request
 * is built, so the wrapper carries nothing.
 */
public class EnterBoardingReq implements Serializable {

	private static final long serialVersionUID = -6921692654056874783L;

}
