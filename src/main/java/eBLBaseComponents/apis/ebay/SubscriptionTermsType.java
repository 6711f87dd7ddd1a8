/*
 * Holds one subscription term's period as unparsed text; the getter returns whatever was last set,
 * or null by default.
 */
package eBLBaseComponents.apis.ebay;

import java.io.Serializable;

/**
 * One term of a subscription; the NVP interface returns only its PERIOD.
 */
public class SubscriptionTermsType implements Serializable {

    private static final long serialVersionUID = 1739443552384596695L;

    private String period;

    public SubscriptionTermsType() {
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

}
