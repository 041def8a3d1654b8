package com.cynovio.core.pref;

/**
 * The main API: the default host parts followed by the version path, e.g. "https://api.cynovio.com/2/".
 */
public class CynoVioAPIEndpoint extends APIEndpoint {

    public CynoVioAPIEndpoint(APIEnvironment environment) {
        super(environment);
    }

    @Override
    public String getUrl() {
        return String.format("%s%s/", super.getUrl(), getApiVersion());
    }

    protected int getApiVersion() {
        return 2;
    }
}
