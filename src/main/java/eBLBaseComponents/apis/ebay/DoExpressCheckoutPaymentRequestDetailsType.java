/*
 * Holds the checkout token, payer ID, payment action and payment details of an express checkout
 * payment request, and flattens them into NVP pairs. getNVPFields adds the three scalar pairs
 * first and then appends whatever PaymentDetailsType.getNVPFields returns, so those pairs come
 * last.
 */
package eBLBaseComponents.apis.ebay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.httpclient.NameValuePair;
import org.zendetec.paypal.ws.NVPConstants;

/**
 * Details of a DoExpressCheckoutPayment request: the checkout token, the payer and the payment.
 */
public class DoExpressCheckoutPaymentRequestDetailsType implements NVPConstants, Serializable {

    private static final long serialVersionUID = -4815845768679286199L;

    private String token;
    private String payerID;
    private PaymentActionCodeType paymentAction;
    private PaymentDetailsType paymentDetails;

    public DoExpressCheckoutPaymentRequestDetailsType() {
    }

    public String getToken() {
        return token;
    }

    /**
     * Stored unchanged and sent as TOKEN by getNVPFields.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getPayerID() {
        return payerID;
    }

    public void setPayerID(String payerID) {
        this.payerID = payerID;
    }

    public PaymentActionCodeType getPaymentAction() {
        return paymentAction;
    }

    public void setPaymentAction(PaymentActionCodeType paymentAction) {
        this.paymentAction = paymentAction;
    }

    public PaymentDetailsType getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(PaymentDetailsType paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    /**
     * TOKEN, PAYERID and PAYMENTACTION, then the fields of the payment details. Null fields are
     * left out.
     *
     * @return NameValuePair[]
     */
    public NameValuePair[] getNVPFields() {
        ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();
        // No field is required here. A null token or payer ID is silently omitted, and an entirely
        // empty object gives an empty array.
        if (getToken() != null) {
            fields.add(new NameValuePair(FIELD_TOKEN, getToken()));
        }
        if (getPayerID() != null) {
            fields.add(new NameValuePair(FIELD_PAYERID, getPayerID()));
        }
        if (getPaymentAction() != null) {
            // The action is written as its toString result.
            fields.add(new NameValuePair(FIELD_PAYMENTACTION, getPaymentAction().toString()));
        }
        if (getPaymentDetails() != null) {
            // The nested pairs are copied in their own order and are not checked against names
            // already added.
            fields.addAll(Arrays.asList(getPaymentDetails().getNVPFields()));
        }
        return fields.toArray(new NameValuePair[fields.size()]);
    }

}
