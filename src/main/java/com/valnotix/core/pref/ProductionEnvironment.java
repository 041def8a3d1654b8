/*
 * Production API environment that registers under id 0 through APIEnvironment's int constructor
 * and points at an https host on port 443.
 */
package com.valnotix.core.pref;

import com.valnotix.core.R;
import com.valnotix.core.app.CynoVioBaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The implementation for the production environment.
 *
 */
public class ProductionEnvironment extends APIEnvironment
{
    protected ProductionEnvironment()
    {
        super(PRODUCTION_UNIQUE_ID);
    }

    @Override
    public String getName()
    {
        // Name lookup compares this localized string case-insensitively, so a saved name resolves
        // only while the string stays the same.
        return getHumanReadableName();
    }

    @Override
    public String getHumanReadableName()
    {
        return CynoVioBaseApplication.getInstance().getResources().getString(R.string.production_environment);
    }

    @Override
    public String getHost()
    {
        return "api.production.example";
    }

    @Override
    public String getProtocol()
    {
        return "https";
    }

    @Override
    public int getAPIVersion()
    {
        return 2;
    }

    @Override
    public int getPort()
    {
        // 443 is the https default, so getHostAndPort leaves the port off.
        return 443;
    }

    @Override
    public Map<String, String> getEnvironmentSpecificHeaders()
    {
        // A new empty map on each call; production adds no headers.
        Map<String, String> headerMap = new HashMap<String, String>();
        return headerMap;
    }
}
