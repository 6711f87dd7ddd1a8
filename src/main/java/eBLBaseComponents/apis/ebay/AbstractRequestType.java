/*
 * Base of the request types: it keeps the API version and builds the credential pairs that open
 * every request's field list. Subclasses such as TransactionSearchRequestType call
 * super.getNVPFields first and append their own pairs, so the credentials always come first.
 * equals and hashCode look only at the version.
 */
package eBLBaseComponents.apis.ebay;

import java.io.Serializable;

import org.apache.commons.httpclient.NameValuePair;
import org.zendetec.paypal.ws.APICredential;
import org.zendetec.paypal.ws.NVPConstants;

/**
 * Base of every request of the NVP interface: the API version, and the credential fields that
 * every request sends first.
 */
public abstract class AbstractRequestType implements Serializable {

    private static final long serialVersionUID = 1968240213845470265L;

    private String version;

    public AbstractRequestType() {
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns the credential fields USER, PWD and SIGNATURE. Subclasses add METHOD, VERSION and
     * their own fields after these.
     *
     * @param _credentials the account the request is made for
     * @return the credential name-value pairs
     */
    public NameValuePair[] getNVPFields(APICredential _credentials) {
        // _credentials must not be null. The three pairs are built afresh on each call, always in
        // this order.
        return new NameValuePair[] {
            new NameValuePair(NVPConstants.FIELD_USER, _credentials.getUsername()),
            new NameValuePair(NVPConstants.FIELD_PWD, _credentials.getPassword()),
            new NameValuePair(NVPConstants.FIELD_SIGNATURE, _credentials.getSignature())
        };
    }

    /**
     * Equal when the other object is of the same class and has the same version.
     */
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) return false;
        AbstractRequestType other = (AbstractRequestType) obj;
        // Only the version takes part, so a subclass's own criteria don't affect equality unless
        // that subclass overrides this. Two null versions count as equal.
        return (version == null && other.getVersion() == null) || (version != null && version.equals(other.getVersion()));
    }

    public int hashCode() {
        // Returning 1 for a null version gives all equal objects without a version the same hash,
        // matching equals.
        return version == null ? 1 : version.hashCode();
    }

}
