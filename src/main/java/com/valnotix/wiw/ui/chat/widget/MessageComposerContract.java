/*
 * Pairs a composer view with the presenter that drives it. The presenter implements
 * UserActionsListener and calls back through View to turn the send button on or off, show an image
 * preview, start sending and clear the input.
 */
package com.valnotix.wiw.ui.chat.widget;

import android.net.Uri;
import android.text.TextWatcher;

import com.valnotix.wiw.chat.PendingMessage;

import rx.Observable;

public interface MessageComposerContract {

  interface View {
    void setSendEnabled(boolean enabled);
    void setImagePreview(Uri previewImageUri);
    void startMessageSendService(PendingMessage pendingMessage);
    void resetInput();
    <T> Observable.Transformer<T, T> applyScheduleTransformer();
  }

  interface UserActionsListener {
    void updateSendButtonState(String text);
    TextWatcher getTextWatcher();
    void setImage(Uri imageUri);
    void sendMessage(String text);
  }

}
