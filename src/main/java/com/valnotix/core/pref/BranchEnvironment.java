package com.valnotix.core.pref;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents a special environment which is a setup for quickly deploying new versions of
 * the api. The branch is selected through a cookie header sent with each request.
 *
 */
public class BranchEnvironment extends APIEnvironment
{

    /**
     * The branch name that will point to the correct api branch.
     */
    private String mBranchName;

    /**
     * Creates a new branch environment.
     * 
     * @param aName The name of the environment (this may include any characters).
     */
    public BranchEnvironment(String aName)
    {
        // Uses the unregistered constructor, so the id stays -1 and findEnvironmentByName builds
        // instances on demand.
        super();
        mBranchName = aName;
    }

    /**
     * @return The branch name to use for this environment.
     */
    public String getBranchName()
    {
        return mBranchName;
    }

    @Override
    public String getName()
    {
        // Must keep the "Branch;" prefix, because findEnvironmentByName relies on it to rebuild
        // this environment from a saved name.
        return "Branch;" + this.getBranchName();
    }

    @Override
    public String getHumanReadableName()
    {
        return "Branch: " + this.getBranchName();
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
        // The branch reaches the server as a cookie, e.g. "branch=feature-x".
        headerMap.put("Cookie", "branch=" + mBranchName);
        return headerMap;
    }
}
