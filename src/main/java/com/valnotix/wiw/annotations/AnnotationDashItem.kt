/*
 * A dashboard card that lists annotations. setData chooses whether the dates layout and the empty
 * text show, then fills the recycler with a linear layout, a divider and a new adapter. The
 * adapter binds each annotation to a row: a tinted colour swatch, dates, title, optional message
 * and a bottom line built from location, creator and posted date. Tapping a row opens that
 * annotation's detail screen for a result.
 */
package com.valnotix.wiw.annotations

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.AnnotationItemBinding
import com.valnotix.wiw.databinding.DashItemAnnotationBinding
import com.valnotix.wiw.ui.dashboard.DashboardItem
import com.valnotix.wiw.ui.dashboard.model.AnnotationViewModel
import com.valnotix.wiw.ui.dashboard.model.DashboardModel
import com.valnotix.wiw.util.DividerItemDecorNoLastLine
import com.cynovio.core.model.User

class AnnotationDashItem(context: Context,
                         val currentUser: User) :
    DashboardItem<DashboardModel>(context) {
    /**
     * The context is cast to Activity, so this item must be built with an Activity context or a
     * click throws ClassCastException.
     */
    private val annotationOnClick = { curAnnotation: AnnotationViewModel ->
        val i =
            AnnotationDetailActivity.IntentBuilder(context, curAnnotation.id).build()

        (context as Activity).startActivityForResult(i, 1)
    }

    private lateinit var binding: DashItemAnnotationBinding

    /**
     * The binding inflates into this view (attach true) and is set here, before any setData call
     * can read it.
     */
    init {
        DashItemAnnotationBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        ).also { bind -> binding = bind }
    }

    override fun setData(data: DashboardModel) {
        // Schedulers on the SMAH plan see an explanatory text instead of an empty list
        if ((data.annotations.isEmpty() && currentUser != null) && currentUser.isSMAH()) {
            findViewById<View>(R.id.datesLayout).visibility = View.GONE
            findViewById<View>(R.id.emptyText).visibility = View.VISIBLE
            // This early return skips the recycler setup below, so the recycler keeps whatever it
            // showed before.
            return
        }

        // For other users an empty list hides both views but still installs an adapter with zero
        // rows.
        if (data.annotations.isEmpty()) {
            findViewById<View>(R.id.datesLayout).visibility = View.GONE
            findViewById<View>(R.id.emptyText).visibility = View.GONE
        } else {
            findViewById<View>(R.id.datesLayout).visibility = View.VISIBLE
            findViewById<View>(R.id.emptyText).visibility = View.GONE
        }

        with(binding.recycler) {
            layoutManager = LinearLayoutManager(context)
            // The count check stops repeated setData calls from stacking dividers; if the drawable
            // is null, no divider is added and the next call tries again.
            if (itemDecorationCount == 0) ContextCompat.getDrawable(context, R.drawable.gray_divider)?.let {
                addItemDecoration(
                    DividerItemDecorNoLastLine(
                        DividerItemDecoration.VERTICAL,
                        it
                    )
                )
            }
            // A new adapter is installed on every call, so the whole list rebinds whenever the
            // data changes.
            adapter = AnnotationAdapter(annotationOnClick, data.annotations,
                this@AnnotationDashItem.currentUser)
        }
    }

    private class AnnotationAdapter(private val onClickAction: (annotationViewModel: AnnotationViewModel) -> Unit,
                                    private val annotations: List<AnnotationViewModel>,
                                    private val currentUser: User) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            annotations[position].also { annotationViewModel ->
               (holder as ViewHolder).binding.also {
                  // A new drawable is fetched for each row and tinted with SRC_ATOP, so the colour
                  // fills only the rectangle's shape; a null drawable leaves the swatch with no
                  // background.
                  it.annotationColor.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.rectangle)?.apply {
                      setColorFilter(annotationViewModel.getColorInt(), PorterDuff.Mode.SRC_ATOP)
                   }
                   it.dayMonth.text = annotationViewModel.getFormattedStartDayAndMonth()
                   it.day.text = annotationViewModel.startDate.dayOfMonth().asText
                   it.title.text = annotationViewModel.title
                   // The message view is hidden when the message is null or empty.
                   it.message.isVisible = annotationViewModel.message?.isNotEmpty() == true
                   it.message.text = annotationViewModel.message

                   // The location part is added only when a name resolves, and the creator part
                   // only when shortName is not blank. The on-date part is always appended. With
                   // no location and a blank creator, the line holds just the on-date text.
                   it.bottomText.text =  StringBuilder().apply {
                       val locationString = annotationViewModel.getLocationName(holder.itemView.context, currentUser)

                       if (locationString != null) {
                           append(
                               String.format(
                               holder.itemView.context.getString(R.string.site_or_loc),
                               locationString
                           ))
                       }
                       if (annotationViewModel.creator?.shortName.isNullOrBlank().not()) {
                           append(String.format(holder.itemView.context.getString(R.string.posted_by_name_insert),
                               annotationViewModel.creator?.shortName))
                       }
                   }. append(String.format(holder.itemView.context.getString(R.string.on_date_insert), annotationViewModel.getFormattedPostedOnDate())).toString()

                  // The listener is set again on every bind, so a recycled row calls back with its
                  // current annotation.
                  it.root.setOnClickListener {
                     onClickAction(annotationViewModel)
                  }
              }
            }
        }

        override fun getItemCount(): Int  = annotations.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolder(
                AnnotationItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * onCreateViewHolder only ever creates this type, which is why the cast in onBindViewHolder
     * holds.
     */
    class ViewHolder(val binding: AnnotationItemBinding) : RecyclerView.ViewHolder(binding.root)
}
