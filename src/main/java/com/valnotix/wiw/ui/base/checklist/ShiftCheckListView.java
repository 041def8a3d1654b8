/*
 * Shows shift candidates in a checklist backed by the shift adapter, with the current user
 * supplied by injection and handed to the adapter for time formatting. Sticky date headers come
 * from a decoration that reads the adapter's header ids. The adapter's valid and invalid selection
 * callbacks are forwarded to this view's own listeners.
 */
package com.valnotix.wiw.ui.base.checklist;

import android.content.Context;
import android.util.AttributeSet;

import com.valnotix.wiw.di.Injector;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.cynovio.core.model.ShiftCandidateStatusWrapper;
import com.cynovio.core.model.User;

import javax.inject.Inject;

public class ShiftCheckListView extends BaseCheckListView<ShiftCandidateStatusWrapper>
    implements BaseCheckListView.OnValidItemSelectedListener {
  @Inject User currentUser;

  public ShiftCheckListView(Context context) {
    super(context);
    doInject();
  }

  public ShiftCheckListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    doInject();
  }

  public ShiftCheckListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    doInject();
  }

  /**
   * Every constructor calls this, so currentUser is injected on each construction path.
   */
  private void doInject() {
    Injector.INSTANCE.getUserComponent().inject(this);
  }

  @Override public boolean areAllItemsChecked() {
    // Sticky headers are drawn by a decoration rather than counted as items, so every item is
    // checked when the id count equals the item count.
    return getCheckedIds().size() == getItemCount();
  }

  @Override public boolean areAnyItemsChecked() {
    return getCheckedIds().size() > 0;
  }

  @Override protected void initAdapter() {
    ShiftCheckListAdapter adapter = new ShiftCheckListAdapter(getContext(), currentUser);
    adapter.setListener(this);
    setAdapter(adapter);

    // Create and add the sticky header decoration.
    StickyRecyclerHeadersDecoration headerDecorator = new StickyRecyclerHeadersDecoration(adapter);
    recyclerView.addItemDecoration(headerDecorator);
  }

  @Override public void onNoValidItemSelected() {
    notifyListenersNoValidItemSelected();
  }

  @Override public void onValidItemSelected() {
    notifyListenersValidItemSelected();
  }
}
