/*
 * Supplies the payroll employee list's presenter and an avatar-loading action, both tied to the
 * view and activity passed in when the module is built. The presenter's name comparator is chosen
 * from the account's schedule settings. Avatars are fetched with Glide at the nav drawer avatar
 * size.
 */
package com.valnotix.wiw.attendance.payroll.legacy

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.valnotix.wiw.R
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.model.Account
import com.cynovio.core.model.Avatar
import com.cynovio.core.model.User
import com.cynovio.core.rx.AppScheduler
import dagger.Module
import dagger.Provides
import rx.functions.Action2
import rx.functions.Func2

@Module
class PayrollEmployeeModule(
    val view: PayrollEmployeeListContract.View,
    val activity: Activity
) {

    @Provides
    fun providePayrollEmployeeListPresenter(account: Account, api: FullyAuthAPI, user: User): PayrollEmployeeListContract.UserActionsListener {
        val settings = account.settings
        // A null anywhere in the settings chain yields null, which falls to the first-name branch.
        val sortEmployees = settings?.scheduleSettings?.sortEmployees

        // 1 sorts by last name, anything else by first name
        val sortFunction = when (sortEmployees) {
            // String compareTo is case-sensitive, so uppercase initials sort before lowercase
            // ones, e.g. "Zed" comes before "adams".
            1 -> Func2<User, User, Int> { a, b -> a.lastName.compareTo(b.lastName) }
            else -> Func2<User, User, Int> { a, b -> a.firstName.compareTo(b.firstName) }
        }

        // A new AppScheduler is created for each presenter this method provides.
        return PayrollEmployeeListPresenter(view, api, AppScheduler(), user, sortFunction)
    }

    @Provides
    fun provideLoadAvatarAction(): Action2<Avatar, ImageView> {
        // getDimension returns pixels and toInt truncates, e.g. 40.7 becomes 40; this size picks
        // the requested avatar URL.
        val avatarDiameter = activity.resources.getDimension(R.dimen.nav_drawer_avatar_diameter).toInt()
        val imageLoader = Glide.with(activity)

        return Action2<Avatar, ImageView> { userAvatar, avatar ->
            val avatarUrl = userAvatar.getUrlForGivenSize(avatarDiameter)

            // The same empty-user image is shown while loading and on failure, and dontAnimate
            // swaps in the loaded image without a fade.
            imageLoader.load(avatarUrl)
                .placeholder(R.drawable.user_image_empty)
                .error(R.drawable.user_image_empty)
                .dontAnimate()
                .into(avatar)
        }
    }
}
