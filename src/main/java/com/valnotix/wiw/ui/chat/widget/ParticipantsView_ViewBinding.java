/*
 * Connects a ParticipantsView to its layout. It finds the names text view and two buttons inside a
 * source view and assigns them to the target's fields. Clicks on the collapse and expand buttons
 * go to onCollapseClick and onExpandClick through debouncing listeners. unbind undoes all of this
 * exactly once, and a second call throws.
 */
package com.valnotix.wiw.ui.chat.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class ParticipantsView_ViewBinding implements Unbinder {
  private ParticipantsView target;

  /**
   * Kept so unbind can take the click listener off the collapse button; view3506 does the same for
   * the expand button.
   */
  private View view350b;

  private View view3506;

  /**
   * Passes the target as the view to search, so the three participants ids must sit inside the
   * target's own view hierarchy.
   */
  public ParticipantsView_ViewBinding(ParticipantsView target) {
    this(target, target);
  }

  public ParticipantsView_ViewBinding(final ParticipantsView target, View source) {
    this.target = target;

    target.names = Utils.findRequiredViewAsType(source, R.id.participants_names, "field 'names'", ExpandableTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.participants_collapse, "field 'collapseButton' and method 'onCollapseClick'");
    target.collapseButton = Utils.castView(view, R.id.participants_collapse, "field 'collapseButton'", ImageButton.class);
    view350b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollapseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.participants_expand, "field 'expandButton' and method 'onExpandClick'");
    target.expandButton = Utils.castView(view, R.id.participants_expand, "field 'expandButton'", TextView.class);
    view3506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpandClick();
      }
    });
  }

  @Override
  public void unbind() {
    ParticipantsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails the null check above instead of clearing
    // the fields again.
    this.target = null;

    target.names = null;
    target.collapseButton = null;
    target.expandButton = null;

    view350b.setOnClickListener(null);
    view350b = null;
    view3506.setOnClickListener(null);
    view3506 = null;
  }
}
