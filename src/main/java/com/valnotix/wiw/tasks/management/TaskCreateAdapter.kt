/*
 * Backs an editable list of task names in a RecyclerView, one text field per row, over the mutable
 * TaskVM list in data. Each view holder is built once with four callbacks into the adapter.
 * Typing, focus changes and the trash icon run those callbacks, which edit data by matching order
 * values, notify the RecyclerView and mostly push the whole list to the presenter. Typing into the
 * last row, or focusing a blank row, appends a new blank row, so the list grows as the user fills
 * it. The list is never left empty: removing its only row puts back a blank row with order 0.
 */
package com.valnotix.wiw.tasks.management

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.valnotix.wiw.R
import com.valnotix.wiw.tasks.models.TaskVM
import timber.log.Timber

class TaskCreateAdapter(
    val presenter: TaskCreateUpdateActivityPresenter
): RecyclerView.Adapter<TaskCreateAdapter.TaskViewHolder>() {

    /**
     * Starts with one blank row of order 1, so the screen shows one empty field. Update, remove
     * and the last-row check all find rows by order, not by position.
     */
    private var data = mutableListOf(TaskVM("", 1))

    init {

        Timber.w("initial adapter data $data from state ${presenter.dataState}")
        Timber.w("initial adapter state ${presenter.state}")
    }

    /**
     * Holds one row; the function parameters are the adapter's callbacks, so the holder changes
     * data only through them.
     */
    class TaskViewHolder(
        itemView: View,
        val onUpdateTask: (TaskVM, String) -> Unit,
        val onEditLastItem: () -> Unit,
        val isLastItem: (TaskVM) -> Boolean,
            val removeItem: (TaskVM) -> Unit
    ): RecyclerView.ViewHolder(itemView) {
        private var _taskVM: TaskVM? = null
        /**
         * Original EditText background, kept so that a row whose background was nulled for the
         * blank-hint look gets it back when focused or filled.
         */
        lateinit var background: Drawable
        private var textWatcher: TextWatcher? = null

        val taskVM: TaskVM
            get() {
                _taskVM?.let {
                    return it
                }
                // Blank TaskVM with order 0 used before the first bind; that order matches the row
                // that removeItem puts back into an empty list.
                return TaskVM("",0)
            }

        @SuppressLint("WrongConstant")
        fun bindData(taskVM: TaskVM) {
            // Set before the setText calls below, because setText runs the watchers from
            // onCreateViewHolder and they read taskVM. When the last row is bound with a non-blank
            // name, that path calls onEditLastItem and appends a blank row.
            _taskVM = taskVM
            Timber.i("bindData($taskVM) to view $itemView")
            val til: TextInputLayout = itemView.findViewById(R.id.taskInputLayout)
            // This block runs whenever the row has an EditText; the background is captured on the
            // first bind where the EditText still has one.
            til.editText?.let { editTextView ->
                if (!this::background.isInitialized) {
                    // Only the first non-null background is kept. A blank row has its background
                    // set to null just below, so later binds of that row cannot supply one.
                    editTextView.background?.let { background = it }
                }
                (til.editText as EditText).let { editText ->
                    if (taskVM.name.isBlank()) {
                        editText.setText("")
                        editText.background = null
                        editText.hint = til.context.getString(R.string.task_list_tasks_list_hint)
                    } else {
                        editText.setText(taskVM.name)
                        editText.hint = null
                    }
                }
                if (til.editText?.hasFocus() == true) {
                    showDelete(til, taskVM)
                } else {
                    hideDelete(til)
                }
            }

            // Drops the watcher from this holder's previous bind before adding the new one, so
            // recycled rows do not pile up watchers. The old watcher is still attached while the
            // setText above runs.
            textWatcher?.let { til.editText?.removeTextChangedListener(it) }
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotEmpty()) {
                        // Reads the holder's current taskVM at typing time, not the bindData
                        // parameter.
                        if (isLastItem(this@TaskViewHolder.taskVM)) {
                            onEditLastItem()
                        }
                    }
                }
            }.also { til.editText?.addTextChangedListener(it) }

            Timber.d("backgrounds after bind EditText ${til.editText?.background}, background $background")

        }

        /**
         * Turns the end icon into a trash button. The click handler removes by the order of the
         * taskVM passed in here.
         */
        fun showDelete(til: TextInputLayout, taskVM: TaskVM) {
            til.isEndIconVisible = true
            til.endIconMode = TextInputLayout.END_ICON_CUSTOM
            til.setEndIconDrawable(R.drawable.ic_trash)
            til.setEndIconOnClickListener {
                Timber.v("on end icon clicked")
                // Text is cleared before focus is dropped, so a focused field takes the focus
                // listener's blank branch and already removes the row from data. removeItem below
                // can then find no match, leaving only the presenter update.
                til.editText?.setText("")
                til.editText?.clearFocus()
                removeItem(taskVM)
            }
        }

        fun hideDelete(til: TextInputLayout) {
            til.isEndIconVisible = false
            til.endIconMode = TextInputLayout.END_ICON_NONE

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_task_crud, parent, false)
        val vh = TaskViewHolder(
            itemView,
            {task, text ->
                updateTask(task, text)
                presenter.updateTasksList(data)
            },
            {
                // Appends unconditionally; callers do any last-row check themselves.
                addLastItem()
                presenter.updateTasksList(data)
            },
            {task ->
                task.order == data.lastOrNull()?.order ?: -1
            },
            {task ->
                removeItem(task)
                presenter.updateTasksList(data)
            }
        )

        val til: TextInputLayout = vh.itemView.findViewById(R.id.taskInputLayout)
        // Same check as the watcher from bindData; both stay attached to the field.
        til.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    if (vh.isLastItem(vh.taskVM)) {
                        vh.onEditLastItem()
                    }
                }
            }
        })

        til.editText?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Blank text is ignored, so a row the user empties keeps its last stored name
                    // in data until the focus loss removes it.
                    if (!it.isBlank()) {
                        val taskToUpdate = vh.taskVM.copy(name = s.toString())
                        vh.onUpdateTask(taskToUpdate, s.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        til.editText?.setOnFocusChangeListener { view, hasFocus ->
            Timber.i("onFocusChange hasFocus $hasFocus, text ${til.editText?.text}, taskOrder ${vh.taskVM.order}")
           if (hasFocus) {
                if (til.editText?.text == null || til.editText?.text?.isBlank() == true) {
                    Timber.d("focus event without text")
                    view.background = vh.background
                    (view as EditText).hint = null
                    // Focusing any blank row appends another blank row, because onEditLastItem
                    // does not check whether this is the last row.
                    vh.onEditLastItem()
                } else {
                    Timber.d("focus event has text ${til.editText?.text}")
                    view.background = vh.background

                }
               vh.showDelete(til, vh.taskVM)
            } else if (til.editText?.text?.isBlank() == true) {
               Timber.d("focus event without focus or text")
                (view as EditText).hint = til.context.getString(R.string.task_list_tasks_list_hint)
               view.background = null
               vh.hideDelete(til)

               // Drops the item from the adapter only; the presenter is not updated here
               removeItem(vh.taskVM)
            } else {
               Timber.d("focus event has text but no focus, ${til.editText?.text}")
               view.background = vh.background

               vh.showDelete(til, vh.taskVM)
           }
        }

        // Multi-line input with no horizontal scrolling and no line cap, so long names wrap inside
        // the field.
        til.editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        til.editText?.setHorizontallyScrolling(false)
        til.editText?.maxLines = Int.MAX_VALUE

        return vh
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        holder.bindData(data[position])
    }

    override fun getItemCount(): Int = data.size

    fun updateTask(task: TaskVM, text: String) {
        // Replaces only the first item with the same order. A copy equal to the stored item, such
        // as the echo of bindData's setText, leaves data unchanged. No notify call is made; the
        // new text comes from the field itself.
        val oldTask = data.firstOrNull { it.order == task.order }
        if (oldTask != null && oldTask != task) {
            data[data.indexOf(oldTask)] = task.copy(name = text)
            Timber.v("updateTask(task: $task, text: $text) : $data")
        } else {
            Timber.w("update task on null or same item: updateTask(task: $task, text: $text) : $data")
        }
    }

    private fun removeItem(task: TaskVM) {
        val itemToRemove = data.firstOrNull { it.order == task.order }
        Timber.d("itemToRemove $itemToRemove")

        itemToRemove?.let {
            Timber.v("list before removing $itemToRemove [$data]")
            // The index is taken before removal so notifyItemRemoved gets the row's old position.
            // data - it drops only the first element equal to it.
            val removed = data.indexOf(itemToRemove)

            data = (data - it).toMutableList()

            Timber.v("list after removing $itemToRemove [$data]")

            if (data.isEmpty()) {
                // Example: removing the only row (order 1) leaves [], then [blank, order 0]. A row
                // is swapped rather than just removed, so the whole set is refreshed.
                data = (data + TaskVM("", 0)).toMutableList()
                Timber.v("list after adding back empty item [$data]")
                Timber.w("notifyDataSetChanged")

                notifyDataSetChanged()
            } else {
                Timber.w("notifyItemRemoved($removed)")
                notifyItemRemoved(removed)
            }
        }
    }

    private fun addLastItem() {
        val nextOrdinal = data.nextOrdinal()
        val newTask = TaskVM("", nextOrdinal)
        Timber.v("addLastItem task $newTask")
        data = (data + newTask).toMutableList()

        // The new row sits at the end, so its position is lastIndex after the reassignment.
        notifyItemInserted(data.lastIndex)
    }
}
