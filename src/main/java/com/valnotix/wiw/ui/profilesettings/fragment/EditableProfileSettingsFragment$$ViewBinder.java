/*
 * Connects each widget field of the profile settings fragment to a view in its inflated layout,
 * and clears those fields again. bind looks up each id under source through the finder and then
 * casts the view to the field's type. unbind sets all sixteen fields back to null, so the target
 * keeps no views once its layout is gone. The quoted string that goes with each id names the
 * field, so a lookup or cast failure can say which field it was.
 */
package com.valnotix.wiw.ui.profilesettings.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valnotix.wiw.R;

/**
 * T is bound to EditableProfileSettingsFragment so that bind and unbind can assign its
 * package-visible widget fields directly.
 */
public class EditableProfileSettingsFragment$$ViewBinder<T extends EditableProfileSettingsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines resolves one field: findRequiredView fails when the id is absent under
   * source, and castView fails when the view is not the declared widget type. A failure partway
   * leaves the fields before it already assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.imageview_avatar, "field 'mAvatarView'");
    target.mAvatarView = (ImageView) finder.castView(view, R.id.imageview_avatar, "field 'mAvatarView'");
    view = (View) finder.findRequiredView(source, R.id.text_name, "field 'mNameView'");
    target.mNameView = (EditText) finder.castView(view, R.id.text_name, "field 'mNameView'");
    view = (View) finder.findRequiredView(source, R.id.text_phone, "field 'mPhoneView'");
    target.mPhoneView = (EditText) finder.castView(view, R.id.text_phone, "field 'mPhoneView'");
    view = (View) finder.findRequiredView(source, R.id.text_email, "field 'mEmailView'");
    target.mEmailView = (EditText) finder.castView(view, R.id.text_email, "field 'mEmailView'");
    view = (View) finder.findRequiredView(source, R.id.text_reminder_time, "field 'mReminderTimeView'");
    target.mReminderTimeView = (EditText) finder.castView(view, R.id.text_reminder_time, "field 'mReminderTimeView'");
    view = (View) finder.findRequiredView(source, R.id.check_timeoff_sms, "field 'mTimeOffSmsBox'");
    target.mTimeOffSmsBox = (CheckBox) finder.castView(view, R.id.check_timeoff_sms, "field 'mTimeOffSmsBox'");
    view = (View) finder.findRequiredView(source, R.id.check_timeoff_email, "field 'mTimeOffEmailBox'");
    target.mTimeOffEmailBox = (CheckBox) finder.castView(view, R.id.check_timeoff_email, "field 'mTimeOffEmailBox'");
    view = (View) finder.findRequiredView(source, R.id.check_swaps_sms, "field 'mSwapsSmsBox'");
    target.mSwapsSmsBox = (CheckBox) finder.castView(view, R.id.check_swaps_sms, "field 'mSwapsSmsBox'");
    view = (View) finder.findRequiredView(source, R.id.check_swaps_email, "field 'mSwapsEmailBox'");
    target.mSwapsEmailBox = (CheckBox) finder.castView(view, R.id.check_swaps_email, "field 'mSwapsEmailBox'");
    view = (View) finder.findRequiredView(source, R.id.check_schedule_sms, "field 'mScheduleSmsBox'");
    target.mScheduleSmsBox = (CheckBox) finder.castView(view, R.id.check_schedule_sms, "field 'mScheduleSmsBox'");
    view = (View) finder.findRequiredView(source, R.id.check_schedule_email, "field 'mScheduleEmailBox'");
    target.mScheduleEmailBox = (CheckBox) finder.castView(view, R.id.check_schedule_email, "field 'mScheduleEmailBox'");
    view = (View) finder.findRequiredView(source, R.id.check_new_employee_sms, "field 'mNewEmployeeSmsBox'");
    target.mNewEmployeeSmsBox = (CheckBox) finder.castView(view, R.id.check_new_employee_sms, "field 'mNewEmployeeSmsBox'");
    view = (View) finder.findRequiredView(source, R.id.check_new_employee_email, "field 'mNewEmployeeEmailBox'");
    target.mNewEmployeeEmailBox = (CheckBox) finder.castView(view, R.id.check_new_employee_email, "field 'mNewEmployeeEmailBox'");
    // Availability has only an email checkbox; no SMS view is bound for it.
    view = (View) finder.findRequiredView(source, R.id.check_availability_email, "field 'mAvailabilityEmailBox'");
    target.mAvailabilityEmailBox = (CheckBox) finder.castView(view, R.id.check_availability_email, "field 'mAvailabilityEmailBox'");
    view = (View) finder.findRequiredView(source, R.id.check_reminders_sms, "field 'mRemindersSmsBox'");
    target.mRemindersSmsBox = (CheckBox) finder.castView(view, R.id.check_reminders_sms, "field 'mRemindersSmsBox'");
    view = (View) finder.findRequiredView(source, R.id.check_reminders_email, "field 'mRemindersEmailBox'");
    target.mRemindersEmailBox = (CheckBox) finder.castView(view, R.id.check_reminders_email, "field 'mRemindersEmailBox'");
  }

  /**
   * Nulls exactly the sixteen fields that bind assigns, so any field added to bind must also be
   * cleared here.
   */
  @Override public void unbind(T target) {
    target.mAvatarView = null;
    target.mNameView = null;
    target.mPhoneView = null;
    target.mEmailView = null;
    target.mReminderTimeView = null;
    target.mTimeOffSmsBox = null;
    target.mTimeOffEmailBox = null;
    target.mSwapsSmsBox = null;
    target.mSwapsEmailBox = null;
    target.mScheduleSmsBox = null;
    target.mScheduleEmailBox = null;
    target.mNewEmployeeSmsBox = null;
    target.mNewEmployeeEmailBox = null;
    target.mAvailabilityEmailBox = null;
    target.mRemindersSmsBox = null;
    target.mRemindersEmailBox = null;
  }
}
