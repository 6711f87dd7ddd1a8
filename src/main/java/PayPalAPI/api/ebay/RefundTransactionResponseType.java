/*
 * Reads a RefundTransaction reply line by line, splitting each line on '&' and each pair on '=',
 * and passes common fields to the inherited AbstractResponseType handling. REFUNDTRANSACTIONID is
 * stored at once. The three refund amounts and CURRENCYCODE wait in a map until the line ends, and
 * then delayedAmount turns each amount seen so far into a BasicAmountType. Any exception during
 * reading or decoding stops the parse and records a failure in the inherited error fields instead
 * of propagating, so callers must check the ack rather than expect an exception.
 */
package PayPalAPI.api.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import eBLBaseComponents.apis.ebay.AbstractResponseType;
import eBLBaseComponents.apis.ebay.AckCodeType;
import eBLBaseComponents.apis.ebay.CurrencyCodeType;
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

/**
 * Response type for the RefundTransaction PayPal API call: the ID of the refund transaction and
 * the refunded fee, gross and net amounts.
 */
public class RefundTransactionResponseType extends AbstractResponseType implements Serializable {

    private static final long serialVersionUID = 3385746280219957016L;
    private static final Log LOG = LogFactory.getLog(RefundTransactionResponseType.class.getName());

    private String refundTransactionID;
    private BasicAmountType feeRefundAmount;
    private BasicAmountType grossRefundAmount;
    private BasicAmountType netRefundAmount;

    /** Default constructor */
    public RefundTransactionResponseType() {
    }

    /**
     * Parses the name-value pair response read from the given stream.
     * @param _is stream holding the API response
     */
    public RefundTransactionResponseType(InputStream _is) {
        // The reader is never closed here, so the caller keeps ownership of the stream. No charset
        // is given, so bytes are read in the platform default charset before values are
        // URL-decoded as UTF-8.
        BufferedReader reader = new BufferedReader(new InputStreamReader(_is));
        String currentLine = null;

        // Amounts and the currency are collected here and turned into amount objects after each
        // line, so CURRENCYCODE applies whether it comes before or after the amounts.
        Map<String, String> delayedFields = new HashMap<String, String>();

        try {
            while ((currentLine = reader.readLine()) != null) {
                // StringUtils.split drops empty tokens, so "A=1&&B=2" yields two pairs and an
                // empty line yields none.
                String[] pairs = StringUtils.split(currentLine, "&");
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Read line [" + currentLine + "], split into " + pairs.length + " pairs.");
                }
                for (int i = 0; i < pairs.length; i++) {
                    // A value is decoded only when exactly one '=' splits the pair; otherwise it
                    // stays null.
                    String[] nvp = StringUtils.split(pairs[i], "=");
                    String name = nvp[0];
                    String value = null;
                    if (nvp.length == 2) {
                        // URLDecoder turns '+' into a space and %XX escapes into characters. A
                        // malformed escape throws IllegalArgumentException, which is handled by
                        // the catch below.
                        value = URLDecoder.decode(nvp[1], "UTF-8");
                    }
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("Read pair [" + name + "]/[" + value + "]");
                    }
                    if (isCommonField(name)) {
                        processCommonField(name, value);
                    } else if (name.equals("REFUNDTRANSACTIONID")) {
                        setRefundTransactionID(value);
                    } else if (name.equals("FEEREFUNDAMT")) {
                        // A repeated amount field replaces the earlier entry in the map, so the
                        // last value read wins. The value may be null when the pair had no single
                        // '='.
                        delayedFields.put("FEEREFUNDAMT", value);
                    } else if (name.equals("GROSSREFUNDAMT")) {
                        delayedFields.put("GROSSREFUNDAMT", value);
                    } else if (name.equals("NETREFUNDAMT")) {
                        delayedFields.put("NETREFUNDAMT", value);
                    } else if (name.equals("CURRENCYCODE")) {
                        delayedFields.put("CURRENCYCODE", value);
                    } else if (LOG.isErrorEnabled()) {
                        LOG.error("Unknown field returned in RefundTransaction: [" + name + "]");
                    }
                }

                // Check for amounts and set currency fields
                if (delayedFields.containsKey("FEEREFUNDAMT")) {
                    setFeeRefundAmount(delayedAmount(delayedFields, "FEEREFUNDAMT"));
                }
                if (delayedFields.containsKey("GROSSREFUNDAMT")) {
                    setGrossRefundAmount(delayedAmount(delayedFields, "GROSSREFUNDAMT"));
                }
                if (delayedFields.containsKey("NETREFUNDAMT")) {
                    setNetRefundAmount(delayedAmount(delayedFields, "NETREFUNDAMT"));
                }
            }
        } catch (Exception e) {
            // Any exception ends parsing; fields already read stay set and the response is marked
            // Failure with error JC1000 at index 0.
            if (LOG.isErrorEnabled()) {
                LOG.error("Exception caught processing response: " + e.getLocalizedMessage(), e);
            }
            setAck(AckCodeType.Failure);
            addSeverityCode("L_SEVERITYCODE0", SeverityCodeType.Error.toString());
            // The failure entries use index 0 regardless of any error fields the reply itself
            // carried.
            addErrorCode("L_ERRORCODE0", "JC1000");
            addLongMessage("L_LONGMESSAGE0", "Error processing RefundTransaction API call");
            addShortMessage("L_SHORTMESSAGE0", "Error processing request");
        }
    }

    /**
     * Builds the amount read under the given name, in the currency read so far if there is one.
     */
    private static BasicAmountType delayedAmount(Map<String, String> _delayedFields, String _name) {
        // This is called only after containsKey, so the entry exists, but its value may be null.
        // Each call creates a new object, so earlier amounts are never changed in place.
        BasicAmountType amount = new BasicAmountType(_delayedFields.get(_name));
        if (_delayedFields.containsKey("CURRENCYCODE")) {
            // CURRENCYCODE is tested by key and not by value, so a currency pair without a value
            // still passes null to fromString. Any exception fromString raises ends parsing
            // through the catch in the constructor.
            amount.setCurrencyID(CurrencyCodeType.fromString(_delayedFields.get("CURRENCYCODE")));
        }
        return amount;
    }

    public String getRefundTransactionID() {
        return refundTransactionID;
    }

    public void setRefundTransactionID(String refundTransactionID) {
        this.refundTransactionID = refundTransactionID;
    }

    public BasicAmountType getFeeRefundAmount() {
        return feeRefundAmount;
    }

    public void setFeeRefundAmount(BasicAmountType feeRefundAmount) {
        this.feeRefundAmount = feeRefundAmount;
    }

    public BasicAmountType getGrossRefundAmount() {
        return grossRefundAmount;
    }

    public void setGrossRefundAmount(BasicAmountType grossRefundAmount) {
        this.grossRefundAmount = grossRefundAmount;
    }

    public BasicAmountType getNetRefundAmount() {
        return netRefundAmount;
    }

    public void setNetRefundAmount(BasicAmountType netRefundAmount) {
        this.netRefundAmount = netRefundAmount;
    }

}
