/*
 * Acceptance environment, registered under unique id 5 unless a subclass passes its own id, with
 * no extra headers; APIEndpoint maps this type to the acceptance host.
 */
package com.cynovio.core.pref;

import java.util.HashMap;
import java.util.Map;

public class AcceptanceEnvironment extends APIEnvironment {

    protected AcceptanceEnvironment() {
        this(5);
    }

    protected AcceptanceEnvironment(int uniqueId) {
        super(uniqueId);
    }

    @Override
    public String getName() {
        return "Acceptance";
    }

    @Override
    public String getHumanReadableName() {
        return "Acceptance";
    }

    @Override
    public Map getEnvironmentSpecificHeaders() {
        HashMap headers = new HashMap();
        return headers;
    }
}
