package com.cynovio.core.pref;

public abstract class APIEndpoint {
    protected APIEnvironment environment;

    public APIEndpoint(APIEnvironment environment) {
        this.environment = environment;
    }

    public String getUrl() {
        return String.format("%s://%s.%s.%s/", getProtocol(), getSubdomain(), getHost(), getTopLevelDomain());
    }

    String getProtocol() {
        return "https";
    }

    protected String getSubdomain() {
        return "api";
    }

    /**
     * The acceptance environments map to one host and local to another. Every other environment,
     * including staging and production, uses "cynovio".
     */
    protected String getHost() {
        String host;
        if (environment instanceof AcceptanceEnvironment || environment instanceof AcceptanceBranchEnvironment) {
            host = "wiw-acceptance";
        } else if (environment instanceof LocalEnvironment) {
            host = "whenidev";
        } else {
            host = "cynovio";
        }
        return host;
    }

    /**
     * Only ProductionEnvironment and its subclasses, such as AWSEnvironment, get "com". All others
     * get "net".
     */
    protected String getTopLevelDomain() {
        String topLevelDomain = "net";
        if (environment instanceof ProductionEnvironment) {
            topLevelDomain = "com";
        }

        return topLevelDomain;
    }

    /**
     * Host and top-level domain without the subdomain, for example "cynovio.com".
     */
    public String getDomain() {
        return getHost() + "." + getTopLevelDomain();
    }
}
