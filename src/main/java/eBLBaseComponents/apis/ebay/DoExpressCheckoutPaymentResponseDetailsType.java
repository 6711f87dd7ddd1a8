/*
 * Carries the token and payment information read from an express checkout payment response. The
 * payment object is created up front so the parser can fill it through getPaymentInfo, and it
 * stays non-null unless setPaymentInfo is given null.
 */
package eBLBaseComponents.apis.ebay;

import java.io.Serializable;

/**
 * Details of a DoExpressCheckoutPayment response.
 */
public class DoExpressCheckoutPaymentResponseDetailsType implements Serializable {

    private static final long serialVersionUID = -2391255910322615627L;

    private String token;
    private PaymentInfoType paymentInfo;

    /**
     * Creates the empty payment the response parser fills.
     */
    public DoExpressCheckoutPaymentResponseDetailsType() {
        paymentInfo = new PaymentInfoType();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public PaymentInfoType getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(PaymentInfoType paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

}
