/*
 * Has no fields beyond its serialization ID, so an instance only selects the addressVerify call.
 */
package PayPalAPI.api.ebay;

import java.io.Serializable;

/**
 * Wrapper for the AddressVerify call. The call is not supported and is refused before any request
 * is built, so the wrapper carries nothing.
 */
public class AddressVerifyReq implements Serializable {

	private static final long serialVersionUID = -7670474325764660383L;

}
