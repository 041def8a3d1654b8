/*
 * Staging variant registered under unique id 3 that sends an X-Kohana-Env header of
 * STAGING_BIG_DATA; its URLs follow APIEndpoint's non-production defaults.
 */
package com.cynovio.core.pref;

import java.util.HashMap;
import java.util.Map;

public class BigDataSandboxEnvironment extends StagingEnvironment {
    protected BigDataSandboxEnvironment() {
        super(3);
    }

    @Override
    public String getName() {
        return "Big Data Sandbox";
    }

    @Override
    public String getHumanReadableName() {
        return "Big Data Sandbox";
    }

    @Override
    public Map getEnvironmentSpecificHeaders() {
        HashMap headers = new HashMap();
        headers.put("X-Kohana-Env", "STAGING_BIG_DATA");
        return headers;
    }
}
