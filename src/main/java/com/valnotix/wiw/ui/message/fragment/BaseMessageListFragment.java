package com.valnotix.wiw.ui.message.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.ListFragment;

import com.valnotix.wiw.ui.message.adapter.MessageListAdapter;

/**
 * Lists the messages of one object (a request or a swap) with a MessageListAdapter. Subclasses
 * read the object's id from their arguments and load its messages in refresh().
 */
public abstract class BaseMessageListFragment extends ListFragment {

    private MessageListAdapter mMessageListAdapter;

    /**
     * Creates the fragment with the id under the argument key the subclass reads.
     */
    public static <T extends BaseMessageListFragment> T newInstance(Class<T> aFragmentClass, long aId) {
        final T fragment;
        try {
            fragment = aFragmentClass.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create " + aFragmentClass.getName(), e);
        }

        Bundle args = new Bundle();
        args.putLong(aFragmentClass == RequestMessageListFragment.class ? RequestMessageListFragment.REQUEST_ID_KEY : "swap.id", aId);
        fragment.setArguments(args);
        fragment.setComponentId(aId);

        return fragment;
    }

    @Override
    public void onAttach(Context aContext) {
        super.onAttach(aContext);

        if (mMessageListAdapter == null) {
            mMessageListAdapter = new MessageListAdapter(aContext);
        }
    }

    @Override
    public void onActivityCreated(Bundle aSavedInstanceState) {
        super.onActivityCreated(aSavedInstanceState);

        setListAdapter(mMessageListAdapter);
        refresh();
    }

    public MessageListAdapter getMessageListAdapter() {
        return mMessageListAdapter;
    }

    /**
     * Loads the messages of the current id into the adapter.
     */
    public abstract void refresh();

    public abstract long getComponentId();

    public abstract void setComponentId(long aId);
}
