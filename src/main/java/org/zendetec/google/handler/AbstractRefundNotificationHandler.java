/*
 * Turns an incoming JDOM notification into a RefundAmountNotification for subclass processing.
 * handleMessage writes the document as XML text, logs it at debug level, has Castor unmarshal it
 * and then calls the abstract handleNotification, which is the one method subclasses supply.
 */
package org.zendetec.google.handler;

import com.google.checkout.RefundAmountNotification;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.jdom.Document;
import org.jdom.output.XMLOutputter;

public abstract class AbstractRefundNotificationHandler implements NotificationHandler {
    private static final Log LOG = LogFactory.getLog(AbstractRefundNotificationHandler.class);
    
    public void handleMessage(Document _message) throws HandlerException{
        try {
            XMLOutputter output = new XMLOutputter();
            StringWriter writer = new StringWriter();
            // Castor needs a character stream, so the JDOM document is written to a string first,
            // and that string is also what is logged.
            output.output(_message,writer);
            String xml = writer.toString();
            if(LOG.isDebugEnabled()){LOG.debug("Refund Amount Notification received: [" + xml + "]");}
            RefundAmountNotification notification = (RefundAmountNotification)Unmarshaller.unmarshal(RefundAmountNotification.class, new StringReader(writer.toString()));
            handleNotification(notification);
            
        } catch (MarshalException e) {
            // Marshal, validation and IO errors are all converted into HandlerException with the
            // original cause attached. A HandlerException from handleNotification propagates
            // unchanged.
            throw new HandlerException("Error marshalling XML: " + e.getLocalizedMessage(), e);
        } catch (ValidationException e) {
            throw new HandlerException("Error validating XML: " + e.getLocalizedMessage(), e);
        } catch (IOException e) {
            throw new HandlerException("Error parsing XML: " + e.getLocalizedMessage(), e);
        }
    }
    public abstract void handleNotification(RefundAmountNotification _rfa) throws HandlerException; 
}
