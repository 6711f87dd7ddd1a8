package org.zendetec.google.handler;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.core.config.ZendeTec;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Factory class with helper methods for obtaining handlers.
 * Handlers are either custom Java API objects derived from a particular
 * Google notification type to process the notification, or perform Google
 * Checkout API calculations for the Merchant Calculations API.
 * 
 * 
 */
public class HandlerFactory {
	
    /**
     * Root element name for a new order notification. The other notification names are compared as
     * literals in getNotificationHandler.
     */
    private static final String ELEM_NEW_ORDER_NOTIFICATION = "new-order-notification";
	private static final Log LOG = 
                LogFactory.getLog(HandlerFactory.class);

	
	/*
	 * Configurable values for handlers
	 */
	
	private static final String CONFIG_NEW_ORDER_NOTIFICATION_HANDLER = 
			"google.handler.newOrderNotification";
	/**
	 * Class name used when the configuration has no entry for the key above. Any class named here
	 * or in configuration needs a public no-argument constructor for newInstance.
	 */
	private static final String DEFAULT_NEW_ORDER_NOTIFICATION_HANDLER = 
					"org.zendetec.google.handler.impl.DefaultNewOrderNotificationHandler";
	/**
	 * Set on first use, then returned for every later new order notification. Any state a handler
	 * keeps in its fields is therefore shared across messages.
	 */
	private static NotificationHandler NEW_ORDER_NOTIFICATION_HANDLER = null;
	
	private static final String CONFIG_RISK_NOTIFICATION_HANDLER = 
		"google.handler.riskNotification";
	private static final String DEFAULT_RISK_NOTIFICATION_HANDLER = 
					"org.zendetec.google.handler.impl.DefaultRiskNotificationHandler";
	private static NotificationHandler RISK_NOTIFICATION_HANDLER = null;
	
	private static final String CONFIG_ORDER_STATE_CHANGE_NOTIFICATION_HANDLER = 
		"google.handler.orderStateChangeNotification";
	private static final String DEFAULT_ORDER_STATE_CHANGE_NOTIFICATION_HANDLER = 
					"org.zendetec.google.handler.impl.DefaultOrderStateChangeNotificationHandler";
	private static NotificationHandler ORDER_STATE_CHANGE_NOTIFICATION_HANDLER = null;
	
	private static final String CONFIG_CHARGE_AMOUNT_NOTIFICATION_HANDLER = 
		"google.handler.chargeAmountNotification";
	private static final String DEFAULT_CHARGE_AMOUNT_NOTIFICATION_HANDLER = 
					"org.zendetec.google.handler.impl.DefaultChargeNotificationHandler";
	private static NotificationHandler CHARGE_AMOUNT_NOTIFICATION_HANDLER = null;
	
	private static final String CONFIG_REFUND_AMOUNT_NOTIFICATION_HANDLER = 
		"google.handler.refundAmountNotification";
	private static final String DEFAULT_REFUND_AMOUNT_NOTIFICATION_HANDLER = 
					"org.zendetec.google.handler.impl.DefaultRefundNotificationHandler";
	private static NotificationHandler REFUND_AMOUNT_NOTIFICATION_HANDLER = null;
	
	private static final String CONFIG_CHARGEBACK_AMOUNT_NOTIFICATION_HANDLER = 
		"google.handler.chargebackAmountNotification";
	private static final String DEFAULT_CHARGEBACK_AMOUNT_NOTIFICATION_HANDLER = 
					"org.zendetec.google.handler.impl.DefaultChargebackNotificationHandler";
	private static NotificationHandler CHARGEBACK_AMOUNT_NOTIFICATION_HANDLER = null;
	
	private static final String CONFIG_MERCHANT_CALCULATION_CALLBACK_HANDLER = 
		"google.handler.merchantCalculationCallback";
	private static final String DEFAULT_MERCHANT_CALCULATION_CALLBACK_HANDLER = 
					"org.zendetec.google.handler.impl.DefaultMerchantCalculationCallbackHandler";
	/**
	 * Typed as CalculationHandler, not NotificationHandler. A configured class must implement that
	 * interface or the cast in getMerchantCalculationCallbackHandler fails.
	 */
	private static CalculationHandler MERCHANT_CALCULATION_CALLBACK_HANDLER = null;
	
	
	/*
	 * Public Interface
	 */
	
	/**
	 * Determines the notification type received, and returns an
	 * appropriate java API object.
	 * 
	 * @param _notification the notification document as received
	 *  from Google Checkout
	 *  
	 * @return A java API object based on the notification received
	 * 
	 * @throws IOException 
	 * @throws ClassNotFoundException 
	 * @throws IllegalAccessException 
	 * @throws InstantiationException 
	 * @throws HandlerException 
	 */
	public static final NotificationHandler getNotificationHandler(Document _notification) throws 
	    IOException, 
		InstantiationException, 
		IllegalAccessException, 
		ClassNotFoundException, 
		HandlerException {
		// The handler is chosen from the root element name alone, compared exactly and
		// case-sensitively. The rest of the document is not read here.
		Element root = _notification.getRootElement();
		if (root.getName().equals(ELEM_NEW_ORDER_NOTIFICATION)) {
            if(LOG.isDebugEnabled()){ LOG.debug("new-order-notification received"); }
            return getNewOrderNotificationHandler();  
		}
		else if (root.getName().equals("risk-information-notification")) {
            if(LOG.isDebugEnabled()){ LOG.debug("risk-information-notification received");}
            return getRiskInformationHandler();
		}
		else if (root.getName().equals("order-state-change-notification")) {
            if(LOG.isDebugEnabled()){ LOG.debug("order-state-change-notification received");}
            return getOrderStateChangeNotificationHandler();
		}
		else if (root.getName().equals("charge-amount-notification")) {
            if(LOG.isDebugEnabled()){ LOG.debug("charge-amount-notification received");}
            return getChargeAmountNotificationHandler();
		}
		else if (root.getName().equals("refund-amount-notification")) {
			if(LOG.isDebugEnabled()){ LOG.debug("refund-amount-notification received");}
			return getRefundAmountNotificationHandler();
		}
		else if (root.getName().equals("chargeback-amount-notification")) {
            if(LOG.isDebugEnabled()){ LOG.debug("chargeback-amount-notification received"); }
            return getChargebackAmountNotificationHandler();	
		}
		else {
			// Any other root name ends here, so the caller never gets a null handler.
			throw new HandlerException ("Unknown notification message " +
					"received: " + root.getName());
		}

	}
	
	/**
	 * Returns the Callback Handler from configuration
	 * 
	 * @return The Handler state from configuration
	 * 
	 * @throws ClassNotFoundException 
	 * @throws IllegalAccessException 
	 * @throws InstantiationException 
	 */
	public static final CalculationHandler getCalculationHandler() throws 
		InstantiationException, 
		IllegalAccessException, 
		ClassNotFoundException {
		
		// Returns the same cached instance on every call after the first.
		return getMerchantCalculationCallbackHandler();
	}
	
	
	/*
	 * Family level access methods in order to provide handlers for
	 * the notifications/messages received
	 */
	
	/**
	 * Chargeback Amount Notification Handler for this provider
	 * 
	 * @return The create handler
	 * 
	 * @throws ClassNotFoundException 
	 * @throws IllegalAccessException 
	 * @throws InstantiationException 
	 */
	protected static final NotificationHandler getChargebackAmountNotificationHandler() throws 
		InstantiationException, 
		IllegalAccessException, 
		ClassNotFoundException {
		
        // The class name is read from configuration only on the first call. A later configuration
        // change has no effect while this field is set. If loading or instantiation throws, the
        // field stays null and the next call tries again.
        if(CHARGEBACK_AMOUNT_NOTIFICATION_HANDLER == null){	
    		// A configured class that does not implement NotificationHandler fails with an
    		// unchecked ClassCastException, which is not among the declared exceptions.
    		CHARGEBACK_AMOUNT_NOTIFICATION_HANDLER = 
    			(NotificationHandler)Class.forName(
    					ZendeTec.getConfiguration().getString(
    							CONFIG_CHARGEBACK_AMOUNT_NOTIFICATION_HANDLER,
    							DEFAULT_CHARGEBACK_AMOUNT_NOTIFICATION_HANDLER)).
    							newInstance();
    	}
		return CHARGEBACK_AMOUNT_NOTIFICATION_HANDLER;
	}
	
	/**
	 * @return The appropriate Refund Notification Handler
	 * 
	 * @throws ClassNotFoundException 
	 * @throws IllegalAccessException 
	 * @throws InstantiationException 
	 */
	protected static final NotificationHandler getRefundAmountNotificationHandler() throws 
		InstantiationException, 
		IllegalAccessException, 
		ClassNotFoundException {
		
		// Same lazy, configuration-driven creation as the chargeback handler. It is built once and
		// reused.
		if(REFUND_AMOUNT_NOTIFICATION_HANDLER == null) {		
		    REFUND_AMOUNT_NOTIFICATION_HANDLER =
			    ((NotificationHandler)Class.forName(
			    		ZendeTec.getConfiguration().getString(
			    				CONFIG_REFUND_AMOUNT_NOTIFICATION_HANDLER,
			    				DEFAULT_REFUND_AMOUNT_NOTIFICATION_HANDLER)).
			    	          newInstance());
		}
		
		return (REFUND_AMOUNT_NOTIFICATION_HANDLER);
	}
	
	/**
	 * @return The appropriate Charge Notification Handler
	 * 
	 * @throws ClassNotFoundException 
	 * @throws IllegalAccessException 
	 * @throws InstantiationException 
		 */
	protected static final NotificationHandler getChargeAmountNotificationHandler() throws 
		InstantiationException, 
		IllegalAccessException, 
		ClassNotFoundException {
		
		// Same lazy, configuration-driven creation as the chargeback handler. It is built once and
		// reused.
		if(CHARGE_AMOUNT_NOTIFICATION_HANDLER == null) {		
			CHARGE_AMOUNT_NOTIFICATION_HANDLER =
			    ((NotificationHandler)Class.forName(
			    		ZendeTec.getConfiguration().getString(
			    				CONFIG_CHARGE_AMOUNT_NOTIFICATION_HANDLER,
			    				DEFAULT_CHARGE_AMOUNT_NOTIFICATION_HANDLER)).
			    	          newInstance());
		}
		
		return (CHARGE_AMOUNT_NOTIFICATION_HANDLER);
	}
	
	/**
	 * @return The appropriate Order State Change Notification Handler
	 * 
	 * @throws ClassNotFoundException 
	 * @throws IllegalAccessException 
	 * @throws InstantiationException 
	 */
	protected static final NotificationHandler getOrderStateChangeNotificationHandler() throws 
		ClassNotFoundException, 
		InstantiationException, 
		IllegalAccessException {
        // Same lazy, configuration-driven creation as the chargeback handler. It is built once and
        // reused.
        if(ORDER_STATE_CHANGE_NOTIFICATION_HANDLER == null) {
			ORDER_STATE_CHANGE_NOTIFICATION_HANDLER = 
				(NotificationHandler)Class.forName(
						ZendeTec.getConfiguration().getString(
								CONFIG_ORDER_STATE_CHANGE_NOTIFICATION_HANDLER,
								DEFAULT_ORDER_STATE_CHANGE_NOTIFICATION_HANDLER)).
					newInstance();
        }
		
		return ORDER_STATE_CHANGE_NOTIFICATION_HANDLER;
	}
	
	
	/**
	 * @return The appropriate Risk Information Notification Handler
	 * 
	 * @throws ClassNotFoundException 
	 * @throws IllegalAccessException 
	 * @throws InstantiationException 
	 */
	protected static final NotificationHandler getRiskInformationHandler() throws 
		InstantiationException, 
		IllegalAccessException, 
		ClassNotFoundException {

		// Same lazy, configuration-driven creation as the chargeback handler. It is built once and
		// reused.
		if(RISK_NOTIFICATION_HANDLER == null) {
		    RISK_NOTIFICATION_HANDLER =
			    ((NotificationHandler)Class.forName(
			    		ZendeTec.getConfiguration().getString(
			    				CONFIG_RISK_NOTIFICATION_HANDLER,
			    				DEFAULT_RISK_NOTIFICATION_HANDLER)).
			        newInstance());
		}
		
		return RISK_NOTIFICATION_HANDLER;
	}
	
	/**
	 * @return The appropriate New Order Notification Handler
	 * 
	 * @throws ClassNotFoundException 
	 * @throws IllegalAccessException 
	 * @throws InstantiationException 
	 */
	protected static final NotificationHandler getNewOrderNotificationHandler() throws 
		InstantiationException, 
		IllegalAccessException, 
		ClassNotFoundException {
		
		// Same lazy, configuration-driven creation as the chargeback handler. It is built once and
		// reused.
		if (NEW_ORDER_NOTIFICATION_HANDLER == null) {
			NEW_ORDER_NOTIFICATION_HANDLER = 
				((NotificationHandler)Class.forName(
						ZendeTec.getConfiguration().getString(
								CONFIG_NEW_ORDER_NOTIFICATION_HANDLER, 
								DEFAULT_NEW_ORDER_NOTIFICATION_HANDLER)).
						newInstance());
		}
		
		return NEW_ORDER_NOTIFICATION_HANDLER;
	}
	
	/**
	 * @return The appropriate Merchant Calculation Callback Handler
	 * 
	 * @throws ClassNotFoundException 
	 * @throws IllegalAccessException 
	 * @throws InstantiationException 
	 */
	protected static final CalculationHandler getMerchantCalculationCallbackHandler() throws 
		InstantiationException, 
		IllegalAccessException, 
		ClassNotFoundException {
		
		// Same lazy creation, but the configured class must implement CalculationHandler.
		if (MERCHANT_CALCULATION_CALLBACK_HANDLER == null) {
			MERCHANT_CALCULATION_CALLBACK_HANDLER = 
				(CalculationHandler)Class.forName(
						ZendeTec.getConfiguration().getString(
								CONFIG_MERCHANT_CALCULATION_CALLBACK_HANDLER, 
								DEFAULT_MERCHANT_CALCULATION_CALLBACK_HANDLER)).
						newInstance();
		}
		
		return MERCHANT_CALCULATION_CALLBACK_HANDLER;
	}

}
