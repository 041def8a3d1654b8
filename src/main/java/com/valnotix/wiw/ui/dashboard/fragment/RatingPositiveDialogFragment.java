/*
 * Shows a non-cancelable dialog asking the user to rate the app and sends those who agree to its
 * store page. Like the negative dialog, it injects from the user component in onCreate, ahead of
 * onCreateDialog. Unlike that dialog, it marks the rating prompt complete only when the agree
 * button is pressed. The decline button reports analytics and closes without touching the
 * preference.
 */
package com.valnotix.wiw.ui.dashboard.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.valnotix.wiw.R;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.analytics.values.GenericValues;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.ui.dashboard.DashboardPreferences;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.valnotix.wiw.util.analytics.DialogEvent;
import com.cynovio.core.model.User;

import javax.inject.Inject;

public class RatingPositiveDialogFragment extends DialogFragment {

    @Inject User user;
    @Inject DashboardPreferences dashboardPreferences;
    @Inject AnalyticsLogger analyticsLogger;
    @Inject AnalyticsDispatcher analyticsDispatcher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.INSTANCE.getUserComponent().inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // With cancelling disabled, back press and outside touches leave the dialog open, so one
        // of the two buttons decides the outcome.
        this.setCancelable(false);
        return new AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme_Larger)
                .setTitle(R.string.positive_rating_review_title)
                .setMessage(R.string.positive_rating_review_message)
                .setPositiveButton(R.string.action_rate_absolutely, (dialog, which) -> {
                    analyticsDispatcher.trackRatingsPromptRateUs(GenericValues.RatingsPromptRateUsValues.Absolutely.INSTANCE);
                    logAnalyticsEvent(R.string.action_rate_absolutely);
                    dialog.dismiss();
                    // Written after dismiss and before leaving for the store, so the prompt is
                    // recorded as done even if opening the store fails.
                    dashboardPreferences.setRatingDialogComplete(user);
                    directUserToPlayStore();
                })
                .setNegativeButton(R.string.action_rate_no_thanks, (dialog, which) -> {
                    analyticsDispatcher.trackRatingsPromptRateUs(GenericValues.RatingsPromptRateUsValues.NoThanks.INSTANCE);
                    logAnalyticsEvent(R.string.action_rate_no_thanks);
                    // Unlike the agree path, nothing is written to dashboardPreferences for this
                    // choice.
                    dialog.cancel();
                })
                .create();
    }

    private void directUserToPlayStore() {
        // The hosting activity's package name becomes the id query value for both store targets.
        String appPackageName = getActivity().getPackageName();
        try {
            // Tries the market scheme first, which opens in an installed store app. When no
            // activity handles it, startActivity throws ActivityNotFoundException and the catch
            // retries with the https store page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    private void logAnalyticsEvent(int stringRes) {
        // Logged under the rating event, not the feedback event the negative dialog uses, with the
        // localized button label as the response text.
        analyticsLogger.logDialogResponseEvent(DialogEvent.APP_RATING_SUBMITTED_RATING, getString(stringRes), user);
    }
}
