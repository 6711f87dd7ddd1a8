/*
 * Holds one string and makes equality, hashing and toString follow it, while isValid accepts every
 * string. The no-argument constructor leaves the value null until setValue is called, and equals
 * compares against the other Token's toString.
 */
package org.apache.axis.types;

import java.io.Serializable;

public class Token implements Serializable {
	private static final long serialVersionUID = 8370514460530100087L;
    public Token() {}
    
    public static boolean isValid(String value) {
        return true;
    }
    
    private String value;

    public Token(String value) {
        this.value = value;
    }

    public boolean equals(Object obj) {
        if (obj instanceof Token)
            return value.equals(((Token) obj).toString());
        else
            return false;
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
