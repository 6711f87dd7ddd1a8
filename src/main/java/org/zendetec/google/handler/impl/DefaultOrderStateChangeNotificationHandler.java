/*
 * Logs the Google order number of each order-state-change notification and changes nothing else.
 * HandlerFactory reflectively instantiates this class when
 * google.handler.orderStateChangeNotification is unset, then returns the same cached object for
 * every later notification of that type.
 */
package org.zendetec.google.handler.impl;

import com.google.checkout.OrderStateChangeNotification;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.google.handler.AbstractOrderStateChangeNotificationHandler;
import org.zendetec.google.handler.HandlerException;

    /**
     * Default implementation of a notification handler.
     * 
     */
    public class DefaultOrderStateChangeNotificationHandler extends 
    	AbstractOrderStateChangeNotificationHandler {

        /**
         * A logger named after this class lets its level be set apart from other handlers.
         */
        private static final Log LOG = 
                LogFactory.getLog(DefaultOrderStateChangeNotificationHandler.class);
    	
    	/**
    	 * Does nothing special for this callback.
    	 * 
    	 * @param _notification The <code>OrderStateChangeNotification</code>
    	 * 	received
    	 * 
    	 * @throws HandlerException
    	 */
    	@Override
    	public void handleNotification(
    			OrderStateChangeNotification _notification) 
		throws HandlerException {
    		// With info logging disabled, the order-number lookup and the string building are both
    		// skipped.
    		if(LOG.isInfoEnabled()) {
    			LOG.info("Order State Change Notification received for [" +
    					_notification.getGoogleOrderNumber() + "]");
    		}
    	}
    	
    }
