/*
 * A plain holder for the billing agreement fields that come back with a billing call. It builds no
 * NVP pairs and checks nothing, so every field starts null until it is set.
 */
package eBLBaseComponents.apis.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import java.io.Serializable;

/**
 * The billing agreement behind BillUser and BillAgreementUpdate (MPSTATUS, MPMAX, MPCUSTOM,
 * DESC, INVNUM, CUSTOM, PAYMENTSOURCEID).
 */
public class MerchantPullInfoType implements Serializable {

    private static final long serialVersionUID = 3017375220482498139L;

    /**
     * Holds one of the shared MerchantPullStatusCodeType instances, so it can be compared with ==
     * against Active or Canceled.
     */
    private MerchantPullStatusCodeType mpStatus;
    /**
     * Kept as a BasicAmountType, so its value and currency are held together.
     */
    private BasicAmountType mpMax;
    /**
     * mpCustom and custom are separate fields; setting one does not affect the other.
     */
    private String mpCustom;
    private String desc;
    /**
     * Named invoice here but invoiceID in MerchantPullPaymentType.
     */
    private String invoice;
    private String custom;
    private String paymentSourceID;

    public MerchantPullInfoType() {
    }

    public MerchantPullStatusCodeType getMpStatus() {
        return mpStatus;
    }

    public void setMpStatus(MerchantPullStatusCodeType mpStatus) {
        this.mpStatus = mpStatus;
    }

    public BasicAmountType getMpMax() {
        return mpMax;
    }

    public void setMpMax(BasicAmountType mpMax) {
        this.mpMax = mpMax;
    }

    public String getMpCustom() {
        return mpCustom;
    }

    public void setMpCustom(String mpCustom) {
        this.mpCustom = mpCustom;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public String getPaymentSourceID() {
        return paymentSourceID;
    }

    public void setPaymentSourceID(String paymentSourceID) {
        this.paymentSourceID = paymentSourceID;
    }

}
