/*
 * Declares one call per request kind. Each call takes a wrapper such as DoCaptureReq that holds
 * the request type and returns the matching response type, and RemoteException is the only checked
 * failure. Implementations decide how the wrapped request is sent.
 */
package PayPalAPI.api.ebay;

import java.rmi.RemoteException;

/**
 * Calls of the PayPal API that go to the AA endpoint: authorizations, captures, voids, direct
 * payments and Express Checkout.
 */
public interface PayPalAPIAAInterface {

	public DoAuthorizationResponseType doAuthorization(DoAuthorizationReq doAuthorizationRequest) throws RemoteException;

	public DoCaptureResponseType doCapture(DoCaptureReq doCaptureRequest) throws RemoteException;

	public DoDirectPaymentResponseType doDirectPayment(DoDirectPaymentReq doDirectPaymentRequest) throws RemoteException;

	public DoExpressCheckoutPaymentResponseType doExpressCheckoutPayment(DoExpressCheckoutPaymentReq doExpressCheckoutPaymentRequest) throws RemoteException;

	public DoReauthorizationResponseType doReauthorization(DoReauthorizationReq doReauthorizationRequest) throws RemoteException;

	public DoVoidResponseType doVoid(DoVoidReq doVoidRequest) throws RemoteException;

	/**
	 * The wrapped request carries the token returned by setExpressCheckout, so this call comes
	 * after that one.
	 */
	public GetExpressCheckoutDetailsResponseType getExpressCheckoutDetails(GetExpressCheckoutDetailsReq getExpressCheckoutDetailsRequest) throws RemoteException;

	public SetExpressCheckoutResponseType setExpressCheckout(SetExpressCheckoutReq setExpressCheckoutRequest) throws RemoteException;

}
