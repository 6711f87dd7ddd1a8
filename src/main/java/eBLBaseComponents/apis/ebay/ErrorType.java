/*
 * A plain holder for one entry of a response's error list, filled by its setters; it does no
 * parsing or checking of its own.
 */
package eBLBaseComponents.apis.ebay;

import java.io.Serializable;

import org.apache.axis.types.Token;

/**
 * One error or warning of a response: the L_ERRORCODEn, L_SHORTMESSAGEn, L_LONGMESSAGEn and
 * L_SEVERITYCODEn fields with the same n.
 */
public class ErrorType implements Serializable {

    private static final long serialVersionUID = -4315617458713316740L;

    /**
     * The short and long messages are stored as given and may be null.
     */
    private String shortMessage;
    private String longMessage;
    /**
     * Kept as a Token rather than a number, so codes compare by their text.
     */
    private Token errorCode;
    /**
     * Like every field here, this starts null until its setter runs.
     */
    private SeverityCodeType severityCode;

    public ErrorType() {
    }

    public String getShortMessage() {
        return shortMessage;
    }

    public void setShortMessage(String shortMessage) {
        this.shortMessage = shortMessage;
    }

    public String getLongMessage() {
        return longMessage;
    }

    public void setLongMessage(String longMessage) {
        this.longMessage = longMessage;
    }

    public Token getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Token errorCode) {
        this.errorCode = errorCode;
    }

    public SeverityCodeType getSeverityCode() {
        return severityCode;
    }

    public void setSeverityCode(SeverityCodeType severityCode) {
        this.severityCode = severityCode;
    }

}
