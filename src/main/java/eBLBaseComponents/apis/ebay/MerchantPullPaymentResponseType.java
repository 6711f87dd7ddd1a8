/*
 * Groups the payer, the payment and the billing agreement of a billing response. The constructor
 * builds all three, plus an empty name and address inside the payer, so a parser can write into
 * them through the getters without creating any objects. The setters replace these objects whole.
 */
package eBLBaseComponents.apis.ebay;

import java.io.Serializable;

/**
 * Details of a BillUser response: the payer, the payment made and the billing agreement.
 */
public class MerchantPullPaymentResponseType implements Serializable {

    private static final long serialVersionUID = -1730142987879398416L;

    private PayerInfoType payerInfo;
    private PaymentInfoType paymentInfo;
    private MerchantPullInfoType merchantPullInfo;

    /**
     * Creates the payer (with an empty name and address), the payment and the agreement,
     * which the response parser fills through the getters.
     */
    public MerchantPullPaymentResponseType() {
        payerInfo = new PayerInfoType();
        payerInfo.setPayerName(new PersonNameType());
        payerInfo.setAddress(new AddressType());
        paymentInfo = new PaymentInfoType();
        merchantPullInfo = new MerchantPullInfoType();
    }

    public PayerInfoType getPayerInfo() {
        return payerInfo;
    }

    public void setPayerInfo(PayerInfoType payerInfo) {
        // Replacing the payer discards the name and address objects the constructor attached.
        this.payerInfo = payerInfo;
    }

    public PaymentInfoType getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(PaymentInfoType paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public MerchantPullInfoType getMerchantPullInfo() {
        return merchantPullInfo;
    }

    public void setMerchantPullInfo(MerchantPullInfoType merchantPullInfo) {
        // Setting null here makes getMerchantPullInfo return null.
        this.merchantPullInfo = merchantPullInfo;
    }

}
