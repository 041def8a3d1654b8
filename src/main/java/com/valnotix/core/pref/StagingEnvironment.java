/*
 * Staging API environment on an https host at port 443. It is also the base for the big data
 * sandbox, which inherits everything except its name and headers.
 */
package com.valnotix.core.pref;

import com.valnotix.core.R;
import com.valnotix.core.app.CynoVioBaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The implementation for the staging environment.
 *
 */
public class StagingEnvironment extends APIEnvironment
{
    protected StagingEnvironment()
    {
        // The no-argument form registers under the staging id, 1.
        this(STAGING_UNIQUE_ID);
    }

    /**
     * Lets subclasses register under their own id. APIEnvironment adds an id only if it is not
     * already taken, so a reused id leaves the first instance in the registry.
     */
    protected StagingEnvironment(int aUniqueId)
    {
        super(aUniqueId);
    }

    @Override
    public String getName()
    {
        return getHumanReadableName();
    }

    @Override
    public String getHumanReadableName()
    {
        return CynoVioBaseApplication.getInstance().getResources().getString(R.string.staging_environment);
    }

    @Override
    public String getHost()
    {
        return "api.staging.example";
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
        return 443;
    }

    @Override
    public Map<String, String> getEnvironmentSpecificHeaders()
    {
        Map<String, String> headerMap = new HashMap<String, String>();
        return headerMap;
    }
}
