/*
 * Lists users under one section titled with the potential_takers string, each as a checkable row
 * whose background colour follows the user's status. It reuses the shared row layout and hides the
 * colour chip, details row, position and site views, putting the full name in the time field and
 * the short name in the user field. A user with id 0 is shown as an open shift and gets no avatar
 * request.
 */
package com.valnotix.wiw.ui.base.list.adapter;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.valnotix.core.model.User;
import com.valnotix.wiw.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.util.CircleTransformation;

import java.util.List;

public class CheckableUserListAdapter extends CheckableBaseItemListAdapter<User> {

  public CheckableUserListAdapter(List<Long> aCheckedIds) {
    super(aCheckedIds);
  }

  @Override
  public void addItem(User data) {
    // Every user goes into the same single section, so getContext must be set before adding.
    String takers = getContext().getResources().getString(R.string.potential_takers);
    addItem(takers, data);
  }

  @Override
  public View getPinnedView(int position, View aConvertView, ViewGroup parent) {

    Pair<ViewHolder, View> viewAndHolder = getViewHolder(aConvertView);
    ViewHolder holder = viewAndHolder.first;
    View view = viewAndHolder.second;

    User user = (User) getItem(position);
    int status = user.getStatus();

    //remove everything that isn't name and time
    holder.bottom_row.setVisibility(View.GONE);
    holder.color.setVisibility(View.GONE);

    // The full name goes in the view otherwise used for shift times, since only name and time
    // remain visible.
    holder.time.setText(user.getFullName());
    holder.details_position.setVisibility(View.GONE);
    holder.details_site_or_location.setVisibility(View.GONE);


    if (shouldCheckAll()) {
      holder.check.setChecked(true);
    } else {
      holder.check.setChecked(this.getCheckedIds().contains(user.getId()));
    }

    if (shouldShowChecks()) {
      holder.check.setVisibility(View.VISIBLE);
    } else {
      holder.check.setVisibility(View.GONE);
    }

    // Status 1 gives a green background, 2 a red one, and any other value a transparent one.
    if (status == 1) {
      view.setBackgroundResource(R.color.list_item_green);
    } else if (status == 2) {
      view.setBackgroundResource(R.color.list_item_red);
    } else {
      view.setBackgroundResource(android.R.color.transparent);
    }

    // Cancels any avatar load still running for a recycled row and resets the placeholder, so an
    // earlier user's picture cannot land in this row.
    Picasso.with(CynoVioBaseApplication.getInstance()).cancelRequest(holder.avatar);
    holder.avatar.setImageResource(R.drawable.user_image_empty);
    // Id 0 stands for an open shift rather than a real user, so the row shows the open_shift label
    // instead of a name.
    if (user.getId() != 0) {
      if (user.getAvatar() != null) {

        Picasso.with(CynoVioBaseApplication.getInstance())
                .load(user.getAvatar().getUrlForGivenSize(90))
                .transform(new CircleTransformation())
                .placeholder(R.drawable.user_image_empty)
                .transform(new CircleTransformation())
                .error(R.drawable.user_image_empty)
                .transform(new CircleTransformation())
                .into(holder.avatar);
      }
      holder.details_user.setText(user.getShortName());
    } else {
      holder.details_user.setText(R.string.open_shift);
    }

    return view;
  }
}
