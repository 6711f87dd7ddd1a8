/*
 * Holds a mutable merchant id and key pair; API uses the id in the request URL and as the Basic
 * user name, and the key as the Basic password and as the cart HMAC secret.
 */
package org.zendetec.google.ws;

/**
 * encapsulates user credentials for Google Checkout
 * 
 */
public class APICredential {

    private String merchantId;
    private String merchantKey;
    
    public APICredential(String merchantId, String merchantKey) {
        this.merchantId = merchantId;
        this.merchantKey = merchantKey;
    }
    
    public final String getMerchantId() {
        return merchantId;
    }
    
    public final void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
    
    public final String getMerchantKey() {
        return merchantKey;
    }
    public final void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }
}
