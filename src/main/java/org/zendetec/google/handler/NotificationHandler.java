package org.zendetec.google.handler;

import org.jdom.Document;

    /**
     * Handles notifications from Google
     * 
     */
    public interface NotificationHandler {
    	
    	/**
    	 * Handles notifications from Google Checkout
    	 * 
    	 * @throws HandlerException
    	 */
    	public void handleMessage (Document _message) throws HandlerException;
    }
