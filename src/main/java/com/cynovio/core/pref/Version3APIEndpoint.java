/*
 * Appends a version segment to the base URL, so the default version 3 makes the path end in v3/.
 */
package com.cynovio.core.pref;

public class Version3APIEndpoint extends APIEndpoint {

    public Version3APIEndpoint(APIEnvironment environment) {
        super(environment);
    }

    @Override
    public String getUrl() {
        return String.format("%s%s/", super.getUrl(), "v" + getApiVersion());
    }

    protected int getApiVersion() {
        return 3;
    }
}
