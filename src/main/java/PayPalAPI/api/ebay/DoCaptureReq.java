/*
 * Keeps the DoCaptureRequestType passed to its constructor by reference, and the getter returns
 * that same object, or null if null was passed.
 */
package PayPalAPI.api.ebay;

import java.io.Serializable;

/**
 * Wrapper that carries a {@link DoCaptureRequestType} to the DoCapture call of the API interface.
 */
public class DoCaptureReq implements Serializable {

	private static final long serialVersionUID = -2479566399809524311L;

	private DoCaptureRequestType doCaptureRequest;

	public DoCaptureReq(DoCaptureRequestType doCaptureRequest) {
		this.doCaptureRequest = doCaptureRequest;
	}

	public DoCaptureRequestType getDoCaptureRequest() {
		return doCaptureRequest;
	}

}
