/*
 * Represents the result of a DoCapture call, and its stream constructor parses the URL-encoded
 * reply into the shared response fields and a DoCaptureResponseDetailsType. Each line is split on
 * '&' and then '=', and values are URL-decoded as UTF-8. Shared fields go to the base class's
 * processCommonField; capture fields go into the details object and its payment info. Amounts and
 * the currency are held in a map and turned into BasicAmountType objects after each line, so the
 * currency is applied whichever order the pairs arrive in. Any exception while parsing is caught
 * and recorded as a failed acknowledgement with one error entry, not thrown.
 */
package PayPalAPI.api.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import eBLBaseComponents.apis.ebay.AbstractResponseType;
import eBLBaseComponents.apis.ebay.AckCodeType;
import eBLBaseComponents.apis.ebay.CurrencyCodeType;
import eBLBaseComponents.apis.ebay.DoCaptureResponseDetailsType;
import eBLBaseComponents.apis.ebay.PaymentCodeType;
import eBLBaseComponents.apis.ebay.PaymentStatusCodeType;
import eBLBaseComponents.apis.ebay.PaymentTransactionCodeType;
import eBLBaseComponents.apis.ebay.PendingStatusCodeType;
import eBLBaseComponents.apis.ebay.ReversalReasonCodeType;
import eBLBaseComponents.apis.ebay.SeverityCodeType;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.ws.API;

public class DoCaptureResponseType extends AbstractResponseType implements Serializable {
  
  private static final long serialVersionUID = 7761966574036119500L;
  
  private static final Log LOG = LogFactory.getLog(DoCaptureResponseType.class.getName());

  private DoCaptureResponseDetailsType doCaptureResponseDetails;

  public DoCaptureResponseType() {
    // Creates the details object up front so the parser can write into it straight away.
    doCaptureResponseDetails = new DoCaptureResponseDetailsType();
  }

  public DoCaptureResponseType(DoCaptureResponseDetailsType doCaptureResponseDetails) {
 
    // Stores the given details as they are; passing null leaves getDoCaptureResponseDetails
    // returning null.
    this.doCaptureResponseDetails = doCaptureResponseDetails;
  }
  
  public DoCaptureResponseType( InputStream _is ) {
    
    // Runs the no-arg constructor first so doCaptureResponseDetails exists before any parsed field
    // is set.
    this();

    // Walk and loop through input stream and flush into local properties
    BufferedReader reader = new BufferedReader( new InputStreamReader( _is ) );
    String currentLine = null;

    // Collects amount and currency values by name across every line read so far. It is never
    // cleared, so each later line rebuilds the amounts from the latest values seen.
    Map<String, String> delayedFields = new HashMap<String, String>();

    try {
      while( ( currentLine = reader.readLine() ) != null ) {

        // StringUtils.split drops empty tokens, so 'A=1&&B=2' yields two pairs and an empty line
        // yields none.
        String[] pairs = StringUtils.split( currentLine, "&" );
        if( LOG.isDebugEnabled() ) LOG.debug("Read line ["+ currentLine + "], split into " + pairs.length + " pairs." );

        for( int i = 0; i < pairs.length; i++ ) {

          // Only a split into exactly two parts gets a value. A bare name leaves value null, and
          // so does 'X=a=b', which splits into three parts.
          String[] nvp = StringUtils.split( pairs[ i ], "=" );
          String name = nvp[ 0 ];
          String value = null;

          if( nvp.length == 2 ) {
            // Decoding turns '+' into a space and %XX escapes into characters, so '10%2E00'
            // becomes '10.00'.
            value = URLDecoder.decode( nvp[ 1 ], "UTF-8" );
          }

          if( LOG.isDebugEnabled() ) LOG.debug( "Read pair [" + name + "]/[" + value + "]" );

          // Look for common fields: ack, build, correlationid, errors, severity codes, timestamp, version
          if( isCommonField( name ) ) {
            this.processCommonField( name, value );
          }

          // Individual field processing
          else if( name.equals( "AUTHORIZATIONID" ) ) {
            getDoCaptureResponseDetails().setAuthorizationID( value );
          }
          else if( name.equals( "TRANSACTIONID" ) ) {
            getDoCaptureResponseDetails().getPaymentInfo().setTransactionID( value );
          }
          else if( name.equals( "PARENTTRANSACTIONID" ) ) {
              getDoCaptureResponseDetails().getPaymentInfo().setParentTransactionID( value );
          }
          else if( name.equals( "RECEIPTID" ) ) {
              getDoCaptureResponseDetails().getPaymentInfo().setReceiptID( value );
          }
          else if( name.equals( "TRANSACTIONTYPE" ) ) {
              // Enum-typed fields are converted with fromString. Any exception it throws ends the
              // whole parse in the catch block below.
              getDoCaptureResponseDetails().getPaymentInfo().setTransactionType( PaymentTransactionCodeType.fromString( value ) );
          }
          else if( name.equals( "PAYMENTTYPE" ) ) {
            getDoCaptureResponseDetails().getPaymentInfo().setPaymentType( PaymentCodeType.fromString( value ) );
          }
          else if( name.equals( "ORDERTIME" ) ) {
            // ORDERTIME is turned into a Calendar by API.apiStringToCalendar. A parse failure
            // there also lands in the catch block.
            getDoCaptureResponseDetails().getPaymentInfo().setPaymentDate( API.apiStringToCalendar( value ) );
          }
          
          // Fields we may need to wait on (we may need to set the currency along with the amounts...)
          else if( name.equals( "AMT" ) ) {
              // The amounts are deferred because CURRENCYCODE may come after them in the reply.
              delayedFields.put( "AMT", value );
          }
          else if( name.equals( "CURRENCYCODE" ) ) {
              delayedFields.put( "CURRENCYCODE", value );
          }
          else if( name.equals( "FEEAMT" ) ) {
              delayedFields.put( "FEEAMT", value );
          }
          else if( name.equals( "SETTLEAMOUNT" ) ) {
              delayedFields.put( "SETTLEAMOUNT", value );
          }
          else if( name.equals( "TAXAMT" ) ) {
              delayedFields.put( "TAXAMT", value );
          }
          
          else if( name.equals( "EXCHANGERATE" ) ) {
            getDoCaptureResponseDetails().getPaymentInfo().setExchangeRate( value );
          }
          else if( name.equals( "PAYMENTSTATUS" ) ) {
            getDoCaptureResponseDetails().getPaymentInfo().setPaymentStatus( PaymentStatusCodeType.fromString( value ) );
          }
          else if( name.equals( "PENDINGREASON" ) ) {
            getDoCaptureResponseDetails().getPaymentInfo().setPendingReason( PendingStatusCodeType.fromString( value ) );
          }
          else if( name.equals( "REASONCODE" ) ) {
            getDoCaptureResponseDetails().getPaymentInfo().setReasonCode( ReversalReasonCodeType.fromString( value ) );
          }
          
          // Log an error to let us know about any unknown fields returned from this API call
          else if( LOG.isErrorEnabled() ) {
            // Unknown names are only logged, and parsing carries on with the next pair.
            LOG.error( "Unknown field returned in DoCapture: [" + name + "]" );
          }
        }
        
        // Check for amounts and set currency fields
        if( delayedFields.containsKey( "AMT" ) ) {
            BasicAmountType amount = new BasicAmountType( delayedFields.get( "AMT" ) );
            if( delayedFields.containsKey( "CURRENCYCODE" ) ) {
                amount.setCurrencyID( CurrencyCodeType.fromString( delayedFields.get( "CURRENCYCODE" ) ) );
            }
            this.getDoCaptureResponseDetails().getPaymentInfo().setGrossAmount( amount );
        }
        if( delayedFields.containsKey( "FEEAMT" ) ) {
            BasicAmountType amount = new BasicAmountType( delayedFields.get( "FEEAMT" ) );
            if( delayedFields.containsKey( "CURRENCYCODE" ) ) {
                amount.setCurrencyID( CurrencyCodeType.fromString( delayedFields.get( "CURRENCYCODE" ) ) );
            }
            this.getDoCaptureResponseDetails().getPaymentInfo().setFeeAmount( amount );
        }
        if( delayedFields.containsKey( "SETTLEAMOUNT" ) ) {
            BasicAmountType amount = new BasicAmountType( delayedFields.get( "SETTLEAMOUNT" ) );
            if( delayedFields.containsKey( "CURRENCYCODE" ) ) {
                amount.setCurrencyID( CurrencyCodeType.fromString( delayedFields.get( "CURRENCYCODE" ) ) );
            }
            this.getDoCaptureResponseDetails().getPaymentInfo().setSettleAmount( amount );
        }
        if( delayedFields.containsKey( "TAXAMT" ) ) {
            BasicAmountType amount = new BasicAmountType( delayedFields.get( "TAXAMT" ) );
            if( delayedFields.containsKey( "CURRENCYCODE" ) ) {
                amount.setCurrencyID( CurrencyCodeType.fromString( delayedFields.get( "CURRENCYCODE" ) ) );
            }
            this.getDoCaptureResponseDetails().getPaymentInfo().setTaxAmount( amount );
        }
        
        
      }

    } catch ( Exception e ) {
        // Any failure, whether an I/O error, a bad decode or a failed conversion, stops reading.
        // It marks this response as failed with one entry at index 0 for severity, error code,
        // long message and short message, so callers see the problem through the normal response
        // fields instead of an exception. Fields parsed before the failure stay set.
        if( LOG.isErrorEnabled() ) LOG.error("Exception caught processing response: " + e.getLocalizedMessage(), e );
        this.setAck( AckCodeType.Failure );
        this.addSeverityCode( "L_SEVERITYCODE0", SeverityCodeType.Error.toString() );
        this.addErrorCode( "L_ERRORCODE0", "JC1000" );
        this.addLongMessage( "L_LONGMESSAGE0", "Error processing GetTransactionDetails API call" );
        this.addShortMessage( "L_SHORTMESSAGE0", "Error processing request" );
    }

}

  /**
   * <p>
   * The GetDoCaptureResponseDetails which contains the response
   * details for this specify transactions
   * </p>
   */

  public DoCaptureResponseDetailsType getDoCaptureResponseDetails() {
    return doCaptureResponseDetails;
  }

  /**
   * <p>
   * The GetDoCaptureResponseDetails which contains the response
   * details for this specify transactions
   * </p>
   */
  public void setDoCaptureResponseDetails(DoCaptureResponseDetailsType doCaptureResponseDetails ) {
    this.doCaptureResponseDetails = doCaptureResponseDetails;
  }

  /**
   * Holds the object under comparison while equals runs, so a nested equals call on this instance
   * returns an identity check instead of recursing.
   */
  private Object __equalsCalc = null;

  public synchronized boolean equals(Object obj) {
    if( !( obj instanceof DoCaptureResponseType ) ) {
      return false;
    }
    DoCaptureResponseType other = (DoCaptureResponseType) obj;

    if( obj == null ) {
      return false;
    }
    if( this == obj ) {
      return true;
    }
    if( __equalsCalc != null ) {
      return ( __equalsCalc == obj );
    }
    __equalsCalc = obj;
    boolean _equals;
    // The details match when both are null, or when this side's details equal the other's; the
    // base class compares the shared response fields.
    _equals = super.equals( obj ) &&
            ( ( this.doCaptureResponseDetails == null && other.getDoCaptureResponseDetails() == null ) ||
                    ( this.doCaptureResponseDetails != null && this.doCaptureResponseDetails.equals( other.getDoCaptureResponseDetails() ) ) );
    __equalsCalc = null;
    return _equals;
  }

  private boolean __hashCodeCalc = false;

  public synchronized int hashCode() {
    if( __hashCodeCalc ) {
      return 0;
    }
    // The flag set here makes a re-entrant hashCode call on this instance return 0. The result is
    // the base hash plus the hash of the details when they are present.
    __hashCodeCalc = true;
    int _hashCode = super.hashCode();
    if( getDoCaptureResponseDetails() != null ) {
      _hashCode += getDoCaptureResponseDetails().hashCode();
    }
    __hashCodeCalc = false;
    return _hashCode;
  }

}
