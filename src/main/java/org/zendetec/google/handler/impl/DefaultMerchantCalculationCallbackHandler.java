package org.zendetec.google.handler.impl;

import com.google.checkout.AnonymousAddress;
import com.google.checkout.Item;
import com.google.checkout.Items;
import com.google.checkout.MerchantCalculationCallback;
import com.google.checkout.MerchantCalculationResults;
import com.google.checkout.Method;
import com.google.checkout.Result;
import com.google.checkout.Results;
import com.google.checkout.ShippingRate;
import com.google.checkout.TotalTax;

import java.math.BigDecimal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.core.config.ZendeTec;
import org.zendetec.google.handler.CalculationException;
import org.zendetec.google.handler.CalculationHandler;

    /**
     * Default Implementation of a calculation handler which
     * reads tax and shipping calculations from the property
     * files for a given region.
     * 
     */
    public class DefaultMerchantCalculationCallbackHandler implements 
    		CalculationHandler {
    	
    private static final Log LOG = LogFactory.getLog(
    		DefaultMerchantCalculationCallbackHandler.class);
	
	/**
	 * Every tax and shipping amount is tagged with this currency, whatever the cart's item prices
	 * use.
	 */
	public static final String DEFAULT_CURRENCY = "USD";
	
	public static final String CONFIG_GOOGLE_CALC = "google.calculation";
	
	/**
	 * The per-region rate key is this prefix plus "." and the region, e.g.
	 * "google.calculation.tax.CA".
	 */
	public static final String CONFIG_GOOGLE_CALC_TAX = CONFIG_GOOGLE_CALC +
		".tax";
	
	public static final String CONFIG_GOOGLE_CALC_TAX_DEFAULT = 
		CONFIG_GOOGLE_CALC_TAX + ".default";
	
	/**
	 * With no regional or default rate configured, tax comes out as 0.00.
	 */
	public static final BigDecimal DEFAULT_TAX = new BigDecimal("0.00");
	
	/**
	 * Shipping lookup order is shipping.<method>.<region>, then shipping.<method>.default, then
	 * shipping.default, then 0.00.
	 */
	public static final String CONFIG_GOOGLE_CALC_SHIPPING = 
		CONFIG_GOOGLE_CALC + ".shipping";
	
	public static final String CONFIG_GOOGLE_CALC_SHIPPING_DEFAULT = 
		CONFIG_GOOGLE_CALC_SHIPPING + ".default";
	
	public static final BigDecimal DEFAULT_SHIPPING = new BigDecimal("0.00");
	
	public static final String DOT_DEFAULT = ".default";
	
    
    /**
     * Performs calculations for tax and shipping using values set
     * in the property files for region and shipping option.
     * 
     * @return The results of the callback from this class
     */
    public MerchantCalculationResults performCalculation(
    		MerchantCalculationCallback _callback) throws
    		CalculationException {
        MerchantCalculationResults mcResults = 
        	new MerchantCalculationResults();

        Results results = new Results();
        mcResults.setResults(results);
        
        // Tax and shipping are requested independently. Shipping counts as requested whenever the
        // shipping element is present.
        boolean calcTax = _callback.getCalculate().getTax();
        boolean calcShipping = false;
        if(_callback.getCalculate().getShipping() != null) {
        	calcShipping = true;
        }
        
        // Obtain the order total for calculating tax
        BigDecimal orderTotal = calculateOrderTotal(_callback.
        		getShoppingCart().getItems());
        if(LOG.isDebugEnabled()) {
        	LOG.debug("Order Total is [" + orderTotal + "]");
        }
        
        // Read once per callback and used as the fallback for every address.
        BigDecimal defaultTax = 
        	ZendeTec.getConfiguration().getBigDecimal(
        			CONFIG_GOOGLE_CALC_TAX_DEFAULT, DEFAULT_TAX);
        BigDecimal defaultShipping = 
        	ZendeTec.getConfiguration().getBigDecimal(
        			CONFIG_GOOGLE_CALC_SHIPPING_DEFAULT, DEFAULT_SHIPPING);
        
        // Obtain the anonymous addresses we need to calculate tax and shipping
        // for
        for(int i = 0; i < _callback.getCalculate().getAddresses().
        		getAnonymousAddressCount(); i++) {
        	
        	AnonymousAddress address = _callback.getCalculate().
        		getAddresses().getAnonymousAddress(i);
        	
        	TotalTax totalTax = null;
        	if(calcTax) {
            	// The configured value is a multiplier, not a percentage. For example, a rate of
            	// 0.0825 on an order total of 19.99 gives 1.649175, which rounds up to 1.65.
            	BigDecimal taxRate = ZendeTec.getConfiguration().
        			getBigDecimal(new StringBuffer(CONFIG_GOOGLE_CALC_TAX).
    				append(".").append(address.getRegion()).toString(),
    				defaultTax);
            	
            	// Now calculate the tax value to be used
            	BigDecimal tax = taxRate.multiply(orderTotal);
            	// Turn the tax into a decimal
            	// with 2 scale using ROUND_UP
            	tax = tax.setScale(2, BigDecimal.ROUND_UP);
            	
            	if(LOG.isDebugEnabled()) {
            		LOG.debug("Calculated tax of [" + tax + 
            				"] with rate of [" + taxRate + "]");
            	}
        		
        		// One TotalTax object per address, attached to every shipping result for that
        		// address.
        		totalTax = new TotalTax();
        		totalTax.setContent(tax);
        		totalTax.setCurrency(DEFAULT_CURRENCY);
        	}
        	
        	if(calcShipping) {
            	for(int j = 0; j < _callback.getCalculate().getShipping().
            			getMethodCount(); j++) {
            		// One result per address per shipping method. With 2 addresses and 3 methods,
            		// 6 results are returned.
            		Result result = new Result();
            		result.setAddressId(address.getId());
            		// Every method is offered as shippable. The configuration has no way to
            		// exclude a region.
            		result.setShippable(true);
            		// Set the name of the shipping option
            		Method method = _callback.getCalculate().getShipping().
            			getMethod(j);
            		result.setShippingName(method.getName());
            		
                	// The key joins the method name and region, e.g. method "Ground" and region
                	// "CA" give "google.calculation.shipping.Ground.CA".
                	BigDecimal shipping = ZendeTec.getConfiguration().
        				getBigDecimal(new StringBuffer(
        						CONFIG_GOOGLE_CALC_SHIPPING).
        						append(".").append(method.getName()).
        						append(".").append(address.getRegion()).
        						toString(),
        						ZendeTec.getConfiguration().getBigDecimal(
        								new StringBuffer(
        										CONFIG_GOOGLE_CALC_SHIPPING).
        								append(".").append(method.getName()).
        								append(DOT_DEFAULT).toString(),
        								defaultShipping));
                	// Turn the shipping value
                	// into a decimal with 2 scale using ROUND_UP
                	shipping = shipping.setScale(2, BigDecimal.ROUND_UP);

                	if(LOG.isDebugEnabled()) {
                		LOG.debug("Calculated shipping of [" + shipping + 
                				"] for [" + method.getName() + "]");
                	}                	
                	
            		ShippingRate rate = new ShippingRate();
            		rate.setContent(shipping);
            		rate.setCurrency(DEFAULT_CURRENCY);
            		result.setShippingRate(rate);
            		
            		// Without a tax request, the result carries shipping only.
            		if(calcTax) {
                		result.setTotalTax(totalTax);
            		}
            		
            		results.addResult(result);
            	}        		
        	}
        	else {
        		// When neither tax nor shipping is requested, the address gets no result.
        		if(calcTax) {
	        		// No shipping to consider, but tax to calculate
	        		Result result = new Result();
	        		result.setAddressId(address.getId());
	        		result.setTotalTax(totalTax);
	        		results.addResult(result);
        		}
        	}
        }

        // With no addresses the results list is empty.
        return mcResults;
    }
    
    /**
     * Determines the order total based on the items and their quantity
     * 
     * @param _items The items from the order
     * 
     * @return The order total
     */
    private BigDecimal calculateOrderTotal(Items _items) {
    	// Starts at 0.00 so an empty cart yields a total of 0.00.
    	BigDecimal total = BigDecimal.ZERO.setScale(2);
    	
    	for(int i = 0; i < _items.getItemCount(); i++) {
    		Item item = _items.getItem(i);
    		// Unit price times quantity, e.g. 9.995 × 2 = 19.990.
    		total = total.add(item.getUnitPrice().getContent().
    				multiply(new BigDecimal(item.getQuantity())));
    	}
    	// Finally turn into a decimal with 2 scale
    	total = total.setScale(2, BigDecimal.ROUND_UP);
    	// Rounded up to cents, e.g. 19.995 becomes 20.00. Tax is calculated on this rounded total.
    	return total;
    }
}
