/*
 * Fills the dashboard card for the user's next or current shift: its time and date, location,
 * site, position, scheduled breaks, unfinished task count, coworkers also working, and a
 * report-absence button. setData is the entry point; it fills the views it can right away, then
 * starts coroutines on the injected default scope for punch state, tasks and absence eligibility,
 * and each of these switches to the main thread before touching views. Dependencies are injected
 * in init before the scope is read. Click listeners are attached in onAttachedToWindow, and the
 * absence reporter is torn down in onDetachedFromWindow.
 */
package com.valnotix.wiw.ui.dashboard.cards

import android.animation.LayoutTransition
import android.content.Intent
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.absences.AbsenceReporter
import com.valnotix.wiw.absences.AllowReportAbsenceUseCase
import com.valnotix.wiw.absences.IsAbsenceReportableUseCase
import com.valnotix.wiw.absences.ReportAbsenceModalActivity
import com.valnotix.wiw.absences.data.AbsencesRepository
import com.valnotix.wiw.analytics.values.SchedulerValues
import com.valnotix.wiw.analytics.values.ShiftValues
import com.valnotix.wiw.clockin.EmployeeActivityListActivity
import com.valnotix.wiw.data.punchstate.PunchStateQueryBuilder
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.punchstate.PunchStateVM
import com.valnotix.wiw.data.shifts.ScheduledBreakVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.CardNextShiftBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.scheduler.schedule.SchedulerIntent
import com.valnotix.wiw.shift.read.ShiftDetailActivity
import com.valnotix.wiw.shiftbreaks.BreakListType
import com.valnotix.wiw.shiftbreaks.ViewScheduledBreaksAdapter
import com.valnotix.wiw.tasks.TasksModule
import com.valnotix.wiw.tasks.labelForShiftCards
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.tasks.queryMapForTasks
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.dashboard.model.DashboardModel
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.ui.fillAvatarView
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.api.TasksApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.settings.AccountSettings
import com.cynovio.core.util.formatting.TemporalFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import timber.log.Timber

/**
 * The activity is kept so the card can launch shift detail, scheduler, activity list and absence
 * screens with startActivityForResult, always using request code 1.
 */
class NextShiftCard(val activity: BaseAppCompatActivity) : DashboardCard<DashboardModel>(activity) {

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var user: User

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var featureRouter: FeatureRouter

    @Inject
    lateinit var schedulerProvider: SchedulerProviderV2

    @Inject
    lateinit var contextProvider: CoroutineContextProvider

    @Inject
    lateinit var isAbsenceReportableUseCase: IsAbsenceReportableUseCase

    @Inject
    lateinit var allowReportAbsenceUseCase: AllowReportAbsenceUseCase

    @Inject
    lateinit var absencesRepository: AbsencesRepository

    @Inject
    lateinit var punchStateRepository: PunchStateRepository

    @Inject
    lateinit var tasksApi: TasksApi

    /**
     * Set by setData and read later by setTasks, fillView and the root click listener; setTasks
     * force-unwraps it whenever it gets tasks with unfinished items.
     */
    private var nextShift: ShiftViewModel? = null
    private val absenceReporter: AbsenceReporter
    /**
     * Assigned only in setData; setupReportAbsenceButton, fillAlsoWorking and the also-working
     * click listener read it, so they all require setData to have run first.
     */
    private lateinit var data: DashboardModel
    private var tasks: CompositeTaskListVM? = null
    private var viewScheduledBreaksAdapter: ViewScheduledBreaksAdapter? = null

    /**
     * Every launch goes through ?., so no background work (punch state, tasks, absence checks)
     * runs if the provider gives no scope.
     */
    private val scope: CoroutineScope?

    lateinit var binding: CardNextShiftBinding

    init {
        // Inflated with attachToRoot false and added explicitly by addView at the end of init.
        binding = CardNextShiftBinding.inflate(LayoutInflater.from(context), this, false)
        absenceReporter = AbsenceReporter(binding.root)
        // Injection has to come before the next line, because contextProvider is lateinit and
        // reading it earlier would throw.
        Injector.userComponent.plus(TasksModule(activity)).inject(this)
        scope = contextProvider.defaultScope()
        addView(binding.root)
    }

    override fun setData(model: DashboardModel) {
        this.data = model
        // Accounts without scheduling hide the whole shift details section, but the also-working
        // row and the absence button are still set up below.
        if (account.hasScheduling()) {
            nextShift = data.nextShift
            // Local copy so the null check smart-casts; the field above keeps the same value for
            // the later lambdas.
            val nextShift = data.nextShift
            if (nextShift != null) {
                fillView(nextShift)
                if (featureRouter.isTasksEnabled()) {
                    // Tasks are only fetched when there is a shift, so setTasks's force-unwrap of
                    // nextShift holds for this path.
                    getTasksForShift(this.nextShift)
                }
            } else {
                // With no upcoming shift, the date field shows the "nothing scheduled" text while
                // the time row and the also-working section are hidden.
                binding.shiftDetailsLayout.dateNextShift.visibility = View.VISIBLE
                binding.shiftDetailsLayout.nextShiftLabel.visibility = View.VISIBLE
                binding.shiftDetailsLayout.dateNextShift.text = binding.root.context.getString(R.string.nothing_scheduled)
                binding.shiftDetailsLayout.shiftTime.visibility = View.GONE
                binding.alsoWorkingLayout.root.visibility = View.GONE
            }
        } else {
            binding.shiftDetailsLayout.root.visibility = View.GONE
        }
        // Runs after the shift branch, so its visibility choices for alsoWorkingLayout win; for
        // example, when every coworker is filtered out it makes the section visible again even
        // without a shift.
        fillAlsoWorking()
        setupReportAbsenceButton()
    }

    fun setTasks(tasks: CompositeTaskListVM?) {
        this.tasks = tasks
        // A null list or fewer than one unfinished task hides the tasks row and leaves the label
        // text unchanged.
        if (tasks == null || tasks.totalUnfinishedTaskCount < 1) {
            binding.shiftDetailsLayout.layoutTasks.visibility = View.GONE
            return
        }
        // The label is built from the tasks, the current shift, the user and resources, so a
        // non-null nextShift is a precondition here.
        val content = labelForShiftCards(tasks, nextShift!!, user, resources)
        binding.shiftDetailsLayout.tasks.text = content
        binding.shiftDetailsLayout.layoutTasks.visibility = View.VISIBLE
    }

    private fun setupReportAbsenceButton() {
        val shift = data.nextShift
        if (featureRouter.isAbsencesEnabled() && shift != null) {
            // Handle async validation for report absence
            scope?.launch {
                // The button is offered only when the allow use case passes, given the reportable
                // result and the model's absences (empty if null), and the user is not clocked in
                // to this shift.
                val discoveryResult = runCatching {
                    val reportable = isAbsenceReportableUseCase(shift)
                    val baseValidationPassed = allowReportAbsenceUseCase(
                        shift,
                        reportable,
                        data.absences ?: emptyList()
                    )

                    // Additional check for clocked-in state
                    val punchState = getPunchStateFor(user.id, shift.id)
                    // A null punch state, including a failed lookup, counts as not clocked in.
                    val isClockedIn = punchState?.isClockedIn == true

                    baseValidationPassed && !isClockedIn
                }

                discoveryResult.exceptionOrNull()?.let {
                    Timber.d(it, "Failed to determine absence visibility")
                }

                val hasAbsence: Boolean = if (discoveryResult.isSuccess) {
                    discoveryResult.getOrThrow()
                } else {
                    false
                }

                // Failures skip the UI update entirely, so hasAbsence's false fallback never
                // reaches the button.
                if (discoveryResult.isSuccess) {
                    withContext(contextProvider.main) {
                        // Update visibility
                        binding.reportAbsenceBtn.setIsPresent(hasAbsence)
                        // Setup click listener
                        data.nextShift?.let { nextShift ->
                            binding.reportAbsenceBtn.setOnClickListener { v ->
                                activity.startActivityForResult(ReportAbsenceModalActivity.IntentBuilder(context, nextShift.id)
                                    .forUser(nextShift.userId)
                                    .build(), 1)

                                  (context as HomeNavigationActivity).overridePendingTransition(R.anim.slide_in_up, R.anim.none)
                            }
                        }
                    }
                }
            }
        } else {
            // With absences off or no shift, the button is hidden synchronously.
            binding.reportAbsenceBtn.setIsPresent(false)
        }
    }

    private fun fillAlsoWorking() {
        val settings: AccountSettings? = account.settings
        // Positions count as private only when settings and their schedule exist and the schedule
        // says not all shifts may be viewed.
        val privatePositions: Boolean = if (settings == null) {
            false
        } else {
            settings.schedule?.cannotViewAllShifts() ?: false
        }
        // Non-supervisors in private-position accounts get the section hidden and nothing else is
        // filled.
        if (privatePositions && !user.canSupervise()) {
            // they shouldn't see
            binding.alsoWorkingLayout.root.visibility = View.GONE
            binding.alsoWorkingLayout.itsQuiet.visibility = View.GONE
            binding.alsoWorkingLayout.avatarLayout.root.visibility = View.GONE
            return
        }
        val alsoWorking: List<User> = data.alsoWorking
        // An empty list shows the "it's quiet" placeholder instead of avatars.
        if (alsoWorking.isEmpty()) {
            binding.alsoWorkingLayout.itsQuiet.visibility = View.VISIBLE
            binding.alsoWorkingLayout.avatarLayout.root.visibility = View.GONE
            return
        }
        val gridAvatar = binding.alsoWorkingLayout.avatarLayout.gridAvatar
        // Clearing first keeps repeated setData calls from stacking avatars.
        gridAvatar.removeAllViews()
        // At most 5 avatars are added; the user is skipped, and under global privacy a coworker is
        // shown only if the viewer or that coworker can supervise.
        alsoWorking.forEach { otherUser ->
            if (otherUser.id != user.id && gridAvatar.childCount < 5 && (!featureRouter.isAccountGlobalPrivacyEnabled()
                    || user.canSupervise()
                    || otherUser.canSupervise())
            ) {
                // inflate the layout so it can be added to the parent
                val shiftAvatar = inflate(context, R.layout.working_today_avatar, null)
                val avatar = shiftAvatar.findViewById<ImageView>(R.id.avatar)
                otherUser.fillAvatarView(context, avatar)
                gridAvatar.addView(shiftAvatar)
            }
        }
        if (gridAvatar.childCount > 0) {
            // The extra count is list size minus avatars shown; for example, 8 coworkers with 5
            // avatars passes 3 to plus_more_insert, and skipped users are counted as extra too.
            if (alsoWorking.size > 5) {
                binding.alsoWorkingLayout.avatarLayout.textPlusMore.text = String.format(resources.getString(R.string.plus_more_insert),
                        alsoWorking.size - gridAvatar.childCount
                )
            } else {
                binding.alsoWorkingLayout.avatarLayout.textPlusMore.visibility = View.INVISIBLE
            }
        } else {
            // When every coworker was filtered out, the section stays visible with the
            // placeholder.
            binding.alsoWorkingLayout.root.visibility = View.VISIBLE
            binding.alsoWorkingLayout.avatarLayout.root.visibility = View.GONE
            binding.alsoWorkingLayout.itsQuiet.visibility = View.VISIBLE
        }
    }

    private fun fillView(shift: ShiftViewModel) {
        // Computed only for logging; the same range is formatted again for the view.
        val shiftTime = TemporalFormatter.formatTimeRange(user, shift.startDateTime, shift.endDateTime, appPreferences.is24HourTime())
        Timber.d("shiftTime $shiftTime")
        binding.shiftDetailsLayout.shiftTime.text = TemporalFormatter.formatTimeRange(user, shift.startDateTime, shift.endDateTime, appPreferences.is24HourTime())
        binding.shiftDetailsLayout.shiftTime.visibility = View.VISIBLE
        binding.alsoWorkingLayout.root.visibility = View.VISIBLE

        // For a shift starting today, the label is decided asynchronously from punch state; other
        // days show the formatted date right away.
        if (DateUtils.isToday(nextShift!!.startDateTime.millis)) {
            scope?.launch {
                val now = DateTime()
                val vm = getPunchStateFor(user.id, shift.id)
                val isClockedIn : Boolean = vm?.isClockedIn == true

                withContext(contextProvider.main) {
                    // For example, a shift starting at 9:00 becomes "current" at 9:05, or at 8:50
                    // if the user has already clocked in.
                    val updateRequired = now.isAfter(shift.startDateTime) || isClockedIn
                    if (updateRequired) {
                        binding.shiftDetailsLayout.nextShiftLabel.setText(R.string.current_shift)
                        binding.shiftDetailsLayout.dateNextShift.visibility = View.GONE

                        if (featureRouter.isScheduledBreaksEnabled()) {
                            val breaks = when {
                                // Without punch state, the shift's own breaks are used.
                                vm == null ->  {
                                    shift.breaks
                                }
                                featureRouter.isClockInOutOfPaidBreaksEnabled() -> {
                                    // Unscheduled breaks from punch state are wrapped as
                                    // ScheduledBreakVM so both kinds share one list type.
                                    val unscheduledBreaks: List<ScheduledBreakVM> = vm.unscheduledBreaks?.map { ScheduledBreakVM(it) }?.toList()?: listOf()

                                    // When punch state has no scheduled breaks, only the
                                    // unscheduled ones are used; otherwise scheduled breaks come
                                    // first, followed by the unscheduled.
                                    val scheduledBreaks = if (vm.scheduledBreaks.isNullOrEmpty()) unscheduledBreaks else vm.scheduledBreaks?.plus(unscheduledBreaks)

                                    // An empty combined list falls back to the shift's breaks.
                                    when {
                                        scheduledBreaks == null -> shift.breaks
                                        scheduledBreaks.isEmpty() -> shift.breaks
                                        else -> scheduledBreaks
                                    }
                                }
                                else -> {
                                    shift.breaks
                                }
                            }

                            if (breaks.isNullOrEmpty()) {
                                // This leaves only the withContext block, so the break section
                                // keeps its earlier state when there are no breaks.
                                return@withContext
                            }

                            updateScheduledBreaksLayout(breaks)
                        }
                    } else {
                        binding.shiftDetailsLayout.nextShiftLabel.setText(R.string.next_shift_colon)
                        binding.shiftDetailsLayout.dateNextShift.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            // It's not today, so show the date
            val date = TemporalFormatter.formatDateOrTimebyUsersTimezone(user, shift.startDateTime, TemporalFormatter.DateTimeFormatType.SHORT_LENGTH)
            binding.shiftDetailsLayout.dateNextShift.text = date
            binding.shiftDetailsLayout.dateNextShift.visibility = View.VISIBLE
            binding.shiftDetailsLayout.nextShiftLabel.setText(R.string.next_shift_colon)
        }

        // Location, job site and position rows are each shown only when that value is present, and
        // hidden otherwise.
        if (shift.location != null) {
            binding.shiftDetailsLayout.locationNextShift.text = shift.location?.name
            binding.shiftDetailsLayout.layoutLocation.visibility = View.VISIBLE
        } else {
            binding.shiftDetailsLayout.layoutLocation.visibility = View.GONE
        }

        if (shift.site != null) {
            binding.shiftDetailsLayout.jobSiteNextShift.text = shift.site?.name
            binding.shiftDetailsLayout.layoutJobSite.visibility = View.VISIBLE
        } else {
            binding.shiftDetailsLayout.layoutJobSite.visibility = View.GONE
        }

        if (shift.position != null) {
            binding.shiftDetailsLayout.positionNextShift.text = shift.position?.name
            binding.shiftDetailsLayout.layoutPosition.visibility = View.VISIBLE
        } else {
            binding.shiftDetailsLayout.layoutPosition.visibility = View.GONE
        }
    }

    fun updateScheduledBreaksLayout(scheduledBreaks: List<ScheduledBreakVM>?) {
        // Null or empty input returns before the section is made present, so it stays as it was.
        if (scheduledBreaks.isNullOrEmpty()) {
            return
        }
        binding.shiftDetailsLayout.scheduledBreakLayout.setIsPresent(true)
        // The adapter, layout manager and divider are created once; later calls only replace the
        // data, so dividers are not added again.
        if (viewScheduledBreaksAdapter == null) {
            viewScheduledBreaksAdapter = ViewScheduledBreaksAdapter(
                appPreferences.is24HourTime(), user, account, BreakListType.DASHBOARD
            )

            binding.shiftDetailsLayout.breaksList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = viewScheduledBreaksAdapter
            }

            viewScheduledBreaksAdapter?.setData(scheduledBreaks)
            binding.shiftDetailsLayout.breaksList.addItemDecoration(
                MaterialDividerItemDecoration(context, MaterialDividerItemDecoration.VERTICAL).apply {
                    dividerColor = ContextCompat.getColor(context, R.color.main_border)
                    // The divider is drawn between rows but not after the last one.
                    isLastItemDecorated = false
                }
            )
        } else {
            viewScheduledBreaksAdapter?.setData(scheduledBreaks)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so the transition is set up after the view has been laid out.
        binding.root.post {
            if (binding.root.layoutTransition == null) {
                binding.root.layoutTransition = LayoutTransition()
            }
            // CHANGING animates the card's size changes as rows are shown or hidden after the
            // async work finishes.
            binding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }

        // Tapping the card opens shift detail for the held shift, starting at its date; it does
        // nothing when there is no shift.
        binding.root.setOnClickListener {
            val shift = nextShift
            if (shift != null) {
                val intent = ShiftDetailActivity.IntentBuilder(context, shift.id, ShiftValues.ShiftSourceValues.DashItemNextShift.value)
                        .withStartDate(shift.startDateTime)
                        .build()
                activity.startActivityForResult(intent, 1)
            }
        }
        binding.alsoWorkingLayout.root.setOnClickListener {
            var intent: Intent
            // By precedence this is (neither supervisor nor manager) or no attendance, so only
            // supervisors or managers in accounts with attendance get the activity list; everyone
            // else gets the scheduler showing all shifts on the next shift's date.
            if (!user.canSupervise() && !user.canManage() || !account.hasAttendance()) {
                intent = SchedulerIntent(context, "dashboard", "nextShiftCard", SchedulerValues.SchedulerSourceValues.DashItemNextShift.value)
                        .showAllShifts()
                        .withDate(data.nextShift?.startDateTime)
                        .build()

            } else {
                intent = Intent(context, EmployeeActivityListActivity::class.java)
            }
            activity.startActivityForResult(intent, 1)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The absence reporter was created on this card's root in init and is released here.
        absenceReporter.onDestroy()
    }

    //region Tasks
    private fun getTasksForShift(shift: ShiftViewModel?) {
        // Called only from setData with a non-null shift; the query covers the shift's start day
        // and its location id.
        if (shift == null) {
            return
        }
        val day = shift.startDateTime!!
        val query = queryMapForTasks(day, shift.locationId)

        scope?.launch {
            // Any exception from the API or the list construction is caught here, so the coroutine
            // does not fail.
            val tasksResult = runCatching {
                CompositeTaskListVM(tasksApi.getScheduledTaskLists(query))
            }

            var error: Throwable? = null
            var tasks: CompositeTaskListVM? = null

            // fold splits the result into either a task list or an error, and the two checks below
            // act on it.
            tasksResult.fold({
                tasks = it
            }, {
                error = it
            })

            if (error == null) {
                withContext(Dispatchers.Main) {
                    // On success the fetched list is passed to setTasks on the main dispatcher.
                    setTasks(tasks!!)
                }
            }

            if (error != null) {
                // Fall back to an empty task list
                val empty = CompositeTaskListVM()
                withContext(Dispatchers.Main) {
                    setTasks(empty)
                }
            }
        }
    }
    //endregion

    // region AbsenceReporting
    private suspend fun getPunchStateFor(userId: Long, shiftId: Long) : PunchStateVM? {
        // Returns null on any failure after logging it at debug level; both callers treat null as
        // not clocked in, and fillView also treats it as "use the shift's breaks".
        return runCatching {
            val builder = PunchStateQueryBuilder()
                .userId(userId)
                .shiftId(shiftId)

            punchStateRepository.getPunchState(builder)
        }.onFailure {
            Timber.d(it, "caught exception getting punchstate")
        }.getOrNull()
    }
    //endregion
}
