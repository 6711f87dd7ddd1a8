/*
 * Holds the parameters of a DoCapture call (authorization ID, amount, completion code, note and
 * invoice ID) and turns them into the name/value pairs sent with the request. Callers fill the
 * fields through the constructor or setters, then call getNVPFields with a credential. It starts
 * from the pairs the base request produces, appends METHOD and VERSION, then adds one pair for
 * each field that is set. equals and hashCode compare all five fields on top of the base class's
 * result, and per-instance flags stop a re-entrant call on the same object from recursing.
 */
package PayPalAPI.api.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import eBLBaseComponents.apis.ebay.AbstractRequestType;
import eBLBaseComponents.apis.ebay.CompleteCodeType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.ws.APICredential;

public class DoCaptureRequestType extends AbstractRequestType implements Serializable {
  
  private static final long serialVersionUID = 1462088988088011354L;
  
  private static final Log LOG = LogFactory.getLog(DoCaptureRequestType.class.getName());

  private String authorizationID;

  /**
   * <p>
   * (Required) Amount to capture.
   * </p>
   */

  private BasicAmountType amount;

  /**
   * <p>
   * (Required) Indicates whether or not this is the last capture. 
   * </p>
   */

  private CompleteCodeType completeType;

  /**
   * <p>
   * (Optional) An informational note about this settlement.
   * </p>
   */

  private String note;

  /**
   * <p>
   * (Optional) Your own invoice or tracking number.
   * </p>
   */

  private String invoiceID;

  public DoCaptureRequestType() {}

  public DoCaptureRequestType(String authorizationID, BasicAmountType amount,
      CompleteCodeType completeType, String note, String invoiceID) {
    this.authorizationID = authorizationID;
    this.amount = amount;
    this.completeType = completeType;
    this.note = note;
    this.invoiceID = invoiceID;
  }

  public String getAuthorizationID() {
    return authorizationID;
  }

  public void setAuthorizationID(String authorizationID) {
    this.authorizationID = authorizationID;
  }

  public BasicAmountType getAmount() {
    return amount;
  }

  public void setAmount(BasicAmountType amount) {
    this.amount = amount;
  }

  public CompleteCodeType getCompleteType() {
    return completeType;
  }

  public void setCompleteType(CompleteCodeType completeType) {
    this.completeType = completeType;
  }

  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public String getInvoiceID() {
    return invoiceID;
  }

  public void setInvoiceID(String invoiceID) {
    this.invoiceID = invoiceID;
  }

  /**
   * Holds the object under comparison while equals runs on this instance. A nested equals call
   * made during that comparison is answered by an identity check against it instead of comparing
   * fields again. It is reset to null when the comparison finishes.
   */
  private Object __equalsCalc = null;

  public synchronized boolean equals(Object obj) {
    // A null argument fails this instanceof test, so null returns false here.
    if (!(obj instanceof DoCaptureRequestType)) {
      return false;
    }
    
    DoCaptureRequestType other = (DoCaptureRequestType) obj;

    if (obj == null) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    // A field matches when both sides are null, or when this side's value equals the other's.
    // super.equals covers the fields held by the base request.
    _equals = super.equals(obj)
        && ((this.authorizationID == null && other.getAuthorizationID() == null) || (this.authorizationID != null && this.authorizationID
            .equals(other.getAuthorizationID())))
        && ((this.amount == null && other.getAmount() == null) || (this.amount != null && this.amount
            .equals(other.getAmount())))
        && ((this.completeType == null && other.getCompleteType() == null) || (this.completeType != null && this.completeType
            .equals(other.getCompleteType())))
        && ((this.note == null && other.getNote() == null) || (this.note != null && this.note
            .equals(other.getNote())))
        && ((this.invoiceID == null && other.getInvoiceID() == null) || (this.invoiceID != null && this.invoiceID
            .equals(other.getInvoiceID())));
    __equalsCalc = null;
    return _equals;
  }

  /**
   * Set while hashCode runs, so a re-entrant call on this instance returns 0 instead of recursing.
   */
  private boolean __hashCodeCalc = false;

  public synchronized int hashCode() {
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    // Adds each non-null field's hash to the base hash. Null fields add nothing, and an int sum
    // that overflows simply wraps around.
    int _hashCode = super.hashCode();
    if (getAuthorizationID() != null) {
      _hashCode += getAuthorizationID().hashCode();
    }
    if (getAmount() != null) {
      _hashCode += getAmount().hashCode();
    }
    if (getCompleteType() != null) {
      _hashCode += getCompleteType().hashCode();
    }
    if (getNote() != null) {
      _hashCode += getNote().hashCode();
    }
    if (getInvoiceID() != null) {
      _hashCode += getInvoiceID().hashCode();
    }
    __hashCodeCalc = false;
    return _hashCode;
  }

  public NameValuePair[] getNVPFields( APICredential _credentials ) {
    // Base pairs come first, then METHOD and VERSION, then the optional fields in a fixed order:
    // AUTHORIZATIONID, AMT, CURRENCYCODE, COMPLETETYPE, INVNUM, NOTE.
    NameValuePair[] baseFields = super.getNVPFields(_credentials);
    ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();
    fields.addAll(Arrays.asList(baseFields));
    fields.add( new NameValuePair("METHOD", "DoCapture" ));
    fields.add( new NameValuePair("VERSION", getVersion() ));
    // Null fields are left out of the request rather than sent as empty values.
    if( getAuthorizationID() != null ) {
      fields.add( new NameValuePair("AUTHORIZATIONID", getAuthorizationID() ));
    }
    if( getAmount() != null ) {
      // The amount is split into AMT and CURRENCYCODE, and each is added only if present. For
      // example, an amount with a value but no currency sends only AMT.
      if( getAmount().get_value() != null ) {
        fields.add( new NameValuePair("AMT", getAmount().get_value() ));
      }
      if( getAmount().getCurrencyID() != null ) {
        fields.add( new NameValuePair("CURRENCYCODE", getAmount().getCurrencyID().toString() ));
      }
    }
    if( getCompleteType() != null ) {
      // COMPLETETYPE is sent as the enum's toString form.
      fields.add( new NameValuePair("COMPLETETYPE", getCompleteType().toString() ));
    }
    if( getInvoiceID() != null ) {
      fields.add( new NameValuePair("INVNUM", getInvoiceID() ));
    }
    if( getNote() != null ) {
      fields.add( new NameValuePair("NOTE", getNote() ));
    }

    if( LOG.isDebugEnabled() ) {
      LOG.debug("Creating request with " + fields.size() + " fields" );
      for( int i = 0; i < fields.size(); i++ ) {
        // Only the names are logged; the values include API credentials
        LOG.debug("Input pair " + fields.get(i).getName() );
      }
    }

    // Copies the list into an array sized exactly to the number of pairs collected.
    return fields.toArray(new NameValuePair[fields.size()]);
    
  }
  
}
