/*
 * Butter Knife binding that finds each annotated view of the activity by id and stores it in the
 * matching field, then clears those fields on unbind. The one-argument constructor searches the
 * window's decor view; the two-argument one searches a given root.
 */
package com.valnotix.wiw.ui.chat.addcoworkers;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.chat.widget.CollapsibleAdapterView;

public class ChatAddCoworkersActivity_ViewBinding implements Unbinder {
  private ChatAddCoworkersActivity target;

  public ChatAddCoworkersActivity_ViewBinding(ChatAddCoworkersActivity target) {
    // Searches the whole window, so ButterKnife.bind(activity) finds views anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChatAddCoworkersActivity_ViewBinding(ChatAddCoworkersActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent under source; the quoted text names the field in
    // that error.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    // The AsType variants also cast to the field's type and throw on a mismatch.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_chat_add_coworker, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.chat_participants_search_text, "field 'searchText'", TextInputEditText.class);
    target.selectedCollapsibleView = Utils.findRequiredViewAsType(source, R.id.chat_participants_selected_collapsible_view, "field 'selectedCollapsibleView'", CollapsibleAdapterView.class);
    target.potentialParticipantsRecycler = Utils.findRequiredViewAsType(source, R.id.chat_participants_recyclerview, "field 'potentialParticipantsRecycler'", RecyclerView.class);
    target.chatParticipantsMissingContainer = Utils.findRequiredViewAsType(source, R.id.chat_participants_missing_container, "field 'chatParticipantsMissingContainer'", RelativeLayout.class);
    target.participantMissingMessage = Utils.findRequiredViewAsType(source, R.id.participant_missing_message, "field 'participantMissingMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatAddCoworkersActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references so the activity's views can be collected.
    target.rootView = null;
    target.toolbar = null;
    target.progressBar = null;
    target.searchText = null;
    target.selectedCollapsibleView = null;
    target.potentialParticipantsRecycler = null;
    target.chatParticipantsMissingContainer = null;
    target.participantMissingMessage = null;
  }
}
