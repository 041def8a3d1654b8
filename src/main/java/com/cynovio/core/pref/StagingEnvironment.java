/*
 * Staging environment, registered under unique id 1 by default; BigDataSandboxEnvironment uses the
 * int constructor to register under its own id. Sends no extra headers.
 */
package com.cynovio.core.pref;

import java.util.HashMap;
import java.util.Map;

public class StagingEnvironment extends APIEnvironment {

    protected StagingEnvironment() {
        this(1);
    }

    protected StagingEnvironment(int uniqueId) {
        super(uniqueId);
    }

    @Override
    public String getName() {
        return "Staging";
    }

    @Override
    public String getHumanReadableName() {
        return "Staging";
    }

    @Override
    public Map getEnvironmentSpecificHeaders() {
        HashMap headers = new HashMap();
        return headers;
    }
}
