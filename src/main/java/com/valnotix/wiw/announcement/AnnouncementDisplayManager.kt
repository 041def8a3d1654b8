/*
 * Chooses how an AppAnnouncementVM is presented and launches it. Nested display into a
 * NavController or a fragment container wins whenever either is given. Otherwise an explicit
 * showClose of false opens a full-screen activity and anything else opens a dialog fragment. A
 * separate entry point starts the rippling announcement activity in a fresh task.
 */
package com.valnotix.wiw.announcement

import android.content.Context
import android.content.Intent

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

import com.valnotix.wiw.R
import com.valnotix.wiw.RootNavGraphDirections
import com.valnotix.wiw.announcement.model.AnnouncementRepository
import com.valnotix.wiw.announcement.model.AppAnnouncementVM
import com.valnotix.wiw.ui.BaseAppCompatActivity

class AnnouncementDisplayManager(
    private val announcementRepository: AnnouncementRepository
) {
    fun showAnnouncement(
        activity: BaseAppCompatActivity,
        announcementVM: AppAnnouncementVM,
        navController: NavController? = null,
        @IdRes containerId: Int? = null,
        title: String? = null
    ) {
        val fragmentBuilder = AppAnnouncementFragment.FragmentBuilder(announcementVM)
        // Either argument sends control to showAsNested, and passing both makes that method throw.
        if (containerId != null || navController != null) {
            return showAsNested(
                activity,
                fragmentBuilder.asNested().build(),
                announcementVM,
                navController,
                containerId,
                title
            )
        }

        when {
            // showClose is nullable, so only an explicit false gives full screen, while null and
            // true both take the dialog path.
            announcementVM.showClose == false -> showAsFullscreen(
                activity,
                announcementVM
            )

            else -> showAsDialog(activity, announcementVM)
        }
    }

    private fun showAsDialog(activity: BaseAppCompatActivity, vm: AppAnnouncementVM) {
        // If a fragment with the alert tag already exists, the elvis short-circuits and no second
        // dialog is shown.
        activity.supportFragmentManager.findFragmentByTag(AnnouncementDisplayManagerKeys.TAG_ALERT)
            ?: AppAnnouncementFragment.AppAnnouncementAlertDialogWrapper.FragmentBuilder(vm)
                .build()
                .show(
                    activity.supportFragmentManager,
                    AnnouncementDisplayManagerKeys.TAG_ALERT
                )
    }

    private fun showAsFullscreen(context: Context, announcementVM: AppAnnouncementVM) =
        context.startActivity(
            with(AppAnnouncementActivity.IntentBuilder(context, announcementVM).build()) {
                // When called from showAnnouncement, showClose is false, so the else branch
                // applies and the activity starts a new task with the old one cleared.
                when (announcementVM.showClose) {
                    // Assigning flags replaces any flags the builder set, whereas the else branch
                    // adds to them.
                    true -> flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    else -> addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                // with returns the lambda's result, so the configured Intent itself is started.
                this
            }
        )

    private fun showAsNested(
        context: Context,
        fragment: AppAnnouncementFragment,
        announcementVM: AppAnnouncementVM,
        navController: NavController?,
        @IdRes containerId: Int?,
        title: String?
    ) {
        when {
            // Supplying both is treated as a caller error and throws rather than picking one.
            navController != null && containerId != null -> throw RuntimeException("Must only specify ONE of navController and containerId")
            // This route rebuilds the screen from the VM and the title, which falls back to the
            // app name, and ignores the prebuilt fragment.
            navController != null -> navController.navigate(
                RootNavGraphDirections.actionGlobalAppAnnouncementFragment(
                    announcementVM,
                    title ?: context.getString(R.string.app_name),
                    true
                )
            )

            // The context is cast to reach its fragment manager, and replace discards whatever
            // fragment is currently in containerId.
            containerId != null -> (context as FragmentActivity).supportFragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commit()
        }
    }

    /**
     * Clearing the task makes RipplingAnnouncementActivity the root, so Back does not return to
     * the caller.
     */
    fun showRipplingAnnouncement(activity: BaseAppCompatActivity) {
        val intent = Intent(activity, RipplingAnnouncementActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }
}
