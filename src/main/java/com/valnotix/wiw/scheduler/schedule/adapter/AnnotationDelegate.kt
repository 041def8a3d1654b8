/*
 * Displays AnnotationViewModel rows in a delegate-based RecyclerView list. isForViewType claims
 * the positions that hold annotations, and onCreateViewHolder inflates the annotation layout.
 * onBindViewHolder fills in the date, title, optional message and colour badge, then sends taps to
 * the navigation presenter.
 */
package com.valnotix.wiw.scheduler.schedule.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.SchedulerItemAnnotationBinding
import com.valnotix.wiw.scheduler.schedule.SchedulerNavigationPresenter
import com.valnotix.wiw.ui.dashboard.model.AnnotationViewModel
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import org.joda.time.DateTimeZone

class AnnotationDelegate(private val navPresenter: SchedulerNavigationPresenter) :
    AdapterDelegate<List<Any>>() {

    public override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is AnnotationViewModel
    }

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SchedulerItemAnnotationBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return AnnotationViewHolder(binding)
    }

    public override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        p: List<Any>
    ) {
        // Both casts depend on isForViewType having matched this position.
        val annotation = items[position] as AnnotationViewModel
        val holder = viewHolder as AnnotationViewHolder

        // The zone is recomputed on every bind from the presenter's current user and account.
        val zone = DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(navPresenter.currentUser, navPresenter.account))

        // The date shown is the start date moved forward by copyCount days, so a start on the 10th
        // with copyCount 2 shows 12.
        holder.binding.day.text = annotation.startDate.plusDays(annotation.copyCount).withZone(zone).dayOfMonth().asText
        // Only the first three characters of the localized weekday name are kept, so Wednesday
        // becomes Wed.
        holder.binding.dayOfWeek.text = annotation.startDate.plusDays(annotation.copyCount).withZone(zone).dayOfWeek().asText.subSequence(0, 3)

        holder.binding.title.text = annotation.getCompressedTitle()

        // Both branches set visibility because a recycled holder keeps the state of its previous
        // item. A null or empty message hides the view.
        if (annotation.message != null && annotation.message!!.isNotEmpty()) {
            holder.binding.message.text = annotation.message
            holder.binding.message.visibility = View.VISIBLE
        } else {
            holder.binding.message.visibility = View.GONE
        }

        val drawable = viewHolder.itemView.context.getDrawable(R.drawable.circle_annotation)
        drawable?.setColorFilter(viewHolder.itemView.context.getColor(R.color.kingfisher_daisy), PorterDuff.Mode.SRC_ATOP)
        holder.binding.annotationColor.background = drawable

        holder.itemView.setOnClickListener {
            navPresenter.onShowAnnotationDetailView(annotation)
        }
    }

    class AnnotationViewHolder(itemBinding: SchedulerItemAnnotationBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var binding: SchedulerItemAnnotationBinding = itemBinding
    }
}
