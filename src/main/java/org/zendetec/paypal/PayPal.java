/*
 * Declares an empty public class with no fields or methods.
 */
package org.zendetec.paypal;

public class PayPal {

}
