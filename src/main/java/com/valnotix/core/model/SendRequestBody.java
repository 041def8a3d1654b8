/*
 * Outgoing body with a subject, a message and a list of ids, all set in the constructor; the list
 * is kept by reference.
 */
package com.valnotix.core.model;

import com.valnotix.core.model.gson.GsonBase;

import java.util.List;

public class SendRequestBody extends GsonBase {
    private String subject;
    private String message;
    private List<Long> ids;

    public SendRequestBody(String subject, String message, List<Long> ids) {
        this.subject = subject;
        this.message = message;
        this.ids = ids;
    }
}
