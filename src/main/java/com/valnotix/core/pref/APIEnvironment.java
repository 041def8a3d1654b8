package com.valnotix.core.pref;

import android.util.Log;

import com.valnotix.core.util.log.CrashlyticsLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * An environment specifies what host, port, and protocol the application
 * will use to generate urls for the api.
 *
 */
public abstract class APIEnvironment implements Comparable<APIEnvironment>
{
    /**
     * The unique id for the production environment.
     */
    public static final int PRODUCTION_UNIQUE_ID = 0;

    /**
     * The production environment.
     */
    public static final APIEnvironment PRODUCTION_ENVIRONMENT = new ProductionEnvironment();

    /**
     * This is the unique id for the staging environment.
     */
    public static final int STAGING_UNIQUE_ID = 1;

    /**
     * The unique id for the staging big data environment
     */
    public static final int BIG_DATA_SANDBOX_UNIQUE_ID = 3;

    /**
     * The staging environment.
     */
    public static final APIEnvironment STAGING_ENVIRONMENT = new StagingEnvironment();

    /**
     * A special staging environment to handle big data requests
     */
    public static final APIEnvironment BIG_DATA_SANDBOX_ENVIRONMENT = new BigDataSandboxEnvironment();

    /**
     * The string to identify logging messages coming from this class.
     */
    private static final String LOGTAG = APIEnvironment.class.getSimpleName();

    /**
     * A map from unique identifiers to known environments. The unique identifiers
     * are static and thus the list of all environments is static.
     */
    private static Map<Integer, APIEnvironment> sAllEnvironments;

    /**
     * The unique identifier for this environment.
     */
    private int mUniqueId = -1;

    /**
     * Constructs a new environment. Implementing objects must be sure to implement
     * {@see equals} in an appropriate way.
     */
    protected APIEnvironment()
    {
        // Environments built this way keep id -1 and are never registered, so they never appear in
        // getAvailableEnvironments or the lookup loop.
        initAllEnvironments();
    }

    protected APIEnvironment(int aUniqueIdentifier)
    {
        mUniqueId = aUniqueIdentifier;
        // The constants above are built during class initialization, before sAllEnvironments
        // appears in textual order. So the map is created lazily here; an initializer on that
        // field would run later and wipe the registered environments.
        initAllEnvironments();
        // The first registration for an id wins; a later environment with the same id is ignored.
        addEnvironmentIfEnvironmentNotAlreadyPresent(this);
    }

    private void initAllEnvironments()
    {
        synchronized(APIEnvironment.class)
        {
            if (sAllEnvironments == null)
            {
                sAllEnvironments = new HashMap<>();
            }
        }
    }

    private static void addEnvironmentIfEnvironmentNotAlreadyPresent(APIEnvironment aEnvironment)
    {
        synchronized(APIEnvironment.class)
        {
            if (!sAllEnvironments.keySet().contains(aEnvironment.getUniqueID()))
            {
                sAllEnvironments.put(aEnvironment.getUniqueID(), aEnvironment);
            }
        }
    }

    /**
     * Retrieves the environment by name. Names containing the branch prefix yield a new
     * {@link BranchEnvironment}; otherwise returns null if no environment is found by this name.
     * It is very important to make sure the implementing classes return a unique name for this call.
     * @param aName The name to find the environment by.
     * @return The {@link APIEnvironment} or null if it was not found.
     */
    public static APIEnvironment findEnvironmentByName(String aName)
    {
        // aName must not be null. A null name matches nothing and then fails on contains.
        APIEnvironment result = null;

        synchronized(APIEnvironment.class)
        {
            for(APIEnvironment env : sAllEnvironments.values())
            {
                // Names match ignoring case. Production, staging and sandbox names come from
                // string resources, so the application instance must exist first.
                if(env.getName().equalsIgnoreCase(aName))
                {
                    result = env;
                    break;
                }
            }
        }

        // For example, "Branch;feature-x" loses its 7-character prefix and yields a new
        // BranchEnvironment for "feature-x". The prefix must lead the name, because substring cuts
        // by length.
        if(result == null && aName.contains("Branch;"))
        {
            String branchName = aName.substring("Branch;".length());
            result = new BranchEnvironment(branchName);
        }
        else if (result == null)
        {
            CrashlyticsLog.d(LOGTAG, "No environment found with name: '" + aName + "'");
        }
        return result;
    }

    /**
     * Retrieves a list of all available api environments. This list is considered static
     * and flows from the creation of objects of this class regardless of implementation.
     * The list is sorted by unique identifier for APIEnvironments and are unmodifiable.
     * 
     * @return The list of all known APIEnvironments.
     */
    public static List<APIEnvironment> getAvailableEnvironments()
    {
        // This copies the values, sorts them by id (0, 1, 3) and returns a list that rejects
        // changes. Branch environments are never included.
        List<APIEnvironment> envs = new LinkedList<APIEnvironment>(sAllEnvironments.values());
        Collections.sort(envs);
        return Collections.unmodifiableList(envs);
    }

    /**
     * @return The APIVersion that should be used for this environment.
     */
    public abstract int getAPIVersion();

    /**
     * A helper method that adds the protocol and host with this environment's implementation.
     * 
     * @return Protocol://Host
     */
    public String getProtocolAndHost()
    {
        String result = "";
        result += getProtocol() + "://" + getHostAndPort();
        return result;
    }

    /**
     * Retrieves the host name (domain) and the port together. If the host was
     * retrieved using the default port for this connection then the port is not
     * shown in the host and port string.
     * 
     * @return The combination of the host and port.
     */
    public String getHostAndPort()
    {
        StringBuilder hostAndPort = new StringBuilder();
        hostAndPort.append(getHost());
        URL portDeterminer = null;
        try
        {
            // This URL exists only to ask java.net.URL for the protocol's default port. An unknown
            // protocol throws, and the port is then always appended.
            portDeterminer = new URL(getProtocol(), "", "");
        }
        catch(MalformedURLException e)
        {
            Log.d(LOGTAG, "Unable to detect default port because an exception was encountered", e);
        }
        // For example, https on 443 gives just the host, while https on 8443 gives "host:8443".
        if(portDeterminer == null || (getPort() != portDeterminer.getDefaultPort()))
        {
            hostAndPort.append(":");
            hostAndPort.append(Integer.toString(getPort()));
        }
        return hostAndPort.toString();
    }
    
    /**
     * Retrieves the url protocol to use (either http or https).
     * 
     * @return "http" or "https"
     */
    public abstract String getProtocol();

    /**
     * @return The host name and domain, not including port, that this environment will use.
     */
    public abstract String getHost();

    /**
     * @return The port to connect on for this environment.
     */
    public abstract int getPort();

    /**
     * The name that is used to uniquely specify this environment. This is used for saving to and
     * retrieving from preferences so it must be handled very carefully. You can't really rename
     * any names once they are released in a release build. They shall be handled with care!
     * 
     * @return A name that will uniquely identify the environment (this must match exactly to do
     * name comparison).
     */
    public abstract String getName();

    /**
     * @return The user readable string (or in some cases, getName()).
     */
    public abstract String getHumanReadableName();

    /**
     * @return The user readable string for this environment.
     */
    @Override
    public String toString()
    {
        return getHumanReadableName();
    }

    /**
     * Retrieves the unique identifier for this environment.
     * 
     * @return The unique identifier.
     */
    public int getUniqueID()
    {
        return mUniqueId;
    }

    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(APIEnvironment aOther)
    {
        // Ids are small constants or -1, so the subtraction cannot overflow.
        return this.getUniqueID() == aOther.getUniqueID() ? 0 : this.getUniqueID() - aOther.getUniqueID();
    }

    @Override
    public boolean equals(Object aOther)
    {
        // Equality ignores id, port and headers. Two branch environments differ only through their
        // names.
        boolean result = false;
        if(aOther instanceof APIEnvironment)
        {
            APIEnvironment aOtherApi = (APIEnvironment)aOther;
            if(this.getAPIVersion() == aOtherApi.getAPIVersion()
                    && this.getHost().equals(aOtherApi.getHost())
                    && this.getProtocol().equals(aOtherApi.getProtocol())
                    && this.getName().equalsIgnoreCase(aOtherApi.getName()))
            {
                result = true;
            }
        }
        return result;
    }
    @Override
    public int hashCode()
    {
        // Each step multiplies by the running total, so the order of terms changes the result.
        int result = 17;
        result += this.getAPIVersion() * result;
        result += this.getHost().hashCode() * result;
        result += caseInsensitiveHash(this.getName()) * result;
        result += this.getProtocol().hashCode() * result;
        return result;
    }

    private static int caseInsensitiveHash(String aValue)
    {
        int hash = 0;
        for (int i = 0; i < aValue.length(); i++)
        {
            hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(aValue.charAt(i)));
        }
        return hash;
    }

    /**
     * Retrieves a map of headers that should be applied to this environment. This map can be empty
     * but it cannot be null.
     *
     * @return A non null Map of environment specific headers
     */
    public abstract Map<String, String> getEnvironmentSpecificHeaders();
}
