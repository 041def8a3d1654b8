/*
 * Binds views from the fragment's layout onto ChatConversationListFragment's fields, on top of the
 * base chat bindings, and routes taps on the welcome button to onClickWelcomeGotIt. The
 * constructor fills the fields, which must be present in the layout. unbind reverses this by
 * nulling the fields, detaching the click listener and then running the base unbind.
 */
package com.valnotix.wiw.ui.chat.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.valnotix.wiw.R;

public class ChatConversationListFragment_ViewBinding extends BaseChatFragment_ViewBinding {
  private ChatConversationListFragment target;

  private View welcomeGotItView;

  public ChatConversationListFragment_ViewBinding(final ChatConversationListFragment target,
      View source) {
    // The base class binds its own views before this subclass binds its views.
    super(target, source);

    this.target = target;

    target.welcomeBanner = Utils.findRequiredView(source, R.id.welcome_banner, "field 'welcomeBanner'");
    target.welcomeMessage = Utils.findRequiredViewAsType(source, R.id.welcome_message, "field 'welcomeMessage'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.welcome_got_it, "field 'gotItButton' and method 'onClickWelcomeGotIt'");
    target.gotItButton = Utils.castView(view, R.id.welcome_got_it, "field 'gotItButton'", Button.class);
    // Keeps the button in a separate field so unbind can detach its listener after the fragment's
    // fields are nulled.
    welcomeGotItView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickWelcomeGotIt();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.conversations_list, "field 'recyclerView'", RecyclerView.class);
    target.lottieLoading = Utils.findRequiredViewAsType(source, R.id.lottie_loading_conversations_list, "field 'lottieLoading'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    ChatConversationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw instead of touching nulled views.
    this.target = null;

    target.welcomeBanner = null;
    target.welcomeMessage = null;
    target.gotItButton = null;
    target.recyclerView = null;
    target.lottieLoading = null;

    welcomeGotItView.setOnClickListener(null);
    welcomeGotItView = null;

    // Base bindings are released last, reversing the constructor's order.
    super.unbind();
  }
}
