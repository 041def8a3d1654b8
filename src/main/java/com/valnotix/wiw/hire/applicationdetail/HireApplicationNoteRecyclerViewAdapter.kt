/*
 * Lists an application's notes in a RecyclerView, reading them straight from the
 * HireApplicationViewModel the adapter holds. setData swaps in a new view model, sorts its notes
 * and redraws every row. Each row inflates one note layout and fills in the note text plus a tag
 * built from the author's name and the formatted creation date.
 */
package com.valnotix.wiw.hire.applicationdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnotix.wiw.R

class HireApplicationNoteRecyclerViewAdapter(private val context: Context, private var viewModel: HireApplicationViewModel) : RecyclerView.Adapter<HireApplicationNoteRecyclerViewAdapter.HireApplicationNotesViewHolder>() {

    /**
     * This is an inner class so bind can reach the adapter's context and its current viewModel,
     * which formats the date.
     */
    inner class HireApplicationNotesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: ApplicationNoteViewModel) {
            val userName = String.format("%s %s", item.user?.firstName, item.user?.lastName)
            val createdAt = viewModel.getFormattedDate(item.createdAt)

            itemView.findViewById<TextView>(R.id.notes_text).text = item.note
            itemView.findViewById<TextView>(R.id.person_text).text = context.getString(R.string.hire_application_note_tag, userName, createdAt)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HireApplicationNotesViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_hire_application_note, parent, false)
        return HireApplicationNotesViewHolder(view)
    }

    override fun onBindViewHolder(holder: HireApplicationNotesViewHolder, position: Int) {
        holder.bind(viewModel.notes[position])
    }

    override fun getItemCount(): Int {
        return viewModel.notes.size
    }

    fun setData(viewModel: HireApplicationViewModel) {
        this.viewModel = viewModel
        // Sorts newest first by createdAt and writes the result back onto the view model's notes
        // property, so onBindViewHolder and getItemCount index the sorted list. The caller's view
        // model object is changed too.
        this.viewModel.notes = this.viewModel.notes.sortedByDescending { it.createdAt }
        this.notifyDataSetChanged()
    }
}
