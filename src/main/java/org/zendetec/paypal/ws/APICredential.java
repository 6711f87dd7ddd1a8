/*
 * Holds the three API credential values of one account and derives a lookup key from them.
 * toString leaves out the password and signature.
 */
package org.zendetec.paypal.ws;

import java.io.Serializable;

/**
 * Encapsulates the API credentials of a PayPal account: user name, password and signature.
 */
public class APICredential implements Serializable {

	private static final long serialVersionUID = 2687457032616418035L;

	private String username;
	private String password;
	private String signature;

	public APICredential(String _username, String _password, String _signature) {
		this.username = _username;
		this.password = _password;
		this.signature = _signature;
	}

	public final String getUsername() {
		return username;
	}

	public final String getPassword() {
		return password;
	}

	public final String getSignature() {
		return signature;
	}

	/**
	 * Identifies these credentials in the cache of API interfaces: equal keys mean equal user name,
	 * password and signature.
	 */
	public final String getKey() {
		// Joins the three fields with newlines, so ("u", "p", "s") gives "u\np\ns". A null field
		// is appended as the text "null".
		return new StringBuffer().append(username).append('\n').append(password).append('\n').append(signature).toString();
	}

	/**
	 * Names the account only, so the password and signature stay out of logs and error XML.
	 */
	@Override
	public String toString() {
		return "APICredential [username=" + username + "]";
	}

}
