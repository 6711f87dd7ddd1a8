/*
 * Carries the authorization ID and payment information parsed from a capture response. The
 * constructor creates the PaymentInfoType up front, so the parser can fill it through
 * getPaymentInfo without a null check.
 */
package eBLBaseComponents.apis.ebay;

import java.io.Serializable;

/**
 * Details of a DoCapture response.
 */
public class DoCaptureResponseDetailsType implements Serializable {

    private static final long serialVersionUID = 631200871636111610L;

    private String authorizationID;
    private PaymentInfoType paymentInfo;

    /**
     * Creates the empty payment the response parser fills.
     */
    public DoCaptureResponseDetailsType() {
        paymentInfo = new PaymentInfoType();
    }

    public String getAuthorizationID() {
        return authorizationID;
    }

    public void setAuthorizationID(String authorizationID) {
        this.authorizationID = authorizationID;
    }

    public PaymentInfoType getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(PaymentInfoType paymentInfo) {
        // Passing null here makes getPaymentInfo return null to later readers.
        this.paymentInfo = paymentInfo;
    }

}
