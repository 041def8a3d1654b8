/*
 * Binds a fixed list of application questions to rows inflated from list_item_custom_question,
 * showing each question as the header and its response underneath. ViewHolder only wraps the
 * inflated row, so onBindViewHolder looks up both text views with findViewById on every bind. The
 * list is set once in the constructor and has no setter here, so showing different questions means
 * building a new adapter.
 */
package com.valnotix.wiw.hire.applicationdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnotix.wiw.R
import com.cynovio.core.model.hire.ApplicationQuestion

open class CustomQuestionRecyclerViewAdapter(private val context: Context,
                                             private var questions: List<ApplicationQuestion>)
    : RecyclerView.Adapter<CustomQuestionRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(context)
                .inflate(R.layout.list_item_custom_question, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomQuestionRecyclerViewAdapter.ViewHolder,
                                  position: Int) {
        holder.itemView.apply {
            val question = questions[position]
            findViewById<TextView>(R.id.custom_question_header).text = question.question
            findViewById<TextView>(R.id.custom_question_response).text = question.response
        }
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
