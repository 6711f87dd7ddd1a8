/*
 * Holds the values of one row of a transaction search as plain properties with no logic. Each
 * getter returns whatever its setter last stored, and every field is null until something sets it.
 * The amounts are separate BasicAmountType objects, and the time is a Calendar plus a separate
 * time-zone string, so nothing here converts, totals or cross-checks them.
 */
package eBLBaseComponents.apis.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import java.io.Serializable;
import java.util.Calendar;

/**
 * One transaction found by TransactionSearch (the L_...n fields with the same n).
 */
public class PaymentTransactionSearchResultType implements Serializable {

    private static final long serialVersionUID = -3196725921109904760L;

    /**
     * Kept apart from timezone: the class never applies one to the other, so a reader has to
     * combine them.
     */
    private Calendar timestamp;
    private String timezone;
    /**
     * Type and status are plain text, so any string is accepted; no lookup into a code type
     * happens here.
     */
    private String type;
    private String payer;
    private String payerDisplayName;
    private String transactionID;
    private String status;
    /**
     * Gross, fee and net are set independently and netAmount is stored as given, not derived from
     * the other two, so the three can disagree if a caller sets them that way.
     */
    private BasicAmountType grossAmount;
    private BasicAmountType feeAmount;
    private BasicAmountType netAmount;

    public PaymentTransactionSearchResultType() {
    }

    public Calendar getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Calendar timestamp) {
        this.timestamp = timestamp;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPayer() {
        return payer;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public String getPayerDisplayName() {
        return payerDisplayName;
    }

    public void setPayerDisplayName(String payerDisplayName) {
        this.payerDisplayName = payerDisplayName;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public BasicAmountType getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(BasicAmountType netAmount) {
        this.netAmount = netAmount;
    }

}
