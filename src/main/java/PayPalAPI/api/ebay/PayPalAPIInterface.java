/*
 * Declares one call per request kind. Each call takes a wrapper request and returns its response
 * type, and RemoteException is the only checked failure. The wrappers of the unsupported calls
 * carry no data.
 */
package PayPalAPI.api.ebay;

import java.rmi.RemoteException;

/**
 * Calls of the PayPal API that go to the plain API endpoint. AddressVerify, EnterBoarding and
 * GetBoardingDetails are not supported and always throw.
 */
public interface PayPalAPIInterface {

	public AddressVerifyResponseType addressVerify(AddressVerifyReq addressVerifyRequest) throws RemoteException;

	public BAUpdateResponseType billAgreementUpdate(BillAgreementUpdateReq billAgreementUpdateRequest) throws RemoteException;

	public BillUserResponseType billUser(BillUserReq billUserRequest) throws RemoteException;

	public EnterBoardingResponseType enterBoarding(EnterBoardingReq enterBoardingRequest) throws RemoteException;

	public GetBoardingDetailsResponseType getBoardingDetails(GetBoardingDetailsReq getBoardingDetailsRequest) throws RemoteException;

	/**
	 * Unlike most wrappers here, GetTransactionDetailsReq is built empty and filled by its setter.
	 */
	public GetTransactionDetailsResponseType getTransactionDetails(GetTransactionDetailsReq getTransactionDetailsRequest) throws RemoteException;

	/**
	 * MassPayResponseType holds only the common response fields, so the reply gives success or
	 * error data and no per-payment result.
	 */
	public MassPayResponseType massPay(MassPayReq massPayRequest) throws RemoteException;

	public RefundTransactionResponseType refundTransaction(RefundTransactionReq refundTransactionRequest) throws RemoteException;

	public TransactionSearchResponseType transactionSearch(TransactionSearchReq transactionSearchRequest) throws RemoteException;

}
