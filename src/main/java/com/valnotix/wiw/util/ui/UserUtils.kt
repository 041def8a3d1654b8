/*
 * Loads user avatars into an ImageView with Glide, cropped to a circle, for two user types.
 */
package com.valnotix.wiw.util.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.valnotix.wiw.R
import com.valnotix.wiw.ui.InitialsAvatar
import com.valnotix.wiw.users.UserLiteViewModel
import com.cynovio.core.model.User

/**
 * The initials bitmap serves as placeholder and error image, so a user whose avatar is null, which
 * loads a null model, shows initials.
 */
fun User.fillAvatarView(context: Context, avatarView: ImageView) {
    val avatar = InitialsAvatar(this, context).toBitmap()
    val bitmapDrawable = BitmapDrawable(context.resources, avatar)
    // A current-time signature gives each load a new cache key, so a cached copy is never reused.
    Glide.with(context)
        .load(this.avatar?.getUrlForGivenFormat(90, false))
        .signature(ObjectKey(System.currentTimeMillis()))
        .placeholder(bitmapDrawable)
        .error(bitmapDrawable)
        .dontAnimate()
        .circleCrop()
        .into(avatarView)
}

/**
 * With a null avatar nothing is loaded and the view keeps the image it already had.
 */
fun UserLiteViewModel.fillAvatarView(context: Context, avatarView: ImageView) {
    if (this.avatar != null) {
        Glide.with(context)
            .load(this.avatar?.getUrlForGivenFormat(90, false))
            .signature(ObjectKey(System.currentTimeMillis()))
            .placeholder(R.drawable.ic_avatar_anyone)
            .error(R.drawable.ic_avatar_anyone)
            .dontAnimate()
            .circleCrop()
            .into(avatarView)
    }
}
