/*
 * Shows a mixed list of auto-import proposals, grouped under text headers, in a RecyclerView. The
 * ListAdapter holds the current list and diffs updates through AutoImportDataDiffCallback. An
 * AdapterDelegatesManager picks one of two delegates for each row: String items become headers,
 * and ProposedViewModel items become rows with a label, an icon and a delete button. Each adapter
 * callback forwards currentList and the position to the manager, so both delegates read items by
 * position from the same list. No removal happens here: the delete button sends an
 * EditAutoImportDataObjectEvent on SharedEventFlow for another listener to act on.
 */
package com.valnotix.wiw.guidedsetup.autoimport

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.data.autoimport.models.ProposedPositionViewModel
import com.valnotix.wiw.data.autoimport.models.ProposedShiftTemplateViewModel
import com.valnotix.wiw.data.autoimport.models.ProposedUserViewModel
import com.valnotix.wiw.data.autoimport.models.ProposedViewModel
import com.valnotix.wiw.databinding.ListItemAutoImportDataBinding
import com.valnotix.wiw.databinding.ListItemGuidedScheduleHeaderBinding
import com.valnotix.wiw.ui.InitialsAvatar
import com.valnotix.wiw.util.getFormattedTimeRangeShortenedMinutes

class AutoImportDataAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(AutoImportDataDiffCallback()) {

    /**
     * Maps each item to the registered delegate that claims it, and derives view types from the
     * order in which delegates are added.
     */
    private val delegateManager = AdapterDelegatesManager<List<Any>>()

    init {
        // The header delegate is checked before the data delegate. An item that is neither a
        // String nor a ProposedViewModel has no delegate to render it.
        delegateManager.addDelegate(AutoImportDataHeaderDelegate())
        delegateManager.addDelegate(AutoImportDataDelegate())
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    /**
     * Counts the submitted list, which is the same list passed to the manager for binding and view
     * types.
     */
    override fun getItemCount() = currentList.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        delegateManager.onBindViewHolder(currentList, position, holder)
    }

    /**
     * The view type comes from the first delegate whose isForViewType accepts the item at this
     * position.
     */
    override fun getItemViewType(position: Int) = delegateManager.getItemViewType(currentList, position)

    private inner class AutoImportDataHeaderDelegate() : AdapterDelegate<List<Any>>() {
        // Reads through getItem rather than the items argument; both resolve to currentList here.
        override fun isForViewType(items: List<Any>, position: Int) = getItem(position) is String

        override fun onCreateViewHolder(parent: android.view.ViewGroup): RecyclerView.ViewHolder {
            // Inflates the header layout and binds it with the guided-schedule header binding, so
            // that layout must contain a listHeader view.
            val binding = ListItemGuidedScheduleHeaderBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_auto_import_header, parent, false)
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>,
        ) {
            val vh = holder as ViewHolder
            // The cast holds because this delegate only receives positions whose item passed the
            // String check.
            val header = getItem(position) as String
            vh.binding.listHeader.text = header
        }

        inner class ViewHolder(val binding: ListItemGuidedScheduleHeaderBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    private inner class AutoImportDataDelegate() : AdapterDelegate<List<Any>>() {
        /**
         * Accepts every proposal subtype; the bind step below branches on the concrete subtype.
         */
        override fun isForViewType(items: List<Any>, position: Int) = getItem(position) is ProposedViewModel

        override fun onCreateViewHolder(parent: android.view.ViewGroup): RecyclerView.ViewHolder {
            val binding = ListItemAutoImportDataBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_auto_import_data, parent, false)
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>,
        ) {
            val vh = holder as ViewHolder
            val viewModel = getItem(position) as ProposedViewModel
            with(vh.binding) {
                // Shift templates show a time range, with the position name when one is set. Every
                // other proposal shows its label.
                templateTimePosition.text =
                    if (viewModel is ProposedShiftTemplateViewModel) {
                        getTimePositionString(viewModel, root.context)
                    } else {
                        viewModel.label
                    }

                // Views are recycled, so the old image and tint are cleared first. Without this, a
                // user row, which sets no tint, could inherit a tinted circle from a previous
                // binding.
                imageview.setImageTintList(null)
                imageview.setImageDrawable(null)
                // Users get a 48dp avatar and the others a 24dp dot. Density converts dp to
                // pixels: for example, 48 at density 2.0 gives 96 px, and toInt truncates any
                // fraction.
                val sizeInDpToUse = if (viewModel is ProposedUserViewModel) 48 else 24
                val sizeInPointsToUse = (sizeInDpToUse * root.context.resources.displayMetrics.density).toInt()
                // Reassigning layoutParams, instead of only mutating them, makes the view lay
                // itself out again at the new size.
                imageview.layoutParams = imageview.layoutParams.apply {
                    width = sizeInPointsToUse
                    height = sizeInPointsToUse
                }

                // Positions and templates draw the circle drawable tinted with their colorId
                // resource. Users draw an initials bitmap built from their label.
                when (viewModel) {
                    is ProposedPositionViewModel -> {
                        imageview.setImageDrawable(
                            ContextCompat.getDrawable(
                                root.context,
                                R.drawable.circle
                            )
                        )
                        imageview.setImageTintList(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    root.context,
                                    viewModel.colorId
                                )
                            )
                        )
                    }

                    is ProposedShiftTemplateViewModel -> {
                        imageview.setImageDrawable(
                            ContextCompat.getDrawable(
                                root.context,
                                R.drawable.circle
                            )
                        )
                        imageview.setImageTintList(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    root.context,
                                    viewModel.colorId
                                )
                            )
                        )
                    }

                    is ProposedUserViewModel -> {
                        imageview.setImageDrawable(
                            BitmapDrawable(
                                root.context.resources,
                                InitialsAvatar(
                                    viewModel.label,
                                    root.context
                                ).toBitmap()
                            )
                        )
                    }
                }

                // The listener is replaced on every bind and captures this row's view model, so a
                // recycled view sends the item it currently shows.
                deleteButton.setOnClickListener {
                    // pass click event up the chain so somewhere else can actually
                    // handle the removal and update the list
                    SharedEventFlow.sendEvent(EditAutoImportDataObjectEvent(viewModel))
                }
            }
        }

        /**
         * Formats the start and end times as a shortened range. If a position exists, the range is
         * wrapped with the position name through time_as_position; otherwise the bare range is
         * returned.
         */
        private fun getTimePositionString(item: ProposedShiftTemplateViewModel, context: Context): String {
            var timeString: String = getFormattedTimeRangeShortenedMinutes(item.startTime, item.endTime, false)
            item.position?.let { position ->
                timeString = context.getString(R.string.time_as_position, timeString, position.name)
            }
            return timeString
        }

        inner class ViewHolder(val binding: ListItemAutoImportDataBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
