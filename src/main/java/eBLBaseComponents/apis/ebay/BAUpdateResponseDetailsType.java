/*
 * Holds the details of a BillAgreementUpdate reply. The constructor builds the nested payer, with
 * its name and address, and the merchant-pull data in advance, so code filling the reply can write
 * through the getters without creating objects first.
 */
package eBLBaseComponents.apis.ebay;

import java.io.Serializable;

/**
 * Details of a BillAgreementUpdate response.
 */
public class BAUpdateResponseDetailsType implements Serializable {

    private static final long serialVersionUID = 6488255561890694923L;

    /**
     * This is the only field left null by the constructor.
     */
    private String mpID;
    private PayerInfoType payerInfo;
    private MerchantPullInfoType merchantPullInfo;

    /**
     * Creates the payer (with an empty name and address) and the agreement, which the
     * response parser fills through the getters.
     */
    public BAUpdateResponseDetailsType() {
        payerInfo = new PayerInfoType();
        payerInfo.setPayerName(new PersonNameType());
        payerInfo.setAddress(new AddressType());
        merchantPullInfo = new MerchantPullInfoType();
    }

    public String getMpID() {
        return mpID;
    }

    public void setMpID(String mpID) {
        this.mpID = mpID;
    }

    public PayerInfoType getPayerInfo() {
        return payerInfo;
    }

    public void setPayerInfo(PayerInfoType payerInfo) {
        // Passing a new object drops the empty name and address the constructor built, so a
        // replacement must bring its own if callers read through them.
        this.payerInfo = payerInfo;
    }

    public MerchantPullInfoType getMerchantPullInfo() {
        return merchantPullInfo;
    }

    public void setMerchantPullInfo(MerchantPullInfoType merchantPullInfo) {
        // Passing null here makes getMerchantPullInfo return null instead of the pre-built object.
        this.merchantPullInfo = merchantPullInfo;
    }

}
