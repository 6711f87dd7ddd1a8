/*
 * Plain holder for three text values that identify the receiving account; each getter returns what
 * its setter stored, and each value is null until set.
 */
package eBLBaseComponents.apis.ebay;

import java.io.Serializable;

/**
 * The account that received a payment (RECEIVERBUSINESS, RECEIVEREMAIL, RECEIVERID).
 */
public class ReceiverInfoType implements Serializable {

    private static final long serialVersionUID = -8907186339906318643L;

    private String business;
    /**
     * Holds the value that getReceiver documents as an email address; setReceiver stores it
     * without checking its format.
     */
    private String receiver;
    private String receiverID;

    public ReceiverInfoType() {
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    /**
     * @return the receiver's email address
     */
    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverID() {
        return receiverID;
    }

    public void setReceiverID(String receiverID) {
        this.receiverID = receiverID;
    }

}
