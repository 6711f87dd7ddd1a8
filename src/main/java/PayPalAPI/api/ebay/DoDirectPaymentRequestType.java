/*
 * Wraps a DoDirectPaymentRequestDetailsType and builds the name/value pairs for a DoDirectPayment
 * call. getNVPFields takes the base request's pairs, appends METHOD and VERSION, then appends the
 * pairs the details object produces, so the details must be set before it is called. equals and
 * hashCode add the details to the base class's result. Per-instance flags stop re-entrant calls on
 * the same object from recursing.
 */
package PayPalAPI.api.ebay;

import eBLBaseComponents.apis.ebay.AbstractRequestType;
import eBLBaseComponents.apis.ebay.DoDirectPaymentRequestDetailsType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.ws.APICredential;
import org.zendetec.paypal.ws.NVPConstants;

public class DoDirectPaymentRequestType extends AbstractRequestType implements Serializable, NVPConstants {

  private static final Log LOG = LogFactory.getLog( DoDirectPaymentRequestType.class.getName() );
  private static final long serialVersionUID = 7541008512252514602L;

  private DoDirectPaymentRequestDetailsType doDirectPaymentRequestDetails;

  public DoDirectPaymentRequestType() {

  }

  public DoDirectPaymentRequestType( DoDirectPaymentRequestDetailsType doDirectPaymentRequestDetails ) {

    this.doDirectPaymentRequestDetails = doDirectPaymentRequestDetails;
  }


  /**
   * Declared final, so subclasses cannot change how the pair list is assembled.
   */
  public final NameValuePair[] getNVPFields( APICredential _credentials ) {

    NameValuePair[] baseFields = super.getNVPFields( _credentials );
    ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();

    // Add the base fields
    fields.addAll( Arrays.asList( baseFields ) );

    // Add our specific fields
    fields.add( new NameValuePair( "METHOD", "DoDirectPayment" ) );
    // The details' own pairs follow VERSION in the list. doDirectPaymentRequestDetails must be
    // non-null at this point, because it is dereferenced directly.
    fields.add( new NameValuePair( "VERSION", getVersion() ) );

    // Get this object's request info and add it to the list
    fields.addAll( Arrays.asList( doDirectPaymentRequestDetails.getNVPFields() ) );

    // Return the fields
    if( LOG.isDebugEnabled() ) {
      LOG.debug( "Creating request with " + fields.size() + " fields" );
      for( int i = 0; i < fields.size(); i++ ) {
        // Only the names are logged; the values include credentials and card data
        LOG.debug( "Input pair " + fields.get( i ).getName() );
      }
    }

    // Copies the list into an array sized exactly to the number of pairs.
    return fields.toArray( new NameValuePair[ fields.size() ] );
  }  

  /**
   * <p>
   * Details about the payment
   * </p>
   */
  public DoDirectPaymentRequestDetailsType getDoDirectPaymentRequestDetails() {
    return doDirectPaymentRequestDetails;
  }

  /**
   * <p>
   * Details about the payment
   * </p>
   */
  public void setDoDirectPaymentRequestDetails( DoDirectPaymentRequestDetailsType doDirectPaymentRequestDetails ) {
    this.doDirectPaymentRequestDetails = doDirectPaymentRequestDetails;
  }

  /**
   * Holds the object under comparison while equals runs. A nested equals on this instance is then
   * answered by identity against it instead of comparing again.
   */
  private Object __equalsCalc = null;

  public synchronized boolean equals( Object obj ) {
    if( !( obj instanceof DoDirectPaymentRequestType ) ) {
      return false;
    }
    DoDirectPaymentRequestType other = (DoDirectPaymentRequestType) obj;

    if( obj == null )
      return false;
    if( this == obj )
      return true;
    if( __equalsCalc != null ) {
      return ( __equalsCalc == obj );
    }
    __equalsCalc = obj;
    boolean _equals;
    // Matches when both details are null, or when this side's details equal the other's, on top of
    // the base class's equality.
    _equals = super.equals( obj ) &&
      ( ( this.doDirectPaymentRequestDetails == null && other.getDoDirectPaymentRequestDetails() == null ) ||
        ( this.doDirectPaymentRequestDetails != null && this.doDirectPaymentRequestDetails.equals( other.getDoDirectPaymentRequestDetails() ) ) );
    __equalsCalc = null;
    return _equals;
  }

  private boolean __hashCodeCalc = false;

  public synchronized int hashCode() {
    if( __hashCodeCalc ) {
      return 0;
    }
    // Guards against re-entry: a nested hashCode call on this instance returns 0 while this one
    // runs.
    __hashCodeCalc = true;
    // Starts from the base hash and adds the details' hash when they are set.
    int _hashCode = super.hashCode();
    if( getDoDirectPaymentRequestDetails() != null ) {
      _hashCode += getDoDirectPaymentRequestDetails().hashCode();
    }
    __hashCodeCalc = false;
    return _hashCode;
  }

}
