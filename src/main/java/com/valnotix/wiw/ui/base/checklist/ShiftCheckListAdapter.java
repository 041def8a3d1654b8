/*
 * Binds shift candidates to checkable rows grouped under sticky date headers. Incoming items are
 * sorted by shift start date before they reach the base adapter, so rows of one calendar day sit
 * together and share a header id built from that day's midnight. Each row bind sets the text color
 * from the candidate status and fills the time, avatar and details line through the inner helper.
 * It then restores the checkbox from the set of checked shift ids before reattaching the toggle
 * listener, which adds or removes the shift id and reports the change.
 */
package com.valnotix.wiw.ui.base.checklist;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valnotix.wiw.R;
import com.valnotix.wiw.util.ui.AvatarHelper;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.cynovio.core.model.Location;
import com.cynovio.core.model.Position;
import com.cynovio.core.model.Shift;
import com.cynovio.core.model.ShiftCandidateStatusWrapper;
import com.cynovio.core.model.User;
import com.cynovio.core.util.formatting.TemporalFormatter;

import java.util.List;

import org.joda.time.DateTime;

import rx.Observable;

public class ShiftCheckListAdapter extends BaseCheckListAdapter<ShiftCandidateStatusWrapper>
    implements StickyRecyclerHeadersAdapter<DateHeaderViewHolder> {

  private User currentUser;
  /**
   * Formats row text for the same user passed to the constructor.
   */
  private ShiftChecklistHelper helper;

  public ShiftCheckListAdapter(Context context, User currentUser) {
    super(context);
    this.currentUser = currentUser;
    this.helper = new ShiftChecklistHelper(currentUser);
  }

  @Override public long getHeaderId(int position) {
    Shift shift = getData().get(position).getCandidate();
    // Dropping the time of day gives every shift that starts on one date the same id; for example,
    // shifts at 09:00 and 17:00 on one day share a header. The grouping only works because
    // addItems keeps same-day items next to each other.
    return shift.getStartDate().withTimeAtStartOfDay().getMillis();
  }

  @Override public DateHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.swap_drop_checklist_divider, parent, false);
    return new DateHeaderViewHolder(view);
  }

  @Override public void onBindHeaderViewHolder(DateHeaderViewHolder holder, int position) {
    DateTime startDate = getData().get(position).getCandidate().getStartDate();
    holder.headerText.setText(
        TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.MEDIUM_LENGTH, startDate));
  }

  @Override public CheckableItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.checkable_list_item, parent, false);
    return new CheckableShiftViewHolder(view);
  }

  @Override public void onBindViewHolder(CheckableItemViewHolder holder, final int position) {

    ShiftCandidateStatusWrapper holderData = getItemAt(position);
    Shift shift = holderData.getCandidate();
    CheckableShiftViewHolder shiftViewHolder = (CheckableShiftViewHolder) holder;
    Resources resources = shiftViewHolder.avatar.getResources();
    User userCandidate = shift.getUser();

    // The boolean that setStatusColor returns picks the text color: true gives the dark mine_shaft
    // color, false the paler aluminum one.
    int textColor = setStatusColor(holderData.getStatus(), shiftViewHolder.rootView)
        ? R.color.mine_shaft
        : R.color.aluminum;
    shiftViewHolder.details.setTextColor(ContextCompat.getColor(getContext(), textColor));

    // Populate the time view with the shift's time range.
    helper.populateDateTime(shiftViewHolder.time, shift.getStartDate(), shift.getEndDate(), false);

    // Use the avatar helper to show the assigned user's avatar.
    AvatarHelper.populateAvatarView(userCandidate, shiftViewHolder.avatar);

    //Fill out the view that says who is assigned to the shift.
    helper.populateAssignedUser(userCandidate, shiftViewHolder.details);

    //Finally, add on the position and location, if necessary.
    helper.populateDetailString(resources, shift.getPosition(), shift.getLocation(),
        shiftViewHolder.details);

    // Made visible on every bind, whether or not a position or location suffix was added.
    shiftViewHolder.details.setVisibility(View.VISIBLE);

    shiftViewHolder.check.setOnCheckedChangeListener(null);
    // Set the checkbox appropriately. Important that we do this *after* we clear the listener, so
    // that it doesn't throw a bunch of events while we're rebinding.
    shiftViewHolder.check.setChecked(getCheckedIds().contains(shift.getId()));

    // The lambda looks up the item at the bound position when the box is toggled, instead of
    // holding on to the shift from this bind.
    shiftViewHolder.check.setOnCheckedChangeListener((buttonView, isChecked) -> {
      // Checked items are added to the set of checked ids, unchecked ones removed.
      if (isChecked) {
        addCheckedId(getItemAt(position).getCandidate().getId());
      } else {
        removeCheckedId(getItemAt(position).getCandidate().getId());
      }
      notifyChangeInCheckState();
    });
    if (shouldShowChecks()) {
      shiftViewHolder.check.setVisibility(View.VISIBLE);
    } else {
      shiftViewHolder.check.setVisibility(View.GONE);
    }
  }

  /**
   * toSortedList followed by toBlocking().first() sorts synchronously in ascending start-date
   * order, so shifts starting Tue, Mon, Wed are passed on as Mon, Tue, Wed; only the incoming
   * batch is sorted here.
   */
  @Override public void addItems(List<ShiftCandidateStatusWrapper> items) {
    // Sort items by shift start date before adding them
    items = Observable.from(items).toSortedList(
        (shiftCandidateStatusWrapper, shiftCandidateStatusWrapper2) -> shiftCandidateStatusWrapper.getCandidate().getStartDate().compareTo(
            shiftCandidateStatusWrapper2.getCandidate().getStartDate())).toBlocking().first();
    super.addItems(items);
  }

  /**
   * Fills the text views of a shift checklist cell.
   */
  @Deprecated private class ShiftChecklistHelper {
    private User currentUser;

    public ShiftChecklistHelper(User currentUser) {
      this.currentUser = currentUser;
    }

    /**
     * The flag chooses between the two formatters; this adapter always passes false, so rows use
     * formatTimeRange.
     */
    private void populateDateTime(TextView textView, DateTime startDate, DateTime endDate,
        boolean isDateAssigned) {
      String dateTimeRange = (isDateAssigned)
          ? TemporalFormatter.getRequestFormattedTimeRange(currentUser, startDate, endDate)
          : TemporalFormatter.formatTimeRange(currentUser, startDate, endDate);

      textView.setText(dateTimeRange);
    }

    private void populateAssignedUser(User assignedUser, TextView textView) {
      // Replaces the view's whole text, which clears anything a recycled row showed before
      // populateDetailString appends to it.
      textView.setText(assignedUser.getShortName());
    }

    private void populateDetailString(Resources resources, Position position, Location location,
        TextView detailView) {
      StringBuilder sb = new StringBuilder();
      // Builds on the view's current text, so this must run after populateAssignedUser; a short
      // name plus a position and a location yields the name followed by both formatted suffixes.
      sb.append(detailView.getText());
      // A position whose id is 0 is skipped, the same as a null position.
      if (position != null && position.getId() != 0) {
        sb.append(String.format(resources.getString(R.string.as_position), position.getName()));
      }
      if (location != null) {
        sb.append(String.format(resources.getString(R.string.at_site), location.getName()));
      }
      detailView.setText(sb.toString());
    }
  }
}
