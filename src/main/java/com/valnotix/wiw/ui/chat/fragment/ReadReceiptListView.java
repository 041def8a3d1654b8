/*
 * View contract that takes a participant list and toggles a progress indicator.
 */
package com.valnotix.wiw.ui.chat.fragment;

import com.cynovio.core.model.chat.Participant;

import java.util.List;

public interface ReadReceiptListView {

    void setParticipants(List<Participant> participants);

    void showProgress(boolean show);

}
