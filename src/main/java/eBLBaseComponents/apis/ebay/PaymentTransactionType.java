/*
 * Groups the four parts of one transaction's details (receiver, payer, payment and item
 * information) as a plain holder with no logic. Each getter returns the very object its setter
 * stored, not a copy, so changes made through a returned part show up here. Parts that are never
 * set stay null.
 */
package eBLBaseComponents.apis.ebay;

import java.io.Serializable;

/**
 * Everything GetTransactionDetails returns about one transaction. Its parser creates the
 * nested objects itself.
 */
public class PaymentTransactionType implements Serializable {

    private static final long serialVersionUID = 9077926645179537627L;

    private ReceiverInfoType receiverInfo;
    private PayerInfoType payerInfo;
    private PaymentInfoType paymentInfo;
    private PaymentItemInfoType paymentItemInfo;

    public PaymentTransactionType() {
    }

    public ReceiverInfoType getReceiverInfo() {
        return receiverInfo;
    }

    public void setReceiverInfo(ReceiverInfoType receiverInfo) {
        this.receiverInfo = receiverInfo;
    }

    public PayerInfoType getPayerInfo() {
        return payerInfo;
    }

    public void setPayerInfo(PayerInfoType payerInfo) {
        this.payerInfo = payerInfo;
    }

    public PaymentInfoType getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(PaymentInfoType paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public PaymentItemInfoType getPaymentItemInfo() {
        return paymentItemInfo;
    }

    public void setPaymentItemInfo(PaymentItemInfoType paymentItemInfo) {
        this.paymentItemInfo = paymentItemInfo;
    }

}
