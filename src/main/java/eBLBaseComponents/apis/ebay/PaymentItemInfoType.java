/*
 * A plain holder describing what a payment was for. Its fields start null and are stored as given,
 * and the line items live in a plain array that the indexed getter reads directly.
 */
package eBLBaseComponents.apis.ebay;

import java.io.Serializable;

/**
 * What a payment was for: invoice, custom value, memo, sales tax, subscription, auction and
 * line items.
 */
public class PaymentItemInfoType implements Serializable {

    private static final long serialVersionUID = 1876632572181650306L;

    private String invoiceID;
    private String custom;
    private String memo;
    /**
     * The sales tax is text, not an amount object, so no currency travels with it.
     */
    private String salesTax;
    private SubscriptionInfoType subscription;
    private AuctionInfoType auction;
    private PaymentItemType[] paymentItem;

    public PaymentItemInfoType() {
    }

    public String getInvoiceID() {
        return invoiceID;
    }

    public void setInvoiceID(String invoiceID) {
        this.invoiceID = invoiceID;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getSalesTax() {
        return salesTax;
    }

    public void setSalesTax(String salesTax) {
        this.salesTax = salesTax;
    }

    public SubscriptionInfoType getSubscription() {
        return subscription;
    }

    public void setSubscription(SubscriptionInfoType subscription) {
        this.subscription = subscription;
    }

    public AuctionInfoType getAuction() {
        return auction;
    }

    public void setAuction(AuctionInfoType auction) {
        this.auction = auction;
    }

    public PaymentItemType[] getPaymentItem() {
        return paymentItem;
    }

    /**
     * Stores the caller's array itself, so the indexed getter sees later changes to its elements.
     */
    public void setPaymentItem(PaymentItemType[] paymentItem) {
        this.paymentItem = paymentItem;
    }

    /**
     * Reads straight from the array: it throws NullPointerException if no array is set, and
     * ArrayIndexOutOfBoundsException for an index outside 0 to length - 1, for example index 2 on
     * a two-item array.
     */
    public PaymentItemType getPaymentItem(int i) {
        return this.paymentItem[i];
    }

}
