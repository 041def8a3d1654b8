/*
 * Shows a conversation's name and a read-only list of its participants with sticky headers. A
 * presenter, supplied by Dagger, drives the screen. onCreate binds the views with ButterKnife,
 * builds the list, and then injects the presenter through a subcomponent made from the intent
 * extras. onResume attaches this activity as the presenter's view, and onDestroy detaches it. The
 * presenter sends state back through the ChatDetailsView callbacks: loading changes, the name, the
 * participant list, errors, and a request to close.
 */
package com.valnotix.wiw.ui.chat.details;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Setter;
import butterknife.ViewCollections;

import com.google.android.material.snackbar.Snackbar;
import com.valnotix.wiw.R;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.ui.BaseAppCompatActivity;
import com.valnotix.wiw.ui.chat.adapter.BaseParticipantAdapter;
import com.valnotix.wiw.util.UIUtils;
import com.valnotix.wiw.util.ViewBindingUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.cynovio.core.model.chat.Participant;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChatDetailsActivity extends BaseAppCompatActivity implements ChatDetailsView {

    /**
     * Shared ButterKnife setter applied to each view in a bound list. true becomes VISIBLE and
     * false becomes GONE. The index argument is ignored.
     */
    static final Setter<View, Boolean> SET_VISIBILITY =  (view, isVisible, index) -> view.setVisibility(isVisible ? View.VISIBLE : View.GONE);

    @BindView(R.id.root_view)
    View root;
    @BindView(R.id.toolbar_chat_details)
    Toolbar toolbar;
    @BindView(R.id.chat_participants_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.chat_participants_missing_view)
    View participantMissingView;
    @BindView(R.id.conversation_name)
    TextView conversationName;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    /**
     * The title area and the participants header. They are hidden while loading and shown again
     * when loading ends.
     */
    @BindViews({R.id.title_container, R.id.participants_header})
    List<View> toggleLoadingViews;
    /**
     * The list and its empty-state view. Both are hidden while loading. Afterwards only the
     * adapter's empty-state callback decides which one appears, because setIsLoading(false) does
     * not touch them.
     */
    @BindViews({R.id.chat_participants_recyclerview, R.id.chat_participants_missing_view})
    List<View> participantViews;

    @Inject
    ChatDetailsPresenter presenter;

    private ParticipantAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_details);

        // Binding must come first, because setSupportActionBar and setupRecyclerView dereference
        // the bound toolbar and recycler view.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setupRecyclerView();
        // Injection runs last in onCreate, so presenter is null until here. onResume depends on it
        // being set.
        setupDetailsModule();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null guard covers a destroy that happens without a completed injection.
        ViewBindingUtils.whenNonNull(presenter, ChatDetailsPresenter::detachView);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's home button only finishes this activity. All other items fall through to
        // the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, manager.getOrientation());
        decoration.setDrawable(getResources().getDrawable(R.drawable.white_divider,null));
        recyclerView.addItemDecoration(decoration);
        adapter = new ParticipantAdapter(this);
        recyclerView.setAdapter(adapter);

        // The header decoration reads its headers from the same adapter that supplies the rows.
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(headersDecoration);

    }

    private void setupDetailsModule() {
        // The activity itself is passed as the ConfigurationRetainer, which lets the module reuse
        // a presenter kept across recreation. The extras carry the conversation id.
        ChatDetailsModule module = new ChatDetailsModule(this, getIntent().getExtras());

        Injector.INSTANCE.getUserComponent()
                .plus(module)
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Attached on every resume with no saved state. The presenter then closes the screen,
        // redraws from cached data, or starts a load.
        presenter.attachView(this, null);
    }

    @Override
    public void setConversationName(String name) {
        conversationName.setText(name);
    }

    @Override
    public void setConversationName(int nameResId) {
        conversationName.setText(getString(nameResId));
    }

    @Override
    public void setParticipants(List<Participant> participants) {
        // A null list is replaced with an empty one, so the adapter never receives null.
        adapter.setParticipants(participants == null ? new ArrayList<>() : participants);
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        // While loading, the spinner shows and the title, header, list and empty view are all
        // hidden. When loading ends, the spinner hides and the title and header return. Whether
        // the list or the empty view shows is left to toggleParticipantsEmptyState.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        // Both lists are checked for null because unbind sets them to null.
        if (toggleLoadingViews != null) {
            ViewCollections.set(toggleLoadingViews, SET_VISIBILITY, !isLoading);
        }

        if (isLoading && participantViews != null) {
            ViewCollections.set(participantViews, SET_VISIBILITY, false);
        }
    }

    @Override
    public void showError(String message) {
        UIUtils.showSnackbar(root, message, Snackbar.LENGTH_LONG);
    }

    /**
     * Read-only participant adapter. Items are not clickable, the list is never filtered, and
     * clicks are reported as unhandled.
     */
    private class ParticipantAdapter extends BaseParticipantAdapter {

        ParticipantAdapter(final Context context) {
            super(context);
            super.setItemsClickable(false);
        }

        @Override
        protected void toggleParticipantsEmptyState(boolean anyVisible) {
            // A true flag shows the empty-state view and hides the list. A false flag does the
            // reverse.
            participantMissingView.setVisibility(anyVisible ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(anyVisible ? View.GONE : View.VISIBLE);
        }

        @Override
        protected List<Participant> getFilteredParticipants(String query, List<Participant> participants) {
            // The query is ignored and the list is returned unchanged.
            return participants;
        }

        @Override
        protected boolean onItemClicked(final View view, final Participant participant) {
            return false;
        }
    }

    @Override
    public void leaveConversation(boolean isLoggedInUserParticipant) {
        // RESULT_OK is set only when the flag is false. Both calls in the presenter pass false.
        if (!isLoggedInUserParticipant) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
