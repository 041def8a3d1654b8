/*
 * Event holding one int message resource id, returned unchanged by getMessageResourceId.
 */
package com.valnotix.wiw.bus;

public class ShowProgressDialogEvent {

    private int messageResId;

    public ShowProgressDialogEvent(int messageResId) {
        this.messageResId = messageResId;
    }

    public int getMessageResourceId() {
        return messageResId;
    }
}
