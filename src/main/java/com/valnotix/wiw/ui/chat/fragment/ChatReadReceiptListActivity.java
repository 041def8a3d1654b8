/*
 * Lists the participants whose IDs the caller passes in, such as those who have read a chat
 * message. Callers build the launch intent with newIntent. On a fresh start, onCreate passes the
 * ID list to the presenter, and results come back through the ReadReceiptListView methods
 * showProgress and setParticipants. The latest list is kept in a field, parcelled into the saved
 * state, and on recreation restored straight from the bundle without asking the presenter again.
 * The inner adapter shows rows with clicks turned off.
 */
package com.valnotix.wiw.ui.chat.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnotix.wiw.R;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.ui.BaseAppCompatActivity;
import com.valnotix.wiw.ui.chat.ChatReadReceiptListPresenter;
import com.valnotix.wiw.ui.chat.adapter.BaseParticipantAdapter;
import com.cynovio.core.model.chat.Participant;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChatReadReceiptListActivity extends BaseAppCompatActivity implements ReadReceiptListView {

    /**
     * Saved-state key for the parcelled participant list.
     */
    private static final String EXTRA_PARTICIPANTS_LIST = "com.valnotix.wiwChatReadReceiptListActivity.participants";
    /**
     * Intent extra key for the participant ID list; newIntent writes it and onCreate reads it.
     */
    public static final String EXTRA_PARTICIPANT_IDS = "com.valnotix.wiwChatReadReceiptListActivity.participantIds";

    @Inject ChatReadReceiptListPresenter presenter;
    @BindView(R.id.toolbar_chat_read_receipt_list) Toolbar toolbar;
    @BindView(R.id.progress) ProgressBar progressBar;
    @BindView(R.id.chat_read_receipt_recycler) RecyclerView recycler;
    private ParticipantAdapter adapter;

    /**
     * Starts empty so onSaveInstanceState always has a list, even before the presenter delivers
     * one.
     */
    private List<Participant> participants = new ArrayList<>(0);

    public static Intent newIntent(Context context, List<String> participantIds) {
        Intent intent = new Intent(context, ChatReadReceiptListActivity.class);
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        intent.putStringArrayListExtra(EXTRA_PARTICIPANT_IDS, (ArrayList<String>) participantIds);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_read_receipt_list);
        // Must run before attachView and getParticipants, which use the injected presenter.
        Injector.INSTANCE.getUserComponent().inject(this);
        ButterKnife.bind(this);
        // The view is attached before any load request, so presenter results have a view to reach.
        presenter.attachView(this, savedInstanceState);
        toolbar.setTitle(getString(R.string.read_receipt_list_title));
        setSupportActionBar(toolbar);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration divider =
                new DividerItemDecoration(this, layoutManager.getOrientation());
        // Replaces the divider's default drawable with the white one.
        Drawable whiteDivider = getResources().getDrawable(R.drawable.white_divider, null);
        ((DividerItemDecoration) divider).setDrawable(whiteDivider);
        recycler.addItemDecoration(divider);
        // The adapter exists before either branch below, because setParticipants forwards to it.
        this.adapter = new ParticipantAdapter(this);
        recycler.setAdapter(adapter);

        if (savedInstanceState != null) {
            // The restore path reuses the parcelled list and makes no presenter request.
            participants = savedInstanceState.getParcelableArrayList(EXTRA_PARTICIPANTS_LIST);
            setParticipants(participants);
        } else {
            Bundle arguments = getIntent().getExtras();
            // A missing ID extra becomes an empty list, so the presenter never receives null.
            List<String> participantIds = arguments.getStringArrayList(EXTRA_PARTICIPANT_IDS);
            if (participantIds == null) participantIds = new ArrayList<>(0);

            presenter.getParticipants(participantIds);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed activity.
        presenter.detachView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast requires the stored list to be an ArrayList, as the initial field and any
        // bundle-restored list are.
        outState.putParcelableArrayList(EXTRA_PARTICIPANTS_LIST, (ArrayList<Participant>) participants);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgress(boolean show) {
        // GONE rather than INVISIBLE, so the hidden bar takes up no layout space.
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setParticipants(List<Participant> participants) {
        // Kept so onSaveInstanceState can parcel the latest list.
        this.participants = participants;
        adapter.setParticipants(participants);
    }

    /**
     * Adapter for a read-only list: rows are not clickable and the filter hook does nothing.
     */
    private class ParticipantAdapter extends BaseParticipantAdapter {

        public ParticipantAdapter(Context context) {
            super(context);
            // Turns off clicks in the base adapter, and onItemClicked below also reports clicks as
            // unhandled.
            setItemsClickable(false);
        }

        @Override
        protected boolean onItemClicked(View view, Participant participant) {
            return false; // Not clickable.
        }

        @Override
        protected void toggleParticipantsEmptyState(boolean show) {

        }

        @Override
        protected List<Participant> getFilteredParticipants(String query, List<Participant> participants) {
            return null;
        }

        @Override
        public void filter(String query) {

        }
    }

}
