/*
 * A plain holder for the details of one payment: identifiers, type, date, amounts, status and
 * reasons. It has no logic; all fields start null and each getter returns the object last given to
 * its setter. The transaction type, payment type and payment status are the shared-instance code
 * types, so a status can be tested with == against a constant such as PaymentStatusCodeType.value2
 * ("Completed").
 */
package eBLBaseComponents.apis.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import java.io.Serializable;
import java.util.Calendar;

/**
 * The payment a call produced or reports on. The amounts share the response's CURRENCYCODE.
 */
public class PaymentInfoType implements Serializable {

    private static final long serialVersionUID = -3692030070762553288L;

    private String transactionID;
    /**
     * Kept as a plain string next to transactionID; nothing here links the two or checks that a
     * parent exists.
     */
    private String parentTransactionID;
    private String receiptID;
    private PaymentTransactionCodeType transactionType;
    private PaymentCodeType paymentType;
    /**
     * The Calendar is stored by reference and is mutable, so a caller who changes it after
     * setPaymentDate also changes the date held here.
     */
    private Calendar paymentDate;
    /**
     * The four amounts are independent objects and nothing here computes one from another; for
     * example, settleAmount is not derived from grossAmount minus feeAmount.
     */
    private BasicAmountType grossAmount;
    private BasicAmountType feeAmount;
    private BasicAmountType settleAmount;
    private BasicAmountType taxAmount;
    /**
     * Kept as text; nothing here parses it or applies it to the amounts.
     */
    private String exchangeRate;
    private PaymentStatusCodeType paymentStatus;
    /**
     * pendingReason and reasonCode are set only by callers. Nothing here ties them to
     * paymentStatus, so they can hold any value whatever the status is.
     */
    private PendingStatusCodeType pendingReason;
    private ReversalReasonCodeType reasonCode;

    public PaymentInfoType() {
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getParentTransactionID() {
        return parentTransactionID;
    }

    public void setParentTransactionID(String parentTransactionID) {
        this.parentTransactionID = parentTransactionID;
    }

    public String getReceiptID() {
        return receiptID;
    }

    public void setReceiptID(String receiptID) {
        this.receiptID = receiptID;
    }

    public PaymentTransactionCodeType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(PaymentTransactionCodeType transactionType) {
        this.transactionType = transactionType;
    }

    public PaymentCodeType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentCodeType paymentType) {
        this.paymentType = paymentType;
    }

    public Calendar getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(Calendar paymentDate) {
        this.paymentDate = paymentDate;
    }

    public BasicAmountType getGrossAmount() {
        return grossAmount;
    }

    public void setGrossAmount(BasicAmountType grossAmount) {
        this.grossAmount = grossAmount;
    }

    public BasicAmountType getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(BasicAmountType feeAmount) {
        this.feeAmount = feeAmount;
    }

    public BasicAmountType getSettleAmount() {
        return settleAmount;
    }

    public void setSettleAmount(BasicAmountType settleAmount) {
        this.settleAmount = settleAmount;
    }

    public BasicAmountType getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BasicAmountType taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public PaymentStatusCodeType getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(PaymentStatusCodeType paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public PendingStatusCodeType getPendingReason() {
        return pendingReason;
    }

    public void setPendingReason(PendingStatusCodeType pendingReason) {
        this.pendingReason = pendingReason;
    }

    public ReversalReasonCodeType getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(ReversalReasonCodeType reasonCode) {
        this.reasonCode = reasonCode;
    }

}
