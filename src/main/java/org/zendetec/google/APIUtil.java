/*
 * Converts an HTTP form post into a Castor-bound checkout cart and packages that cart for sending.
 * buildCheckoutShoppingCart reads numbered item parameters and optional return URLs from the
 * request. encodeCart marshals a cart to XML and Base64-encodes it, and generateCartSignature
 * delegates signing to API. generateXMLDocument wraps the encoded cart and signature, plus an
 * optional redirect URL, in a small JDOM document. All methods are static and share no state, so a
 * caller builds the cart, encodes and signs it, then builds the document.
 */
package org.zendetec.google;

import com.google.checkout.CheckoutFlowSupport;
import com.google.checkout.CheckoutRedirect;
import com.google.checkout.CheckoutShoppingCart;
import com.google.checkout.Item;
import com.google.checkout.Items;
import com.google.checkout.MerchantCheckoutFlowSupport;
import com.google.checkout.ShoppingCart;
import com.google.checkout.UnitPrice;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;
import org.zendetec.google.ws.API;
import org.jdom.Document;
import org.jdom.Element;

public class APIUtil {

	/** JDOM Element name:  Cart redirect URL: (QName: "redirectURL") */
	private static final String ELEM_REDIRECT_URL = "redirectURL";

	/** JDOM Element name:  Cart signature: (QName: "signature") */
	private static final String ELEM_SIGNATURE = "signature";

	/** JDOM Element name:  Cart: (QName: "cart") */
	private static final String ELEM_CART = "cart";

	/** JDOM Element name:  Root Element: (QName: "CheckoutShoppingCartData") */
	private static final String ELEM_CHECKOUT_SHOPPING_CART_DATA = "CheckoutShoppingCartData";

	/** HTTP parameter: Edit cart URL (QName: "editCartURL") */
	private static final String PARAM_EDIT_CART_URL = "editCartURL";

	/** HTTP parameter: Continue shopping URL (QName: "continueShoppingURL") */
	private static final String PARAM_CONTINUE_SHOPPING_URL = "continueShoppingURL";

	/** HTTP parameter suffix: Currency of an item price (appended to "unit-price_" plus line number) */
	private static final String PARAM_DOT_CURRENCY = ".currency";
	/**
	 * Currency used for any item line whose unit-price_N.currency parameter is absent.
	 */
	private static final String USD = "USD";

	/** HTTP parameter prefix: Item quantity (QName: "quantity_") */
	private static final String PARAM_QUANTITY = "quantity_";

	/** HTTP parameter prefix: Item price (QName: "unit-price_") */
	private static final String PARAM_UNIT_PRICE = "unit-price_";

	/** HTTP parameter prefix: Item description (QName: "item-description_") */
	private static final String PARAM_ITEM_DESCRIPTION = "item-description_";

	/** HTTP parameter prefix: Item name (QName: "item-name_") */
	private static final String PARAM_ITEM_NAME = "item-name_";

	/** HTTP parameter: Redirect (QName: "redirect") */
	public static final String PARAM_REDIRECT = "redirect";

    private static final Log LOG = LogFactory.getLog(
            APIUtil.class);
    
    /**
     * Builds a {@link com.google.checkout.CheckoutShoppingCart} object out of an HTTP request.
     * @return A constructed {@link com.google.checkout.CheckoutShoppingCart} object.
     */
    public final static CheckoutShoppingCart buildCheckoutShoppingCart(HttpServletRequest _request) {

        if (LOG.isDebugEnabled()) {
            LOG.debug("Building CheckoutShoppingCart from HTTP Request");
        }

        // The object tree built here is a CheckoutShoppingCart holding a ShoppingCart that holds
        // Items, and separately a CheckoutFlowSupport holding the merchant flow settings.
        CheckoutShoppingCart checkoutCart = new CheckoutShoppingCart();

        ShoppingCart cart = new ShoppingCart();

        Items items = new Items();
        int lineNum;
        for (lineNum = 0;
             (_request.getParameter(PARAM_ITEM_NAME + lineNum) != null) &&
                     (_request.getParameter(PARAM_ITEM_DESCRIPTION + lineNum) != null) &&
                     (_request.getParameter(PARAM_UNIT_PRICE + lineNum) != null) &&
                     (_request.getParameter(PARAM_QUANTITY + lineNum) != null);
             lineNum++) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Found items for line " + lineNum);
            }
            Item item = new Item();

            item.setItemName(_request.getParameter(PARAM_ITEM_NAME + lineNum));
            item.setItemDescription(_request.getParameter(PARAM_ITEM_DESCRIPTION + lineNum));

            UnitPrice price = new UnitPrice();
            // The price text goes straight into BigDecimal. A non-numeric value such as "9,99"
            // throws NumberFormatException out of this method, while "9.99" keeps its exact
            // decimal scale.
            price.setContent(new BigDecimal(_request.getParameter(PARAM_UNIT_PRICE + lineNum)));
            // An optional per-line currency such as unit-price_0.currency=EUR sets the line's
            // currency, and without it the line falls back to USD.
            if(_request.getParameter(PARAM_UNIT_PRICE + lineNum + PARAM_DOT_CURRENCY) != null) {
            price.setCurrency(_request.getParameter(PARAM_UNIT_PRICE + lineNum + PARAM_DOT_CURRENCY));
            }else{
                price.setCurrency(USD);
            }

            item.setUnitPrice(price);

            // Quantity must be a decimal integer string, otherwise Integer.parseInt throws
            // NumberFormatException and no cart is returned.
            item.setQuantity(Integer.parseInt(_request.getParameter(PARAM_QUANTITY + lineNum)));
            items.addItem(item);
        }
        cart.setItems(items);
        // After the loop, lineNum equals the number of items added, because lines are numbered
        // from 0.
        if (LOG.isDebugEnabled()) {
            LOG.debug("Added " + lineNum + " items to the cart.");
        }
        checkoutCart.setShoppingCart(cart);

        // The flow-support objects are always attached, even when neither URL parameter is
        // present, in which case their URL fields stay unset.
        CheckoutFlowSupport flowSupport = new CheckoutFlowSupport();
        MerchantCheckoutFlowSupport mcfs = new MerchantCheckoutFlowSupport();
        if (_request.getParameter(PARAM_CONTINUE_SHOPPING_URL) != null) {
            mcfs.setContinueShoppingUrl(_request.getParameter(PARAM_CONTINUE_SHOPPING_URL));
        }
        if (_request.getParameter(PARAM_EDIT_CART_URL) != null) {
            mcfs.setEditCartUrl(_request.getParameter(PARAM_EDIT_CART_URL));
        }
        flowSupport.setMerchantCheckoutFlowSupport(mcfs);
        checkoutCart.setCheckoutFlowSupport(flowSupport);

        return checkoutCart;
    }
    
    /**
     * Creates a JDOM document out of a cart and cart signature
     * @param _cartSig Cart signature 
     * @param _cart Cart: Serialized and Base64 encoded.
     * @return The newly created JDOM Document.
     */
    public final static Document generateXMLDocument(String _cartSig, String _cart) {
        // The root CheckoutShoppingCartData gets cart and then signature as children, in that
        // order. The values go in unchanged as element text, so any encoding must already be done
        // by the caller.
        Document doc = new Document();
        Element root = new Element(ELEM_CHECKOUT_SHOPPING_CART_DATA);
        root.addContent(new Element(ELEM_CART).setText(_cart));
        root.addContent(new Element(ELEM_SIGNATURE).setText(_cartSig));
        doc.setRootElement(root);
        return doc;
    }
    
    /**
     * Creates a JDOM document out of a cart and cart signature
     * @param _cartSig Cart signature 
     * @param _cart Cart: Serialized and Base64 encoded.
     * @param _redirect Redirect URL is added to the document.
     * @return The newly created JDOM Document.
     */
    public final static Document generateXMLDocument(String _cartSig, String _cart, CheckoutRedirect _redirect) {
        Document doc = generateXMLDocument(_cartSig, _cart);
        // The redirect element is appended after cart and signature, and _redirect must be
        // non-null because its URL is read here.
        doc.getRootElement().addContent(new Element(ELEM_REDIRECT_URL).setText(_redirect.getRedirectUrl()));
        return doc;
    }
  
    /**
     * Generates the signature of a cart.
     * @param _cart Cart to generate a signature for.
     * @return String containing Base64-encoded signature
     * @throws InvalidKeyException if an exception occurs during calculation of the cart's signature
     * @throws MarshalException if the given cart cannot be XML-serialized.
     * @throws ValidationException if the given cart is invalid.
     * @throws NoSuchAlgorithmException if the signature algorithm is not available. 
     */
    public static final String generateCartSignature(CheckoutShoppingCart _cart)
    	throws InvalidKeyException, MarshalException, ValidationException, NoSuchAlgorithmException{
    	// Signing is delegated entirely to API, and this wrapper only re-exposes its checked
    	// exceptions.
    	return API.generateCartSignature(_cart);
    }
    
    /**
     * Creates a serialized  Base-64 encoded representation of a cart.
     * @param _cart Cart to serialize.
     * @return Serialized and Base-64 encoded representation of the given cart.
     * @throws MarshalException if the given cart cannot be XML-serialized.
     * @throws ValidationException if the given cart is invalid.
     */
    public static final String encodeCart(CheckoutShoppingCart _cart) throws MarshalException, ValidationException{
        StringWriter writer = new StringWriter();
        // Castor marshals the cart to an XML string, whose text API then Base64-encodes. A cart
        // that fails Castor validation throws before any encoding happens.
        Marshaller.marshal(_cart, writer);
        return API.base64Encode(writer.toString());
    }
}
