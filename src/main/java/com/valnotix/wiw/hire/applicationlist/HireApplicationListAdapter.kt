/*
 * Shows hire applications in a RecyclerView whose backing list can also hold a placeholder entry
 * marking a drop spot during drag and drop. Application rows get a tap handler that builds a
 * detail intent with a shared-element transition and publishes it on the bus. They also get a
 * long-press handler that starts a drag carrying the row's stage, id and index. Placeholder rows
 * use their own layout and have no behavior. addPlaceholder removes any earlier placeholder before
 * inserting a new one and records its index in placeholderPosition; setData replaces the list
 * wholesale.
 */
package com.valnotix.wiw.hire.applicationlist

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.hire.applicationdetail.HireApplicationDetailActivity
import com.valnotix.wiw.hire.applicationdetail.HireApplicationViewModel
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType

/**
 * Items is typed as Any so one list can hold both application view models and the placeholder
 * marker.
 */
class HireApplicationListAdapter(
    private val context: Context,
    var items: MutableList<Any>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
         */
        const val TYPE_ITEM = 0
        const val TYPE_PLACEHOLDER = 1
    }

    inner class PlaceholderViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    inner class HireApplicationViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        @SuppressLint("SetTextI18n")
        fun bind(application: HireApplicationViewModel) {
            val nameText = view.findViewById<TextView>(R.id.applicant_name)
            nameText.text = "${application.firstName} ${application.lastName}"

            val timeSinceAppliedTextView = view.findViewById<TextView>(R.id.time_since_applied)
            timeSinceAppliedTextView.text =
                application.getFormattedTimeSinceApplication(view.resources)

            // assign listener and behavior
            view.setOnLongClickListener { view ->
                val dragData = ClipData(
                    ClipDescription("Posting", arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN)),
                    ClipData.Item("")
                )

                // The drag shadow is built from this row's view and its application.
                val myShadow = HireApplicationDragShadowBuilder(
                    this.view.context,
                    this.view,
                    application
                )

                // The local state gives drop targets the dragged view, the source stage, the
                // application id and its index in items when the drag starts (-1 if indexOf finds
                // no equal entry). The lambda returns startDragAndDrop's result, so the long press
                // counts as handled only if the drag began.
                view.startDragAndDrop(
                    dragData,
                    myShadow,
                    DraggedApplicationViewState(
                        this.view,
                        application.stageId,
                        application.id,
                        items.indexOf(application)
                    ),
                    View.DRAG_FLAG_OPAQUE
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        val inflater = LayoutInflater.from(context)
        // Any other view type throws, so getItemViewType must return only these two constants.
        return when (viewType) {
            TYPE_ITEM -> {
                view = inflater.inflate(R.layout.list_item_hire_application_list, parent, false)
                HireApplicationViewHolder(view)
            }
            TYPE_PLACEHOLDER -> {
                view = inflater
                    .inflate(R.layout.list_item_drag_and_drop_placeholder, parent, false)
                PlaceholderViewHolder(view)
            }
            else -> throw RuntimeException("Specify valid type for item")
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not an application view model, such as the "placeholder" string from
        // addPlaceholder, gets the placeholder layout.
        return if (items[position] is HireApplicationViewModel) TYPE_ITEM else TYPE_PLACEHOLDER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders need no binding.
        if (holder is HireApplicationViewHolder) {
            val item = items[position] as HireApplicationViewModel
            val view = holder.view
            view.setOnClickListener {
                // The tap requires the row's context to be HireApplicationListActivity; in any
                // other context this cast throws ClassCastException.
                val postingFragmentContext = (view.context as HireApplicationListActivity)

                // grab some stuff we need for the transition to send the cardView over to the other view
                val transitionBackgroundName = "openCloseDetailBackground$position"
                // The bound position keeps the name unique per row, so row 3 gets
                // openCloseDetailBackground3. The same string goes into the intent extra and into
                // the shared-element pair below.
                ViewCompat.setTransitionName(
                    view.findViewById(R.id.applicant_constraints),
                    transitionBackgroundName
                )

                val intent = HireApplicationDetailActivity.IntentBuilder(
                    postingFragmentContext, item.id
                ).requestName(
                    item.firstName,
                    item.lastName
                ).requestStage(item.stageId.toString()).fromPosition(position).build()

                intent.putExtra(
                    APPLICANT_TRANSITION_BACKGROUND_NAME,
                    transitionBackgroundName
                )

                // activity transition specific stuff
                val transitionParam: Pair<View, String> = Pair(
                    view.findViewById(R.id.applicant_constraints),
                    transitionBackgroundName
                )
                val optionsCompat = ActivityOptions.makeSceneTransitionAnimation(
                    postingFragmentContext,
                    transitionParam
                )

                // The activity is not started here; the intent and the transition options bundle
                // are published on RxBus2 for a subscriber to act on.
                RxBus2.send(
                    BaseHireApplicationListFragment.ApplicantClickedEvent(
                        intent,
                        optionsCompat.toBundle()
                    )
                )
                // mercury
                postingFragmentContext.mercuryLogger.logEvent(
                    EventType.Gesture, AppComponent.Hire
                ) {
                    screen("applicantBoard")
                    target("selectApplicant")
                    userRole(postingFragmentContext.presenter.getUserRoleForMercuryLogging())
                }
            }
            // bind runs after the click listener is set and adds the long-press drag listener.
            holder.bind(item)
        }
    }

    // add placeholder with option of specifying position
    fun addPlaceholder(position: Int) {
        // Returns without change when position is -1 or items is empty.
        if (position == -1 || itemCount < 1) return

        // only use one
        if (placeholderPosition != -1) {
            // The old placeholder goes first, so position indexes the list without it: with [A,
            // placeholder, B] at index 1, addPlaceholder(2) removes it to give [A, B], then
            // inserts to give [A, B, placeholder].
            items.removeAt(placeholderPosition)
            notifyItemRemoved(placeholderPosition)
        }
        // Position must lie in 0..items.size at this point, or add throws
        // IndexOutOfBoundsException.
        items.add(position, "placeholder")
        notifyItemInserted(position)
        placeholderPosition = position
    }

    // remove placeholder
    fun clearPlaceholder() {
        if (placeholderPosition == -1) return

        items.removeAt(placeholderPosition)
        notifyItemRemoved(placeholderPosition)
        placeholderPosition = -1
    }

    // add a specific item, put at end by default if no position specified
    fun addItem(item: HireApplicationViewModel, position: Int = items.size) {
        // Position must lie in 0..items.size; the default appends.
        items.add(position, item)
        notifyItemInserted(position)
    }

    fun setData(items: List<HireApplicationViewModel>) {
        // The given list becomes the backing list itself, so later placeholder inserts and
        // removals change it in place.
        this.items = items as MutableList<Any>
        notifyDataSetChanged()
    }

    /**
     * -1 means no placeholder is present; only addPlaceholder and clearPlaceholder change it.
     */
    var placeholderPosition: Int = -1
        private set
}
