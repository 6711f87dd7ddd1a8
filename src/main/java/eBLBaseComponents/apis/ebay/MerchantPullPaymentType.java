/*
 * Holds what one billing call charges against an existing agreement and turns it into NVP pairs.
 * Setters only store values. getNVPFields reads them back through the getters, skips anything
 * null, and splits the BasicAmountType into two separate pairs. Nothing is required or validated,
 * so an unset object produces an empty array.
 */
package eBLBaseComponents.apis.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.httpclient.NameValuePair;
import org.zendetec.paypal.ws.NVPConstants;

/**
 * What a BillUser call bills: the billing agreement (mpID), the amount and the references sent
 * with it.
 */
public class MerchantPullPaymentType implements NVPConstants, Serializable {

    private static final long serialVersionUID = 3591620186674222233L;

    /**
     * Sent unchanged as MPID; the array still builds without it.
     */
    private String mpID;
    private BasicAmountType amount;
    private String memo;
    private String emailSubject;
    private String invoiceID;
    private String custom;
    private String buttonSource;

    public MerchantPullPaymentType() {
    }

    public String getMpID() {
        return mpID;
    }

    public void setMpID(String mpID) {
        this.mpID = mpID;
    }

    public BasicAmountType getAmount() {
        return amount;
    }

    public void setAmount(BasicAmountType amount) {
        this.amount = amount;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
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

    public String getButtonSource() {
        return buttonSource;
    }

    public void setButtonSource(String buttonSource) {
        this.buttonSource = buttonSource;
    }

    /**
     * MPID, AMT and CURRENCYCODE, NOTE (the memo), EMAILSUBJECT, INVNUM, CUSTOM and BUTTONSOURCE.
     * Null fields are left out.
     *
     * @return NameValuePair[]
     */
    public NameValuePair[] getNVPFields() {
        ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();
        if (getMpID() != null) {
            fields.add(new NameValuePair(FIELD_MPID, getMpID()));
        }
        if (getAmount() != null) {
            // Value and currency are checked independently. An amount with a currency but no value
            // yields only CURRENCYCODE, and one with a value but no currency yields only AMT.
            if (getAmount().get_value() != null) {
                // The value text is passed through unchanged, so 10.00 stays 10.00; no rounding or
                // formatting happens here.
                fields.add(new NameValuePair(FIELD_AMT, getAmount().get_value()));
            }
            if (getAmount().getCurrencyID() != null) {
                // The currency is written as its toString result; for a CurrencyCodeType that is
                // its token text, such as USD.
                fields.add(new NameValuePair(FIELD_CURRENCYCODE, getAmount().getCurrencyID().toString()));
            }
        }
        if (getMemo() != null) {
            // The memo is sent under NOTE, not under a MEMO name.
            fields.add(new NameValuePair(FIELD_NOTE, getMemo()));
        }
        if (getEmailSubject() != null) {
            fields.add(new NameValuePair(FIELD_EMAILSUBJECT, getEmailSubject()));
        }
        if (getInvoiceID() != null) {
            fields.add(new NameValuePair(FIELD_INVNUM, getInvoiceID()));
        }
        if (getCustom() != null) {
            fields.add(new NameValuePair(FIELD_CUSTOM, getCustom()));
        }
        if (getButtonSource() != null) {
            fields.add(new NameValuePair(FIELD_BUTTONSOURCE, getButtonSource()));
        }
        // The order of the array follows the order of the checks above.
        return fields.toArray(new NameValuePair[fields.size()]);
    }

}
