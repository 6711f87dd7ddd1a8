/*
 * Gathers the parts of a direct card payment request and flattens them into one NVP pair array.
 * getNVPFields adds the payment action and IP address itself, then appends the pairs built by
 * CreditCardDetailsType.getNVPFields and PaymentDetailsType.getNVPFields. The final order is
 * therefore fixed by the order of the calls here and within those methods.
 */
package eBLBaseComponents.apis.ebay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.httpclient.NameValuePair;
import org.zendetec.paypal.ws.NVPConstants;

/**
 * Details of a DoDirectPayment request: the card, the buyer's IP address and the payment.
 */
public class DoDirectPaymentRequestDetailsType implements NVPConstants, Serializable {

    private static final long serialVersionUID = 6476810043127324759L;

    private PaymentActionCodeType paymentAction;
    private CreditCardDetailsType creditCard;
    /**
     * Sent as IPADDRESS exactly as stored; its format is not checked.
     */
    private String IPAddress;
    private String merchantSessionId;
    private PaymentDetailsType paymentDetails;

    public DoDirectPaymentRequestDetailsType() {
    }

    public PaymentActionCodeType getPaymentAction() {
        return paymentAction;
    }

    public void setPaymentAction(PaymentActionCodeType paymentAction) {
        this.paymentAction = paymentAction;
    }

    public CreditCardDetailsType getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(CreditCardDetailsType creditCard) {
        this.creditCard = creditCard;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    /**
     * @return the merchant session ID; it has no NVP field and is not sent
     */
    public String getMerchantSessionId() {
        return merchantSessionId;
    }

    public void setMerchantSessionId(String merchantSessionId) {
        this.merchantSessionId = merchantSessionId;
    }

    public PaymentDetailsType getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(PaymentDetailsType paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    /**
     * PAYMENTACTION and IPADDRESS, then the card fields, then the fields of the payment details.
     * Null fields are left out.
     *
     * @return NameValuePair[]
     */
    public NameValuePair[] getNVPFields() {
        ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();
        // Any part left null is simply omitted, so an empty object yields an empty array rather
        // than an error. Required fields are not enforced here.
        if (getPaymentAction() != null) {
            fields.add(new NameValuePair(FIELD_PAYMENTACTION, getPaymentAction().toString()));
        }
        if (getIPAddress() != null) {
            fields.add(new NameValuePair(FIELD_IPADDRESS, getIPAddress()));
        }
        if (getCreditCard() != null) {
            // Nested arrays are appended whole, and pair names are not checked for duplicates. A
            // name produced by both the card and the payment details would be sent twice.
            fields.addAll(Arrays.asList(getCreditCard().getNVPFields()));
        }
        if (getPaymentDetails() != null) {
            fields.addAll(Arrays.asList(getPaymentDetails().getNVPFields()));
        }
        return fields.toArray(new NameValuePair[fields.size()]);
    }

}
