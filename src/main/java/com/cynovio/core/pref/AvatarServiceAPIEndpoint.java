/*
 * Same URL as APIEndpoint builds, but with avatars replacing api as the subdomain.
 */
package com.cynovio.core.pref;

public class AvatarServiceAPIEndpoint extends APIEndpoint {
    public AvatarServiceAPIEndpoint(APIEnvironment environment) {
        super(environment);
    }

    @Override
    protected String getSubdomain() {
        return "avatars";
    }
}
