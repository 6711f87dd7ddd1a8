/*
 * Records each chargeback-amount notification at info level and takes no other action.
 * HandlerFactory loads it by name through Class.forName and newInstance when
 * google.handler.chargebackAmountNotification is not configured, then keeps one shared instance.
 */
package org.zendetec.google.handler.impl;

import com.google.checkout.ChargebackAmountNotification;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.google.handler.AbstractChargebackNotificationHandler;
import org.zendetec.google.handler.HandlerException;

    /**
     * Default implementation of a notification handler.
     * 
     * 
     */
    public class DefaultChargebackNotificationHandler extends 
    	AbstractChargebackNotificationHandler {

        /**
         * A logger per class, named by the class, lets this output be enabled on its own.
         */
        private static final Log LOG = 
                LogFactory.getLog(DefaultChargebackNotificationHandler.class);
    	
    	/**
    	 * Does nothing special for this callback.
    	 * 
    	 * @param _notification The <code>ChargebackAmountNotification</code>
    	 * 	received
    	 * 
    	 * @throws HandlerException
    	 */
    	@Override
    	public void handleNotification(
    			ChargebackAmountNotification _notification) 
		throws HandlerException {
    		// The guard skips both the order-number lookup and the string concatenation whenever
    		// info logging is disabled.
    		if(LOG.isInfoEnabled()) {
    			LOG.info("Chargeback Amount Notification received for [" +
    					_notification.getGoogleOrderNumber() + "]");
    		}
    	}
    	
    }
