/*
 * Drives a RecyclerView of tasks mixed with header rows by passing each position to one of four
 * adapter delegates, picked by the type of the item in tasksPlusHeaders. Subclasses fill that list
 * in their init blocks and refill it in rebuildTasksPlusHeaders. The completed and unfinished task
 * delegates receive a shared listener whose onTaskChanged rebuilds the list, refreshes every row
 * and sends a TasksChangedEvent on the bus.
 */
package com.valnotix.wiw.tasks.tasklists.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.tasks.tasklists.TasksChangedEvent

abstract class BaseTaskListsAdapter(
        context: Context,
        model: CompositeTaskListVM,
        private var recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the flat list of header and task items. It is lateinit because only subclass init
     * blocks assign it, so reading it before the subclass finishes constructing throws.
     */
    protected lateinit var tasksPlusHeaders: List<Any>

    private val taskChangedListener = object : TaskChangedListener {
        override fun onTaskChanged() {
            // notifying while the RecyclerView is laying out would throw, so the rebuild and
            // notify are posted until the layout pass ends
            if (!recyclerView.isComputingLayout) {
                rebuildTasksPlusHeaders()
                notifyDataSetChanged()
            } else {
                recyclerView.post {
                    rebuildTasksPlusHeaders()
                    notifyDataSetChanged()
                }
            }

            // This is sent even when notifying was deferred during layout.
            RxBus2.send(TasksChangedEvent(model))
        }
    }

    private val delegateManager = AdapterDelegatesManager<List<Any>>()
    private val teamTaskHeaderDelegate = TeamTaskHeaderAdapterDelegate(context)
    private val myTaskHeaderDelegate = MyTasksHeaderAdapterDelegate(context)
    private val completedDelegate = TaskCompletedAdapterDelegate(context, model, taskChangedListener)
    private val unfinishedDelegate = TaskUnfinishedAdapterDelegate(context, model, taskChangedListener)

    interface TaskChangedListener {
        fun onTaskChanged()
    }

    /**
     * For each position the manager returns the view type of the first registered delegate whose
     * isForViewType accepts that item.
     */
    init {
        delegateManager
                .addDelegate(teamTaskHeaderDelegate)
                .addDelegate(myTaskHeaderDelegate)
                .addDelegate(completedDelegate)
                .addDelegate(unfinishedDelegate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(tasksPlusHeaders, position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return tasksPlusHeaders.size
    }

    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(tasksPlusHeaders, position)
    }

    /**
     * Must reassign tasksPlusHeaders from the model. It runs on every task change before
     * notifyDataSetChanged, either at once or after the current layout pass.
     */
    abstract fun rebuildTasksPlusHeaders()

}
