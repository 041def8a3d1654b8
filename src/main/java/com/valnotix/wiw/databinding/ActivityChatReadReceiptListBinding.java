/*
 * Wraps the activity_chat_read_receipt_list layout so callers get typed access to its recycler,
 * progress bar and toolbar. inflate builds the view tree and hands the root to bind. bind finds
 * each child by id in a fixed order and throws on the first one that is missing. The object then
 * holds those views and the root in final fields, and getRoot() gives the root to the screen.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityChatReadReceiptListBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind puts the same root object here and in the public rootView
   * field, so both name one view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RecyclerView chatReadReceiptRecycler;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds a wrapper, not a view: ToolbarDefaultBinding.bind builds it from the view found under
   * toolbar_chat_read_receipt_list.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbarChatReadReceiptList;

  private ActivityChatReadReceiptListBinding(@NonNull RelativeLayout rootView_,
      @NonNull RecyclerView chatReadReceiptRecycler, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rootView,
      @NonNull ToolbarDefaultBinding toolbarChatReadReceiptList) {
    this.rootView_ = rootView_;
    this.chatReadReceiptRecycler = chatReadReceiptRecycler;
    this.progress = progress;
    this.rootView = rootView;
    this.toolbarChatReadReceiptList = toolbarChatReadReceiptList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityChatReadReceiptListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatReadReceiptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can build layout params from it, but attachToRoot is false;
    // attaching, when asked, is done by the addView below.
    View root = inflater.inflate(R.layout.activity_chat_read_receipt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatReadReceiptListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chat_read_receipt_recycler;
      RecyclerView chatReadReceiptRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatReadReceiptRecycler == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root fills the rootView field by a cast, not by an id lookup, so a root that is not a
      // RelativeLayout throws ClassCastException before the toolbar is searched.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.toolbar_chat_read_receipt_list;
      View toolbarChatReadReceiptList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChatReadReceiptList == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbarChatReadReceiptList = ToolbarDefaultBinding.bind(toolbarChatReadReceiptList);

      // Arguments follow the constructor order: the cast root fills rootView_ and the local
      // rootView_ fills rootView, both the same object.
      return new ActivityChatReadReceiptListBinding((RelativeLayout) rootView, chatReadReceiptRecycler,
          progress, rootView_, binding_toolbarChatReadReceiptList);
    }
    // Reached only through a break, so id holds the last id assigned; if the recycler is found but
    // progress is not, the message names R.id.progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
