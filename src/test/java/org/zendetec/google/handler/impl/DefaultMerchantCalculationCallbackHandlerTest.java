/*
 * Checks tax and shipping computed by DefaultMerchantCalculationCallbackHandler for a fixed
 * callback with two addresses and two shipping methods. It first checks the results with the
 * configured regional and default rates. It then removes the two default settings and checks that
 * the fallbacks drop to zero. The settings object is the shared one from ZendeTec, so the test
 * puts the removed values back in a finally block for later tests.
 */
package org.zendetec.google.handler.impl;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.configuration.Configuration;
import org.junit.Test;
import org.zendetec.core.config.ZendeTec;

import com.google.checkout.MerchantCalculationCallback;
import com.google.checkout.Result;
import com.google.checkout.Results;

public class DefaultMerchantCalculationCallbackHandlerTest {

  /** 3 x 3.331 = 9.993, an order total of 10.00; addresses in CA and NY; methods Ground and Air. */
  private static final String CALLBACK = "<merchant-calculation-callback xmlns=\"http://checkout.google.com/schema/2\">"
      + "<shopping-cart><items><item><item-name>A</item-name><item-description>a</item-description>"
      + "<unit-price currency=\"USD\">3.331</unit-price><quantity>3</quantity></item></items></shopping-cart>"
      + "<calculate><addresses><anonymous-address id=\"ca\"><region>CA</region></anonymous-address>"
      + "<anonymous-address id=\"ny\"><region>NY</region></anonymous-address></addresses><tax>true</tax>"
      + "<shipping><method name=\"Ground\"/><method name=\"Air\"/></shipping></calculate></merchant-calculation-callback>";

  /** Each result as "address method" to "tax shipping". */
  private static Map<String, String> calculate() throws Exception {
    // Parses the fixed callback XML and runs the handler on it. It yields one result for each
    // address and method pair, four in all.
    Results results = new DefaultMerchantCalculationCallbackHandler()
        .performCalculation(MerchantCalculationCallback.unmarshal(new StringReader(CALLBACK))).getResults();
    // A TreeMap sorts the keys, so the comparison with the expected map does not depend on the
    // order of the results.
    Map<String, String> found = new TreeMap<String, String>();
    for (Result result : results.getResult()) {
      found.put(result.getAddressId() + " " + result.getShippingName(),
          result.getTotalTax().getContent() + " " + result.getShippingRate().getContent());
    }
    return found;
  }

  @Test
  public void taxAndShippingFallBackFromRegionToDefaultsAndRoundUp() throws Exception {
    // tax: CA 0.0825 x 10.00 = 0.825, NY (default) 0.08005 x 10.00 = 0.8005;
    // shipping: Ground.CA 4.25, Ground.default 5.001, default 7.5
    Map<String, String> expected = new TreeMap<String, String>();
    expected.put("ca Ground", "0.83 4.25");
    expected.put("ca Air", "0.83 7.50");
    expected.put("ny Ground", "0.81 5.01");
    expected.put("ny Air", "0.81 7.50");
    assertEquals(expected, calculate());

    // This is the cached shared configuration, so clearing a property here affects every later
    // reader in the JVM until it is restored.
    Configuration settings = ZendeTec.getConfiguration();
    Object tax = settings.getProperty("google.calculation.tax.default");
    Object shipping = settings.getProperty("google.calculation.shipping.default");
    settings.clearProperty("google.calculation.tax.default");
    settings.clearProperty("google.calculation.shipping.default");
    try {
      // With no default tax rate, NY has no rate and its tax becomes 0.00. Ground in NY still uses
      // Ground.default, 5.001 rounded up to 5.01.
      expected.put("ny Ground", "0.00 5.01");
      // Air has no method-specific rate, so once shipping.default is gone it gets 0.00 in both
      // regions. CA tax is unchanged at 0.83 because CA has its own rate.
      expected.put("ny Air", "0.00 0.00");
      expected.put("ca Air", "0.83 0.00");
      assertEquals(expected, calculate());
    } finally {
      // Restores the saved values even when an assertion fails, so other tests see the original
      // defaults.
      settings.setProperty("google.calculation.tax.default", tax);
      settings.setProperty("google.calculation.shipping.default", shipping);
    }
  }

}
