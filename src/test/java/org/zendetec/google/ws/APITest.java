/*
 * Calls the Google Checkout API wrapper against a GoogleCheckoutStandIn started from
 * DEFAULT_SETTINGS. It checks that each order command gets a serial number and that an error reply
 * becomes an APIException. It also checks that another merchant's credential reaches that merchant
 * and that cart signatures are HMAC-SHA1 in base64. One test stops the shared instance and starts
 * its own, then restarts the default one in a finally block so the remaining tests and stopStandIn
 * still have a running instance.
 */
package org.zendetec.google.ws;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.Base64;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.exolab.castor.xml.Marshaller;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.google.checkout.AddMerchantOrderNumber;
import com.google.checkout.AddTrackingData;
import com.google.checkout.Amount;
import com.google.checkout.ArchiveOrder;
import com.google.checkout.CancelOrder;
import com.google.checkout.ChargeOrder;
import com.google.checkout.CheckoutFlowSupport;
import com.google.checkout.CheckoutShoppingCart;
import com.google.checkout.DeliverOrder;
import com.google.checkout.Item;
import com.google.checkout.Items;
import com.google.checkout.MerchantCheckoutFlowSupport;
import com.google.checkout.ProcessOrder;
import com.google.checkout.RefundOrder;
import com.google.checkout.SendBuyerMessage;
import com.google.checkout.ShoppingCart;
import com.google.checkout.TrackingData;
import com.google.checkout.UnarchiveOrder;
import com.google.checkout.UnitPrice;

import google.GoogleCheckoutStandIn;

public class APITest {

  private static GoogleCheckoutStandIn standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = GoogleCheckoutStandIn.start(GoogleCheckoutStandIn.DEFAULT_SETTINGS);
  }

  @AfterClass
  public static void stopStandIn() {
    standIn.stop();
  }

  @Test
  public void eachOrderCommandReturnsTheStandInsRequestReceived() throws Exception {
    String order = "841302944730196";
    Amount amount = new Amount();
    amount.setContent(new BigDecimal("12.50"));
    amount.setCurrency("USD");
    ChargeOrder charge = new ChargeOrder();
    charge.setAmount(amount);
    RefundOrder refund = new RefundOrder();
    refund.setAmount(amount);
    refund.setReason("Damaged in transit");
    CancelOrder cancel = new CancelOrder();
    cancel.setReason("Out of stock");
    TrackingData tracking = new TrackingData();
    tracking.setCarrier("UPS");
    tracking.setTrackingNumber("1Z9999W99999999999");
    AddTrackingData addTracking = new AddTrackingData();
    addTracking.setTrackingData(tracking);
    AddMerchantOrderNumber merchantNumber = new AddMerchantOrderNumber();
    merchantNumber.setMerchantOrderNumber("SHOP-0042");
    SendBuyerMessage message = new SendBuyerMessage();
    message.setMessage("Your order has shipped.");
    ProcessOrder process = new ProcessOrder();
    DeliverOrder deliver = new DeliverOrder();
    ArchiveOrder archive = new ArchiveOrder();
    UnarchiveOrder unarchive = new UnarchiveOrder();
    // All ten commands target the same order number, so each reply can differ only in its serial
    // number.
    com.google.checkout.OrderCommand[] commands = {charge, refund, cancel, addTracking, merchantNumber, message,
        process, deliver, archive, unarchive};
    for (com.google.checkout.OrderCommand command : commands) {
      command.setGoogleOrderNumber(order);
    }

    String[] serials = {API.chargeOrder(charge).getSerialNumber(), API.refundOrder(refund).getSerialNumber(),
        API.cancelOrder(cancel).getSerialNumber(), API.addTrackingData(addTracking).getSerialNumber(),
        API.addMerchantOrderNumber(merchantNumber).getSerialNumber(), API.sendBuyerMessage(message).getSerialNumber(),
        API.processOrder(process).getSerialNumber(), API.deliverOrder(deliver).getSerialNumber(),
        API.archiveOrder(archive).getSerialNumber(), API.unarchiveOrder(unarchive).getSerialNumber()};
    Set<String> distinct = new HashSet<String>();
    for (String serial : serials) {
      // The null check comes first so length is not called on null. HashSet.add returns false for
      // a repeat, so the assertion requires every serial to be present, non-empty and unique.
      assertTrue(serial, serial != null && serial.length() > 0 && distinct.add(serial));
    }
  }

  @Test
  public void anErrorReplyBecomesAnAPIExceptionWithItsMessage() throws Exception {
    ProcessOrder process = new ProcessOrder();
    process.setGoogleOrderNumber("841302944730196");
    try {
      // The wrong key must make the call throw. fail raises an AssertionError, which the catch
      // below does not swallow.
      API.processOrder(process, new APICredential(API.GOOGLE_MERCHANT_ID, "wrong-key"));
      fail("processed with a wrong key");
    } catch (APIException e) {
      assertEquals("Bad merchant id or key.", e.getError().getErrorMessage());
      // The exception message is the fixed prefix followed by the error message from the reply.
      assertEquals("Error returned from Google.: Bad merchant id or key.", e.getMessage());
      // made without a message, or without an error, it still has one
      assertEquals("Bad merchant id or key.", new APIException(e.getError()).getMessage());
      // An exception built from a cause and a null error falls back to the cause's toString, class
      // name followed by message.
      assertEquals("java.io.IOException: refused", new APIException(new IOException("refused"), null)
          .getLocalizedMessage());
    }
  }

  @Test
  public void aCommandWithAnotherMerchantsCredentialGoesToThatMerchant() throws Exception {
    Properties other = new Properties();
    // DEFAULT_SETTINGS is a file path here. Its properties are copied and only the merchant id and
    // key are replaced.
    try (FileInputStream in = new FileInputStream(GoogleCheckoutStandIn.DEFAULT_SETTINGS)) {
      other.load(in);
    }
    other.setProperty("merchant.id", "900800700600500");
    other.setProperty("merchant.key", "other-merchant-key");
    // The default instance is stopped before another one is started from the changed settings.
    standIn.stop();
    GoogleCheckoutStandIn otherStandIn = GoogleCheckoutStandIn.start(other);
    try {
      ProcessOrder process = new ProcessOrder();
      process.setGoogleOrderNumber("841302944730196");
      assertTrue(API.processOrder(process, new APICredential("900800700600500", "other-merchant-key"))
          .getSerialNumber().length() > 0);
    } finally {
      otherStandIn.stop();
      // Restarts the default instance even when the assertion fails, so later tests and
      // stopStandIn find one running.
      standIn = GoogleCheckoutStandIn.start(GoogleCheckoutStandIn.DEFAULT_SETTINGS);
    }
  }

  @Test
  public void theCartSignatureIsBase64OfTheHmacSha1OfTheCartUnderTheMerchantKey() throws Exception {
    UnitPrice price = new UnitPrice();
    price.setContent(new BigDecimal("3.20"));
    price.setCurrency("EUR");
    Item item = new Item();
    item.setItemName("Crème brûlée");
    item.setItemDescription("Dessert");
    item.setUnitPrice(price);
    item.setQuantity(2);
    Items items = new Items();
    items.addItem(item);
    ShoppingCart shoppingCart = new ShoppingCart();
    shoppingCart.setItems(items);
    CheckoutFlowSupport flow = new CheckoutFlowSupport();
    flow.setMerchantCheckoutFlowSupport(new MerchantCheckoutFlowSupport());
    CheckoutShoppingCart cart = new CheckoutShoppingCart();
    cart.setShoppingCart(shoppingCart);
    cart.setCheckoutFlowSupport(flow);

    StringWriter xml = new StringWriter();
    // The expected value is computed over the cart as Castor marshals it, so generateCartSignature
    // is expected to sign that same XML text.
    Marshaller.marshal(cart, xml);
    Mac mac = Mac.getInstance("HmacSHA1");
    mac.init(new SecretKeySpec("another-key".getBytes(), "HmacSHA1"));
    byte[] expected = mac.doFinal(xml.toString().getBytes());

    String signature = API.generateCartSignature(cart, new APICredential("1", "another-key"));
    // HMAC-SHA1 gives 20 bytes. Base64 encodes them in 7 groups of 4 characters, 28 characters
    // including one padding sign.
    assertEquals(28, signature.length());
    assertArrayEquals(expected, Base64.getDecoder().decode(signature));
  }

}
