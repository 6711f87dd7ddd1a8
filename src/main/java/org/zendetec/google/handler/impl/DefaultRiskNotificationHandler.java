/*
 * Writes an info-level line for each risk-information notification and performs no further checks.
 * HandlerFactory falls back to this class when google.handler.riskNotification is unset, builds it
 * reflectively through the implicit no-argument constructor, and then reuses the cached instance.
 */
package org.zendetec.google.handler.impl;

import com.google.checkout.RiskInformationNotification;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.google.handler.AbstractRiskNotificationHandler;
import org.zendetec.google.handler.HandlerException;

    /**
     * Default implementation of a notification handler.
     * 
     */
    public class DefaultRiskNotificationHandler extends 
    	AbstractRiskNotificationHandler {

        /**
         * A logger named after this class lets its level be adjusted separately.
         */
        private static final Log LOG = 
                LogFactory.getLog(DefaultRiskNotificationHandler.class);
    	
    	/**
    	 * Does nothing special for this callback.
    	 * 
    	 * @param _notification The <code>RiskInformationNotification</code>
    	 * 	received
    	 * 
    	 * @throws HandlerException
    	 */
    	@Override
    	public void handleNotification(
    			RiskInformationNotification _notification) 
    		throws HandlerException {
    		// When info logging is off, the order number is never fetched and no message is
    		// concatenated.
    		if(LOG.isInfoEnabled()) {
    			LOG.info("Risk Information Notification received for " + 
    					"Order [" + 
    					_notification.getGoogleOrderNumber() + "]");
    		}
    	}
    	
    }
