/*
 * Result of a send call: a success flag and two int counts named email and sms; nothing here
 * assigns them.
 */
package com.valnotix.core.model;

import com.valnotix.core.model.gson.GsonBase;

public class SendResponse extends GsonBase {
    private boolean success;
    private int email;
    private int sms;

    public boolean isSuccess() {
        return success;
    }

    public int getEmail() {
        return email;
    }

    public int getSms() {
        return sms;
    }
}
