/*
 * Notification payload with an optional approval flag, where a missing flag reads as false.
 */
package com.valnotix.wiw.fcm;

public class CustomNotificationData {
    private Boolean needsApproval;

    public boolean swapDropForApproval() {
        return needsApproval != null && needsApproval;
    }

}
