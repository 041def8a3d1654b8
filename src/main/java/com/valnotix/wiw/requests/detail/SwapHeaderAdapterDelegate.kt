/*
 * Renders date header rows in a RecyclerView whose items form a mixed List<Any>. Every Joda
 * LocalDate item is claimed by this delegate and shown as a full-length date. The adapter asks
 * isForViewType, creates a HeaderViewHolder that binds its layout once, then binds each LocalDate
 * position.
 */
package com.valnotix.wiw.requests.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.LayoutShiftRequestsDateHeaderBinding
import com.cynovio.core.util.formatting.TemporalFormatter

import org.joda.time.LocalDate

class SwapHeaderAdapterDelegate(private val context: Context) : AdapterDelegate<List<Any>>() {
    /**
     * Matching is by runtime type, so any LocalDate placed in the list becomes a header wherever
     * it sits.
     */
    override fun isForViewType(data: List<Any>, position: Int): Boolean {
        return data[position] is LocalDate
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.layout_shift_requests_date_header, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onBindViewHolder(
        data: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast relies on isForViewType having chosen this delegate for the position. The date
        // is formatted from midnight in Joda's default time zone.
        val date = data[position] as LocalDate
        val dateString =
            TemporalFormatter.formatDate(
                TemporalFormatter.DateTimeFormatType.FULL_LENGTH_DATE,
                date.toDateTimeAtStartOfDay()
            )

        (holder as HeaderViewHolder).binding.headerText.text = dateString
    }

    private class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: LayoutShiftRequestsDateHeaderBinding = LayoutShiftRequestsDateHeaderBinding.bind(view)
    }
}
