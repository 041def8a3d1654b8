/*
 * The chat message composer: a text field, send and attach buttons and an image preview, driven by
 * MessageComposerPresenter through the contract's View interface. The constructor inflates, binds
 * and injects, and init must follow with the channel so the presenter knows where to send.
 * Visibility follows the broadcast mode and the user's role, and input is enabled only while
 * messaging is connected. The preview URI is kept in SavedState across state saving and shown
 * again by init. Attaching is started by a bus event, and sending by a queued service.
 */
package com.valnotix.wiw.ui.chat.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.R;
import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.chat.PendingMessage;
import com.valnotix.wiw.chat.services.MessageSendIntentService;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.util.images.GlideRoundedCornersTransformation;
import com.twilio.chat.Channel;
import com.cynovio.core.model.User;
import com.cynovio.core.rx.AppScheduler;

import javax.inject.Inject;

import rx.Observable;

public class MessageComposerView extends RelativeLayout implements MessageComposerContract.View {

  @Inject MessageComposerPresenter presenter;
  @Inject WorkChatMessagingClient messagingClient;
  @Inject FeatureRouter featureRouter;
  @Inject User currentUser;

  @BindView(R.id.composer_message) EditText messageTextView;
  @BindView(R.id.composer_send) ImageButton sendButton;
  @BindView(R.id.composer_attach) ImageButton attachButton;
  @BindView(R.id.composer_image_preview) ImageView imagePreview;
  @BindView(R.id.composer_image_preview_container) FrameLayout imagePreviewContainer;

  /**
   * The URI last passed to setImagePreview, including one whose load failed; it is saved with the
   * view's state so init can show it again.
   */
  private Uri previewImageUri;
  private boolean isWorkplaceChannel;

  public MessageComposerView(Context context) {
    this(context, null);
  }

  public MessageComposerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.chat_message_composer, this);
    ButterKnife.bind(this);
    // Injection runs after binding, so injected fields are still unset while the layout is
    // inflated and bound.
    Injector.INSTANCE.getUserComponent().inject(this);
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    Parcelable state = super.onSaveInstanceState();
    // SavedState is used only when a preview exists, so it never has to write a null URI.
    if(previewImageUri != null) {
      return new SavedState(state, previewImageUri);
    }
    return state;
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    // A plain state from super, saved when there was no preview, is passed on unchanged.
    if(!(state instanceof SavedState)) {
      super.onRestoreInstanceState(state);
      return;
    }
    SavedState savedState = (SavedState)state;
    super.onRestoreInstanceState(savedState.getSuperState());
    previewImageUri = savedState.imageUri;
  }

  public void init(Channel channel, boolean isWorkplaceChannel) {
    // This comes first because the text watcher and the send-button update below use the
    // presenter's channel and view.
    presenter.init(this, channel);

    this.isWorkplaceChannel = isWorkplaceChannel;
    initVisibility();

    final boolean isMessagingConnected = messagingClient.isConnected();

    attachButton.setEnabled(isMessagingConnected);
    messageTextView.setEnabled(isMessagingConnected);
    // Every init call adds one more watcher, so calling init twice sends each edit to the
    // presenter twice.
    messageTextView.addTextChangedListener(presenter.getTextWatcher());
    // Sets the send button for any text already in the field.
    presenter.updateSendButtonState(messageTextView.getText().toString());

    // Goes through the presenter so its imageUri, which canSend checks, matches the restored
    // preview.
    if(previewImageUri != null) {
      setImage(previewImageUri);
    }
  }

  private void initVisibility() {
    final FeatureRouter.WorkchatBroadcastMode broadcastMode = featureRouter.getWorkchatBroadcastMode();
    if(currentUser.canManage()) {
      // for managers
      boolean hidden = broadcastMode == FeatureRouter.WorkchatBroadcastMode.ALL_ALLOWED
          && broadcastMode == FeatureRouter.WorkchatBroadcastMode.CUSTOM_CHANNELS_ALLOWED;
      hidden = hidden && !isWorkplaceChannel;

      super.setVisibility(hidden ? GONE : VISIBLE);
    } else {
      // for non-managers
      boolean visible = broadcastMode == FeatureRouter.WorkchatBroadcastMode.MANAGED_CONVERSATIONS_ALLOWED && isWorkplaceChannel;
      // Non-managers see the composer only when the mode fits the channel. For example,
      // CUSTOM_CHANNELS_ALLOWED with a non-workplace channel shows it,
      // MANAGED_CONVERSATIONS_ALLOWED with a non-workplace channel hides it, and ALL_ALLOWED
      // always shows it.
      visible = visible || broadcastMode == FeatureRouter.WorkchatBroadcastMode.CUSTOM_CHANNELS_ALLOWED && !isWorkplaceChannel;
      visible = visible || broadcastMode == FeatureRouter.WorkchatBroadcastMode.ALL_ALLOWED;

      super.setVisibility(visible ? VISIBLE : GONE);
    }
  }

  public void reattach() {
    presenter.reattachView(this);
  }

  @OnClick
  public void onAttachClick() {
    // No dialog is opened here; this only posts the event on the bus.
    RxBus.send(new ShowAttachmentDialogEvent());
  }

  @OnClick
  public void onSendClick() {
    final String text = messageTextView.getText().toString();
    if(presenter != null) {
      presenter.sendMessage(text);
    }
  }

  @OnClick
  public void onImageCancelClick() {
    if(presenter != null) {
      presenter.setImage(null);
    }
  }

  /**
   * The public entry point for a picked image. It goes through the presenter so the draft image
   * and the preview stay the same.
   */
  public void setImage(Uri imageUri) {
    if(presenter != null) {
      presenter.setImage(imageUri);
    }
  }

  @Override
  public void setSendEnabled(boolean enabled) {
    sendButton.setEnabled(enabled);
  }

  @Override
  public void setImagePreview(Uri imageUri) {
    // Stored before any loading, so the URI is saved and restored even if its load later fails.
    previewImageUri = imageUri;
    if(imageUri == null) {
      imagePreviewContainer.setVisibility(GONE);
      // Checks send again after the image is removed; with an empty text field, send is now
      // disabled.
      presenter.updateSendButtonState(messageTextView.getText().toString());
    } else {
      // The image is requested at 600 by 600 and passed through the rounded-corners transformation
      // before it goes into the preview.
      RequestBuilder requestBuilder = Glide.with(getContext()).load(imageUri)
              .override(600, 600)
              .transform(new GlideRoundedCornersTransformation(getContext(), 8, 0));
      requestBuilder.listener(new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
          imagePreviewContainer.setVisibility(GONE);
          presenter.updateSendButtonState(messageTextView.getText().toString());
          // A failed load hides the container but leaves the presenter's image set, so send can
          // stay enabled. Returning false lets Glide also apply its own failure handling to the
          // image view.
          return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
          // The container is shown only once the drawable is ready. Returning false lets Glide set
          // that drawable on the preview.
          imagePreviewContainer.setVisibility(VISIBLE);
          presenter.updateSendButtonState(messageTextView.getText().toString());
          return false;
        }
      });
      requestBuilder.into(imagePreview);
    }
  }

  @Override
  public void resetInput() {
    messageTextView.setText("");
    setImagePreview(null); // will automatically call updateSendButtonState()
    // Runs last, after the update fired by setImagePreview, so send is off right after a send
    // whatever that update decided.
    sendButton.setEnabled(false);
  }

  @Override
  public void startMessageSendService(PendingMessage pendingMessage) {
    // The pending message reaches the service inside this intent, and enqueueWork queues it there.
    final Intent intent = MessageSendIntentService.newMessageSendIntent(getContext(), pendingMessage);
    MessageSendIntentService.enqueueWork(getContext(), intent);
  }

  @Override
  public <T> Observable.Transformer<T, T> applyScheduleTransformer() {
    return new AppScheduler<>();
  }

  /**
   * An event with no data; its type alone tells bus subscribers that the attach button was tapped.
   */
  public static class ShowAttachmentDialogEvent {

  }

  /**
   * Carries the preview URI through view state saving. It is created only with a non-null URI, and
   * writeToParcel depends on that.
   */
  private static class SavedState extends BaseSavedState {
    Uri imageUri;

    public SavedState(Parcelable superState, Uri imageUri) {
      super(superState);
      this.imageUri = imageUri;
    }

    private SavedState(Parcel in) {
      super(in);
      // Reads the string written by writeToParcel, which sits right after the super state.
      this.imageUri = Uri.parse(in.readString());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeString(imageUri.toString());
    }

    /**
     * Parcelable requires this creator so the framework can rebuild SavedState from a parcel.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>(){

      @Override
      public SavedState createFromParcel(Parcel source) {
        return new SavedState(source);
      }

      @Override
      public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };
  }

}
