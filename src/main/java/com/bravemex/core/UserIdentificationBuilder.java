package com.bravemex.core;

import com.bravemex.core.persistence.IdentityStatus;
import com.bravemex.core.util.logging.TaggedLogger;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import lr.Shared$Identify;

/**
 * Builds and maintains state for user identification
 */
class UserIdentificationBuilder {

    /**
     * This is the caller's set, mutated in place by identify() and reset().
     */
    private final Set userIds; // all user ids used by this log session
    private final TaggedLogger logger = new TaggedLogger("BraveMexIdentify");
    private IdentityStatus identityStatus; // current identity status
    private String userId; // current user id in this log session
    private Map traits; // traits in this log session
    private Integer identifyCount = 0; // number of identify calls during this log session

    UserIdentificationBuilder(Set userIds, String userId, IdentityStatus identityStatus, Map traits ){
        this.userIds = userIds;
        this.userId = userId;
        this.identityStatus = identityStatus;
        this.traits = traits;
    }

    public IdentityStatus getIdentityStatus() {
        return identityStatus;
    }

    public String getUserId() {
        return userId;
    }

    public Map getTraits() {
        return traits;
    }

    public Set getUserIds(){
        return userIds;
    }

    public void reset(){
        identifyCount = 0;
        userIds.clear();
    }

    public Shared$Identify.Builder identify(String userId, Map traits, Boolean isAnonymous) {
        // Counted before validation, so rejected calls also use up the limit. Calls 1 to 10
        // proceed and the 10th warns; from the 11th on, calls return null until reset().
        identifyCount ++;

        if (identifyCount > 10) {
            BraveMexCore.debugLog("Max identify calls reached");
            return null;
        }

        if (identifyCount == 10) {
            logger.warn("More than 10identify calls on this page. Ignoring future calls.");
        }

        // Checked in characters, while trait keys below are checked in UTF-8 bytes.
        if (userId.length() > 1024) {
            BraveMexCore.debugLog("Too large userID passed to identify() (max 1024 characters)");
            logger.error("Too large userID passed to identify() (max 1024 characters)");
            return null;
        }

        Shared$Identify.Builder builder = Shared$Identify.newBuilder()
                .setUserID(userId)
                .setIsAnonymous(isAnonymous)
                .setIsUpdate(!userIds.isEmpty() && userIds.contains(userId));

        // Anonymous calls leave userId, traits and userIds untouched, so a later
        // identify(deviceGUID) still restores the last identified user.
        if (isAnonymous) {
            identityStatus = IdentityStatus.ANONYMOUS;
        } else {
            userIds.add(userId);
            this.userId = userId;
            identityStatus = IdentityStatus.IDENTIFIED;
            this.traits = traits;
        }

        // Trait keys and values must be Strings; the casts throw otherwise.
        if (traits != null) {
            for (Object entryObj : new LinkedHashMap(traits).entrySet()) {
                Map.Entry entry = (Map.Entry) entryObj;
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                if (value.length() > 1024) {
                    logger.warn("Ignoring large user trait value for key " + key + " (max 1024 characters)");
                    // For a non-anonymous call, this.traits is the passed map itself, so the
                    // removal also changes the caller's map.
                    if (this.traits != null) {
                        this.traits.remove(key); // Remove invalid trait values from cache
                    }
                } else if (key.getBytes(StandardCharsets.UTF_8).length > 128) {
                    logger.warn("Ignoring large user trait key " + key);
                    if (this.traits != null) {
                        this.traits.remove(key); // Remove invalid trait values from cache
                    }
                } else if (key.equals("name")) {
                    builder.setName(value);
                } else if (key.equals("email")) {
                    builder.setEmail(value);
                } else {
                    builder.putTraits(key, value);
                }
            }
        }
        return builder;
    }

    /**
     * Identifies as a previously identified user, if possible
     * Else, starts as an anonymous user.
     * @param deviceGUID - A device id to assign as the temporary user ID of an anonymous user
     * @return the identify builder if identification was accepted, and null otherwise.
     */
    public Shared$Identify.Builder identify(String deviceGUID) {

        // Re-identifying from cached state also counts toward the 10-call limit.
        if(userId != null && userId.length() > 0){ // user was previously identified during this log session
            return identify(userId,traits,Boolean.FALSE); // so identify using prior identify traits
        }

        return identify(deviceGUID,null, Boolean.TRUE);
    }
}
