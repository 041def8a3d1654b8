/*
 * Holds the composer's draft state and decides when a message may be sent. The view hands itself
 * and the channel in through init and can swap itself later with reattachView. The text watcher,
 * setImage and sendMessage all report back through that view. A send builds a PendingMessage,
 * posts it on the bus, drops the draft image, then starts the send service and resets the input.
 */
package com.valnotix.wiw.ui.chat.widget;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.chat.MessageSendEvent;
import com.valnotix.wiw.chat.PendingMessage;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.util.ViewBindingUtils;
import com.twilio.chat.Channel;
import com.cynovio.core.model.User;

import org.joda.time.DateTime;

public class MessageComposerPresenter implements MessageComposerContract.UserActionsListener {
  private static final String LOGTAG = MessageComposerPresenter.class.getSimpleName();

  private CynoVioApplication app;
  private User currentUser;
  private WorkChatMessagingClient messagingClient;

  private MessageComposerContract.View view;
  private Channel channel;
  /**
   * The image for the next message; canSend counts it, and sendMessage clears it after each send.
   */
  private Uri imageUri;

  public MessageComposerPresenter(CynoVioApplication app,
                                  User currentUser,
                                  WorkChatMessagingClient messagingClient) {
    this.app = app;
    this.currentUser = currentUser;
    this.messagingClient = messagingClient;
  }

  public void init(MessageComposerContract.View view, Channel channel) {
    this.view = view;
    this.channel = channel;
  }

  public void reattachView(MessageComposerContract.View view) {
    this.view = view;
  }

  @Override
  public TextWatcher getTextWatcher() {
    return new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        final String onTextToString = s.toString();
        final int onTextLength = onTextToString.length();
        if (onTextLength > 0) {
          // Typing is signalled only for non-empty text, and init must already have set the
          // channel.
          channel.typing();
        }
        updateSendButtonState(s.toString());
      }
    };
  }

  @Override
  public void updateSendButtonState(String text) {
    ViewBindingUtils.whenNonNull(view, v -> v.setSendEnabled(canSend(text)));
  }

  private boolean canSend(String text) {
    // Whitespace counts as text: " " on a connected client enables send, but "" does so only when
    // an image is attached. A disconnected client disables send whatever the input.
    return messagingClient.isConnected() && ((text != null && !text.equals("")) || imageUri != null);
  }

  @Override
  public void setImage(Uri imageUri) {
    this.imageUri = imageUri;
    ViewBindingUtils.whenNonNull(view, v -> v.setImagePreview(this.imageUri));
  }

  @Override
  public void sendMessage(String text) {
    ViewBindingUtils.whenNonNull(view, v -> {
      final PendingMessage pendingMessage = new PendingMessage(currentUser.getId(),
          channel,
          text,
          imageUri,
          DateTime.now());
      RxBus.send(new MessageSendEvent(pendingMessage));

      // Cleared before resetInput so the send check fired by the view's reset no longer counts
      // this image. The pending message keeps its own reference to it.
      imageUri = null;

      Log.d(LOGTAG, "Starting message send service...");
      v.startMessageSendService(pendingMessage);
      v.resetInput();
    });
  }
}
