/*
 * Logs each charge-amount notification it receives and does nothing else. HandlerFactory builds it
 * reflectively through the implicit no-argument constructor when
 * google.handler.chargeAmountNotification is unset, and then reuses that one cached instance.
 */
package org.zendetec.google.handler.impl;

import com.google.checkout.ChargeAmountNotification;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.google.handler.AbstractChargeNotificationHandler;
import org.zendetec.google.handler.HandlerException;

    /**
     * Default implementation of a notification handler.
     * 
     */
    public class DefaultChargeNotificationHandler extends 
    	AbstractChargeNotificationHandler {

        /**
         * The logger is named after this class, so its level can be set apart from the factory's.
         */
        private static final Log LOG = 
                LogFactory.getLog(DefaultChargeNotificationHandler.class);
    	
    	/**
    	 * Does nothing special for this callback.
    	 * 
    	 * @param _notification The <code>ChargeAmountNotification</code>
    	 * 	received
    	 * 
    	 * @throws HandlerException
    	 */
    	@Override
    	public void handleNotification(
    			ChargeAmountNotification _notification) 
		throws HandlerException {
    		// With info logging off, the notification is never read, and no message string is
    		// built.
    		if(LOG.isInfoEnabled()) {
    			LOG.info("Charge Amount Notification received for [" +
    					_notification.getGoogleOrderNumber() + "]");
    		}
    	}
    	
    }
