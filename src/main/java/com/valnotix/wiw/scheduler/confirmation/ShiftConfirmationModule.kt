/*
 * Builds the objects the shift confirmation screen needs from the hosting activity and its
 * argument bundle. These include a presenter kept across activity recreation through
 * ConfigurationRetainer, the confirmation repository, a start date, an avatar loader, a logger
 * action, the list adapter and the divider. The presenter is the shared piece: the adapter's
 * confirm and swap delegates get the same instance passed to provideShiftAdapter. The role hints
 * are chosen only when a new presenter is built.
 */
package com.valnotix.wiw.scheduler.confirmation

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.data.shifts.ShiftWithSwapsViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.scheduler.schedule.adapter.DateHeaderDelegate
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftsAdapter
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.api.ShiftsApi
import com.cynovio.core.model.Avatar
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName
import org.joda.time.DateTime
import rx.functions.Action0
import rx.functions.Action2

/**
 * Each provide method reads the constructor's activity and arguments. The activity must also
 * implement ConfigurationRetainer for providePresenter.
 */
class ShiftConfirmationModule(private val activity: Activity, val arguments: Bundle) {

    fun provideRemindMeLaterLogger(
        user: User,
        logger: MercuryLogger
    ): Action0 {
        // Role name and screen are read once, when the action is created, and not at each
        // invocation.
        val friendlyName = user.role.friendlyName
        // A missing "screen" argument is logged as an empty string.
        val screenName = arguments.getString("screen") ?: ""
        // Each time the action runs, it logs one Gesture event on the ShiftConfirmation component
        // with target "remindMeLater".
        return Action0 {
            logger.logEvent(EventType.Gesture, AppComponent.ShiftConfirmation) {
                userRole(friendlyName)
                screen(screenName)
                target("remindMeLater")
            }
        }
    }

    fun providePresenter(
        user: User,
        repo: ConfirmationRepository,
        startDate: DateTime,
        appPreferences: AppPreferences,
        scheduler: SchedulerProviderV2
    ): ShiftConfirmPresenter {
        // The cast throws ClassCastException if the activity does not implement
        // ConfigurationRetainer.
        val retainer = activity as ConfigurationRetainer
        // A presenter saved earlier under this key is reused, so repo, scheduler and startDate
        // passed on later calls are ignored.
        var presenter = retainer.getItem("confirmation presenter") as ShiftConfirmPresenter?
        if (presenter == null) {
            // Only the EMPLOYEE role gets employee hints; every other role, manager or otherwise,
            // gets the non-employee pair.
            val isEmployee = user.role === User.Role.EMPLOYEE
            val hints = getShiftConfirmationHintsByRole(isEmployee)
            presenter = ShiftConfirmPresenter(repo, scheduler, hints, startDate, user, appPreferences)
        }
        // Saved on every call, including when reused, so the key always holds the presenter just
        // returned.
        retainer.saveItem("confirmation presenter", presenter)
        return presenter
    }

    fun provideShiftConfirmationRepository(
        user: User,
        api: FullyAuthAPI,
        shiftsApi: ShiftsApi,
        shiftsRepository: ShiftsRepository,
        requestsRepository: RequestsRepository,
        startDate: DateTime,
        context: CynoVioApplication
    ): ConfirmationRepository {
        // Only the user's id is passed on from the user object.
        return ConfirmationRepository(api,shiftsApi,  shiftsRepository, requestsRepository, context, user.id)
    }

    private fun getShiftConfirmationHintsByRole(isEmployee: Boolean): ShiftConfirmationHints {
        if (isEmployee) {
            return ShiftConfirmationHints(R.string.confirmation_employee_list_hint, R.string.confirmation_employee_got_it_hint)
        } else {
            return ShiftConfirmationHints(R.string.confirmation_nonemployee_list_hint, R.string.confirmation_nonemployee_got_it_hint)
        }
    }

    private fun getPreloadedShifts(startDate: DateTime): List<ShiftWithSwapsViewModel> {
        val preloaded = arguments.get("ShiftListBundleKey") as? List<ShiftWithSwapsViewModel>
        val secondsSinceStart = DateTime.now().millis - startDate.millis
        // Preloaded shifts are only used within five minutes of the start time
        if (secondsSinceStart >= 0 && secondsSinceStart < 300001L) {
            return preloaded?.let {
                getAcknowledgeableShifts(it)
            } ?: listOf()
        } else {
            return listOf()
        }
    }

    private fun getAcknowledgeableShifts(preloaded: List<ShiftWithSwapsViewModel>): List<ShiftWithSwapsViewModel> {
        return preloaded.filter { shiftWithSwapsViewModel -> !shiftWithSwapsViewModel.isOpenShift() && !shiftWithSwapsViewModel.acknowledged && shiftWithSwapsViewModel.startDateTime?.isAfterNow?:false }
    }

    fun provideStartDate(): DateTime {
        // With no start time in the arguments, the screen starts from the current moment.
        val startTime = arguments.getString("StartTimeKey") ?: return DateTime.now()
        // A past start is clamped to now, so yesterday 09:00 becomes now while tomorrow 09:00 is
        // kept. A string DateTime.parse cannot read throws IllegalArgumentException.
        return if (DateTime.parse(startTime).isBeforeNow) DateTime.now() else DateTime.parse(startTime)!!
    }

    fun provideLoadAvatarAction(): Action2<Avatar, ImageView> {
        // The pixel size is truncated, so 56.7 becomes 56, and the same size is requested for
        // every avatar.
        val dimension = activity.resources.getDimension(R.dimen.nav_drawer_avatar_diameter).toInt()
        // The Glide request manager is bound to this activity, so loads stop with its lifecycle.
        val picasso = Glide.with(activity)
        // For each call, the avatar URL is loaded at that size into the view, with the default
        // avatar drawable shown while loading and on error.
        return Action2 { avatar, imageView ->
            picasso.load(avatar.getUrlForGivenFormat(dimension, false))
                .placeholder(R.drawable.ic_avatar_anyone)
                .error(R.drawable.ic_avatar_anyone)
                .dontAnimate()
                .into(imageView)
        }
    }

    fun provideShiftAdapter(presenter: ShiftConfirmPresenter): ShiftsAdapter {
        // The manager tries delegates in the order added and uses the first whose isForViewType
        // matches, so ConfirmShiftDelegate is asked before SwapDelegate.
        val delegateManager = AdapterDelegatesManager<List<Any>>().apply {
            addDelegate(ConfirmShiftDelegate(presenter))
            addDelegate(DateHeaderDelegate())
            addDelegate(SwapDelegate(presenter))
            addDelegate(MessageDelegate(R.layout.confirmation_item_message))
        }

        return ShiftsAdapter(delegateManager)
    }

    fun provideItemDecoration(): RecyclerView.ItemDecoration {
        return DividerItemDecoration(activity, DividerItemDecoration.VERTICAL).apply {
            // If the gray divider drawable cannot be loaded, the decoration keeps its default
            // divider.
            ContextCompat.getDrawable(activity, R.drawable.gray_divider)?.let {
                setDrawable(
                    it
                )
            }
        }
    }

}
