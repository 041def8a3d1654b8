/*
 * Abstract base for adapter delegates over a mixed list of items, giving subclasses one shared
 * call that loads a user's avatar into an image view.
 */
package com.valnotix.wiw.requests

import android.content.Context
import android.widget.ImageView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.util.ui.fillAvatarView
import com.cynovio.core.model.User

abstract class BaseShiftRequestsDelegate : AdapterDelegate<List<Any>>() {

    fun fillAvatar(context: Context, user: User, avatarView: ImageView) {
        user.fillAvatarView(context, avatarView)
    }

}
