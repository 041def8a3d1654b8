/*
 * Staging variant registered under id 3. It reuses the staging host, protocol, port and API
 * version, and differs only in its name and one extra request header.
 */
package com.valnotix.core.pref;

import com.valnotix.core.R;
import com.valnotix.core.app.CynoVioBaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The implementation for the big data sandbox environment.
 *
 */
public class BigDataSandboxEnvironment extends StagingEnvironment
{
    protected BigDataSandboxEnvironment()
    {
        super(BIG_DATA_SANDBOX_UNIQUE_ID);
    }

    @Override
    public String getName()
    {
        // The name used for lookup and saving is a localized resource string, so it matches only
        // while that string stays the same.
        return getHumanReadableName();
    }

    @Override
    public String getHumanReadableName()
    {
        return CynoVioBaseApplication.getInstance().getResources().getString(R.string.big_data_sandbox_environment);
    }

    @Override
    public Map<String, String> getEnvironmentSpecificHeaders()
    {
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("X-Kohana-Env", "STAGING_BIG_DATA");
        return headerMap;
    }
}
