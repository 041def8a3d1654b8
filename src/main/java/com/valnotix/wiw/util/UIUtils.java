/*
 * UI helpers: a legacy color table, shift and annotation color lists taken from ColorsKt, checking
 * whether an intent can be handled, error toasts, snackbars, soft-keyboard control, a delayed
 * status bar color change, button tinting and the app's version name. Each method stands alone;
 * none depends on another one being called first.
 */
package com.valnotix.wiw.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class UIUtils {

    private static int[] colorsOld = {
            -2519629, -2519591, -5009959, -6648359, -7493927, -7487527, -7480884, -5842547,
            -4204147, -2500211, -2506867, -2513267, -2519667, -3386224, -3386164, -7318324,
            -9939764, -11240244, -11230004, -11219784, -11219884, -5977004, -3355564, -3365804,
            -3376044, -3386541, -5893797, -5893722, -9170522, -12447322, -15646042, -15633242,
            -15620467, -12409327, -9132527, -5855727, -5868527, -5881327, -5893871, -7714722,
            -7714700, -8435574, -10598262, -12034422, -12028790, -12023169, -10581432, -9139640,
            -7697848, -7703480, -7709112, -7780537};

    @Deprecated
    public static int[] getColorsOld() {
        // Returns the array itself, so any change a caller makes is seen by later callers.
        return colorsOld;
    }

    public static List<Pair<Integer, Integer>> getShiftColors() {
        return ColorsKt.getShiftColors();
    }

    public static List<Pair<Integer, Integer>> getAnnotationColors() {
        return ColorsKt.getAnnotationColors();
    }

    /** Whether some activity can handle the intent. */
    public static boolean isIntentAvailable(Context context, android.content.Intent intent) {
        // MATCH_DEFAULT_ONLY limits the match to activities that accept CATEGORY_DEFAULT, which is
        // what startActivity requires for implicit intents.
        return !context.getPackageManager().queryIntentActivities(intent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * Tells the user that a background call failed: a toast with the error's message, or the
     * generic error text when it has none. Safe to call off the main thread; nothing is shown once
     * the activity is gone.
     */
    public static void handleError(final Exception e, final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // runOnUiThread runs the block at once when already on the main thread and otherwise posts
        // it to that thread.
        activity.runOnUiThread(() -> {
            String message = e != null ? e.getLocalizedMessage() : null;
            Toast.makeText(activity, message != null ? message : activity.getString(com.valnotix.wiw.R.string.application_generic_error),
                    Toast.LENGTH_LONG).show();
        });
    }

    public static void showSnackbar(View view, int messageId, int duration) {
        // A null view shows no snackbar. The String overload below behaves the same way.
        if (view != null) {
            Snackbar.make(view, messageId, duration).show();
        }
    }

    public static void showKeyboard(final Context context, final View view) {
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
            // The context must not be null.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSnackbar(View view, String message, int duration) {
        if (view != null) {
            Snackbar.make(view, message, duration).show();
        }
    }

    public static void showToastUnderView(View view, String message) {
        // The offsets come from the view's position in its parent and are applied from the
        // top-left gravity. For example, left 16, top 100 and height 40 give x = 16 and y = 180.
        final int y = view.getHeight() * 2 + view.getTop();
        final int x = view.getLeft();

        final Toast toast = Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.LEFT, x, y);
        toast.show();
    }

    public static void hideKeyboard(View activity) {
        if (activity == null || activity.getContext() == null)
            return;

        InputMethodManager imm = (InputMethodManager) activity.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the window works here, because only its window token is used.
        // HIDE_NOT_ALWAYS leaves a keyboard open if it was opened with SHOW_FORCED.
        imm.hideSoftInputFromWindow(activity.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void setStatusBarColorAfterFragmentAnimation(Activity act, int colorId) {
        // Waits for the platform's medium animation duration, in milliseconds, before changing the
        // color. observeOn then moves the color change onto the main thread, where window calls
        // must run.
        Observable<Long> mTimer = Observable.timer(act.getResources()
                        .getInteger(android.R.integer.config_mediumAnimTime), TimeUnit.MILLISECONDS);
        mTimer.observeOn(AndroidSchedulers.mainThread()).subscribe(i -> {

            act.getWindow().setStatusBarColor(ContextCompat.getColor(act, colorId));
        });
    }

    @SuppressLint("RestrictedApi")
    public static void setButtonTint(Button button, ColorStateList tint) {
        ((AppCompatButton) button).setSupportBackgroundTintList(tint);
    }

    public static String getAppVersion(Context context){
        try {
            // Looks up the app's own package with no flags and returns the versionName from its
            // manifest.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

}
