/*
 * Has no fields beyond its serialization ID, so an instance does nothing but select the
 * getBoardingDetails call.
 */
package PayPalAPI.api.ebay;

import java.io.Serializable;

/**
 * Wrapper for the GetBoardingDetails call. The call is not supported and is refused before any
 * request is built, so the wrapper carries nothing.
 */
public class GetBoardingDetailsReq implements Serializable {

	private static final long serialVersionUID = -5479206705563644972L;

}
