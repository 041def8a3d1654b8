// Stand-in for Twilio Conversations (com.twilio:conversations-android): not served by the registry; holds only the members this project calls.
package com.twilio.conversations;

import org.json.JSONObject;

public class User {
    public enum UpdateReason { FRIENDLY_NAME, ATTRIBUTES, REACHABILITY_ONLINE, REACHABILITY_NOTIFIABLE }

    private final String identity;

    User(String identity) {
        this.identity = identity;
    }

    public String getIdentity() { return identity; }

    public String getFriendlyName() { return identity; }

    public Attributes getAttributes() { return new Attributes(new JSONObject()); }
}
