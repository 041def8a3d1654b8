/*
 * Shows a modal dialog that asks the user either to search again or to create a new workplace, and
 * reports the choice. The analytics logger is injected in onCreate, before either button can be
 * pressed. "Search again" logs "search" and only closes the dialog. "Create new workplace" logs
 * "create", closes the dialog and posts a WorkplaceNotListedSearchResponse on RxBus for listeners
 * elsewhere. onCreateView makes the dialog non-cancelable, and onResume sets its width.
 */
package com.valnotix.wiw.ui.workplaces;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.valnotix.wiw.R;
import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.ui.base.places.PlaceSearchResponse;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;

import javax.inject.Inject;

public class CreateWorkplaceConfirmDialogFragment extends DialogFragment {

    @Inject
    AnalyticsLogger analyticsLogger;

    /**
     * Carries the PlaceSearchResponse given to its constructor; this fragment neither posts nor
     * reads it.
     */
    public static class CreateWorkplaceConfirmationRequiredEvent{
        private PlaceSearchResponse response;

        public CreateWorkplaceConfirmationRequiredEvent(PlaceSearchResponse response) {
            this.response = response;
        }

        public PlaceSearchResponse getPlaceSearchResponse() {
            return response;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Injection must happen here, before the dialog is built, because both button handlers
        // call logAnalyticsEvent, which uses analyticsLogger.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Use the Builder class for convenient dialog construction
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme_Larger)
                .setTitle(R.string.workplace_confirm_create_title)
                .setMessage(R.string.workplace_confirm_create_summary)
                .setPositiveButton(R.string.search_again, (dialogInterface, first) -> {
                    logAnalyticsEvent(false);
                    dialogInterface.dismiss();
                })
                .setNegativeButton(R.string.create_new_workplace, (dialogInterface, first) -> {
                    logAnalyticsEvent(true);
                    dialogInterface.dismiss();
                    // Only the create path posts to the bus, so subscribers hear nothing when the
                    // user chooses to search again.
                    RxBus.send(new WorkplaceNotListedSearchResponse());
                })
                .show();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateDialog has already run, so getDialog() is non-null here; together these calls
        // stop outside taps and back presses from closing the dialog, and one of the two buttons
        // must be pressed.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs in onResume because the dialog window is laid out by then; the width comes from a
        // dimension resource and the height wraps the content.
        int width = getResources().getDimensionPixelSize(R.dimen.create_workplace_confirm_dialog_width);
        getDialog().getWindow().setLayout(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void logAnalyticsEvent(boolean create) {
        // Maps the choice to a label: true gives "create" and false gives "search".
        analyticsLogger.logCreateWorkplaceDialogResponseEvent(create ? "create" : "search");
    }
}
