/*
 * Builds a DoExpressCheckoutPayment response object by parsing the URL-encoded name-value text
 * returned by the remote API. The stream constructor creates a fresh details object and reads the
 * body line by line, splitting each line into pairs on '&' and each pair on '='. Each name goes
 * either to the parent's common-field handling or to a setter on the details object or its payment
 * info. Monetary fields are parked in a map and converted only after the whole body is read, so
 * each amount gets the currency code whatever the order of the pairs. equals and hashCode fold the
 * parent's result with the details object under per-instance re-entry guards.
 */
package PayPalAPI.api.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import eBLBaseComponents.apis.ebay.AbstractResponseType;
import eBLBaseComponents.apis.ebay.CurrencyCodeType;
import eBLBaseComponents.apis.ebay.DoExpressCheckoutPaymentResponseDetailsType;
import eBLBaseComponents.apis.ebay.PaymentCodeType;
import eBLBaseComponents.apis.ebay.PaymentStatusCodeType;
import eBLBaseComponents.apis.ebay.PaymentTransactionCodeType;
import eBLBaseComponents.apis.ebay.PendingStatusCodeType;
import eBLBaseComponents.apis.ebay.ReversalReasonCodeType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.ws.API;

/**
 * Entity class that represents a DoExpressCheckoutPayment response from PayPal.
 */
public class DoExpressCheckoutPaymentResponseType extends AbstractResponseType implements
        Serializable
{
    private static final long serialVersionUID = 456779665229441455L;

    private static final Log LOG = LogFactory.getLog(DoExpressCheckoutPaymentResponseType.class
            .getName());

    /**
     * Filled in by the parsing constructor; it may be null after the no-argument constructor.
     */
    private DoExpressCheckoutPaymentResponseDetailsType doExpressCheckoutPaymentResponseDetails;

    public DoExpressCheckoutPaymentResponseType()
    {
    }

    public DoExpressCheckoutPaymentResponseType(
            DoExpressCheckoutPaymentResponseDetailsType doExpressCheckoutPaymentResponseDetails)
    {
        this.doExpressCheckoutPaymentResponseDetails = doExpressCheckoutPaymentResponseDetails;
    }

    /**
     * Reconstruye un objeto de tipo DoExpressCheckoutPaymentResponseType a partir de una cadena name-value
     * obtenida de la respuesta de PayPal.
     * 
     * @param _is InputStream que apunta a la respuesta de PayPal.
     *
     * @throws java.io.UnsupportedEncodingException
     * @throws IOException
     * @throws ParseException 
     */
    public DoExpressCheckoutPaymentResponseType(InputStream _is)
            throws UnsupportedEncodingException, IOException, ParseException
    {
        // The details object must exist before the loop, because every field-specific setter below
        // goes through it.
        setDoExpressCheckoutPaymentResponseDetails(new DoExpressCheckoutPaymentResponseDetailsType());
        BufferedReader reader = new BufferedReader(new InputStreamReader(_is));
        String currentLine = null;
        // Collects AMT, FEEAMT, SETTLEAMOUNT, TAXAMT and CURRENCYCODE by name. A repeated name
        // overwrites the earlier value, so the last occurrence wins.
        Map<String, String> delayedFields = new HashMap<String, String>();
        while ((currentLine = reader.readLine()) != null)
        {
            // StringUtils.split drops empty tokens, so a line such as 'A=1&&B=2' yields two pairs
            // and an empty line yields none.
            String[] pairs = StringUtils.split(currentLine, "&");

            if (LOG.isDebugEnabled())
                LOG.debug("Read line [" + currentLine + "], split into " + pairs.length + " pairs.");

            for (int i = 0; i < pairs.length; i++)
            {
                // Only the value is URL-decoded as UTF-8, so 'X=A%2DB' gives the value 'A-B'; the
                // name is used as read. A pair with no '=' or with nothing after it splits into
                // one token and keeps a null value. A value containing a second '=' splits into
                // three tokens and is also left null.
                String[] nvp = StringUtils.split(pairs[i], "=");

                String name = nvp[0];
                String value = null;

                if (nvp.length == 2)
                {
                    value = URLDecoder.decode(nvp[1], "UTF-8");
                }

                if (LOG.isDebugEnabled())
                    LOG.debug("Read pair [" + name + "]/[" + value + "]");

                // Names the parent treats as common fields are handled there first, so those names
                // never reach the specific cases below.
                if (this.isCommonField(name))
                {
                    this.processCommonField(name, value);
                }
                else
                if (name.equals("TOKEN"))
                {
                    this.getDoExpressCheckoutPaymentResponseDetails().setToken(value);
                }
                else
                if (name.equals("TRANSACTIONID"))
                {
                    this.getDoExpressCheckoutPaymentResponseDetails().getPaymentInfo()
                            .setTransactionID(value);
                }
                else
                if (name.equals("TRANSACTIONTYPE"))
                {
                    // Code values go through each enum type's fromString, and whatever that method
                    // does with an unknown or null value applies here.
                    this.getDoExpressCheckoutPaymentResponseDetails().getPaymentInfo()
                            .setTransactionType(PaymentTransactionCodeType.fromString(value));
                }
                else
                if (name.equals("PAYMENTTYPE"))
                {
                    this.getDoExpressCheckoutPaymentResponseDetails().getPaymentInfo()
                            .setPaymentType(PaymentCodeType.fromString(value));
                }
                else
                if (name.equals("ORDERTIME"))
                {
                    // Checked exceptions from reading, decoding or parsing are not caught in this
                    // constructor. It declares them, so a malformed body aborts construction.
                    this.getDoExpressCheckoutPaymentResponseDetails().getPaymentInfo()
                            .setPaymentDate(API.apiStringToCalendar(value));
                }
                else
                // los datos monetarios se establecen más tarde, una vez se guarda el CurrencyCodeType
                if (name.equals("AMT"))
                {
                    delayedFields.put("AMT", value);
                }
                else
                if (name.equals("CURRENCYCODE"))
                {
                    delayedFields.put("CURRENCYCODE", value);
                }
                else
                if (name.equals("FEEAMT"))
                {
                    delayedFields.put("FEEAMT", value);
                }
                else
                if (name.equals("SETTLEAMOUNT"))
                {
                    delayedFields.put("SETTLEAMOUNT", value);
                }
                else
                if (name.equals("TAXAMT"))
                {
                    delayedFields.put("TAXAMT", value);
                }
                else
                if (name.equals("EXCHANGERATE"))
                {
                    // The exchange rate is stored as the decoded string, without numeric
                    // conversion.
                    this.getDoExpressCheckoutPaymentResponseDetails().getPaymentInfo()
                            .setExchangeRate(value);
                }
                else
                if (name.equals("PAYMENTSTATUS"))
                {
                    this.getDoExpressCheckoutPaymentResponseDetails().getPaymentInfo()
                            .setPaymentStatus(PaymentStatusCodeType.fromString(value));
                }
                else
                if (name.equals("PENDINGREASON"))
                {
                    this.getDoExpressCheckoutPaymentResponseDetails().getPaymentInfo()
                            .setPendingReason(PendingStatusCodeType.fromString(value));
                }
                else
                if (name.equals("REASONCODE"))
                {
                    this.getDoExpressCheckoutPaymentResponseDetails().getPaymentInfo()
                            .setReasonCode(ReversalReasonCodeType.fromString(value));
                }
                else
                if (LOG.isErrorEnabled())
                {
                    LOG.error("Unknown field returned in DoExpressCheckoutPayment: [" + name + "]");
                }
            }
        }
        
        // Amounts are built after reading so that CURRENCYCODE may come before or after them.
        // 'CURRENCYCODE=EUR&AMT=10.00' and 'AMT=10.00&CURRENCYCODE=EUR' both give a gross amount
        // of 10.00 whose currency is set from 'EUR'.
        if (delayedFields.containsKey("AMT"))
        {
            BasicAmountType amount = new BasicAmountType(delayedFields.get("AMT"));
            // Without a CURRENCYCODE pair, setCurrencyID is never called for this amount.
            if (delayedFields.containsKey("CURRENCYCODE"))
            {
                amount.setCurrencyID(CurrencyCodeType.fromString(delayedFields.get("CURRENCYCODE")));
            }
            this.getDoExpressCheckoutPaymentResponseDetails().getPaymentInfo().setGrossAmount(
                    amount);
        }
        // Fee, settle and tax amounts follow the same pattern and share the single CURRENCYCODE
        // value. An absent name leaves the matching payment-info field untouched.
        if (delayedFields.containsKey("FEEAMT"))
        {
            BasicAmountType amount = new BasicAmountType(delayedFields.get("FEEAMT"));
            if (delayedFields.containsKey("CURRENCYCODE"))
            {
                amount.setCurrencyID(CurrencyCodeType.fromString(delayedFields.get("CURRENCYCODE")));
            }
            this.getDoExpressCheckoutPaymentResponseDetails().getPaymentInfo().setFeeAmount(amount);
        }
        if (delayedFields.containsKey("SETTLEAMOUNT"))
        {
            BasicAmountType amount = new BasicAmountType(delayedFields.get("SETTLEAMOUNT"));
            if (delayedFields.containsKey("CURRENCYCODE"))
            {
                amount.setCurrencyID(CurrencyCodeType.fromString(delayedFields.get("CURRENCYCODE")));
            }
            this.getDoExpressCheckoutPaymentResponseDetails().getPaymentInfo().setSettleAmount(
                    amount);
        }
        if (delayedFields.containsKey("TAXAMT"))
        {
            BasicAmountType amount = new BasicAmountType(delayedFields.get("TAXAMT"));
            if (delayedFields.containsKey("CURRENCYCODE"))
            {
                amount.setCurrencyID(CurrencyCodeType.fromString(delayedFields.get("CURRENCYCODE")));
            }
            this.getDoExpressCheckoutPaymentResponseDetails().getPaymentInfo().setTaxAmount(amount);
        }
    }

    /**
     * Gets the doExpressCheckoutPaymentResponseDetails value for this DoExpressCheckoutPaymentResponseType.
     *
     * @return doExpressCheckoutPaymentResponseDetails
     */
    public DoExpressCheckoutPaymentResponseDetailsType getDoExpressCheckoutPaymentResponseDetails()
    {
        return this.doExpressCheckoutPaymentResponseDetails;
    }

    /**
     * Sets the doExpressCheckoutPaymentResponseDetails value for this DoExpressCheckoutPaymentResponseType.
     *
     * @param doExpressCheckoutPaymentResponseDetails
     */
    public void setDoExpressCheckoutPaymentResponseDetails(
            DoExpressCheckoutPaymentResponseDetailsType doExpressCheckoutPaymentResponseDetails)
    {
        this.doExpressCheckoutPaymentResponseDetails = doExpressCheckoutPaymentResponseDetails;
    }

    /**
     * Holds the argument of an equals call in progress, so a nested comparison through a cycle
     * answers by identity. It is cleared to null when the outer call finishes.
     */
    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj)
    {
        if (!(obj instanceof DoExpressCheckoutPaymentResponseType))
        {
            return false;
        }
        DoExpressCheckoutPaymentResponseType other = (DoExpressCheckoutPaymentResponseType) obj;
        if (obj == null)
        {
            return false;
        }
        if (this == obj)
        {
            return true;
        }
        if (__equalsCalc != null)
        {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Equal when the parent says so and the details objects are both null or equal.
        _equals = super.equals(obj)
                && ((this.doExpressCheckoutPaymentResponseDetails == null && other
                        .getDoExpressCheckoutPaymentResponseDetails() == null) || (this.doExpressCheckoutPaymentResponseDetails != null && this.doExpressCheckoutPaymentResponseDetails
                        .equals(other.getDoExpressCheckoutPaymentResponseDetails())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Makes a re-entrant hashCode return 0 instead of recursing. Both methods are synchronized
     * because their guard fields belong to the instance.
     */
    private boolean __hashCodeCalc = false;

    public synchronized int hashCode()
    {
        if (__hashCodeCalc)
        {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getDoExpressCheckoutPaymentResponseDetails() != null)
        {
            _hashCode += getDoExpressCheckoutPaymentResponseDetails().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
