/*
 * Reads a MassPay reply from a stream line by line. Each line is split on '&' into pairs and each
 * pair on '=' into a name and a value, and each common field goes to the inherited
 * AbstractResponseType handling. Any other field name is logged as unknown and dropped, so the
 * object ends up with only the common response data. An exception during reading or decoding stops
 * the loop and turns the response into a failure instead of propagating.
 */
package PayPalAPI.api.ebay;

import eBLBaseComponents.apis.ebay.AbstractResponseType;
import eBLBaseComponents.apis.ebay.AckCodeType;
import eBLBaseComponents.apis.ebay.SeverityCodeType;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URLDecoder;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Response type for the MassPay PayPal API call. The reply carries only the common fields.
 */
public class MassPayResponseType extends AbstractResponseType implements Serializable {

    private static final long serialVersionUID = -6112895468318253049L;
    private static final Log LOG = LogFactory.getLog(MassPayResponseType.class.getName());

    /** Default constructor */
    public MassPayResponseType() {
    }

    /**
     * Parses the name-value pair response read from the given stream.
     * @param _is stream holding the API response
     */
    public MassPayResponseType(InputStream _is) {
        // The reader is never closed here, so the caller keeps ownership of the stream and must
        // close it. No charset is given, so bytes are read in the platform default charset before
        // values are URL-decoded as UTF-8.
        BufferedReader reader = new BufferedReader(new InputStreamReader(_is));
        String currentLine = null;
        try {
            while ((currentLine = reader.readLine()) != null) {
                // StringUtils.split drops empty tokens, so "A=1&&B=2" yields two pairs and an
                // empty line yields none.
                String[] pairs = StringUtils.split(currentLine, "&");
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Read line [" + currentLine + "], split into " + pairs.length + " pairs.");
                }
                for (int i = 0; i < pairs.length; i++) {
                    // A value is decoded only when exactly one '=' splits the pair; otherwise it
                    // stays null.
                    String[] nvp = StringUtils.split(pairs[i], "=");
                    // For "ACK=Success", nvp is ["ACK","Success"]. For "NOTE=" it is ["NOTE"], and
                    // for "X=a=b" it has three tokens, so both of those leave the value null.
                    String name = nvp[0];
                    String value = null;
                    if (nvp.length == 2) {
                        value = URLDecoder.decode(nvp[1], "UTF-8");
                    }
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("Read pair [" + name + "]/[" + value + "]");
                    }
                    if (isCommonField(name)) {
                        processCommonField(name, value);
                    } else if (LOG.isErrorEnabled()) {
                        LOG.error("Unknown field returned in MassPay: [" + name + "]");
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends parsing; fields already read stay set and the response is marked
            // Failure with error JC1000 at index 0.
            if (LOG.isErrorEnabled()) {
                LOG.error("Exception caught processing response: " + e.getLocalizedMessage(), e);
            }
            // The failure entries use index 0 regardless of any error fields already read from the
            // reply.
            setAck(AckCodeType.Failure);
            addSeverityCode("L_SEVERITYCODE0", SeverityCodeType.Error.toString());
            addErrorCode("L_ERRORCODE0", "JC1000");
            addLongMessage("L_LONGMESSAGE0", "Error processing MassPay API call");
            addShortMessage("L_SHORTMESSAGE0", "Error processing request");
        }
    }

}
