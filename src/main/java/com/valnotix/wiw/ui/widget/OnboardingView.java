/*
 * A RelativeLayout that inflates its onboarding layout into itself through view binding and offers
 * setters for the title and message text. The binding is created once in the constructor and kept
 * for those setters.
 */
package com.valnotix.wiw.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.valnotix.wiw.databinding.OnboardingViewBinding;

public class OnboardingView extends RelativeLayout {

  private final OnboardingViewBinding binding;

  public OnboardingView(Context context) {
    this(context, null);
  }

  public OnboardingView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Passing this as the parent attaches the inflated views directly to this layout.
    binding = OnboardingViewBinding.inflate(LayoutInflater.from(context), this);
  }

  public void setTitle(String text) {
    binding.onboardingTitle.setText(text);
  }

  public void setMessage(String text) {
    binding.onboardingMessage.setText(text);
  }
}
