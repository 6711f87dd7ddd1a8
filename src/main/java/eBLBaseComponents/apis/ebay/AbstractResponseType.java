/*
 * Collects the fields every NVP reply carries and builds its numbered list of errors. Reading a
 * reply goes through the two protected methods: isCommonField tells whether a name belongs here,
 * and processCommonField converts the value and stores it. Error fields may arrive in any order,
 * because each one lands in the slot named by its numeric suffix, and the array grows to fit.
 * equals and hashCode cover all these fields, the errors array included.
 */
package eBLBaseComponents.apis.ebay;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;

import org.apache.axis.types.Token;
import org.zendetec.paypal.ws.API;
import org.zendetec.paypal.ws.NVPConstants;

/**
 * Base of every response of the NVP interface: the fields every reply carries (ACK,
 * CORRELATIONID, TIMESTAMP, VERSION, BUILD) and its numbered errors.
 */
public abstract class AbstractResponseType implements Serializable {

    private static final long serialVersionUID = -6870418372016347745L;

    private Calendar timestamp;
    private AckCodeType ack;
    private String correlationID;
    /**
     * This is null until the first error field arrives. Index n holds the error whose field names
     * end in n, and any gaps are filled with empty ErrorType objects.
     */
    private ErrorType[] errors;
    private String version;
    private String build;

    public AbstractResponseType() {
    }

    public Calendar getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Calendar timestamp) {
        this.timestamp = timestamp;
    }

    public AckCodeType getAck() {
        return ack;
    }

    public void setAck(AckCodeType ack) {
        this.ack = ack;
    }

    public String getCorrelationID() {
        return correlationID;
    }

    public void setCorrelationID(String correlationID) {
        this.correlationID = correlationID;
    }

    public ErrorType[] getErrors() {
        return errors;
    }

    public void setErrors(ErrorType[] errors) {
        this.errors = errors;
    }

    /**
     * This throws NullPointerException when no error field was read, and
     * ArrayIndexOutOfBoundsException for an index past the last error.
     */
    public ErrorType getErrors(int i) {
        return errors[i];
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    /**
     * Tells whether the field is one every response carries, which processCommonField reads.
     */
    protected boolean isCommonField(String _name) {
        // Error fields match by prefix, so any suffix counts. A null name gets past the equals
        // tests and then throws NullPointerException at the first startsWith.
        return NVPConstants.FIELD_ACK.equals(_name) || NVPConstants.FIELD_BUILD.equals(_name)
            || NVPConstants.FIELD_CORRELATIONID.equals(_name) || NVPConstants.FIELD_TIMESTAMP.equals(_name)
            || NVPConstants.FIELD_VERSION.equals(_name) || _name.startsWith(NVPConstants.FIELD_L_ERRORCODE)
            || _name.startsWith(NVPConstants.FIELD_L_SHORTMESSAGE) || _name.startsWith(NVPConstants.FIELD_L_LONGMESSAGE)
            || _name.startsWith(NVPConstants.FIELD_L_SEVERITYCODE);
    }

    /**
     * Sets a field every response carries. A null value leaves the field as it was.
     *
     * @throws ParseException if the TIMESTAMP cannot be read
     */
    protected void processCommonField(String _name, String _value) throws ParseException {
        // Only null is skipped; an empty string still reaches the conversions below.
        if (_value == null) {
            return;
        }
        if (NVPConstants.FIELD_ACK.equals(_name)) {
            // An ACK text with no registered AckCodeType makes fromString throw
            // IllegalArgumentException.
            setAck(AckCodeType.fromString(_value));
        } else if (NVPConstants.FIELD_BUILD.equals(_name)) {
            setBuild(_value);
        } else if (NVPConstants.FIELD_CORRELATIONID.equals(_name)) {
            setCorrelationID(_value);
        } else if (NVPConstants.FIELD_TIMESTAMP.equals(_name)) {
            // A ParseException from the date conversion passes straight to the caller.
            setTimestamp(API.apiStringToCalendar(_value));
        } else if (NVPConstants.FIELD_VERSION.equals(_name)) {
            setVersion(_value);
        } else if (_name.startsWith(NVPConstants.FIELD_L_ERRORCODE)) {
            addErrorCode(_name, _value);
        } else if (_name.startsWith(NVPConstants.FIELD_L_SHORTMESSAGE)) {
            addShortMessage(_name, _value);
        } else if (_name.startsWith(NVPConstants.FIELD_L_LONGMESSAGE)) {
            addLongMessage(_name, _value);
        } else if (_name.startsWith(NVPConstants.FIELD_L_SEVERITYCODE)) {
            addSeverityCode(_name, _value);
        }
    }

    /**
     * Returns error n, where n is the number that ends the field name (L_ERRORCODE3 is error 3),
     * growing the error array as needed.
     */
    private ErrorType getError(String _name, String _prefix) {
        // A suffix that is not a decimal number throws NumberFormatException.
        int n = Integer.parseInt(_name.substring(_prefix.length()));
        if (errors == null) {
            errors = new ErrorType[0];
        }
        // Example: with errors null, L_ERRORCODE1 gives n=1. The empty array grows to length 2,
        // slots 0 and 1 get new ErrorType objects, and slot 1 is returned. A later L_SHORTMESSAGE0
        // gives n=0, which is below the length, so the existing slot 0 is reused.
        if (n >= errors.length) {
            int length = errors.length;
            errors = Arrays.copyOf(errors, n + 1);
            for (int i = length; i < errors.length; i++) {
                errors[i] = new ErrorType();
            }
        }
        return errors[n];
    }

    protected void addErrorCode(String _name, String _value) {
        // All four add methods reach the same slot for a given number, so L_ERRORCODE2 and
        // L_LONGMESSAGE2 fill one ErrorType whatever their order.
        getError(_name, NVPConstants.FIELD_L_ERRORCODE).setErrorCode(new Token(_value));
    }

    protected void addShortMessage(String _name, String _value) {
        getError(_name, NVPConstants.FIELD_L_SHORTMESSAGE).setShortMessage(_value);
    }

    protected void addLongMessage(String _name, String _value) {
        getError(_name, NVPConstants.FIELD_L_LONGMESSAGE).setLongMessage(_value);
    }

    protected void addSeverityCode(String _name, String _value) {
        getError(_name, NVPConstants.FIELD_L_SEVERITYCODE).setSeverityCode(SeverityCodeType.fromString(_value));
    }

    /**
     * Equal when the other object is of the same class and the common fields are equal.
     */
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) return false;
        AbstractResponseType other = (AbstractResponseType) obj;
        // Arrays.equals compares the errors element by element through ErrorType.equals, and two
        // null arrays count as equal.
        return same(timestamp, other.getTimestamp()) && same(ack, other.getAck())
            && same(correlationID, other.getCorrelationID()) && Arrays.equals(errors, other.getErrors())
            && same(version, other.getVersion()) && same(build, other.getBuild());
    }

    /**
     * This is a null-tolerant equality test: two nulls match, and a null never matches a non-null
     * value.
     */
    private static boolean same(Object _one, Object _other) {
        return _one == null ? _other == null : _one.equals(_other);
    }

    public int hashCode() {
        // The hash is the sum of the non-null field hashes plus the errors' array hash. It uses
        // the same fields as equals, so equal responses hash alike.
        int _hashCode = 1;
        Object[] fields = {timestamp, ack, correlationID, version, build};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != null) {
                _hashCode += fields[i].hashCode();
            }
        }
        return _hashCode + Arrays.hashCode(errors);
    }

}
