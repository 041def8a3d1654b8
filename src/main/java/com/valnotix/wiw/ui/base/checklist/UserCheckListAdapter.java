package com.valnotix.wiw.ui.base.checklist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnotix.wiw.R;
import com.valnotix.wiw.util.ui.AvatarHelper;
import com.cynovio.core.model.User;
import com.cynovio.core.model.UserCandidateStatusWrapper;

/**
 * Row 0 is always the potential-takers divider. Data item n is shown at adapter position n + 1.
 */
public class UserCheckListAdapter extends BaseCheckListAdapter<UserCandidateStatusWrapper> {

  private static final int CHECKABLE_LIST_ITEM = 1;
  private static final int POTENTIAL_TAKERS_DIVIDER = 2;

  public UserCheckListAdapter(Context context) {
    super(context);
  }

  @Override public CheckableItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    Context context = parent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);

    // Every view type other than CHECKABLE_LIST_ITEM gets the divider layout.
    if (viewType == CHECKABLE_LIST_ITEM) {
      View view = inflater.inflate(R.layout.checkable_list_item, parent, false);
      return new CheckableUserViewHolder(view);
    } else {
      View view = inflater.inflate(R.layout.swap_drop_checklist_divider, parent, false);
      return new PotentialTakersViewHolder(view);
    }
  }

  /**
   * Position 0 binds nothing, so the divider keeps its inflated content.
   */
  @Override public void onBindViewHolder(CheckableItemViewHolder holder, final int position) {
    // Position 0 is the potential takers divider, so the divider is subtracted from the position
    // when indexing in to the data list.
    if (position > 0) {
      CheckableUserViewHolder userHolder = (CheckableUserViewHolder) holder;

      UserCandidateStatusWrapper wrapper = getItemAt(position - 1);
      User user = wrapper.getCandidate();

      // Use the avatar helper to set the avatar image on the view.
      AvatarHelper.populateAvatarView(user, userHolder.avatar);

      // The boolean result is ignored here, so the name color does not follow the status.
      setStatusColor(wrapper.getStatus(), userHolder.rootView);

      userHolder.name.setText(user.getFullName());
      userHolder.check.setOnCheckedChangeListener(null);
      // Set the checkbox appropriately. Important that we do this *after* we clear the listener, so
      // that it doesn't throw a bunch of events while we're rebinding.
      userHolder.check.setChecked(getCheckedIds().contains(user.getId()));

      // Inside the listener, position - 1 is also used to map back to the data item.
      userHolder.check.setOnCheckedChangeListener((buttonView, isChecked) -> {
        // Checked items are added to the set of checked ids, unchecked ones removed.
        if (isChecked) {
          addCheckedId(getItemAt(position - 1).getCandidate().getId());
        } else {
          removeCheckedId(getItemAt(position - 1).getCandidate().getId());
        }
        notifyChangeInCheckState();
      });
      if (shouldShowChecks()) {
        userHolder.check.setVisibility(View.VISIBLE);
      } else {
        userHolder.check.setVisibility(View.GONE);
      }
    }
  }

  @Override public int getItemViewType(int position) {
    if (position == 0) {
      return POTENTIAL_TAKERS_DIVIDER;
    } else {
      return CHECKABLE_LIST_ITEM;
    }
  }

  /**
   * One extra row for the divider, so an empty data list still shows one row.
   */
  @Override public int getItemCount() {
    return getData().size() + 1;
  }
}
