/*
 * A TextView that shows the current API environment's name in parentheses, or hides itself when
 * that environment is production. The check runs once in the constructor after injection, so an
 * existing view does not follow a later change of environment.
 */
package com.valnotix.wiw.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valnotix.wiw.R;
import com.valnotix.wiw.di.Injector;
import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.ProductionEnvironment;

import javax.inject.Inject;

public class EnvironmentLabelView extends TextView {

  @Inject
  APIEnvironment currentEnvironment;

  public EnvironmentLabelView(Context context) {
    this(context, null);
  }

  public EnvironmentLabelView(Context context, AttributeSet attrs) {
    // Falls back to the theme attribute environmentLabelStyle for default styling.
    this(context, attrs, R.attr.environmentLabelStyle);
  }

  public EnvironmentLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Must run before the check below, because currentEnvironment is null until it is injected.
    Injector.INSTANCE.getApplicationComponent().inject(this);
    if (!(currentEnvironment instanceof ProductionEnvironment)) {
      // For example, an environment named Staging is shown as (Staging).
      setText(String.format("(%s)", currentEnvironment.getHumanReadableName()));
      setVisibility(VISIBLE);
    } else {
      setVisibility(GONE);
    }
  }
}
