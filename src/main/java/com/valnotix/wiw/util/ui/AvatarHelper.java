/*
 * Loads a user's avatar into an image view with Glide, using an image format chosen for a fixed
 * 90dp size converted to pixels for the current display, and shows the empty-user drawable while
 * loading and on error.
 */
package com.valnotix.wiw.util.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valnotix.wiw.R;
import com.cynovio.core.model.User;

public class AvatarHelper {

    public static void populateAvatarView(User user, ImageView view) {
        Context context = view.getContext();
        Glide.with(context)
                .load(user.getAvatar().getUrlForGivenFormat(getAppropriateAvatarSize(context), true))
                .placeholder(R.drawable.user_image_empty)
                .error(R.drawable.user_image_empty)
                .into(view);
    }

    public static int getAppropriateAvatarSize(Context context) {
        // getMetrics fills this empty object with the default display's values.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Rounds 90dp to whole pixels, e.g. a density of 2.0 gives 180.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90F, metrics));
    }
}
