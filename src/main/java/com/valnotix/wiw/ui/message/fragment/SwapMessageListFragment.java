/*
 * Loads the messages of one shift swap from the REST API and fills the inherited message adapter.
 * onCreate reads the swap id from the "swap.id" argument, defaulting to 0, and setComponentId can
 * replace it. While the id is 0, refresh fetches nothing. Otherwise the call runs on a new thread,
 * its result arrives on the main thread bound to this fragment, and replaces the list contents.
 */
package com.valnotix.wiw.ui.message.fragment;

import android.os.Bundle;

import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.model.Message;
import com.valnotix.core.model.MessageBundle;
import com.valnotix.core.model.User;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.ui.message.adapter.MessageListAdapter;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SwapMessageListFragment extends BaseMessageListFragment {

    private static final String LOGTAG = SwapMessageListFragment.class.getSimpleName();

    /**
     * 0 stands for no swap.
     */
    private long mSwapId;

    @Override
    public void onCreate(Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);

        Bundle args = getArguments();

        // With no arguments the id defaults to 0.
        if (args == null) {
            args = new Bundle();
        }

        mSwapId = args.getLong("swap.id", 0);
    }

    @Override
    public void refresh() {
        if (getSwapId() != 0) {
            // Sends the current user's token and id with the swap id.
            final User currentUser = CynoVioBaseApplication.getInstance().getUser_2();

            final Observable<MessageBundle> messageBundleObservable = CynoVioRestAdapter.getApi()
                    .listMessagesBySwapId(currentUser.getToken(), currentUser.getId(), getSwapId());

            // Network work runs on a new thread; the callbacks run on the main thread, where the
            // adapter is touched.
            AppObservable.bindSupportFragment(this, messageBundleObservable)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Action1<MessageBundle>() {
                                @Override
                                public void call(MessageBundle aMessageBundle) {
                                    MessageListAdapter adapter = getMessageListAdapter();
                                    // Dropping old messages and users first means the list shows
                                    // exactly this bundle.
                                    adapter.clearList();

                                    for (Message nextMessage : aMessageBundle.getMessages()) {
                                        adapter.addItem(nextMessage);
                                    }

                                    // Authors are needed only when rows are drawn, after
                                    // redisplayList.
                                    adapter.addUsers(aMessageBundle.getUsers());
                                    // Sorts oldest first and rebinds the list.
                                    adapter.redisplayList();
                                }
                            },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // On failure the current list stays as it was.
                                    CrashlyticsLog.e(LOGTAG, "Unable to list messages with swap id: " + getSwapId(), throwable);
                                }
                            }
                    );


        }
    }

    @Override
    public void setComponentId(long aId) {
        // The swap id is the component id.
        setSwapId(aId);
    }

    @Override
    public long getComponentId() {
        return getSwapId();
    }

    public long getSwapId() {
        return mSwapId;
    }

    public void setSwapId(long aId) {
        mSwapId = aId;
    }
}
