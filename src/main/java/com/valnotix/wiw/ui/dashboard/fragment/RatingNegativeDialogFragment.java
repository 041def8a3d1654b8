/*
 * Shows a non-cancelable yes/no dialog and records the rating prompt as finished as soon as the
 * dialog is built. Dependencies come from the user component in onCreate, which the fragment
 * lifecycle runs before onCreateDialog, so the builder and both click handlers can use them. Each
 * button reports the choice twice, once to the analytics dispatcher and once to the analytics
 * logger. The yes button then opens an email chooser prefilled for support.
 */
package com.valnotix.wiw.ui.dashboard.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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

public class RatingNegativeDialogFragment extends DialogFragment {

    @Inject User user;
    @Inject DashboardPreferences dashboardPreferences;
    @Inject AnalyticsLogger analyticsLogger;
    @Inject AnalyticsDispatcher analyticsDispatcher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede any use of the fields. Without it, user and dashboardPreferences would
        // still be null when onCreateDialog reads them.
        Injector.INSTANCE.getUserComponent().inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Turns off back-press and outside-touch dismissal, so the user closes the dialog through
        // its buttons.
        this.setCancelable(false);
        // Written before any answer, so the prompt counts as done whichever button is pressed.
        // Because onCreateDialog runs again when the fragment is recreated, this write can repeat
        // for the same user.
        dashboardPreferences.setRatingDialogComplete(user);
        return new AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme_Larger)
                .setTitle(R.string.negative_rating_review_title)
                .setMessage(R.string.negative_rating_review_message)
                .setPositiveButton(R.string.action_yes, (dialog, which) -> {
                    // The dispatcher receives a typed value, while logAnalyticsEvent sends the
                    // localized button label, so the logged text for the same choice depends on
                    // the device language.
                    analyticsDispatcher.trackRatingsPromptFeedback(GenericValues.RatingsPromptFeedbackValues.Yes.INSTANCE);
                    logAnalyticsEvent(R.string.action_yes);
                    dialog.dismiss();
                    sendFeedbackEmail();
                })
                .setNegativeButton(R.string.action_no, (dialog, which) -> {
                    analyticsDispatcher.trackRatingsPromptFeedback(GenericValues.RatingsPromptFeedbackValues.No.INSTANCE);
                    logAnalyticsEvent(R.string.action_no);
                    // cancel also runs the dialog's cancel listener before closing it. No other
                    // work happens for a no.
                    dialog.cancel();
                })
                .create();
    }

    private void sendFeedbackEmail() {
        // ACTION_SENDTO with a mailto URI from Uri.fromParts limits handlers to apps that accept
        // mailto links. The support address from resources is the recipient, and there is no
        // fragment part.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts(
                        "mailto",
                        getResources().getString(R.string.support_help_email),
                        null
                ));

        // The template is filled by position with the user's email, a fixed string literal and the
        // Android release from Build.VERSION.RELEASE. A template asking for more than three values
        // would throw at format time; extra arguments are ignored.
        String emailBody = String.format(
                getResources().getString(R.string.support_email_body),
                user.getEmail(),
                "14.4-1752",
                Build.VERSION.RELEASE
        );

        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                getResources().getString(R.string.support_rating_subject));

        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);

        // Wrapping the intent in a chooser makes the system show the app picker each time instead
        // of going straight to a saved default app.
        startActivity(Intent.createChooser(
                emailIntent,
                getResources().getString(R.string.send_email))
        );
    }

    private void logAnalyticsEvent(int stringRes) {
        // Both buttons log under the same feedback event and differ only in the label text passed
        // as the response.
        analyticsLogger.logDialogResponseEvent(DialogEvent.APP_RATING_SUBMITTED_FEEDBACK, getString(stringRes), user);
    }
}
