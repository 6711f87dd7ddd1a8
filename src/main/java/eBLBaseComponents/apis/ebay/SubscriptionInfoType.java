/*
 * Holds subscription data for a payment as plain values: an identifier, three Calendar times,
 * login text, three counters or flags kept as unparsed strings, and an array of terms. Only the
 * indexed getTerms adds behaviour, reading one element straight from the stored array.
 */
package eBLBaseComponents.apis.ebay;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Subscription data of a payment. The NVP interface returns a single term, read through
 * getTerms(0).
 */
public class SubscriptionInfoType implements Serializable {

    private static final long serialVersionUID = -8302193421795284035L;

    private String subscriptionID;
    private Calendar subscriptionDate;
    private Calendar effectiveDate;
    private Calendar retryTime;
    private String username;
    private String password;
    /**
     * This and the next two are kept as text; nothing parses them, so callers convert them and
     * handle bad text themselves.
     */
    private String recurrences;
    private String reattempt;
    private String recurring;
    /**
     * The array reference is stored and returned as is, so later changes a caller makes to its
     * elements are visible here.
     */
    private SubscriptionTermsType[] terms;

    public SubscriptionInfoType() {
    }

    public String getSubscriptionID() {
        return subscriptionID;
    }

    public void setSubscriptionID(String subscriptionID) {
        this.subscriptionID = subscriptionID;
    }

    public Calendar getSubscriptionDate() {
        return subscriptionDate;
    }

    public void setSubscriptionDate(Calendar subscriptionDate) {
        this.subscriptionDate = subscriptionDate;
    }

    public Calendar getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Calendar effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Calendar getRetryTime() {
        return retryTime;
    }

    public void setRetryTime(Calendar retryTime) {
        this.retryTime = retryTime;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRecurrences() {
        return recurrences;
    }

    public void setRecurrences(String recurrences) {
        this.recurrences = recurrences;
    }

    public String getReattempt() {
        return reattempt;
    }

    public void setReattempt(String reattempt) {
        this.reattempt = reattempt;
    }

    public String getRecurring() {
        return recurring;
    }

    public void setRecurring(String recurring) {
        this.recurring = recurring;
    }

    public SubscriptionTermsType[] getTerms() {
        return terms;
    }

    public void setTerms(SubscriptionTermsType[] terms) {
        this.terms = terms;
    }

    /**
     * Indexes the array directly: with no terms set it throws NullPointerException, and an index
     * outside the array, such as 0 on an empty array, throws ArrayIndexOutOfBoundsException.
     */
    public SubscriptionTermsType getTerms(int i) {
        return this.terms[i];
    }

}
