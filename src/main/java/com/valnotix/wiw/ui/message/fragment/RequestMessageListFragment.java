/*
 * Loads the messages of one request from the REST API and puts them in the inherited message
 * adapter. The request id comes from the fragment arguments in onCreate, or later through
 * setComponentId. refresh does nothing while the id is 0. Otherwise it fetches on a new thread and
 * handles the result on the main thread, tied to the fragment's lifecycle. A result replaces the
 * adapter's contents; an error is only logged.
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

public class RequestMessageListFragment extends BaseMessageListFragment {

    private static final String LOGTAG = RequestMessageListFragment.class.getSimpleName();

    /**
     * Argument key read in onCreate.
     */
    public static final String REQUEST_ID_KEY = "request.id";

    /**
     * 0 means no request is set.
     */
    private long mRequestId;

    @Override
    public void onCreate(Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);

        Bundle args = getArguments();

        // Missing arguments act as an empty bundle, so the id falls back to 0.
        if (args == null) {
            args = new Bundle();
        }

        mRequestId = args.getLong(REQUEST_ID_KEY, 0);
    }

    @Override
    public void refresh() {
        if (getRequestId() != 0) {
            // The current user's token and id go with the call.
            final User currentUser = CynoVioBaseApplication.getInstance().getUser_2();

            final Observable<MessageBundle> messageListObservable = CynoVioRestAdapter.getApi()
                    .listMessagesByRequestId(currentUser.getToken(), currentUser.getId(), getRequestId());

            // bindSupportFragment ties delivery to the fragment, and observeOn keeps the adapter
            // work on the main thread.
            AppObservable.bindSupportFragment(this, messageListObservable)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Action1<MessageBundle>() {
                                @Override
                                public void call(MessageBundle aMessageBundle) {
                                    MessageListAdapter adapter = getMessageListAdapter();
                                    // Clearing first makes each result a full replacement, so
                                    // messages gone from the server drop off the list.
                                    adapter.clearList();

                                    for (Message nextMessage : aMessageBundle.getMessages()) {
                                        adapter.addItem(nextMessage);
                                    }

                                    // Users may follow messages because the map is read only in
                                    // getView, after redisplayList.
                                    adapter.addUsers(aMessageBundle.getUsers());

                                    adapter.redisplayList();
                                }
                            },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // The list keeps whatever it showed before.
                                    CrashlyticsLog.e(LOGTAG, "Unable to list messages with request id: " + getRequestId(), throwable);
                                }
                            }
                    );
        }
    }

    public long getRequestId() {
        return mRequestId;
    }

    @Override
    public long getComponentId() {
        // The component id and the request id share one field.
        return getRequestId();
    }

    public void setRequestId(long aId) {
        mRequestId = aId;
    }

    @Override
    public void setComponentId(long aId) {
        setRequestId(aId);
    }
}
