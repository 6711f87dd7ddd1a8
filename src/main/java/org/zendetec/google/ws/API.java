/*
 * Sends shopping carts and order commands to the checkout web service, and signs carts with
 * HMAC-SHA1. Each public command marshals its Castor object to XML and passes the text to
 * postData. postData builds a POST through getPostMethod and getURL, with Basic authorization and
 * XML headers. validateResponse then parses the reply, throws APIException when its root is error,
 * and otherwise returns compact XML for unmarshalling into RequestReceived or CheckoutRedirect.
 * Every command has an overload without a credential that uses DEFAULT_CREDENTIAL, which is read
 * from configuration when the class loads.
 */
package org.zendetec.google.ws;

import com.google.checkout.AddMerchantOrderNumber;
import com.google.checkout.AddTrackingData;
import com.google.checkout.ArchiveOrder;
import com.google.checkout.CancelOrder;
import com.google.checkout.ChargeOrder;
import com.google.checkout.CheckoutRedirect;
import com.google.checkout.CheckoutShoppingCart;
import com.google.checkout.DeliverOrder;
import com.google.checkout.ProcessOrder;
import com.google.checkout.RefundOrder;
import com.google.checkout.RequestReceived;
import com.google.checkout.SendBuyerMessage;
import com.google.checkout.UnarchiveOrder;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthenticationException;
import org.apache.commons.httpclient.auth.BasicScheme;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.zendetec.core.config.ZendeTec;
import org.zendetec.core.log.LogMessage;
import org.zendetec.core.log.LogMessageFactory;
import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.xml.sax.SAXException;

/**
 * primary API class for Google Checkout
 *
 */
public class API {

    /**
     * JCE algorithm name, used both to obtain the Mac and to tag the SecretKeySpec, so the key is
     * declared for the same algorithm the Mac runs.
     */
    private final static String HMAC_SHA1 = "HmacSHA1";

    /**
     * Configuration keys read through ZendeTec.getConfiguration(): the id and key build
     * DEFAULT_CREDENTIAL when the class loads, and the URL key is read by getURL.
     */
    private final static String CONFIG_GOOGLE_MERCHANT_ID = "google.merchant.id";
    private final static String CONFIG_GOOGLE_MERCHANT_KEY = "google.merchant.key";
    private final static String CONFIG_GOOGLE_API_URL = "google.api.url";
    
    /**
     * Passed to getString in getURL as the fallback value for the URL key.
     */
    private final static String DEFAULT_GOOGLE_API_URL = "https://sandbox.google.com/cws/v2/Merchant";

    /**
     * Read once at class load; it starts equal to DEFAULT_CREDENTIAL's merchant id but does not
     * follow later changes to that credential.
     */
    public static final String GOOGLE_MERCHANT_ID = 
        ZendeTec.getConfiguration().getString(CONFIG_GOOGLE_MERCHANT_ID);
    
    /**
     * One Header object of each kind is shared and added to every PostMethod that getPostMethod
     * builds.
     */
    private final static Header HEADER_CONTENT_TYPE = 
        new Header("Content-Type", "application/xml");
    
    private final static Header HEADER_ACCEPT = new Header("Accept", "application/xml");

    private final static Log LOG = LogFactory.getLog(API.class);
    
    /**
     * Receives timing only for calls that complete, since every logSuccess call comes after the
     * post and validation; a thrown exception skips it.
     */
    private final static LogMessage LOGM = LogMessageFactory.getInstance();
    
    /**
     * The API base, filled on the first getURL call and reused after that. Configuration changes
     * made later are not picked up.
     */
    private static String URL;
    
    /**
     * Public and not final, so it can be replaced; each one-argument overload reads it at call
     * time, and because APICredential has setters, changing its id or key changes the URL and
     * Authorization header of later requests.
     */
    public static APICredential DEFAULT_CREDENTIAL = new APICredential(
            ZendeTec.getConfiguration().getString(CONFIG_GOOGLE_MERCHANT_ID),
            ZendeTec.getConfiguration().getString(CONFIG_GOOGLE_MERCHANT_KEY));
    

    /**
     * Uses the platform default charset both for getBytes and for building the String from the
     * ASCII Base64 bytes; for example "abc" becomes "YWJj".
     */
    public static final String base64Encode(String _data) {
        return new String(base64Encode(_data.getBytes()));
    }
    
    /**
     * Produces Base64 without line breaks: every 3 input bytes become 4 characters, and the last
     * partial group is padded with =.
     */
    public static final byte[] base64Encode(byte[] _data) {
        return Base64.encodeBase64(_data);
    }

    /**
     * The MAC covers exactly the XML that Castor produces for the cart at this moment. Any change
     * to the cart after signing changes the bytes that are posted. The 20-byte HMAC-SHA1 result is
     * returned Base64-encoded, straight from its bytes.
     */
    public static final String generateCartSignature(CheckoutShoppingCart _cart,
            APICredential _credential) throws NoSuchAlgorithmException,
            InvalidKeyException, MarshalException, ValidationException {
        long startTime = System.currentTimeMillis();
        // The merchant key's bytes, in the platform default charset, form the HMAC secret.
        byte[] bKey = _credential.getMerchantKey().getBytes();
        StringWriter writer = new StringWriter();
        // Castor writes the whole cart document into the StringWriter, and that text, encoded with
        // the platform default charset, is the data the MAC covers.
        Marshaller.marshal(_cart, writer);
        byte[] data = writer.toString().getBytes();

        // generate hash-based message auth code
        Mac mac = Mac.getInstance(HMAC_SHA1);
        // init must come before doFinal; a key the Mac rejects raises InvalidKeyException here,
        // while an unavailable algorithm already failed at getInstance.
        mac.init(new SecretKeySpec(bKey, HMAC_SHA1));

        // doFinal hashes all of data in one step; HMAC-SHA1 always yields 20 bytes.
        byte[] sig = mac.doFinal(data);
        long endTime = System.currentTimeMillis();
        LOGM.logSuccess("API.generateCartSignature", startTime, endTime);
        // The 20 bytes form 6 full groups of 3 plus 2 leftover bytes, so the result is 28
        // characters ending in one = pad.
        return new String(base64Encode(sig));
    }
    
    /**
     * Signs with DEFAULT_CREDENTIAL's merchant key as it stands at call time.
     */
    public static final String generateCartSignature(
            CheckoutShoppingCart _cart) throws InvalidKeyException,
            MarshalException, ValidationException, NoSuchAlgorithmException {
        return generateCartSignature(_cart, DEFAULT_CREDENTIAL);
    }

    /**
     * Unlike the order commands, the reply is unmarshalled as a CheckoutRedirect, and the cart is
     * sent without the signature, authenticated by the Basic header that postData adds.
     */
    public static final CheckoutRedirect postCheckoutShoppingCart(
            CheckoutShoppingCart _cart, APICredential _credentials)
            throws HttpException, IOException, ParserConfigurationException,
            TransformerException, SAXException, MarshalException,
            ValidationException, JDOMException, APIException {
        long startTime = System.currentTimeMillis();
        StringWriter writer = new StringWriter();
        Marshaller.marshal(_cart, writer);
        // The guard keeps the request string from being concatenated when debug logging is off.
        if (LOG.isDebugEnabled()) {
            LOG.debug("Request: [" + writer.toString() + "]");
        }
        // Returns the reply after validateResponse has re-serialized it in compact form, not the
        // raw body.
        String response = postData(writer.toString(), _credentials);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Response: [" + response + "]");
        }
        long endTime = System.currentTimeMillis();
        LOGM.logSuccess("API.postCheckoutShippingCart", startTime, endTime);
        // A reply that Castor cannot map to CheckoutRedirect fails here with its exception, after
        // logSuccess has already recorded the call.
        return (CheckoutRedirect) Unmarshaller.unmarshal(CheckoutRedirect.class,
                new StringReader(response));
    }
    
    /**
     * DEFAULT_CREDENTIAL supplies both the merchant id in the URL and the Basic credentials.
     */
    public static final CheckoutRedirect postCheckoutShoppingCart(
            CheckoutShoppingCart _cart) throws HttpException, IOException,
            ParserConfigurationException, TransformerException, SAXException,
            MarshalException, ValidationException, JDOMException,
            APIException {
        return postCheckoutShoppingCart(_cart, DEFAULT_CREDENTIAL);
    }

    /**
     * This is the same sequence as every order command: marshal, post to the merchant's request URL,
     * validate, and unmarshal a RequestReceived. Only the marshalled root element differs between
     * commands.
     */
    public static final RequestReceived chargeOrder(ChargeOrder _order,
            APICredential _credentials) throws MarshalException,
            ValidationException, HttpException, IOException,
            JDOMException, APIException {
        long startTime = System.currentTimeMillis();
        StringWriter writer = new StringWriter();
        Marshaller.marshal(_order, writer);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Request: [" + writer.toString() + "]");
        }
        String response = postData(writer.toString(), _credentials);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Response: [" + response + "]");
        }
        long endTime = System.currentTimeMillis();
        LOGM.logSuccess("API.chargeOrder", startTime, endTime);
        // Every order command ends in this helper, so each returns whatever RequestReceived
        // document the service sent back.
        return unmarshalRequestReceived(response);
    }
    
    public static final RequestReceived chargeOrder(ChargeOrder _order)
            throws MarshalException, ValidationException, HttpException,
            IOException, JDOMException, APIException {
        return chargeOrder(_order, DEFAULT_CREDENTIAL);
    }
    
    /**
     * Marshalling runs before postData, so a RefundOrder that Castor cannot marshal raises its
     * exception before any request reaches the network.
     */
    public static final RequestReceived refundOrder(RefundOrder _order,
            APICredential _credentials) throws MarshalException, ValidationException,
            HttpException, IOException, JDOMException, APIException {
        long startTime = System.currentTimeMillis();
        StringWriter writer = new StringWriter();
        Marshaller.marshal(_order, writer);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Request: [" + writer.toString() + "]");
        }
        String response = postData(writer.toString(), _credentials);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Response: [" + response + "]");
        }
        long endTime = System.currentTimeMillis();
        LOGM.logSuccess("API.refundOrder", startTime, endTime);
        return unmarshalRequestReceived(response);
    }
    
    public static final RequestReceived refundOrder(RefundOrder _order)
            throws MarshalException, ValidationException, HttpException,
            IOException, JDOMException, APIException {
        return refundOrder(_order, DEFAULT_CREDENTIAL);
    }
    
    /**
     * No retry is made: an IOException from the post or an APIException from the reply reaches the
     * caller unchanged, and postData still releases the connection.
     */
    public static final RequestReceived cancelOrder(CancelOrder _order,
            APICredential _credentials) throws MarshalException, ValidationException, HttpException,
            IOException, JDOMException, APIException {
        long startTime = System.currentTimeMillis();
        StringWriter writer = new StringWriter();
        Marshaller.marshal(_order, writer);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Request: [" + writer.toString() + "]");
        }
        String response = postData(writer.toString(), _credentials);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Response: [" + response + "]");
        }
        long endTime = System.currentTimeMillis();
        LOGM.logSuccess("API.cancelOrder", startTime, endTime);
        return unmarshalRequestReceived(response);
    }
    
    public static final RequestReceived cancelOrder(CancelOrder _order)
            throws MarshalException, ValidationException, HttpException,
            IOException, JDOMException, APIException {
        return cancelOrder(_order, DEFAULT_CREDENTIAL);
    }
    
    /**
     * The start and end times bracket marshalling, the network round trip and validation, but not
     * the final unmarshal.
     */
    public static final RequestReceived processOrder(ProcessOrder _order,
            APICredential _credentials) throws MarshalException, ValidationException,
            HttpException, IOException, JDOMException, APIException {
        long startTime = System.currentTimeMillis();
        StringWriter writer = new StringWriter();
        Marshaller.marshal(_order, writer);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Request: [" + writer.toString() + "]");
        }
        String response = postData(writer.toString(), _credentials);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Response: [" + response + "]");
        }
        long endTime = System.currentTimeMillis();
        LOGM.logSuccess("API.processOrder", startTime, endTime);
        return unmarshalRequestReceived(response);
    }
    
    public static final RequestReceived processOrder(ProcessOrder _order)
            throws MarshalException, ValidationException, HttpException,
            IOException, JDOMException, APIException {
        return processOrder(_order, DEFAULT_CREDENTIAL);
    }
    
    /**
     * The credential decides both the merchant id in the request URL and the Basic credentials, so
     * a credential for another merchant posts to that merchant's URL.
     */
    public static final RequestReceived deliverOrder(DeliverOrder _order,
            APICredential _credential) throws MarshalException, ValidationException, HttpException,
            IOException, JDOMException, APIException {
        long startTime = System.currentTimeMillis();
        StringWriter writer = new StringWriter();
        Marshaller.marshal(_order, writer);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Request: [" + writer.toString() + "]");
        }
        String response = postData(writer.toString(), _credential);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Response: [" + response + "]");
        }
        long endTime = System.currentTimeMillis();
        LOGM.logSuccess("API.deliverOrder", startTime, endTime);
        return unmarshalRequestReceived(response);
    }
    
    public static final RequestReceived deliverOrder(DeliverOrder _order)
            throws MarshalException, ValidationException, HttpException,
            IOException, JDOMException, APIException {
        return deliverOrder(_order, DEFAULT_CREDENTIAL);
    }
    
    /**
     * At debug level the complete request text, with all fields of the tracking object, is written
     * to the log.
     */
    public static final RequestReceived addTrackingData(AddTrackingData _data,
            APICredential _credential) throws MarshalException, ValidationException, HttpException,
            IOException, JDOMException, APIException {
        long startTime = System.currentTimeMillis();
        StringWriter writer = new StringWriter();
        Marshaller.marshal(_data, writer);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Request: [" + writer.toString() + "]");
        }
        String response = postData(writer.toString(), _credential);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Response: [" + response + "]");
        }
        long endTime = System.currentTimeMillis();
        LOGM.logSuccess("API.addTrackingData", startTime, endTime);
        return unmarshalRequestReceived(response);
    }
    public static final RequestReceived addTrackingData(AddTrackingData _data)
            throws MarshalException, ValidationException, HttpException,
            IOException, JDOMException, APIException {
        return addTrackingData(_data, DEFAULT_CREDENTIAL);
    }
    
    /**
     * Each call creates its own HttpClient in postData; concurrent commands share only the static
     * URL base, the two header objects and the loggers.
     */
    public static final RequestReceived addMerchantOrderNumber(
            AddMerchantOrderNumber _data, APICredential _credential) throws MarshalException, ValidationException, HttpException,
            IOException, JDOMException, APIException {
        long startTime = System.currentTimeMillis();
        StringWriter writer = new StringWriter();
        Marshaller.marshal(_data, writer);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Request: [" + writer.toString() + "]");
        }
        String response = postData(writer.toString(), _credential);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Response: [" + response + "]");
        }
        long endTime = System.currentTimeMillis();
        LOGM.logSuccess("API.addMerchantOrderNumber", startTime, endTime);
        return unmarshalRequestReceived(response);
    }
    
    public static final RequestReceived addMerchantOrderNumber(
            AddMerchantOrderNumber _data)
            throws MarshalException, ValidationException, HttpException,
            IOException, JDOMException, APIException {
        return addMerchantOrderNumber(_data, DEFAULT_CREDENTIAL);
    }
    
    /**
     * At debug level both the full request, including the message text, and the full response are
     * logged.
     */
    public static final RequestReceived sendBuyerMessage(
            SendBuyerMessage _message, APICredential _credentials) throws MarshalException, ValidationException, HttpException,
            IOException, JDOMException, APIException {
        long startTime = System.currentTimeMillis();
        StringWriter writer = new StringWriter();
        Marshaller.marshal(_message, writer);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Request: [" + writer.toString() + "]");
        }
        String response = postData(writer.toString(), _credentials);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Response: [" + response + "]");
        }
        long endTime = System.currentTimeMillis();
        LOGM.logSuccess("API.sendBuyerMessage", startTime, endTime);
        return unmarshalRequestReceived(response);
    }
    
    public static final RequestReceived sendBuyerMessage(
            SendBuyerMessage _message)
            throws MarshalException, ValidationException, HttpException,
            IOException, JDOMException, APIException {
        return sendBuyerMessage(_message, DEFAULT_CREDENTIAL);
    }
    
    /**
     * getURL gives every command the same endpoint, so the service can only tell archive from
     * unarchive by the marshalled root element.
     */
    public static final RequestReceived archiveOrder(
            ArchiveOrder _order, APICredential _credentials) throws MarshalException, ValidationException,
            HttpException, IOException, JDOMException, APIException {
        long startTime = System.currentTimeMillis();
        StringWriter writer = new StringWriter();
        Marshaller.marshal(_order, writer);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Request: [" + writer.toString() + "]");
        }
        String response = postData(writer.toString(), _credentials);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Response: [" + response + "]");
        }
        long endTime = System.currentTimeMillis();
        LOGM.logSuccess("API.archiveOrder", startTime, endTime);
        return unmarshalRequestReceived(response);
    }
    
    public static final RequestReceived archiveOrder(
            ArchiveOrder _order)
            throws MarshalException, ValidationException,
            HttpException, IOException, JDOMException, APIException {
        return archiveOrder(_order, DEFAULT_CREDENTIAL);
    }
    
    /**
     * Mirrors archiveOrder; only the object type and the log label differ.
     */
    public static final RequestReceived unarchiveOrder(
            UnarchiveOrder _order, APICredential _credentials) throws MarshalException, ValidationException,
            HttpException, IOException, JDOMException, APIException {
        long startTime = System.currentTimeMillis();
        StringWriter writer = new StringWriter();
        Marshaller.marshal(_order, writer);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Request: [" + writer.toString() + "]");
        }
        String response = postData(writer.toString(), _credentials);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Response: [" + response + "]");
        }
        long endTime = System.currentTimeMillis();
        LOGM.logSuccess("API.unarchiveOrder", startTime, endTime);
        return unmarshalRequestReceived(response);
    }
    
    public static final RequestReceived unarchiveOrder(
            UnarchiveOrder _order)
            throws MarshalException, ValidationException,
            HttpException, IOException, JDOMException, APIException {
        return unarchiveOrder(_order, DEFAULT_CREDENTIAL);
    }

    /**
     * The cast assumes Castor returns a RequestReceived when asked for that class.
     */
    private static RequestReceived unmarshalRequestReceived(String _xml) 
            throws MarshalException, ValidationException {
        return (RequestReceived) Unmarshaller.unmarshal(
                RequestReceived.class, new StringReader(_xml));
    }
    
    /**
     * Encodes the XML as UTF-8, posts it to the merchant's request URL and returns the validated
     * reply text, or throws when the reply is an error document.
     */
    private static final String postData(String _data, APICredential _credential)
            throws HttpException, IOException, MarshalException,
            ValidationException, JDOMException, APIException {
        // A new client on each call, so no connection or client state carries over between calls.
        HttpClient client = new HttpClient();
        PostMethod post = getPostMethod(_credential);
        // The body is encoded as UTF-8 here, whatever the platform charset.
        post.setRequestEntity(new StringRequestEntity(_data, "application/xml",
                "UTF-8"));
        try {
            // The status code that executeMethod returns is not examined; validateResponse decides
            // success from the body's root element alone.
            client.executeMethod(post);
            // The body must be read inside the try, because the stream comes from the connection
            // that the finally block releases.
            return validateResponse(post.getResponseBodyAsStream());
        } finally {
            // Runs on success and on every exception, including the APIException for an error
            // reply, so the connection is returned either way.
            post.releaseConnection();
        }
    }

    /**
     * Parses the reply, turns an error document into APIException, and otherwise returns the whole
     * document re-serialized in compact form.
     */
    private static final String validateResponse(InputStream _input)
            throws JDOMException, IOException, MarshalException,
            ValidationException, APIException {
        SAXBuilder builder = new SAXBuilder();
        // The body is decoded as UTF-8; a body that is not well-formed XML, an empty one included,
        // raises JDOMException.
        Document doc = builder.build(new InputStreamReader(_input, "UTF-8"));
        // Only the local name of the root is compared, so an error root in any namespace matches.
        if (doc.getRootElement().getName().equals("error")) {
            StringWriter writer = new StringWriter();
            // Compact format normalizes whitespace before Castor unmarshals the text into an
            // Error.
            XMLOutputter output = new XMLOutputter(Format.getCompactFormat());
            output.output(doc, writer);
            com.google.checkout.Error error =
                (com.google.checkout.Error) Unmarshaller.unmarshal(
                    com.google.checkout.Error.class, 
                    new StringReader(writer.toString()));
            if (LOG.isDebugEnabled()) {
                LOG.debug("Error: [" + writer.toString() + "]");
            }
            // APIException.getMessage appends the Error's message to this text after ": ", so
            // callers see both.
            throw new APIException("Error returned from Google.", error);
        }

        // A successful reply is also re-serialized rather than passed on as received, so callers
        // unmarshal the compact form.
        StringWriter writer = new StringWriter();
        XMLOutputter output = new XMLOutputter(Format.getCompactFormat());
        output.output(doc, writer);
        return writer.toString();
    }

    /**
     * BasicScheme.authenticate returns "Basic " followed by the Base64 of id:key encoded in UTF-8;
     * for example, id abc and key xyz give the 7 bytes abc:xyz, which encode to 12 characters.
     */
    public static final String getAuthorizationHeader(APICredential _credential)
            throws AuthenticationException {
        UsernamePasswordCredentials credentials = new UsernamePasswordCredentials(
                _credential.getMerchantId(), _credential.getMerchantKey());
        String header = BasicScheme.authenticate(credentials, "UTF-8");
        if (LOG.isDebugEnabled()) {
            LOG.debug("Authorization Header generated");
        }
        return header;
    }
    
    public static final String getAuthorizationHeader() throws AuthenticationException {
        return getAuthorizationHeader(DEFAULT_CREDENTIAL);
    }

    /**
     * The Authorization header and the URL are built from the given credential on every call.
     */
    private static final PostMethod getPostMethod(APICredential _credential) throws AuthenticationException {
        // getURL runs first; an AuthenticationException from getAuthorizationHeader then reaches
        // postData's caller before any request is sent.
        PostMethod post = new PostMethod(getURL(_credential));
        post.addRequestHeader(new Header("Authorization",
                getAuthorizationHeader(_credential)));
        post.addRequestHeader(HEADER_CONTENT_TYPE);
        post.addRequestHeader(HEADER_ACCEPT);
        return post;
    }
    
    private static final String getURL(APICredential _credential) {
        if (URL == null) {
            URL = ZendeTec.getConfiguration().getString(CONFIG_GOOGLE_API_URL,
                        DEFAULT_GOOGLE_API_URL);
            if (LOG.isDebugEnabled()) {
                LOG.debug("Using URL [" + URL + "]");
            }
        }
        // For example, base B and merchant id 1234 give B/1234/request; a base that ends in /
        // produces a doubled slash.
        return new StringBuffer(URL)
                .append("/")
                .append(_credential.getMerchantId())
                .append("/request").toString();
    }

}
