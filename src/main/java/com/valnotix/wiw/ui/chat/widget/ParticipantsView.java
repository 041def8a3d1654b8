/*
 * Shows conversation participant names as a comma-separated list in a scroll area capped at a
 * maximum height. Expand and collapse buttons appear when the list does not fit on one line. Names
 * arrive through either init overload or state restore, and each path calls setParticipants. That
 * method sets the text and then waits for the next global layout to pick a collapse state, because
 * the line and ellipsis counts exist only after layout. The expand button shows how many names are
 * hidden, found by ellipsizing the text to the view's width.
 */
package com.valnotix.wiw.ui.chat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnotix.wiw.R;
import com.valnotix.wiw.chat.Conversation;
import com.valnotix.wiw.chat.participant.ParticipantVM;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.cynovio.core.model.User;
import com.cynovio.core.model.chat.Participant;
import com.cynovio.core.rx.AppScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.subscriptions.CompositeSubscription;

public class ParticipantsView extends ScrollView {

    private final static String LOGTAG = ParticipantsView.class.getSimpleName();

    /**
     * The same duration is used for the text expand and collapse animation and for the button
     * fades.
     */
    public static final int ANIMATION_LENGTH = 150; // milliseconds

    @BindView(R.id.participants)
    ExpandableTextView names;
    @BindView(R.id.expand) TextView expandButton;
    @BindView(R.id.collapse) ImageButton collapseButton;

    /**
     * Starts empty, so the first setParticipants call counts as the first layout.
     */
    private List<String> participantNames = new ArrayList<>();

    /**
     * Holds the subscription made by the Rx init; in RxJava 1, once it is unsubscribed on detach,
     * anything added to it later is unsubscribed at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private int maxHeight;

    public ParticipantsView(Context context) {
        this(context, null);
    }

    public ParticipantsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.participants_view_layout, this);
        ButterKnife.bind(this);

        maxHeight = getResources().getDimensionPixelSize(R.dimen.workchat_participant_list_max_height);

        names.setAnimationDuration(ANIMATION_LENGTH);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptions.unsubscribe();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Constrain height to maximum value
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only the size is capped: a 800 px request with maxHeight 300 px becomes AT_MOST 300,
        // while a 200 px request keeps its original spec.
        if (heightSize > maxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // An empty list saves only the ScrollView state, so a later restore leaves the names
        // untouched.
        if (participantNames != null && !participantNames.isEmpty()) {
            return new SavedState(superState, participantNames);
        } else {
            return superState;
        }
    }

    @Override protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Restoring through setParticipants recomputes visibility and the collapse state for the
        // current width.
        setParticipants(ss.participantNames);
    }

    @OnClick(R.id.expand)
    public void onExpandClick() {
        setCollapseState(CollapseState.EXPANDED);
    }

    @OnClick(R.id.collapse)
    public void onCollapseClick() {
        setCollapseState(CollapseState.COLLAPSED);
    }

    public void init(Conversation conversation, ParticipantsCache cache, User user) {
        // Each participant is mapped to a full name, and toList waits for the source to complete,
        // gathering names from every emitted list into one list. The list is sorted when needed
        // and delivered through AppScheduler; errors are only logged.
        subscriptions.add(conversation.getParticipantsObservable(cache, user)
                .flatMapIterable(list -> list)
                .map(ParticipantVM::getFullName)
                .toList()
                .map(p -> sortForMainConversation(conversation, user, p))
                .compose(new AppScheduler<>())
                .subscribe(this::setParticipants, e -> Log.e(LOGTAG, e.getMessage(), e)));
    }

    /**
     * Sorts the list in place by its elements' natural order, but only for the account's main
     * conversation; other conversations keep the source order.
     */
    static List sortForMainConversation(Conversation conversation, User user, List p) {
        if (conversation.isMainConversation(user.getAccountId())) {
            Collections.sort(p);
        }
        return p;
    }

    /**
     * A synchronous alternative to the Rx init for a participant list that is already known.
     */
    public void init(List<Participant> participants) {
        final List<String> fullNames = new ArrayList<>();
        for (Participant participant : participants) {
            fullNames.add(participant.getFullName());
        }
        setParticipants(fullNames);
    }

    private void setParticipants(List<String> pNames) {
        // Captured before the list is replaced; it is true only when no names were shown before.
        final boolean isFirstLayout = participantNames.isEmpty();
        participantNames = pNames;
        names.setText(TextUtils.join(", ", pNames));
        // An empty list hides the whole view.
        setVisibility(pNames != null && !pNames.isEmpty() ? VISIBLE : GONE);

        // When the names change, the collapse/expander should be visible if lines
        // have been collapsed (ie ellipsized)
        names.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // This runs once after the next layout, when the text's Layout reflects the new
                // names, and then removes itself.
                final boolean shouldCollapse = shouldCollapse();
                // On later updates the state changes only if both buttons are hidden or the text
                // now fits; a view already collapsed or expanded keeps its state and only
                // refreshes the count.
                if (!isFirstLayout) {
                    if (shouldCollapse && collapseButton.getVisibility() == INVISIBLE && expandButton.getVisibility() == INVISIBLE) {
                        // The view is collapsed and needs to be visible
                        setCollapseState(CollapseState.COLLAPSED);
                    } else if (!shouldCollapse) {
                        // There is only one line, don't show expanders
                        setCollapseState(CollapseState.NONE);
                    }

                    updateExpandCount();
                }
                else {
                    // On first display the view starts collapsed whenever the text needs more than
                    // one line.
                    setCollapseState(shouldCollapse ? CollapseState.COLLAPSED : CollapseState.NONE);
                }
                names.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        if (!isFirstLayout) {
            // Later updates request a layout so the listener above gets a pass for the new text.
            names.requestLayout();
        }
    }

    private boolean shouldCollapse() {
        Layout layout = names.getLayout();
        if (layout != null) {
            // Example: one line with 4 ellipsized characters, or any text laid out on 2 lines,
            // returns true; a single line with no ellipsis returns false.
            int line = layout.getLineCount();
            if (line > 0) {
                // Try to use the ellipsis count first, then fall back to the line count
                return layout.getEllipsisCount(line - 1) > 0 || line > 1;
            }
        }

        return false;
    }

    /**
     * NONE expands the text fully and hides both buttons without animation.
     */
    private void setCollapseState(CollapseState newState) {
        switch (newState) {
            case COLLAPSED:
                names.collapse();
                animateToState(newState);
                break;
            case EXPANDED:
                names.expand();
                animateToState(newState);
                break;
            default:
                names.expand();
                collapseButton.setVisibility(INVISIBLE);
                expandButton.setVisibility(INVISIBLE);
                break;
        }
    }

    private void animateToState(CollapseState newState) {
        final boolean isCollapsing = newState == CollapseState.COLLAPSED;
        // Except for states that are not collapse nor expand, this is the
        // inverse
        final View showButton = isCollapsing ? expandButton : collapseButton;
        final View hideButton = isCollapsing ? collapseButton : expandButton;

        // The button starts fully transparent before it becomes visible, so it fades in instead of
        // appearing at once.
        showButton.setAlpha(0.0f);
        showButton.setVisibility(VISIBLE);

        // Clearing the listener matters because the view's animator keeps listeners between
        // animations; a hide listener left from an earlier fade on this button would otherwise
        // hide it when this fade ends.
        showButton.animate()
                .alpha(1.f)
                .setDuration(ANIMATION_LENGTH)
                .setListener(null);

        hideButton.animate()
                .alpha(0.f)
                .setDuration(ANIMATION_LENGTH)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        hideButton.setVisibility(INVISIBLE);
                        hideButton.setAlpha(1.f);

                        // The count is refreshed only after collapsing, because only then is the
                        // expand button shown.
                        if (isCollapsing) {
                            updateExpandCount();
                        }
                    }
                });
    }

    private void updateExpandCount() {
        int count = getEllipsizedCount();
        expandButton.setText(getResources().getString(R.string.count_more, count));
    }

    /**
     * Finds the first name that is not wholly present in the one-line ellipsized text. That name
     * and every later one count as hidden, minus one if it appears as a partial name before the
     * ellipsis. Example: A, Bob, Carol, Dave ellipsized to "A, Bob, Ca…": Carol at index 2 is
     * missing and contains "Ca", so the count is 4 - 2 - 1 = 1.
     */
    private int getEllipsizedCount() {
        // The list of names as it fits on one ellipsized line
        String wholeList = TextUtils.ellipsize(names.getText(),
                names.getPaint(),
                names.getWidth(),
                TextUtils.TruncateAt.END).toString();

        String lastPartialName = extractLastVisibleName(wholeList);
        for (int i = 0; i < participantNames.size(); i++) {
            if (!wholeList.contains(participantNames.get(i))) {
                // These also includes the last visible name, which could be a partial name.
                // For the more-count, the partial name should not be included
                int partialAdj = (!TextUtils.isEmpty(lastPartialName) && participantNames.get(i).contains(lastPartialName)) ? 1 : 0;
                return participantNames.size() - i - partialAdj;
            }
        }

        // Zero when every name appears in the ellipsized text.
        return 0;
    }

    // Last visible name may be a partial name
    private String extractLastVisibleName(String nameList) {
        // This matches a string that only contains the visible piece of the last name.
        String regex = "(?!.*["+", "+" "+"])(.*)"+"(?="+"\u2026"+")";
        // The lookahead lets a match start only after the last comma or space, and the match must
        // end right before the ellipsis character, so "A, Bob, Ca…" yields "Ca"; text without an
        // ellipsis yields an empty string.
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(nameList);
        if (m.find()) {
            return m.group();
        }
        return "";
    }

    /**
     * Parcels the participant names with the ScrollView's own state; the Parcel constructor must
     * read in the order writeToParcel writes, super state first and then the string list.
     */
    private static class SavedState extends BaseSavedState {
        List<String> participantNames;

        public SavedState(Parcelable superState, List<String> participantNames) {
            super(superState);
            this.participantNames = participantNames;
        }

        private SavedState(Parcel in) {
            super(in);
            in.readStringList(participantNames = new ArrayList<>());
        }

        @Override public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeStringList(participantNames);
        }

        /**
         * Parcelable requires this creator so SavedState can be rebuilt from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }

    /**
     * NONE means the text fits on one line and both buttons are hidden.
     */
    private enum CollapseState {
        NONE, COLLAPSED, EXPANDED
    }
}
