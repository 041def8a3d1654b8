/*
 * Shows a dialog anchored to the bottom-right corner that starts a new shift, either as a custom
 * shift or from a shift template. When the view is created, it requests templates, positions and
 * locations at the same time, keeps only the templates that fit the chosen location, and merges
 * the three results into a ShiftTemplateModel. An inner adapter renders that model as header
 * strings and template rows. Both paths launch ShiftCreateUpdateActivity with the start date given
 * to newInstance, then dismiss the dialog. The fragment must be built through newInstance, because
 * onCreate reads its location and start date from the arguments.
 */
package com.valnotix.wiw.scheduler.schedule

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.ShiftManagementValues
import com.valnotix.wiw.data.shifts.ScheduledBreaksListVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.DialogFragmentAddShiftBinding
import com.valnotix.wiw.databinding.ListItemAddShiftDialogBinding
import com.valnotix.wiw.databinding.RecyclerShiftItemHeaderBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.itempicker.ShiftTemplateVM
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.schedules.LocationLiteViewModel
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.shift.create.ShiftCreateUpdateActivity
import com.valnotix.wiw.ui.shifttemplates.ShiftTemplateModel
import com.valnotix.wiw.util.getFormattedTimeRange
import com.trello.rxlifecycle.components.support.RxDialogFragment
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.model.Account
import com.cynovio.core.model.LocationList
import com.cynovio.core.model.User
import com.cynovio.core.rx.AppScheduler
import com.cynovio.core.util.ColorUtils

import javax.inject.Inject

import org.joda.time.DateTime

import rx.Observable

/**
 * Extends an Rx lifecycle dialog fragment, so bindToLifecycle can end the loading subscription
 * along with the fragment.
 */
class AddShiftDialogFragment : RxDialogFragment() {

    /**
     * Stays null until setUpRecyclerView runs after a successful load.
     */
    private var adapter: ShiftTemplateRecyclerViewAdapter? = null
    private lateinit var binding: DialogFragmentAddShiftBinding
    /**
     * Null when no location was passed; template filtering and custom shifts then carry no
     * location.
     */
    private var location: LocationLiteViewModel? = null
    /**
     * Set in onCreate; every shift launched from this dialog takes its calendar date from this
     * value.
     */
    private lateinit var startDate: DateTime
    /**
     * Falls back to ALL_LOCATIONS (0) when there is no location, which turns off template
     * filtering.
     */
    private var filteredLocationId: Long = 0

    /**
     * The injected fields are filled by Injector in onCreate; reading one before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var api: FullyAuthAPI

    @Inject
    lateinit var user: User

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var featureRouter: FeatureRouter

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any use of api, user or the other injected fields, all of
        // which are first touched after onCreate.
        Injector.getUserComponent().inject(this)
        // The nullable cast means a missing location argument yields null instead of failing.
        location = arguments?.getSerializable(ARG_LOCATION) as LocationLiteViewModel?
        filteredLocationId = location?.id ?: 0
        // Requires ARG_START_DATE to be present, which newInstance guarantees; the non-null cast
        // fails if it is absent.
        startDate = arguments?.getSerializable(ARG_START_DATE) as DateTime
    }

    /**
     * Runs once the dialog window exists, so its attributes can be changed here rather than in
     * onCreateDialog.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        // The dim flag is set with an amount of zero, so the content behind the dialog is not
        // darkened.
        params?.dimAmount = 0f
        params?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND }
        window?.setGravity(Gravity.RIGHT or Gravity.BOTTOM)
        // The attributes are assigned back so the window applies the changed dim settings.
        window?.attributes = params
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false for attachment because the dialog fragment places the root view itself.
        binding = DialogFragmentAddShiftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside the dialog or pressing back dismisses it without creating a shift.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutCreateShift.setOnClickListener { createShift() }
        // The load runs on every view creation, so a recreated view fetches everything again.
        loadTemplateModel()
    }

    private fun loadTemplateModel() {
        // The spinner stays visible until the zipped result arrives or an error is reported.
        binding.progress.visibility = View.VISIBLE

        // Breaks the template list into single items, wraps each one, filters them, then toList
        // gathers the survivors back into one list emission.
        val singleShiftTemplate: Observable<List<ShiftTemplateVM>> = api.listShiftTemplates()
                .map { it.shiftTemplates }
                .flatMap { Observable.from(it) }
                .map { shiftTemplateDataModel -> ShiftTemplateVM(shiftTemplateDataModel, null, null, null) }
                .filter {
                    // With filter 0, every template is kept. With filter 5, templates whose
                    // locationId is 0 or 5 are kept and one with locationId 7 is dropped.
                    if (filteredLocationId == ALL_LOCATIONS) {
                        return@filter true
                    } else {
                        return@filter it.locationId == ALL_LOCATIONS || it.locationId == filteredLocationId
                    }
                }
                .toList()

        // Wraps each position in a PositionVM and gathers them into one list, so the model can
        // look up a template's position.
        val singlePosition: Observable<List<PositionVM>> = api.listPositions()
                .map { it.positions }
                .flatMapIterable { it }
                .flatMap { position -> Observable.just(PositionVM(position)) }
                .toList()

        val singleLocation: Observable<LocationList> = api.listLocations()

        // zip waits until each of the three sources has emitted once and then builds a single
        // model. If any request fails, only the error branch runs and the list stays empty.
        Observable.zip(singleShiftTemplate, singlePosition, singleLocation) { t1, t2, t3 ->
                    ShiftTemplateModel(user, getString(R.string.all_locations), t1, t2, t3.getLocations())
                }
                .compose(AppScheduler())
                .compose<ShiftTemplateModel>(bindToLifecycle<ShiftTemplateModel>())
                .subscribe(
                        { model ->
                            binding.progress.visibility = View.GONE
                            setUpRecyclerView(model)
                        },
                        { throwable ->
                            APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, throwable, view)
                            binding.progress.visibility = View.GONE
                        }
                )
    }

    private fun setUpRecyclerView(model: ShiftTemplateModel) {
        // Called once per successful load; each call creates a new adapter and adds another
        // divider decoration.
        adapter = ShiftTemplateRecyclerViewAdapter(requireContext(), user, preferences)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.shiftTempRecycler.layoutManager = layoutManager
        val divider = DividerItemDecoration(requireContext(), layoutManager.orientation)
        // The !! throws if the divider drawable cannot be resolved.
        divider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.gray_divider)!!)
        binding.shiftTempRecycler.addItemDecoration(divider)
        binding.shiftTempRecycler.adapter = adapter
        // setData replaces the item list, and notifyDataSetChanged redraws every row from it.
        adapter?.setData(model)
        adapter?.notifyDataSetChanged()
    }

    private fun createShift() {
        val context = requireContext()
        // Wraps the lite location for the create screen; stays null when the dialog was opened
        // without a location.
        val locationModel: LocationViewModel? = if (location != null) LocationViewModel(location!!) else null

        // The cast requires the hosting activity to be an AppCompatActivity.
        analyticsDispatcher.trackCreateCustomShift(requireActivity() as AppCompatActivity)
        analyticsDispatcher.trackShiftCreateSelect(
                ShiftManagementValues.CreateSourceValues.Scheduler,
                ShiftManagementValues.CreateTypeValues.CustomShift)

        // A custom shift gets the default shift color, converted to the string form the intent
        // builder takes.
        val color: String = ColorUtils.getColorString(ContextCompat.getColor(context, R.color.default_shift_color))

        // A custom shift carries only the start date, color and location; fromTemplate = false
        // marks it as not coming from a template.
        context.startActivity(ShiftCreateUpdateActivity.IntentBuilder(context, null, null)
                .newShift(
                        startDate,
                        color = color,
                        location = locationModel,
                        fromTemplate = false).build())

        // Dismisses right after launching, so the dialog does not remain under the create screen.
        dismiss()
    }

    /**
     * The binding is attached once when the holder is created and reused on every later bind.
     */
    class BodyViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ListItemAddShiftDialogBinding = ListItemAddShiftDialogBinding.bind(itemView)
    }

    class HeaderViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: RecyclerShiftItemHeaderBinding = RecyclerShiftItemHeaderBinding.bind(itemView)
    }

    /**
     * An inner class, so click handlers can reach the fragment's startDate, account,
     * featureRouter, analyticsDispatcher and dismiss.
     */
    private inner class ShiftTemplateRecyclerViewAdapter(
            private val context: Context,
            private val user: User,
            private val preferences: AppPreferences) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * View type codes: 0 for header rows and 1 for template rows; any other item maps to -1.
         */
        private val VIEW_TYPE_BODY = 1
        private var VIEW_TYPE_HEADER = 0
        /**
         * Empty until setData runs. Each item is either a String header or a ShiftTemplateVM row.
         */
        private var data: List<Any> = ArrayList()
        /**
         * Assigned by setData; configureBody reads it to look up positions and locations, so
         * setData must run before any bind.
         */
        private lateinit var model: ShiftTemplateModel

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * The view type depends only on each item's runtime class, so the model's sorted list
         * controls where headers appear.
         */
        override fun getItemViewType(position: Int): Int {
            if (data[position] is String) {
                return VIEW_TYPE_HEADER
            } else if (data[position] is ShiftTemplateVM) {
                return VIEW_TYPE_BODY
            }

            return -1
        }

        fun setData(model: ShiftTemplateModel) {
            this.model = model
            data = combineData(model)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            val view: View

            if (viewType == VIEW_TYPE_HEADER) {
                view = inflater.inflate(R.layout.recycler_shift_item_header, parent, false)
                return HeaderViewHolder(view)
            } else if (viewType == VIEW_TYPE_BODY) {
                view = inflater.inflate(R.layout.list_item_add_shift_dialog, parent, false)
                return BodyViewHolder(view)
            } else {
                // Catches items that are neither String nor ShiftTemplateVM, which getItemViewType
                // reports as -1.
                throw RuntimeException("Must provide objects with valid view type of HEADER or BODY.")
            }
        }

        fun configureHeader(header: HeaderViewHolder, position: Int) {
            // The header text is the String item itself.
            header.binding.date.text = data[position] as String
        }

        fun configureBody(body: BodyViewHolder, position: Int) {
            val shiftTemplateVM: ShiftTemplateVM = data[position] as ShiftTemplateVM

            // The time range follows the user's 12- or 24-hour preference, and the user and
            // account are passed along to the formatter.
            body.binding.time.text = getFormattedTimeRange(shiftTemplateVM.startTime, shiftTemplateVM.endTime, preferences.is24HourTime(), user, account)
            body.binding.color.setColorFilter(shiftTemplateVM.color)
            // The position line appears only when the model can match the template to a position;
            // otherwise it is hidden so a recycled row shows no stale text.
            val positionVM: PositionVM? = model.getPosition(shiftTemplateVM)
            if (positionVM != null) {
                body.binding.position.text = context.resources.getString(R.string.as_position_no_leading_space, positionVM.name)
                body.binding.position.visibility = View.VISIBLE
            } else {
                body.binding.position.visibility = View.GONE
            }

            // Each click handler captures the template bound to this row, so rebinding a recycled
            // holder replaces it.
            body.binding.shiftTemplateRoot.setOnClickListener {
                analyticsDispatcher.trackCreateShiftFromTemplate(requireActivity() as AppCompatActivity)
                // Each value uses the date passed in as startDate, with only the time of day
                // taken from the template.
                val startDateTime: DateTime? = startDate.withTime(shiftTemplateVM.startTime)
                // For a 09:00–17:00 template, start and end both fall on startDate's date at 09:00
                // and 17:00.
                val endDateTime: DateTime? = startDate.withTime(shiftTemplateVM.endTime)
                val color: String? = shiftTemplateVM.colorString
                val locationModel: LocationViewModel? = model.getLocation(shiftTemplateVM)?.let { LocationViewModel(it) }
                val byPositionModel: PositionVM? = model.getPosition(shiftTemplateVM)

                // Scheduled breaks are passed on only when the template has them and the feature
                // router enables them; otherwise null is sent.
                val breaks: ScheduledBreaksListVM? = if (shiftTemplateVM.breaks != null && featureRouter.isScheduledBreaksEnabled()) {
                    ScheduledBreaksListVM(shiftTemplateVM.breaks)
                } else {
                    null
                }

                analyticsDispatcher.trackShiftCreateSelect(
                        ShiftManagementValues.CreateSourceValues.Scheduler,
                        ShiftManagementValues.CreateTypeValues.ShiftTemplate)

                // Fills the create screen with every template value. The literal true takes the
                // slot that the custom path fills with fromTemplate = false.
                val intent: Intent = ShiftCreateUpdateActivity.IntentBuilder(
                        context,
                        null,
                        null)
                        .newShift(
                                startDateTime,
                                endDateTime,
                                color,
                                locationModel,
                                byPositionModel,
                                shiftTemplateVM.tags,
                                shiftTemplateVM.tasks,
                                shiftTemplateVM.requiresOpenShiftApproval,
                                shiftTemplateVM.isShared,
                                shiftTemplateVM.breakTime,
                                true,
                                breaks).build()

                context.startActivity(intent)
                // Dismisses the dialog after the create screen has been launched.
                dismiss()
            }
        }

        /**
         * Rows are routed by the holder's own view type; a -1 type never reaches this point,
         * because onCreateViewHolder throws first.
         */
        override fun onBindViewHolder(view: RecyclerView.ViewHolder, position: Int) {
            if (view.getItemViewType() == VIEW_TYPE_HEADER) {
                configureHeader(view as HeaderViewHolder, position)
            } else if (view.getItemViewType() == VIEW_TYPE_BODY) {
                configureBody(view as BodyViewHolder, position)
            }
        }

        /**
         * All ordering and header placement comes from the model's sorted list.
         */
        fun combineData(model: ShiftTemplateModel): List<Any> {
            return model.getSortedTemplateList()
        }

    }

    interface Listener {
        fun onShiftCreated(shiftViewModel: ShiftViewModel)
    }

    companion object {
        /**
         * 0 has two meanings: no location filter for the dialog, and "all locations" as a
         * template's locationId.
         */
        private const val ALL_LOCATIONS = 0L
        /**
         * These argument keys must match between newInstance and onCreate.
         */
        private const val ARG_LOCATION = "Location.id"
        private const val ARG_START_DATE = "Location.startDate"
        /**
         * The tag is passed to the API error helper when the load fails.
         */
        val LOGTAG: String = AddShiftDialogFragment::class.java.simpleName

        /**
         * The location may be null, which means all locations; the start date is required by
         * onCreate.
         */
        fun newInstance(location: LocationLiteViewModel?, startDate: DateTime): AddShiftDialogFragment {
            val args = Bundle()
            args.putSerializable(ARG_LOCATION, location)
            args.putSerializable(ARG_START_DATE, startDate)
            val fragment = AddShiftDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
