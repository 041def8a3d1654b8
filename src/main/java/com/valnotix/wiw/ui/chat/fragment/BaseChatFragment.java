package com.valnotix.wiw.ui.chat.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;

import javax.inject.Inject;

/**
 * Base of the chat screens. When a screen comes back while the messaging client is neither
 * connected nor connecting, it reloads its data through doRefresh.
 */
public abstract class BaseChatFragment extends Fragment {

    @Inject
    WorkChatMessagingClient messagingClient;

    @Override
    public void onResume() {
        super.onResume();
        if (messagingClient != null && !messagingClient.isConnected() && !messagingClient.isConnecting()) {
            doRefresh();
        }
    }

    /**
     * The activity this fragment is attached to.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    protected abstract void doRefresh();
}
