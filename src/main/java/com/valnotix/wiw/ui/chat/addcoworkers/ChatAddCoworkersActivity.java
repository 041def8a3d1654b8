/*
 * Screen for picking coworkers to add to a chat conversation. It inflates the layout, binds the
 * views, and then gets its presenter from a Dagger subcomponent built from the intent extras and
 * the saved state. User actions go to the presenter: the done item, navigation, list taps,
 * removals from the selected grid and search edits. The presenter drives the screen back through
 * the ChatAddCoworkersView methods. The presenter is attached on each resume and detached on
 * destroy, and the search subscription lasts from a resume until the next pause.
 */
package com.valnotix.wiw.ui.chat.addcoworkers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.valnotix.wiw.R;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.ui.BaseAppCompatActivity;
import com.valnotix.wiw.ui.chat.adapter.BaseParticipantAdapter;
import com.valnotix.wiw.ui.chat.widget.CollapsibleAdapterView;
import com.valnotix.wiw.ui.chat.widget.ConversationParticipantSelectionAdapter;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.valnotix.wiw.util.UIUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.RxLifecycle;
import com.cynovio.core.model.chat.Participant;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class ChatAddCoworkersActivity extends BaseAppCompatActivity
        implements ChatAddCoworkersView {

    public final static String EXTRA_ADDED_COWORKERS = "extra_added_coworkers";

    /**
     * Tag for crash log entries raised by the search stream.
     */
    private static final String LOGTAG =
            ChatAddCoworkersActivity.class.getSimpleName();

    @Inject
    ChatAddCoworkersPresenter presenter;

    @BindView(R.id.root_view)
    View rootView;

    @BindView(R.id.toolbar_chat_add_coworker)
    Toolbar toolbar;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.chat_participants_search_text)
    TextInputEditText searchText;

    @BindView(R.id.chat_participants_selected_collapsible_view)
    CollapsibleAdapterView selectedCollapsibleView;

    @BindView(R.id.chat_participants_recyclerview)
    RecyclerView potentialParticipantsRecycler;

    @BindView(R.id.chat_participants_missing_container)
    RelativeLayout chatParticipantsMissingContainer;

    @BindView(R.id.participant_missing_message)
    TextView participantMissingMessage;

    private ParticipantAdapter potentialParticipantAdapter;
    private ConversationParticipantSelectionAdapter participantSelectionAdapter;

    /**
     * Remembered so that the done item's visibility can be applied once the menu exists.
     */
    private boolean isSubmitVisible = false;

    /**
     * Emits lifecycle events that end the search subscription; only PAUSE is ever pushed, from
     * onPause.
     */
    private final PublishSubject<ActivityEvent> lifecycle = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_add_coworkers);

        // The views must be bound before the setup calls below touch them.
        ButterKnife.bind(this);

        setupToolbar();
        setupPotentialParticipantRecycler();
        setupAddedParticipantView();
        // Runs last, so the presenter is injected after the adapters exist; the adapter callbacks
        // only reach the presenter when they are invoked.
        setupModule(savedInstanceState);
    }

    @Override protected void onResume() {
        super.onResume();
        // Attached on every resume, so the presenter gets the view each time the screen comes to
        // the foreground.
        presenter.attachView(this, null);
        // A new search subscription is made on each resume, because the previous one ended on
        // pause.
        setupSearchText();
    }

    @Override protected void onPause() {
        // Sent before super.onPause so that the search stream stops before the activity is paused.
        lifecycle.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_close_drawable);
        toolbar.setTitle(getString(R.string.add_coworkers));
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fragment_chat_participant_list, menu);
        // Reapplies the submit state, which may have been set before the menu was inflated.
        setSubmitVisibility(isSubmitVisible);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        switch (itemId) {
            case R.id.menu_done:
                presenter.onSubmit();
                return true;
            // The navigation icon set in setupToolbar arrives here as the home item.
            case android.R.id.home:
                presenter.onBack();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setupPotentialParticipantRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        potentialParticipantsRecycler.setLayoutManager(linearLayoutManager);

        RecyclerView.ItemDecoration itemDecoration =
                new DividerItemDecoration(this, linearLayoutManager.getOrientation());

        ((DividerItemDecoration) itemDecoration).setDrawable(getResources().getDrawable(R.drawable.white_divider, null));
        potentialParticipantsRecycler.addItemDecoration(itemDecoration);

        potentialParticipantAdapter = new ParticipantAdapter(ChatAddCoworkersActivity.this);
        potentialParticipantsRecycler.setAdapter(potentialParticipantAdapter);

        // The sticky header decoration draws its headers from the same adapter, so it is created
        // after the adapter.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(potentialParticipantAdapter);
        potentialParticipantsRecycler.addItemDecoration(headersDecor);
    }

    private void setupAddedParticipantView() {
        // Taps that remove a chip from the selected grid go to the presenter, which decides what
        // to update.
        participantSelectionAdapter =
                new ConversationParticipantSelectionAdapter(this,
                        participant -> presenter.onSelectedParticipantRemoved(participant));

        // The column count comes from an integer resource.
        GridLayoutManager layoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.chat_participants_selected_columns));
        selectedCollapsibleView.init(layoutManager, participantSelectionAdapter);
    }

    private void setupSearchText() {
        // The text is turned into a String on the main thread and passed to the adapter's filter,
        // which asks the presenter through getFilteredParticipants. skip(1) drops the first event
        // delivered after subscribing, so only later edits trigger a filter.
        RxTextView.afterTextChangeEvents(searchText)
                .observeOn(AndroidSchedulers.mainThread())
                .map(event -> ((TextView) event.view()).getText().toString())
                .compose(RxLifecycle.<String>bindUntilActivityEvent(lifecycle, ActivityEvent.PAUSE))
                .skip(1)
                .subscribe(searchText -> potentialParticipantAdapter.filter(searchText), e -> {
                    // An error is logged and ends the stream until the next resume.
                    CrashlyticsLog.e(LOGTAG, e.getMessage(), e);
                });
    }

    private void setupModule(Bundle savedInstanceState) {
        // The input extras supply the conversation id; the saved bundle, if there is one, supplies
        // a restored view model.
        ChatAddCoworkersModule module = new ChatAddCoworkersModule(getIntent().getExtras(),
                savedInstanceState);
        // After this call the presenter field is set.
        Injector.INSTANCE.getUserComponent().plus(module).inject(
                ChatAddCoworkersActivity.this);
    }

    @Override
    public void showLoading(boolean show) {
        // Shows either the spinner or the search field and selected grid; the participant list is
        // toggled separately.
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        searchText.setVisibility(show ? View.GONE : View.VISIBLE);
        selectedCollapsibleView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPotentialParticipantsVisibility(boolean visibility) {
        potentialParticipantsRecycler.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override public void setParticipantMissingVisibility(boolean visibility, int messageResId,
            String message) {
        chatParticipantsMissingContainer.setVisibility(visibility ? View.VISIBLE : View.GONE);
        // A resource id of 0 or below clears the message; otherwise message fills the resource's
        // format argument.
        participantMissingMessage.setText(
                messageResId > 0 ? getString(messageResId, message) : "");
    }

    @Override
    public void leaveConversation(boolean isNewConversation, ArrayList<Participant> participants) {
        // An existing conversation returns RESULT_OK with no data. A new one returns
        // RESULT_CANCELED and carries the selected participants when they are given.
        if (!isNewConversation) {
            setResult(RESULT_OK);
        } else {
            Intent intent = new Intent();
            if (participants != null) {
                intent.putParcelableArrayListExtra(EXTRA_ADDED_COWORKERS, participants);
            }

            setResult(RESULT_CANCELED, intent);
        }

        finish();
    }

    @Override
    public void showError(String message) {
        UIUtils.showSnackbar(rootView, message, 0);
    }

    @Override
    public void initUnfilteredParticipants(List<Participant> participantList) {
        // The full list the adapter filters from; setPotentialParticipants supplies the filtered
        // list that is shown.
        potentialParticipantAdapter.setUnfilteredParticipants(participantList);
    }

    @Override
    public void setPotentialParticipants(List<Participant> participantList) {
        potentialParticipantAdapter.setFilteredParticipants(participantList);
    }

    @Override
    public void setAddedParticipants(List<Participant> addedParticipantList) {
        participantSelectionAdapter.setParticipants(addedParticipantList);
    }

    @Override
    public void setSearchText(String searchText) {
        this.searchText.setText(searchText);
    }

    @Override
    public void addSelectedParticipant(Participant participant) {
        participantSelectionAdapter.add(participant);
    }

    @Override
    public void setSubmitVisibility(boolean isSubmitVisible) {
        // Before the menu is inflated only isSubmitVisible is remembered; onCreateOptionsMenu
        // applies it.
        this.isSubmitVisible = isSubmitVisible;
        if (toolbar.getMenu().findItem(R.id.menu_done)!= null) {
            toolbar.getMenu().findItem(R.id.menu_done).
                    setVisible(isSubmitVisible);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // When the activity is recreated, ChatAddCoworkersModule.provideViewModel reads a
        // parcelled view model from this bundle.
        presenter.saveState(outState);
    }

    /**
     * Adapter for the candidate list that hands clicks and filtering to the presenter.
     */
    private class ParticipantAdapter extends BaseParticipantAdapter {

        ParticipantAdapter(Context context) {
            super(context);
        }

        @Override protected boolean onItemClicked(View view, Participant participant) {
            presenter.onParticipantSelected(participant);
            // Returning true reports the click as handled by the presenter.
            return true;
        }

        @Override
        protected List<Participant> getFilteredParticipants(String searchText, List<Participant> participantList) {
            // The filtering logic lives in the presenter; the adapter only supplies the text and
            // the list.
            return presenter.onFilterRequested(searchText, participantList);
        }

        @Override protected void toggleParticipantsEmptyState(boolean showNonParticipantsCell) {
            //intentional noop
        }
    }
}
