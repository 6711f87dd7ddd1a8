/*
 * Holds the result of a DoDirectPayment call: an amount with currency, the AVS code, the CVV2
 * match code and the transaction ID. The stream constructor reads the URL-encoded reply line by
 * line. It hands shared fields to the base class's processCommonField and sets the payment fields
 * directly. Any I/O or decoding exception propagates to the caller. equals and hashCode compare
 * the four fields on top of the base class's result, with per-instance flags that stop re-entrant
 * calls from recursing.
 */
package PayPalAPI.api.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import eBLBaseComponents.apis.ebay.AbstractResponseType;
import eBLBaseComponents.apis.ebay.CurrencyCodeType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.ws.NVPConstants;

public class DoDirectPaymentResponseType extends AbstractResponseType implements NVPConstants, Serializable {
  private static final Log LOG = LogFactory.getLog( DoDirectPaymentResponseType.class.getName() );

  private static final long serialVersionUID = -7156145449518121610L;

  private BasicAmountType amount;

  private String AVSCode;

  private String CVV2Code;

  private String transactionID;

  public DoDirectPaymentResponseType() {

  }

  public DoDirectPaymentResponseType( BasicAmountType amount, String AVSCode, String CVV2Code, String transactionID ) {
    this.amount = amount;
    this.AVSCode = AVSCode;
    this.CVV2Code = CVV2Code;
    this.transactionID = transactionID;
  }

  public DoDirectPaymentResponseType( InputStream _is )
          throws UnsupportedEncodingException, IllegalArgumentException, IOException, ParseException {

    // InputStreamReader decodes the bytes with the platform default charset; only the URL-decoding
    // step below uses UTF-8.
    BufferedReader reader = new BufferedReader( new InputStreamReader( _is ) );
    String currentLine = null;

    while( ( currentLine = reader.readLine() ) != null ) {
      // Empty tokens between '&' separators are dropped, so an empty line contributes no pairs.
      String[] pairs = StringUtils.split( currentLine, "&" );
      if( LOG.isDebugEnabled() )
        LOG.debug( "Read line [" + currentLine + "], split into " + pairs.length + " pairs." );

      for( int i = 0; i < pairs.length; i++ ) {
        String[] nvp = StringUtils.split( pairs[ i ], "=" );
        String name = nvp[ 0 ];
        String value = null;

        // Only a 'NAME=value' pair gets a value. A pair with no value, such as 'AMT=', fails every
        // value check below and is logged as an unknown field.
        if( nvp.length == 2 ) {
          value = URLDecoder.decode( nvp[ 1 ], "UTF-8" );
        }

        if( LOG.isDebugEnabled() )
          LOG.debug( "Read pair [" + name + "]/[" + value + "]" );

        // Look for common fields: ack, build, correlationid, errors, severity codes, timestamp, version
        if( isCommonField( name ) ) {
          // Shared fields are passed on even when their value is null.
          this.processCommonField( name, value );
        } else if( name.equals( "AMT" ) && value != null ) {
          // A currency read before AMT is kept in the amount it created.
          if( getAmount() == null )
            setAmount( new BasicAmountType() );
          getAmount().set_value( value );
        } else if( name.equals( "AVSCODE" ) && value != null ) {
          setAVSCode( value );
        } else if( name.equals( "CVV2MATCH" ) && value != null ) {
          setCVV2Code( value );
        } else if( name.equals( "TRANSACTIONID" ) && value != null ) {
          setTransactionID( value );
        } else if( name.equals( "CURRENCYCODE" ) && value != null ) {
          // If CURRENCYCODE comes after AMT, it is set on the amount AMT already created.
          // CURRENCYCODE followed by AMT=5.00 also yields a single amount of 5.00 holding that
          // currency.
          if( getAmount() == null )
            setAmount( new BasicAmountType() );
          getAmount().setCurrencyID( CurrencyCodeType.fromString( value ) );
        } else if( LOG.isErrorEnabled() ) {
          // Unrecognised names are only logged, and parsing continues with the next pair.
          LOG.error( "Unknown field returned in DoDirectPayment: [" + name + "]" );
        }
      }
    }
  }

  public BasicAmountType getAmount() {
    return amount;
  }

  public void setAmount( BasicAmountType amount ) {
    this.amount = amount;
  }

  public String getAVSCode() {
    return AVSCode;
  }

  public void setAVSCode( String AVSCode ) {
    this.AVSCode = AVSCode;
  }

  public String getCVV2Code() {
    return CVV2Code;
  }

  public void setCVV2Code( String CVV2Code ) {
    this.CVV2Code = CVV2Code;
  }

  public String getTransactionID() {
    return transactionID;
  }

  public void setTransactionID( String transactionID ) {
    this.transactionID = transactionID;
  }

  /**
   * Holds the object under comparison while equals runs, so a nested call on this instance returns
   * an identity check instead of recursing.
   */
  private Object __equalsCalc = null;

  public synchronized boolean equals( Object obj ) {
    // A null argument fails this instanceof test, so null returns false here.
    if( !( obj instanceof DoDirectPaymentResponseType ) ) {
      return false;
    }
    DoDirectPaymentResponseType other = (DoDirectPaymentResponseType) obj;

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
    // Each of the four fields matches when both sides are null, or when this side's value equals
    // the other's. super.equals covers the shared response fields.
    _equals = super.equals( obj ) &&
      ( ( this.amount == null && other.getAmount() == null ) ||
        ( this.amount != null && this.amount.equals( other.getAmount() ) ) ) &&
      ( ( this.AVSCode == null && other.getAVSCode() == null ) ||
        ( this.AVSCode != null && this.AVSCode.equals( other.getAVSCode() ) ) ) &&
      ( ( this.CVV2Code == null && other.getCVV2Code() == null ) ||
        ( this.CVV2Code != null && this.CVV2Code.equals( other.getCVV2Code() ) ) ) &&
      ( ( this.transactionID == null && other.getTransactionID() == null ) ||
        ( this.transactionID != null && this.transactionID.equals( other.getTransactionID() ) ) );
    __equalsCalc = null;
    return _equals;
  }

  private boolean __hashCodeCalc = false;

  public synchronized int hashCode() {
    if( __hashCodeCalc ) {
      return 0;
    }
    // While this flag is set, a re-entrant hashCode call on this instance returns 0.
    __hashCodeCalc = true;
    // Adds the hash of each non-null field to the base hash. A null field adds nothing, and
    // overflow wraps around.
    int _hashCode = super.hashCode();
    if( getAmount() != null ) {
      _hashCode += getAmount().hashCode();
    }
    if( getAVSCode() != null ) {
      _hashCode += getAVSCode().hashCode();
    }
    if( getCVV2Code() != null ) {
      _hashCode += getCVV2Code().hashCode();
    }
    if( getTransactionID() != null ) {
      _hashCode += getTransactionID().hashCode();
    }
    __hashCodeCalc = false;
    return _hashCode;
  }

}
