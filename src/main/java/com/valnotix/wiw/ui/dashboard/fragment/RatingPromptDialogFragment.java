/*
 * Injects its user and two analytics helpers in onCreate, then builds an alert dialog with only a
 * Yes and a No button. Each button records the choice twice: once through the dispatcher, and once
 * through the logger with the button's own label. It then shows the matching follow-up dialog on
 * the parent fragment manager.
 */
package com.valnotix.wiw.ui.dashboard.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.valnotix.wiw.R;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.analytics.values.GenericValues;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.valnotix.wiw.util.analytics.DialogEvent;
import com.cynovio.core.model.User;

import javax.inject.Inject;

/**
 * A non-cancelable dialog asking whether the user enjoys the app. Yes leads on to
 * RatingPositiveDialogFragment (rate the app), No to RatingNegativeDialogFragment (send feedback).
 */
public class RatingPromptDialogFragment extends DialogFragment {

    @Inject User user;
    @Inject AnalyticsLogger analyticsLogger;
    @Inject AnalyticsDispatcher analyticsDispatcher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateDialog, so the fields the button handlers use are set
        // before any click can happen.
        Injector.INSTANCE.getUserComponent().inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back presses and taps outside are ignored, so the dialog closes only through one of its
        // two buttons.
        this.setCancelable(false);
        return new AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme_Larger)
                .setTitle(R.string.rating_prompt_title)
                .setPositiveButton(R.string.action_yes, (dialog, which) -> {
                    analyticsDispatcher.trackRatingsPromptSelect(GenericValues.RatingsPromptSelectValues.Yes.INSTANCE);
                    logAnalyticsEvent(R.string.action_yes);
                    // The parent manager is used because the button click dismisses this dialog;
                    // the tag is the follow-up class's simple name.
                    new RatingPositiveDialogFragment()
                            .show(getParentFragmentManager(), RatingPositiveDialogFragment.class.getSimpleName());
                })
                .setNegativeButton(R.string.action_no, (dialog, which) -> {
                    analyticsDispatcher.trackRatingsPromptSelect(GenericValues.RatingsPromptSelectValues.No.INSTANCE);
                    logAnalyticsEvent(R.string.action_no);
                    new RatingNegativeDialogFragment()
                            .show(getParentFragmentManager(), RatingNegativeDialogFragment.class.getSimpleName());
                })
                .create();
    }

    private void logAnalyticsEvent(int stringRes) {
        // getString returns the label in the current locale, so the logged response is the text
        // the user saw on the button.
        analyticsLogger.logDialogResponseEvent(DialogEvent.APP_RATING_SUBMITTED_RATING, getString(stringRes), user);
    }
}
