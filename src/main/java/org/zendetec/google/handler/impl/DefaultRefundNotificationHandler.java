/*
 * Handles refund-amount notifications by logging the order number and doing nothing more.
 * HandlerFactory creates it by class name via newInstance, using the implicit no-argument
 * constructor, when google.handler.refundAmountNotification is not configured, and then holds one
 * static instance.
 */
package org.zendetec.google.handler.impl;

import com.google.checkout.RefundAmountNotification;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.google.handler.AbstractRefundNotificationHandler;
import org.zendetec.google.handler.HandlerException;

    /**
     * Default implementation of a notification handler.
     * 
     * 
     */
    public class DefaultRefundNotificationHandler extends 
    	AbstractRefundNotificationHandler {

        /**
         * The logger is named after this class, so its output can be controlled independently.
         */
        private static final Log LOG = 
                LogFactory.getLog(DefaultRefundNotificationHandler.class);
    	
    	/**
    	 * Does nothing special for this callback.
    	 * 
    	 * @param _notification The <code>RefundAmountNotification</code>
    	 * 	received
    	 * 
    	 * @throws HandlerException
    	 */
    	@Override
    	public void handleNotification(
    			RefundAmountNotification _notification) 
		throws HandlerException {
    		// The guard keeps the notification unread and no string built unless info logging is
    		// on.
    		if(LOG.isInfoEnabled()) {
    			LOG.info("Refund Amount Notification received for [" +
    					_notification.getGoogleOrderNumber() + "]");
    		}
    	}
    	
    }
