/*
 * Hosts the screen for starting a conversation. It reads the parcelled NewConversationParams from
 * its arguments and lets the injected presenter fill the toolbar title, the participant list and
 * the welcome area, while a text watcher toggles send as the message changes. The presenter must
 * be attached before participants are bound, because every presenter call comes back through this
 * class's View methods. Pressing send copies the typed message and the shown title into the same
 * params object and hands it to the listener, while the toolbar's navigation arrow reports
 * cancellation instead.
 */
package com.valnotix.wiw.ui.chat.conversation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valnotix.wiw.R;
import com.valnotix.wiw.chat.NewConversationParams;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.ui.chat.widget.ParticipantsView;
import com.valnotix.wiw.util.UIUtils;
import com.cynovio.core.model.chat.Participant;

import java.util.List;

import javax.inject.Inject;

public class NewConversationFragment extends Fragment implements NewConversationContract.View {

    /**
     * Implemented by the host; onAttach picks it up when the attaching context implements it.
     */
    public interface NewConversationListener {
        void onConversationCreate(NewConversationParams params);
        void onConversationCreationCanceled();
    }

    private static final String ARG_NEW_CONVERSATION_PARAMS = "new_conversation_params";
    private Unbinder unbinder;

    /**
     * Read from the arguments in onViewCreated, then written to by setTitle and onSendClick, so it
     * also carries the user's final input to the listener.
     */
    private NewConversationParams params;
    private NewConversationListener listener;

    @Inject
    NewConversationPresenter presenter;

    @BindView(R.id.toolbar_new_conversation) Toolbar toolbar;
    @BindView(R.id.new_conversation_participant_names) ParticipantsView participantsView;
    @BindView(R.id.new_conversation_welcome_image) ImageView welcomeImage;
    @BindView(R.id.new_conversation_welcome_text) TextView welcomeText;
    @BindView(R.id.new_conversation_message_text) EditText messageText;
    @BindView(R.id.new_conversation_message_send) ImageButton sendButton;

    /**
     * Public no-argument constructor lets the framework recreate the fragment; arguments go
     * through newInstance.
     */
    public NewConversationFragment() {}

    public static NewConversationFragment newInstance(NewConversationParams params) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_NEW_CONVERSATION_PARAMS, params);

        NewConversationFragment fragment = new NewConversationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its params and listener fields, across configuration changes
        // instead of recreating it.
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Resize mode shrinks the layout when the keyboard opens, so the message box and send
        // button stay above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // A no-op listener stands in when the host does not implement the interface, so the
        // toolbar and send handlers can call it without null checks.
        if (context instanceof NewConversationListener) {
            listener = (NewConversationListener) context;
        } else {
            listener = new NewConversationListener() {
                @Override
                public void onConversationCreate(NewConversationParams params) {}
                @Override
                public void onConversationCreationCanceled() {}
            };
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_new_conversation, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills the presenter field; this has to happen before attachView below, or presenter
        // would still be null.
        Injector.INSTANCE.getApplicationComponent().inject(this);

        messageText.requestFocus();
        UIUtils.showKeyboard(getContext(), messageText);

        // Attaching first gives the presenter its view; with no saved state this also disables the
        // send button.
        presenter.attachView(this, savedInstanceState);

        // When the key is absent, no participants or title are bound.
        if (getArguments().containsKey(ARG_NEW_CONVERSATION_PARAMS)) {
            params = getArguments().getParcelable(ARG_NEW_CONVERSATION_PARAMS);
            // With more than one participant, the presenter sorts this list in place.
            presenter.bindParticipants(params.getParticipants(), params.getTitle());
        }
        toolbar.setNavigationOnClickListener(v -> listener.onConversationCreationCanceled());
        // Added after binding, so only later edits to the message drive the send button state.
        messageText.addTextChangedListener(presenter.getTextWatcher());
    }

    @Override
    public void setTitle(String title, boolean editable) {
        toolbar.setTitle(title);
        // Records whether the title came from the caller, so the listener can tell it apart from a
        // default name.
        params.setIsCustomTitle(editable);
    }

    @Override
    public void initParticipantsView(List<Participant> participants) {
        participantsView.init(participants);
    }

    @Override
    public void setParticipantListVisible(boolean isVisible) {
        participantsView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setWelcomeImage(int welcomeImage) {
        this.welcomeImage.setImageResource(welcomeImage);
    }

    @Override
    public void setWelcomeText(String welcomeText) {
        this.welcomeText.setText(welcomeText);
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        sendButton.setEnabled(enabled);
    }

    @OnClick(R.id.new_conversation_message_send) public void onSendClick() {
        params.setMessage(messageText.getText().toString());
        // Takes whatever the toolbar shows, so a default title such as the single participant's
        // full name is also written into params; the flag set in setTitle distinguishes the two.
        params.setTitle(toolbar.getTitle().toString());
        listener.onConversationCreate(params);
    }
}
