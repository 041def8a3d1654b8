/*
 * Binds a NextShiftCard's view fields to child views found by id under a source view, and clears
 * them again on unbind. Each lookup goes through ButterKnife's findRequiredView or
 * findRequiredViewAsType. These throw if the id is absent or the view has the wrong class, and the
 * quoted field name identifies the failing field in that error. The binding keeps the card
 * reference only until unbind, which then nulls every bound field.
 */
package com.valnotix.wiw.ui.dashboard.cards;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class NextShiftCard_ViewBinding implements Unbinder {
  private NextShiftCard target;

  /**
   * Uses the card itself as the root to search. This constructor therefore only applies when
   * NextShiftCard is a View whose own hierarchy holds all these ids.
   */
  public NextShiftCard_ViewBinding(NextShiftCard target) {
    this(target, target);
  }

  /**
   * source is where every id below is searched. Lookups run in order, so the first missing id
   * aborts binding and leaves later fields unset.
   */
  public NextShiftCard_ViewBinding(NextShiftCard target, View source) {
    this.target = target;

    // root and the four layout fields are kept as plain View, with no cast. The remaining fields
    // are checked against TextView, GridLayout or LinearLayout.
    target.root = Utils.findRequiredView(source, R.id.root_card_next_shift, "field 'root'");
    target.shiftTime = Utils.findRequiredViewAsType(source, R.id.shift_time, "field 'shiftTime'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_next_shift, "field 'dateTextView'", TextView.class);
    target.nextShiftTextView = Utils.findRequiredViewAsType(source, R.id.next_shift_label, "field 'nextShiftTextView'", TextView.class);
    target.tasksLayout = Utils.findRequiredView(source, R.id.layout_tasks, "field 'tasksLayout'");
    target.locationLayout = Utils.findRequiredView(source, R.id.layout_location, "field 'locationLayout'");
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.location_next_shift, "field 'locationTextView'", TextView.class);
    target.jobSiteLayout = Utils.findRequiredView(source, R.id.layout_job_site, "field 'jobSiteLayout'");
    target.jobSiteTextView = Utils.findRequiredViewAsType(source, R.id.job_site_next_shift, "field 'jobSiteTextView'", TextView.class);
    target.positionLayout = Utils.findRequiredView(source, R.id.layout_position, "field 'positionLayout'");
    target.positionTextView = Utils.findRequiredViewAsType(source, R.id.position_next_shift, "field 'positionTextView'", TextView.class);
    target.tasksText = Utils.findRequiredViewAsType(source, R.id.tasks, "field 'tasksText'", TextView.class);
    target.alsoWorkingLayout = Utils.findRequiredView(source, R.id.alsoWorkingLayout, "field 'alsoWorkingLayout'");
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid_avatar, "field 'grid'", GridLayout.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.text_plus_more, "field 'more'", TextView.class);
    target.avatarLayout = Utils.findRequiredViewAsType(source, R.id.avatar_layout, "field 'avatarLayout'", LinearLayout.class);
    target.itsQuiet = Utils.findRequiredViewAsType(source, R.id.its_quiet, "field 'itsQuiet'", TextView.class);
    target.shiftDetailsLayout = Utils.findRequiredViewAsType(source, R.id.layout_shift_details, "field 'shiftDetailsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local, then clears the stored reference before nulling fields. A
    // second unbind call therefore hits the null check and throws instead of silently doing
    // nothing.
    NextShiftCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all eighteen fields drops the card's references to its child views once the binding
    // ends.
    target.root = null;
    target.shiftTime = null;
    target.dateTextView = null;
    target.nextShiftTextView = null;
    target.tasksLayout = null;
    target.locationLayout = null;
    target.locationTextView = null;
    target.jobSiteLayout = null;
    target.jobSiteTextView = null;
    target.positionLayout = null;
    target.positionTextView = null;
    target.tasksText = null;
    target.alsoWorkingLayout = null;
    target.grid = null;
    target.more = null;
    target.avatarLayout = null;
    target.itsQuiet = null;
    target.shiftDetailsLayout = null;
  }
}
