/*
 * Base type and shared registry for the API environments the app can target. A constructor given a
 * unique id adds the instance to a static map keyed by that id, unless the id is taken or
 * shouldShowInList is false; the no-arg constructor skips this. findEnvironmentByName searches
 * that map, then builds branch environments from the name, and getAvailableEnvironments returns
 * the registered ones sorted by id.
 */
package com.cynovio.core.pref;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class APIEnvironment implements java.lang.Comparable, Serializable {
    public final static APIEnvironment PRODUCTION_ENVIRONMENT = new ProductionEnvironment();
    public final static APIEnvironment STAGING_ENVIRONMENT = new StagingEnvironment();
    public final static APIEnvironment BIG_DATA_SANDBOX_ENVIRONMENT = new BigDataSandboxEnvironment();
    public final static APIEnvironment AWS_ENVIRONMENT = new AWSEnvironment();
    public final static APIEnvironment ACCEPTANCE_ENVIRONMENT = new AcceptanceEnvironment();

    public final static APIEnvironment LOCAL_ENVIRONMENT = new LocalEnvironment();

    /**
     * Raw map from Integer unique id to environment. It has no initializer because the constants
     * above are built first during class initialization; an initializer here would run after them
     * and discard what they registered.
     */
    private static Map sAllEnvironments;
    private int mUniqueId;


    private static final String LOGTAG = APIEnvironment.class.getSimpleName();

    @Override
    public int compareTo(Object o) {
        // Casts and delegates to the more specific compareTo(APIEnvironment) overload, so this
        // does not recurse; a non-environment argument throws ClassCastException.
        return compareTo((APIEnvironment) o);
    }

    protected APIEnvironment() {
        // Not registered in the list of available environments
        mUniqueId = -1;
        initAllEnvironments();
    }

    protected APIEnvironment(int uniqueId) {
        mUniqueId = uniqueId;
        initAllEnvironments();
        addEnvironmentIfEnvironmentNotAlreadyPresent(this);
    }

    private void initAllEnvironments() {
        synchronized (APIEnvironment.class) {
            if (sAllEnvironments == null) {
                sAllEnvironments = new HashMap();
            }
        }
    }

    private static void addEnvironmentIfEnvironmentNotAlreadyPresent(APIEnvironment environment) {
        synchronized (APIEnvironment.class) {
            // The first environment registered with an id wins; later ones with that id are
            // ignored.
            if (!sAllEnvironments.keySet().contains(environment.getUniqueID()) &&
                environment.shouldShowInList() == true) {

                sAllEnvironments.put(environment.getUniqueID(), environment);
            }
        }
    }

    public static APIEnvironment findEnvironmentByName(String name) {
        Iterator it;
        synchronized (APIEnvironment.class) {
            it = sAllEnvironments.values().iterator();

            while (it.hasNext()) {
                APIEnvironment env = (APIEnvironment) it.next();
                if (env.getName().equalsIgnoreCase(name)) {
                    return env;
                }
            }
        }

        // No registered name matched, so the name is read as a branch descriptor:
        // Branch;feature-x, lacking BigData and Acceptance, gives a staging branch named
        // feature-x. The other two kinds drop a fixed number of leading characters, a new object
        // is built on each call, and other names return null.
        if (name.contains("Branch;") && !name.contains("BigData") && !name.contains("Acceptance")) {
            String branchName = name.substring("Branch;".length());
            return new StagingBranchEnvironment(branchName);
        } else if (name.contains("BigData") && !name.contains("Acceptance")) {
            String branchName = name.substring(15);
            return new BigDataSandboxBranchEnvironment(branchName);
        } else if (name.contains("Acceptance")) {
            String branchName = name.substring(18);
            return new AcceptanceBranchEnvironment(branchName);
        }

        return null;
    }

    public static List getAvailableEnvironments() {
        LinkedList environments = new LinkedList(sAllEnvironments.values());
        // Sorted by ascending unique id, so production (0) precedes staging (1); callers get a
        // read-only copy.
        Collections.sort(environments);
        return Collections.unmodifiableList(environments);
    }

    public APIEndpoint getCynoVioAPIEndpoint() {
        return new CynoVioAPIEndpoint(this);
    }

    public APIEndpoint getWorkChatAPIEndpoint() {
        return new WorkChatAPIEndpoint(this);
    }

    public abstract String getName();

    public abstract String getHumanReadableName();

    public String toString() {
        return getHumanReadableName();
    }

    public int getUniqueID() {
        return mUniqueId;
    }

    public boolean shouldShowInList() {
        return true;
    }

    public abstract Map<String, String> getEnvironmentSpecificHeaders();

    public int compareTo(APIEnvironment other) {
        if (this.getUniqueID() == other.getUniqueID()) {
            return 0;
        } else {
            return this.getUniqueID() - other.getUniqueID();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof APIEnvironment) {
            APIEnvironment otherEnvironment = (APIEnvironment) o;
            // Equal only when both endpoint URLs match and the names match ignoring case.
            return (getCynoVioAPIEndpoint().getUrl().equals(otherEnvironment.getCynoVioAPIEndpoint().getUrl()) &&
                    getWorkChatAPIEndpoint().getUrl().equals(otherEnvironment.getWorkChatAPIEndpoint().getUrl()) &&
                    getName().equalsIgnoreCase(otherEnvironment.getName()));
        }

        return false;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Each step multiplies the running value by one plus the part's hash, wrapping on int
        // overflow.
        result += result * getCynoVioAPIEndpoint().getUrl().hashCode();
        result += result * getWorkChatAPIEndpoint().getUrl().hashCode();
        result += result * getName().hashCode();
        return result;
    }
}
