/*
 * Connects a user checklist view to the user adapter and forwards that adapter's valid and invalid
 * selection callbacks to this view's own listeners.
 */
package com.valnotix.wiw.ui.base.checklist;

import android.content.Context;
import android.util.AttributeSet;

import com.cynovio.core.model.UserCandidateStatusWrapper;

/**
 * A checklist of users. Each item shows a user's name and avatar, below a divider row at the top.
 */
public class UserCheckListView extends BaseCheckListView<UserCandidateStatusWrapper>
    implements BaseCheckListView.OnValidItemSelectedListener {

  @Override public boolean areAllItemsChecked() {
    // The one subtracted leaves out the divider row, which the user adapter counts as an item; for
    // example, three users give a count of four, and all of them are checked once there are three
    // ids.
    return getCheckedIds().size() == getItemCount() - 1;
  }

  @Override public boolean areAnyItemsChecked() {
    return getCheckedIds().size() > 0;
  }

  public UserCheckListView(Context context) {
    super(context);
  }

  public UserCheckListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public UserCheckListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override protected void initAdapter() {
    BaseCheckListAdapter<UserCandidateStatusWrapper> adapter =
        new UserCheckListAdapter(getContext());
    // Registering this view as the listener is what lets the selection callbacks below fire.
    adapter.setListener(this);
    setAdapter(adapter);
  }

  @Override public void onNoValidItemSelected() {
    notifyListenersNoValidItemSelected();
  }

  @Override public void onValidItemSelected() {
    notifyListenersValidItemSelected();
  }
}
