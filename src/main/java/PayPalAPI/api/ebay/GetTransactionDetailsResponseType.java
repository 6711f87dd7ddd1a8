/*
 * Parses a name-value-pair GetTransactionDetails reply into a PaymentTransactionType tree, or
 * wraps a tree supplied directly. The stream constructor reads lines and splits each into
 * &-separated name=value pairs. It URL-decodes each value and routes the name to a setter on
 * nested objects built beforehand; names that isCommonField accepts go to processCommonField
 * instead. Amount fields wait in a map until the end of each line so they can pick up CURRENCYCODE
 * whatever its position, and indexed L_ fields grow the payment item array on demand through
 * addLineItems. Any exception during parsing marks the response as a Failure with one error entry.
 */
package PayPalAPI.api.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import eBLBaseComponents.apis.ebay.AbstractResponseType;
import eBLBaseComponents.apis.ebay.AckCodeType;
import eBLBaseComponents.apis.ebay.AddressOwnerCodeType;
import eBLBaseComponents.apis.ebay.AddressStatusCodeType;
import eBLBaseComponents.apis.ebay.AddressType;
import eBLBaseComponents.apis.ebay.AuctionInfoType;
import eBLBaseComponents.apis.ebay.CountryCodeType;
import eBLBaseComponents.apis.ebay.CurrencyCodeType;
import eBLBaseComponents.apis.ebay.PayPalUserStatusCodeType;
import eBLBaseComponents.apis.ebay.PayerInfoType;
import eBLBaseComponents.apis.ebay.PaymentCodeType;
import eBLBaseComponents.apis.ebay.PaymentInfoType;
import eBLBaseComponents.apis.ebay.PaymentItemInfoType;
import eBLBaseComponents.apis.ebay.PaymentItemType;
import eBLBaseComponents.apis.ebay.PaymentStatusCodeType;
import eBLBaseComponents.apis.ebay.PaymentTransactionCodeType;
import eBLBaseComponents.apis.ebay.PaymentTransactionType;
import eBLBaseComponents.apis.ebay.PendingStatusCodeType;
import eBLBaseComponents.apis.ebay.PersonNameType;
import eBLBaseComponents.apis.ebay.ReceiverInfoType;
import eBLBaseComponents.apis.ebay.ReversalReasonCodeType;
import eBLBaseComponents.apis.ebay.SeverityCodeType;
import eBLBaseComponents.apis.ebay.SubscriptionInfoType;
import eBLBaseComponents.apis.ebay.SubscriptionTermsType;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.ws.API;
import org.zendetec.paypal.ws.NVPConstants;

public class GetTransactionDetailsResponseType extends AbstractResponseType implements NVPConstants, Serializable {

	/**
	 * Logger shared by all instances; debug and error calls below are wrapped in level checks so
	 * their message strings are only built when that level is on.
	 */
	private static final Log LOG =
        LogFactory.getLog(GetTransactionDetailsResponseType.class.getName());

	/**
	 * Fixed serialization version for this Serializable response, so serialized forms stay
	 * readable while the class shape stays compatible.
	 */
	private static final long serialVersionUID = -2337157465697727778L;

	/**
	 * Root of the parsed transaction; null after the no-argument constructor until
	 * setPaymentTransactionDetails is called, and always non-null after the stream constructor.
	 */
	private PaymentTransactionType paymentTransactionDetails;
	
    /**
     * Leaves the details null; callers must set them before reading nested parts through
     * getPaymentTransactionDetails.
     */
    public GetTransactionDetailsResponseType() {
    }
    
    /**
     * Stores the given reference as is, with no copy and no null check.
     */
    public GetTransactionDetailsResponseType(PaymentTransactionType _details) {
    	paymentTransactionDetails = _details;
    }
    
    /**
     * Reads the whole stream line by line and fills a fresh transaction tree. On any exception it
     * stops and records a failure instead of throwing, so the caller gets a response object in
     * both cases.
     */
    public GetTransactionDetailsResponseType(InputStream _is) {
    	
    	// The reader uses the platform default charset for the raw bytes; percent-encoded values
    	// are decoded separately as UTF-8 below.
    	BufferedReader reader = new BufferedReader(new InputStreamReader(_is));
    	
    	String currentLine = null;
    	
    	// Every nested holder the branches below write into is created up front, so each setter
    	// chain such as getPayerInfo().getAddress() can run without null checks. A new nested
    	// target must also be created here.
    	paymentTransactionDetails = new PaymentTransactionType();
    	paymentTransactionDetails.setPayerInfo(new PayerInfoType());
    	paymentTransactionDetails.getPayerInfo().setAddress(new AddressType());
    	paymentTransactionDetails.getPayerInfo().setPayerName(new PersonNameType());
    	paymentTransactionDetails.setPaymentInfo(new PaymentInfoType());
    	paymentTransactionDetails.setPaymentItemInfo(new PaymentItemInfoType());
    	paymentTransactionDetails.setReceiverInfo(new ReceiverInfoType());
    	paymentTransactionDetails.getPaymentItemInfo().setSubscription(new SubscriptionInfoType());
    	// Exactly one terms entry is created so that the PERIOD branch can write to getTerms(0);
    	// no other index exists.
    	paymentTransactionDetails.getPaymentItemInfo().getSubscription().setTerms(new SubscriptionTermsType[]{new SubscriptionTermsType()});
    	paymentTransactionDetails.getPaymentItemInfo().setAuction(new AuctionInfoType());
    	// a place to stash fields that can't be immediately resolved
    	Map<String,String> delayedFields = new HashMap<String,String>();
    	
    	// The catch below covers read errors, decoding errors, bad enum or date strings and bad L_
    	// line numbers alike.
    	try {
    		
    		// Each line is parsed independently, but delayedFields is not cleared between lines,
    		// so amounts and currency seen on an earlier line are reapplied after later ones.
    		while ((currentLine = reader.readLine()) != null) {
    			
    			// StringUtils.split treats runs of '&' as one separator and drops empty tokens, so
    			// "A=1&&B=2" yields two pairs, not three.
    			String[] pairs = StringUtils.split(currentLine,"&");
    			
    			if (LOG.isDebugEnabled()) {
    				LOG.debug("Read line, split into " + pairs.length + " pairs.");
    			}
    			
    			for (int i = 0; i < pairs.length; i++) {
    				
    				// A pair only gets a value when it splits into exactly two parts. For "NOTE="
    				// (one part) or "X=a=b" (three parts) value stays null, and every named branch
    				// below then skips the name.
    				String[] nvp = StringUtils.split(pairs[i], "=");
    				
    				String name = nvp[0];
    				String value = null;

    				if (nvp.length == 2) {
    					// Only the value is decoded, as application/x-www-form-urlencoded UTF-8:
    					// "10%2E00" becomes "10.00" and '+' becomes a space. Names are matched
    					// exactly as received.
    					value = URLDecoder.decode(nvp[1],"UTF-8");	
    				}
    				
    				if (LOG.isDebugEnabled()) {
    					// The PASSWORD value is masked in the debug log while every other value is
    					// written out in decoded form.
    					LOG.debug("Read pair [" + name + "]/[" + ("PASSWORD".equals(name) ? "****" : value) + "]");
    				}
    				
    				// This check runs before the named branches, so any name it accepts is never
    				// matched against them even if it appears there too. It is also the only
    				// branch reached with a null value.
    				if (isCommonField(name)) {
    					
    					// process common return fields
    					
    					processCommonField(name,value);    					
    				}
    				else if (name.equals("RECEIVERBUSINESS") && value != null) {
    					paymentTransactionDetails.getReceiverInfo().setBusiness(value);
    				} 
    				else if (name.equals("RECEIVEREMAIL") && value != null) {
    					paymentTransactionDetails.getReceiverInfo().setReceiver(value);
    				} 
    				else if (name.equals("RECEIVERID") && value != null) {
    					paymentTransactionDetails.getReceiverInfo().setReceiverID(value);
    				} 
    				else if (name.equals("EMAIL") && value != null) {
    					paymentTransactionDetails.getPayerInfo().setPayer(value);
    				} 
    				else if (name.equals("PAYERID") && value != null) {
    					paymentTransactionDetails.getPayerInfo().setPayerID(value);
    				} 
    				else if (name.equals("PAYERSTATUS") && value != null) {
    					paymentTransactionDetails.getPayerInfo().setPayerStatus(PayPalUserStatusCodeType.fromString(value));
    				} 
    				else if (name.equals("FIRSTNAME") && value != null) {
    					paymentTransactionDetails.getPayerInfo().getPayerName().setFirstName(value);
    				} 
    				else if (name.equals("LASTNAME") && value != null) {
    					paymentTransactionDetails.getPayerInfo().getPayerName().setLastName(value);
    				} 
    				else if (name.equals("MIDDLENAME") && value != null) {
    					paymentTransactionDetails.getPayerInfo().getPayerName().setMiddleName(value);
    				} 
    				else if (name.equals("PAYERBUSINESS") && value != null) {
    					paymentTransactionDetails.getPayerInfo().setPayerBusiness(value);
    				} 
    				else if (name.equals("COUNTRYCODE") && value != null) {
    					paymentTransactionDetails.getPayerInfo().setPayerCountry(CountryCodeType.fromString(value));
    				} 
    				else if (name.equals("SALUTATION") && value != null) {
    					paymentTransactionDetails.getPayerInfo().getPayerName().setSalutation(value);
    				} 
    				else if (name.equals("NAME") && value != null) {
    					// NAME and SHIPTONAME both write the address name, so whichever of the two
    					// comes later in the line wins.
    					paymentTransactionDetails.getPayerInfo().getAddress().setName(value);
    				} 
    				else if (name.equals("SUFFIX") && value != null) {
    					paymentTransactionDetails.getPayerInfo().getPayerName().setSuffix(value);
    				} 
    				else if (name.equals("ADDRESSOWNER") && value != null) {
    					paymentTransactionDetails.getPayerInfo().getAddress().setAddressOwner(AddressOwnerCodeType.fromString(value));
    				} 
    				else if (name.equals("ADDRESSID") && value != null) {
    					paymentTransactionDetails.getPayerInfo().getAddress().setAddressID(value);
    				} 
    				else if (name.equals("ADDRESSSTATUS") && value != null) {
    					paymentTransactionDetails.getPayerInfo().getAddress().setAddressStatus(AddressStatusCodeType.fromString(value));
    				} 
    				else if (name.equals("SHIPTOCITY") && value != null) {
    					paymentTransactionDetails.getPayerInfo().getAddress().setCityName(value);
    				} 
    				else if (name.equals("SHIPTOCOUNTRY") && value != null) {
    					paymentTransactionDetails.getPayerInfo().getAddress().setCountry(CountryCodeType.fromString(value));
    				} 
    				else if (name.equals("SHIPTOCOUNTRYNAME") && value != null) {
    					paymentTransactionDetails.getPayerInfo().getAddress().setCountryName(value);
    				} 
    				else if (name.equals("SHIPTONAME") && value != null) {
    					paymentTransactionDetails.getPayerInfo().getAddress().setName(value);
    				} 
    				else if (name.equals("SHIPTOPHONENUM") && value != null) {
    					paymentTransactionDetails.getPayerInfo().getAddress().setPhone(value);
    				} 
    				else if (name.equals("SHIPTOZIP") && value != null) {
    					paymentTransactionDetails.getPayerInfo().getAddress().setPostalCode(value);
    				} 
    				else if (name.equals("SHIPTOSTATE") && value != null) {
    					paymentTransactionDetails.getPayerInfo().getAddress().setStateOrProvince(value);
    				} 
    				else if (name.equals("SHIPTOSTREET") && value != null) {
    					paymentTransactionDetails.getPayerInfo().getAddress().setStreet1(value);
    				} 
    				else if (name.equals("SHIPTOSTREET2") && value != null) {
    					paymentTransactionDetails.getPayerInfo().getAddress().setStreet2(value);
    				} 
    				else if (name.equals("PARENTTRANSACTIONID") && value != null) {
    					paymentTransactionDetails.getPaymentInfo().setParentTransactionID(value);
    				} 
    				else if (name.equals("TRANSACTIONID") && value != null) {
    					paymentTransactionDetails.getPaymentInfo().setTransactionID(value);
    				} 
    				else if (name.equals("RECEIPTID") && value != null) {
    					paymentTransactionDetails.getPaymentInfo().setReceiptID(value);
    				} 
    				else if (name.equals("TRANSACTIONTYPE") && value != null) {
    					paymentTransactionDetails.getPaymentInfo().setTransactionType(PaymentTransactionCodeType.fromString(value));
    				} 
    				else if (name.equals("PAYMENTTYPE") && value != null) {
    					paymentTransactionDetails.getPaymentInfo().setPaymentType(PaymentCodeType.fromString(value));
    				} 
    				else if (name.equals("PAYMENTDATE") && value != null) {
    					// PAYMENTDATE and ORDERTIME both set the payment date; the one parsed last
    					// overwrites the other.
    					paymentTransactionDetails.getPaymentInfo().setPaymentDate(API.apiStringToCalendar(value));
    				} 
    				else if (name.equals("ORDERTIME") && value != null) {
    					paymentTransactionDetails.getPaymentInfo().setPaymentDate(API.apiStringToCalendar(value));
    				} 
    				else if (name.equals("AMT") && value != null) {
    					// AMT, CURRENCYCODE, FEEAMT, SETTLEAMOUNT and TAXAMT are only stashed
    					// here, because an amount needs the currency and
    					// "AMT=10.00&CURRENCYCODE=USD" delivers the currency after the amount. A
    					// repeated name keeps its last value.
    					delayedFields.put(name, value);
    				} 
    				else if (name.equals("CURRENCYCODE") && value != null) {
    					delayedFields.put(name, value);
    				} 
    				else if (name.equals("FEEAMT") && value != null) {
    					delayedFields.put(name, value);
    				} 
    				else if (name.equals("SETTLEAMOUNT") && value != null) {
    					delayedFields.put(name, value);
    				} 
    				else if (name.equals("TAXAMT") && value != null) {
    					delayedFields.put(name, value);
    				} 
    				else if (name.equals("EXCHANGERATE") && value != null) {
    					paymentTransactionDetails.getPaymentInfo().setExchangeRate(value);
    				} 
    				else if (name.equals("PAYMENTSTATUS") && value != null) {
    					paymentTransactionDetails.getPaymentInfo().setPaymentStatus(PaymentStatusCodeType.fromString(value));
    				} 
    				else if (name.equals("PENDINGREASON") && value != null) {
    					paymentTransactionDetails.getPaymentInfo().setPendingReason(PendingStatusCodeType.fromString(value));
    				} 
    				else if (name.equals("REASONCODE") && value != null) {
    					paymentTransactionDetails.getPaymentInfo().setReasonCode(ReversalReasonCodeType.fromString(value));
    				} 
    				else if (name.equals("INVNUM") && value != null) {
    					paymentTransactionDetails.getPaymentItemInfo().setInvoiceID(value);
    				} 
    				else if (name.equals("CUSTOM") && value != null) {
    					paymentTransactionDetails.getPaymentItemInfo().setCustom(value);
    				} 
    				else if (name.equals("NOTE") && value != null) {
    					paymentTransactionDetails.getPaymentItemInfo().setMemo(value);
    				} 
    				else if (name.equals("SALESTAX") && value != null) {
    					paymentTransactionDetails.getPaymentItemInfo().setSalesTax(value);
    				} 
    				else if (name.equals("SUBSCRIPTIONID") && value != null) {
    					paymentTransactionDetails.getPaymentItemInfo().getSubscription().setSubscriptionID(value);
    				} 
    				else if (name.equals("SUBSCRIPTIONDATE") && value != null) {
    					paymentTransactionDetails.getPaymentItemInfo().getSubscription().setSubscriptionDate(API.apiStringToCalendar(value));
    				} 
    				else if (name.equals("EFFECTIVEDATE") && value != null) {
    					paymentTransactionDetails.getPaymentItemInfo().getSubscription().setEffectiveDate(API.apiStringToCalendar(value));
    				} 
    				else if (name.equals("RETRYTIME") && value != null) {
    					paymentTransactionDetails.getPaymentItemInfo().getSubscription().setRetryTime(API.apiStringToCalendar(value));
    				} 
    				else if (name.equals("USERNAME") && value != null) {
    					paymentTransactionDetails.getPaymentItemInfo().getSubscription().setUsername(value);
    				} 
    				else if (name.equals("PASSWORD") && value != null) {
    					paymentTransactionDetails.getPaymentItemInfo().getSubscription().setPassword(value);
    				} 
    				else if (name.equals("RECURRENCES") && value != null) {
    					paymentTransactionDetails.getPaymentItemInfo().getSubscription().setRecurrences(value);
    				} 
    				else if (name.equals("REATTEMPT") && value != null) {
    					paymentTransactionDetails.getPaymentItemInfo().getSubscription().setReattempt(value);
    				} 
    				else if (name.equals("RECURRING") && value != null) {
    					paymentTransactionDetails.getPaymentItemInfo().getSubscription().setRecurring(value);
    				} 
    				else if (name.equals("PERIOD") && value != null) {
    					// Only the single terms entry created in the setup above receives the
    					// period; there is no indexed form of this field.
    					paymentTransactionDetails.getPaymentItemInfo().getSubscription().getTerms(0).setPeriod(value);
    				} 
    				else if (name.equals("BUYERID") && value != null) {
    					paymentTransactionDetails.getPaymentItemInfo().getAuction().setBuyerID(value);
    				} 
    				else if (name.equals("CLOSINGDATE") && value != null) {
    					paymentTransactionDetails.getPaymentItemInfo().getAuction().setClosingDate(API.apiStringToCalendar(value));
    				} 
    				else if (name.equals("MULTIITEM") && value != null) {
    					paymentTransactionDetails.getPaymentItemInfo().getAuction().setMultiItem(value);
    				} 
    	/* Line item fields
    				L_DESCn
    				L_QTYn
    				L_NUMBERn
    				L_AMTn
    				L_OPTIONSn
    	*/
    				else if (name.startsWith("L_DESC") && value != null) {
    					// The suffix after the prefix is the item index, as in L_DESC0 or L_DESC3.
    					// The prefixes are distinct, so the order of these five tests does not
    					// change which helper runs.
    					addLineItemDescription(name,value);
    				}
    				else if (name.startsWith("L_NUMBER") && value != null) {
    					addLineItemNumber(name,value);
    				}
    				else if (name.startsWith("L_QTY") && value != null) {
    					addLineItemQuantity(name,value);
    				}
    				else if (name.startsWith("L_AMT") && value != null) {
    					addLineItemAmount(name,value);
    				}
    				else if (name.startsWith("L_OPTIONS") && value != null) {
    					addLineItemOptions(name,value);
    				}
    	
    			}
    			
    			// Amounts are built once all pairs of the line are read. Each amount gets the
    			// currency whenever CURRENCYCODE is present anywhere in the map and is otherwise
    			// left without one. The same currency applies to all four amounts.
    			if (delayedFields.containsKey("AMT")) {
    				BasicAmountType amount = new BasicAmountType(delayedFields.get("AMT"));
    				if (delayedFields.containsKey("CURRENCYCODE")) {
    					amount.setCurrencyID(CurrencyCodeType.fromString(delayedFields.get("CURRENCYCODE")));
    				}
    				// The getter is used here, but it returns the same field the branches above
    				// wrote to.
    				getPaymentTransactionDetails().getPaymentInfo().setGrossAmount(amount);
    			}
    			
    			if (delayedFields.containsKey("FEEAMT")) {
    				BasicAmountType amount = new BasicAmountType(delayedFields.get("FEEAMT"));
    				if (delayedFields.containsKey("CURRENCYCODE")) {
    					amount.setCurrencyID(CurrencyCodeType.fromString(delayedFields.get("CURRENCYCODE")));
    				}
    				getPaymentTransactionDetails().getPaymentInfo().setFeeAmount(amount);
    			}
    			
    			if (delayedFields.containsKey("SETTLEAMOUNT")) {
    				BasicAmountType amount = new BasicAmountType(delayedFields.get("SETTLEAMOUNT"));
    				if (delayedFields.containsKey("CURRENCYCODE")) {
    					amount.setCurrencyID(CurrencyCodeType.fromString(delayedFields.get("CURRENCYCODE")));
    				}
    				getPaymentTransactionDetails().getPaymentInfo().setSettleAmount(amount);
    			}
    			
    			if (delayedFields.containsKey("TAXAMT")) {
    				BasicAmountType amount = new BasicAmountType(delayedFields.get("TAXAMT"));
    				if (delayedFields.containsKey("CURRENCYCODE")) {
    					amount.setCurrencyID(CurrencyCodeType.fromString(delayedFields.get("CURRENCYCODE")));
    				}
    				getPaymentTransactionDetails().getPaymentInfo().setTaxAmount(amount);
    			}
    			
    		}
    		
    	}
        catch (Exception e) {
            // Whatever fields were set before the failing pair stay in the tree; only the
            // acknowledgement and error list report the failure.
            if (LOG.isErrorEnabled()) {
                LOG.error("Exception caught processing response: " +
                		e.getLocalizedMessage(), e);
            }
            setAck(AckCodeType.Failure);
            // The failure is recorded under index 0 of each error list, the same L_*0 naming a
            // reply's own first error would use.
            addSeverityCode("L_SEVERITYCODE0",SeverityCodeType.Error.toString());
            addErrorCode("L_ERRORCODE0","JC1000");
            addLongMessage("L_LONGMESSAGE0","Error processing GetTransactionDetails API call");
            addShortMessage("L_SHORTMESSAGE0","Error processing request");
            
        }
    	
    }
    
    /**
     * Parses the item index from the name ("L_OPTIONS2" gives 2) and grows the item array when
     * index 2 does not exist yet, then sets that item's options. A non-numeric suffix throws
     * NumberFormatException, which the stream constructor's catch turns into a Failure.
     */
    private void addLineItemOptions(String _name, String _value) {
		int lineNum = Integer.parseInt(StringUtils.replace(_name, "L_OPTIONS", ""));
		// The array must hold lineNum + 1 entries for getPaymentItem(lineNum) to exist, hence the
		// <= test against its length.
		if (paymentTransactionDetails.getPaymentItemInfo().getPaymentItem() == null || 
				paymentTransactionDetails.getPaymentItemInfo().getPaymentItem().length <= lineNum ) {
			addLineItems(lineNum);
		}
		paymentTransactionDetails.getPaymentItemInfo().getPaymentItem(lineNum).setOptions(_value);
	}	
    
    /**
     * Same index handling as the other L_ helpers; the item amount is built from the raw string
     * alone and carries no currency, unlike the delayed totals.
     */
    private void addLineItemAmount(String _name, String _value) {
		int lineNum = Integer.parseInt(StringUtils.replace(_name, "L_AMT", ""));
		if (paymentTransactionDetails.getPaymentItemInfo().getPaymentItem() == null || 
				paymentTransactionDetails.getPaymentItemInfo().getPaymentItem().length <= lineNum ) {
			addLineItems(lineNum);
		}
		paymentTransactionDetails.getPaymentItemInfo().getPaymentItem(lineNum).setAmount(new BasicAmountType(_value));
	}	
    
    /**
     * Quantity is stored as the decoded string without numeric parsing; the index comes from the
     * suffix after L_QTY.
     */
    private void addLineItemQuantity(String _name, String _value) {
		int lineNum = Integer.parseInt(StringUtils.replace(_name, "L_QTY", ""));
		if (paymentTransactionDetails.getPaymentItemInfo().getPaymentItem() == null || 
				paymentTransactionDetails.getPaymentItemInfo().getPaymentItem().length <= lineNum ) {
			addLineItems(lineNum);
		}
		paymentTransactionDetails.getPaymentItemInfo().getPaymentItem(lineNum).setQuantity(_value);
	}	
    
    /**
     * The item number is stored as the decoded text for the item at the parsed index, with the
     * array grown first when needed.
     */
    private void addLineItemNumber(String _name, String _value) {
		int lineNum = Integer.parseInt(StringUtils.replace(_name, "L_NUMBER", ""));
		if (paymentTransactionDetails.getPaymentItemInfo().getPaymentItem() == null || 
				paymentTransactionDetails.getPaymentItemInfo().getPaymentItem().length <= lineNum ) {
			addLineItems(lineNum);
		}
		paymentTransactionDetails.getPaymentItemInfo().getPaymentItem(lineNum).setNumber(_value);
	}	
    
    /**
     * The description goes into the item's name field, at the index parsed from the suffix after
     * L_DESC.
     */
    private void addLineItemDescription(String _name, String _value) {
		int lineNum = Integer.parseInt(StringUtils.replace(_name, "L_DESC", ""));
		if (paymentTransactionDetails.getPaymentItemInfo().getPaymentItem() == null || 
				paymentTransactionDetails.getPaymentItemInfo().getPaymentItem().length <= lineNum) {
			addLineItems(lineNum);
		}
		paymentTransactionDetails.getPaymentItemInfo().getPaymentItem(lineNum).setName(_value);
	}	
    
    /**
     * Rebuilds the item array so that index _num exists. Existing items keep their positions and
     * new empty items fill the gap. Example: with one existing item and _num 3, item 0 is copied
     * and three new items fill indices 1 to 3, giving length 4.
     */
    private void addLineItems(int _num) {
		ArrayList <PaymentItemType> lines = new ArrayList<PaymentItemType>();
		// counter ends at the old length, so the padding loop starts right after the copied items.
		// If _num is below the old length nothing is added and the array is replaced by a
		// same-size copy.
		int counter = 0;
		if (paymentTransactionDetails.getPaymentItemInfo().getPaymentItem() != null) {
			for (int i = counter; i < paymentTransactionDetails.getPaymentItemInfo().getPaymentItem().length; i++) {
				lines.add(i,paymentTransactionDetails.getPaymentItemInfo().getPaymentItem(i));
				counter++;
			}
			// add lines
			for (int i = counter; i <= _num; i++) {
				lines.add(i, new PaymentItemType());
			}
		} else {
			// With no array yet, _num + 1 fresh items are created; L_AMT2 arriving first gives
			// items 0, 1 and 2, with only item 2 then filled.
			for (int i = 0; i <= _num; i++) {
				lines.add(new PaymentItemType());
			}
		}
		// The whole array is replaced, so a reference to the old array held elsewhere no longer
		// reflects later item changes.
		paymentTransactionDetails.getPaymentItemInfo().setPaymentItem(lines.toArray(new PaymentItemType[lines.size()]));	
	} 

	/**
	 * Returns the live tree, not a copy; changes made through it alter this response.
	 */
	public PaymentTransactionType getPaymentTransactionDetails() {
		return paymentTransactionDetails;
	}

	public void setPaymentTransactionDetails(
			PaymentTransactionType _details) {
		this.paymentTransactionDetails = _details;
	}

	private Object __equalsCalc = null;
    
    /**
     * Equal when the inherited state matches and both details are null or equal. Synchronized
     * because the comparison stores the other object in an instance field for its duration.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetTransactionDetailsResponseType)) return false;
        GetTransactionDetailsResponseType other =
                (GetTransactionDetailsResponseType) obj;
            if (obj == null) return false;
            if (this == obj) return true;
            // A re-entrant call, for example from an object graph that refers back to this
            // response, answers by identity against the object already under comparison instead of
            // recursing again.
            if (__equalsCalc != null) {
                return (__equalsCalc == obj);
            }
        __equalsCalc = obj;
        boolean _equals;
        _equals = super.equals(obj) &&
            ((this.paymentTransactionDetails==null && other.getPaymentTransactionDetails()==null) || 
             (this.paymentTransactionDetails!=null &&
              this.paymentTransactionDetails.equals(other.getPaymentTransactionDetails())));
        // Clearing the marker lets the next top-level comparison run in full; an exception thrown
        // in between would leave it set.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while a hash is being computed, so a nested call through a cyclic graph returns 0
     * instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash starts from the inherited state and adds the details hash when present,
        // matching the fields equals compares.
        int _hashCode = super.hashCode();
        if (getPaymentTransactionDetails() != null) {
            _hashCode += getPaymentTransactionDetails().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

	
}
