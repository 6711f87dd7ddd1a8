/*
 * A single-method contract that turns a merchant calculation callback into calculation results or
 * raises CalculationException.
 */
package org.zendetec.google.handler;

import com.google.checkout.MerchantCalculationCallback;
import com.google.checkout.MerchantCalculationResults;

public interface CalculationHandler {
    public MerchantCalculationResults performCalculation(MerchantCalculationCallback _mcc) 
    throws CalculationException;
}
