/*
 * Production environment, registered under unique id 0 by default; the int constructor lets
 * subclasses such as AWSEnvironment take another id while keeping empty headers and production
 * URLs.
 */
package com.cynovio.core.pref;

import java.util.HashMap;
import java.util.Map;

public class ProductionEnvironment extends APIEnvironment {

    protected ProductionEnvironment() {
        super(0);
    }

    protected ProductionEnvironment(int uniqueId) {
        super(uniqueId);
    }

    @Override
    public String getName() {
        return "Production";
    }

    @Override
    public String getHumanReadableName() {
        return "Production";
    }

    @Override
    public Map getEnvironmentSpecificHeaders() {
        HashMap headers = new HashMap();
        return headers;
    }
}
