/*
 * Shows job postings as rows in a RecyclerView. setData sorts a new list and redraws it. Each row
 * is filled from one JobPostingViewModel. Tapping a row posts OnPostingClickedEvent with that
 * posting's id on RxBus2 rather than calling a listener.
 */
package com.valnotix.wiw.hire.jobposting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2

import java.util.Locale

class JobPostingListAdapter(private var data: List<JobPostingViewModel>,
                            private val context: Context) :
        RecyclerView.Adapter<JobPostingListAdapter.JobPostingViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobPostingViewHolder {
    val inflatedView = LayoutInflater.from(context)
            .inflate(R.layout.list_item_job_posting_list, parent, false)
    return JobPostingViewHolder(inflatedView)
  }

  override fun getItemCount(): Int {
    return data.size
  }

  override fun onBindViewHolder(holder: JobPostingViewHolder, position: Int) {
    holder.bind(data[position])
  }

  fun setData(data: List<JobPostingViewModel>) {
    // Titles compare case-insensitively, so "beta" and "Alpha" sort as Alpha, beta. Equal titles
    // then order by schedule name, and a null schedule sorts before any name. The list passed to
    // the constructor is shown unsorted.
    this.data = data.sortedWith(compareBy<JobPostingViewModel> { it.title.lowercase(Locale.getDefault()) }
            .thenBy { it.schedule?.name })
    // Every row rebinds, since no diff of the old and new lists is made.
    notifyDataSetChanged()
  }

  inner class JobPostingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(item: JobPostingViewModel) {
      itemView.findViewById<TextView>(R.id.position_title).text = item.title
      // A null schedule leaves the site text empty.
      itemView.findViewById<TextView>(R.id.position_site).text = item.schedule?.name
      itemView.findViewById<TextView>(R.id.num_applicants).text = item.applicationCount.toString()

      itemView.setOnClickListener { RxBus2.send(OnPostingClickedEvent(item.id)) }
    }
  }

  object OnApplicantArchivedEvent

  data class OnPostingClickedEvent(val postingId: String)
}
