/*
 * Writes one info line naming the order for every new-order notification and does no other
 * processing. HandlerFactory creates it through reflection, which needs the implicit no-argument
 * constructor, when google.handler.newOrderNotification has no value, and caches that instance.
 */
package org.zendetec.google.handler.impl;

import com.google.checkout.NewOrderNotification;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.google.handler.AbstractNewOrderNotificationHandler;
import org.zendetec.google.handler.HandlerException;

    /**
     * Default implementation of a notification handler.
     * 
     */
    public class DefaultNewOrderNotificationHandler extends 
    	AbstractNewOrderNotificationHandler {

        /**
         * The logger is named after this class, so its verbosity can be tuned separately.
         */
        private static final Log LOG = 
                LogFactory.getLog(
                        DefaultNewOrderNotificationHandler.class);
    	
    	/**
    	 * Does nothing special for this callback.
    	 * 
    	 * @param _message The <code>NewOrderNotification</code>
    	 * 	received
    	 * 
    	 * @throws HandlerException
    	 */
    	@Override
    	public void handleNotification(
    			NewOrderNotification _message) 
		throws HandlerException {
    		// The argument is only read when info is enabled, so with info off no message is
    		// built.
    		if(LOG.isInfoEnabled()) {
    			LOG.info("New Order Notification received for " + 
    					"Order [" + 
    					_message.getGoogleOrderNumber() + "]");
    		}
    	}
    	
    }
