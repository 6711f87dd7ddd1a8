/*
 * Holds what a PayPal callback delivered: the status word and the name-value pairs. The pairs are
 * kept twice, as an ordered list for iteration and as a map for lookup by name. The fields are
 * protected and there are no setters, so subclasses fill them. A subclass must add each pair to
 * both the list and the map for getParameters and getParameter to agree.
 */
package org.zendetec.paypal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data received from PayPal in a callback (IPN or PDT): the status PayPal answered when it was
 * validated, and the name-value parameters, both in the order received and by name.
 */
public abstract class PayPalData {

	/** Status PayPal answered when the data was validated, such as VERIFIED or SUCCESS. */
	protected String status;

	/** Parameters in the order received. */
	protected List<Parameter> parameters = new ArrayList<Parameter>();

	/** Parameter values by name; a later parameter of the same name replaces an earlier one. */
	protected Map<String, String> map = new HashMap<String, String>();

	public String getStatus() {
		return status;
	}

	public List<Parameter> getParameters() {
		// Returns the list itself rather than a copy, so a caller that changes it changes this
		// object.
		return parameters;
	}

	/**
	 * @param _name name of a parameter
	 * @return the value of the parameter, or null if it was not received
	 */
	public String getParameter(String _name) {
		// When a name arrived twice, the map holds whichever value was put last.
		return map.get(_name);
	}

	/**
	 * One name-value parameter.
	 */
	public static class Parameter {

		private String name;
		private String value;

		public Parameter(String _name, String _value) {
			name = _name;
			value = _value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

	}

}
