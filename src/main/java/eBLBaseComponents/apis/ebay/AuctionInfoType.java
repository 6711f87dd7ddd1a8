/*
 * Holds the auction data of a payment as plain properties: the buyer's ID, the closing date and
 * the multi-item value, each nullable and without checks.
 */
package eBLBaseComponents.apis.ebay;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Auction data of a payment (BUYERID, CLOSINGDATE, MULTIITEM).
 */
public class AuctionInfoType implements Serializable {

    private static final long serialVersionUID = 3283504794315334565L;

    private String buyerID;
    /**
     * The closing date is kept as a Calendar rather than text.
     */
    private Calendar closingDate;
    /**
     * The multi-item value is kept as a String exactly as given, without parsing.
     */
    private String multiItem;

    public AuctionInfoType() {
    }

    public String getBuyerID() {
        return buyerID;
    }

    public void setBuyerID(String buyerID) {
        this.buyerID = buyerID;
    }

    public Calendar getClosingDate() {
        return closingDate;
    }

    public void setClosingDate(Calendar closingDate) {
        this.closingDate = closingDate;
    }

    public String getMultiItem() {
        return multiItem;
    }

    public void setMultiItem(String multiItem) {
        this.multiItem = multiItem;
    }

}
