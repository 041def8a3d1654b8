/*
 * Represents a shift template as a row in an item picker, and also acts as the adapter delegate
 * that draws that row. It can be built from a template data model, a shift view model or a guided
 * schedule template, and each secondary constructor fills gaps differently. In the list,
 * isForViewType claims rows holding this type, onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills the color bar, title and location subtitle from the item at the bound
 * position. The bar color comes from parsing colorString, which yields 0 when that string is
 * missing or malformed.
 */
package com.valnotix.wiw.itempicker

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.ScheduledBreakVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.ListItemShiftTemplatePickerBinding
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.tags.TagVM
import com.valnotix.wiw.tasks.models.TaskListVM
import com.cynovio.core.model.Account
import com.cynovio.core.model.ShiftTemplateDM
import com.cynovio.core.util.ColorUtils
import org.joda.time.LocalTime

data class ShiftTemplateVM (
    val id: Long = 0L,
    val accountId: Long,
    val locationId: Long?=null,
    val positionId: Long?=null,
    val startTime: LocalTime,
    val endTime: LocalTime,
    val colorString: String? = null,
    val notes: String? = null,
    val breakTime: Float? = null,
    val requiresOpenShiftApproval: Boolean? = null,
    val isShared: Boolean? = null,
    val tags: List<String>? = null,
    val tasks: List<String>? = null,
    val positionVM: PositionVM? = null,
    val locationVM: LocationViewModel? = null,
    val account: Account? = null,
    override var selected: Boolean = false,
    val breaks: List<ScheduledBreakVM>? = null
) : ItemPickerVM, Comparable<ShiftTemplateVM>{
    /**
     * Breaks are wrapped and ordered by their sort value, so row data does not depend on source
     * order; selection always starts false.
     */
    constructor(shiftTemplate: ShiftTemplateDM, positionVM: PositionVM?=null, locationVM: LocationViewModel?=null, account: Account?=null)
        : this(
            id = shiftTemplate.id,
            accountId = shiftTemplate.accountId,
            locationId = shiftTemplate.locationId,
            positionId = shiftTemplate.positionId,
            startTime = shiftTemplate.startTime,
            endTime = shiftTemplate.endTime,
            colorString = shiftTemplate.colorString,
            notes = shiftTemplate.notes,
            breakTime = shiftTemplate.breakTime,
            requiresOpenShiftApproval = shiftTemplate.requiresOpenShiftApproval,
            isShared = shiftTemplate.isShared,
            tags = shiftTemplate.tags,
            tasks = shiftTemplate.tasks,
            positionVM = positionVM,
            locationVM = locationVM,
            account = account,
            selected = false,
            breaks = shiftTemplate.breaks?.map { ScheduledBreakVM(it) }?.sortedBy{it.sort}
        )

    /**
     * Missing start or end times fall back to the current time, and missing color or notes become
     * empty strings instead of null. A task with a null id maps to an empty string, so the task
     * list keeps one entry per task.
     */
    constructor(shiftVm: ShiftViewModel, tags: List<TagVM>, tasks: List<TaskListVM>)
        : this (
            id = shiftVm.id,
            accountId = shiftVm.accountId,
            locationId = shiftVm.locationId,
            positionId = shiftVm.positionId,
            startTime = shiftVm.startTime ?: LocalTime.now(),
            endTime = shiftVm.endTime ?: LocalTime.now(),
            colorString = shiftVm.color ?: "",
            notes = shiftVm.notes ?: "",
            breakTime = shiftVm.breakTime,
            requiresOpenShiftApproval = shiftVm.requiresApproval,
            isShared = shiftVm.isSharedShift(),
            tags = tags.map { it.id },
            tasks = tasks.map{ it.id ?: "" },
            breaks = shiftVm.breaks
        )

    /**
     * id keeps its default of 0, and location, account and breaks stay null; missing times default
     * to midnight.
     */
    constructor(vm: GuidedScheduleShiftTemplateVM) : this(
        accountId = vm.accountId,
        positionId = vm.positionId,
        startTime = vm.startTime ?: LocalTime.MIDNIGHT,
        endTime = vm.endTime ?: LocalTime.MIDNIGHT,
        colorString = null,
        notes = null,
        breakTime = vm.breakTime,
        requiresOpenShiftApproval = null,
        isShared = null,
        tags = null,
        tasks = null
    )

    /**
     * Derived from the numeric id, so every template built from a guided schedule template reports
     * "0".
     */
    override val itemId: String
        get() = id.toString()
    override fun getDelegate() = super.getDelegate()

    /**
     * Checks the item at the given position rather than this instance, so any ShiftTemplateVM in
     * the list claims the row.
     */
    override fun isForViewType(items: List<ItemPickerVM>, position: Int): Boolean {
        return items[position] is ShiftTemplateVM
    }

    /**
     * A loaded location's name wins; otherwise locationId 0 shows the all-locations string, while
     * a null or any other id, or a null context, gives an empty subtitle.
     */
    override fun getDetailText(context: Context?): String {
        return locationVM?.name ?: if (locationId != null && locationId == 0L){
            context?.getString(R.string.all_locations) ?: ""
        }else{
            ""
        }
    }

    override fun getFilterableLabel(context: Context?): String {
        return title()
    }

    override val viewType: Int get() {
        return ItemPickerViewTypes.ShiftTemplateViewType

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binder = ListItemShiftTemplatePickerBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_shift_template_picker, parent, false)
        )
        return ItemPickerViewHolder(binder)
    }

    override fun onBindViewHolder(
        items: List<ItemPickerVM>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(items, position, viewHolder, payloads)
        // Relies on isForViewType having matched this position; a different item type here would
        // throw ClassCastException.
        val item = items[position] as ShiftTemplateVM
        // color is the Int produced by parseColor, converted back to a string for Color.parseColor
        // below.
        val colorString = ColorUtils.getColorString(item.color)
        val pickerViewHolder = viewHolder as ItemPickerViewHolder
        val binder = pickerViewHolder.binding as ListItemShiftTemplatePickerBinding
        binder.colorBar.setBackgroundColor(Color.parseColor(colorString))
        binder.title.text = item.getFilterableLabel()
        binder.subtitle.text = item.getDetailText(viewHolder.itemView.context)

    }

    val color: Int
        get() = parseColor(colorString)

    /**
     * Accepts hex with or without a '#': "FF0000" becomes "#FF0000" before parsing, while null,
     * empty or unparseable input returns 0.
     */
    fun parseColor(mColor: String?): Int {
        var ret = 0
        if (mColor != null && mColor.isNotEmpty()) {
            var s = mColor
            if (!mColor.contains("#")) {
                s = "#$mColor"
            }
            try {
                // Color.parseColor throws IllegalArgumentException on unknown formats; catching it
                // leaves ret at 0.
                ret = Color.parseColor(s)
            } catch (e: IllegalArgumentException) {
            }
        }
        return ret
    }

    // Orders templates by start time.
    override fun compareTo(other: ShiftTemplateVM): Int {
        // Templates with equal start times compare as 0 whatever their end time or id.
        return startTime.compareTo(other.startTime)
    }


}
