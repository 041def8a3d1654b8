/*
 * Backs an editable list of task names in a RecyclerView, where the list keeps a blank row at the
 * end for typing a new task. The adapter owns the list of TaskVM items and finds items by their
 * order field, not by position. Each TaskViewHolder gets four callbacks that send edits, appends,
 * last-row checks and removals back to the adapter. After each of these except the last-row check,
 * the adapter passes its whole list to the presenter. Focus changes and text watchers in the
 * holder decide when a row shows its delete icon, gains a blank row after it or is removed.
 */
package com.valnotix.wiw.tasks.management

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

class TaskUpdateAdapter(
    val presenter: TaskCreateUpdateActivityPresenter,
    tasks: List<TaskVM>
) : RecyclerView.Adapter<TaskUpdateAdapter.TaskViewHolder>() {
    /**
     * One blank task is appended, so two tasks passed in give three rows, the last one empty for
     * input.
     */
    private var data: MutableList<TaskVM> = (tasks + TaskVM("", tasks.nextOrdinal())).toMutableList()

    init {
        Timber.w("TaskUpdateAdapter initial data $data")
        Timber.w("initial adapter state ${presenter.state}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_task_crud, parent, false)
        // The third callback compares the task's order with the last item's order; an empty list
        // compares against -1.
        val holder = TaskViewHolder(
            view,
            { task, text ->
                updateTask(task, text)
                // Every callback except the last-row check hands the full current list to the
                // presenter, so it sees each edit, append and removal.
                presenter.updateTasksList(data)
            },
            {
                addLastItem()
                presenter.updateTasksList(data)
            },
            { task ->
                task.order == data.lastOrNull()?.order ?: -1
            },
            { task ->
                removeItem(task)
                presenter.updateTasksList(data)
            }
        )

        // Multi-line input that wraps instead of scrolling sideways is set once per holder here,
        // not on each bind.
        val layout = holder.itemView.findViewById<TextInputLayout>(R.id.taskInputLayout)
        layout.editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        layout.editText?.setHorizontallyScrolling(false)
        layout.editText?.maxLines = Integer.MAX_VALUE
        return holder
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        holder.bindData(data[position])
    }

    /**
     * The item is found by order and replaced with the incoming task renamed to text. Stored ("a",
     * 3) and text "ab" replace it with ("ab", 3). An update is skipped when no item has that order
     * or the stored item already equals the task.
     */
    fun updateTask(task: TaskVM, text: String) {
        val itemToUpdate = this.data.firstOrNull { it.order == task.order }
        if (itemToUpdate != null && itemToUpdate != task) {
            this.data[data.indexOf(itemToUpdate)] = task.copy(name = text)
            Timber.v("updateTask(task: $task, text: $text) : $data")
        } else {
            Timber.w("update task on null or same item: updateTask(task: $task, text: $text) : $data")
        }
    }

    private fun addLastItem() {
        val ordinal = this.data.nextOrdinal()
        val task = TaskVM("", ordinal)
        Timber.v("addLastItem task $task")
        // A new list is built and assigned, and the insert is then reported at the new last index.
        this.data = (this.data + task).toMutableList()
        this.notifyItemInserted(this.data.lastIndex)
    }

    /**
     * When no item has the task's order, nothing changes and nothing is reported.
     */
    private fun removeItem(task: TaskVM) {
        val itemToRemove = this.data.firstOrNull { it.order == task.order }
        Timber.d("itemToRemove $itemToRemove")
        itemToRemove?.let {
            Timber.v("list before removing $it [$data]")
            // The index is read before removal because notifyItemRemoved needs the old position.
            val index = this.data.indexOf(it)
            this.data = (this.data - it).toMutableList()
            Timber.v("list after removing $it [$data]")

            // Removing the only row puts back a blank task with order 0; a full refresh is used
            // because one row was removed and another added at once.
            if (this.data.isEmpty()) {
                // keep one empty item so the list never becomes empty
                this.data = (this.data + TaskVM(name = "", order = 0)).toMutableList()
                Timber.v("list after adding back empty item [$data]")

                Timber.w("notifyDataSetChanged")
                this.notifyDataSetChanged()
            } else {
                Timber.w("notifyItemRemoved($index)")
                this.notifyItemRemoved(index)
            }
        }
    }

    class TaskViewHolder(
        itemView: View,
        val onUpdateTask: (taskVM: TaskVM, text: String) -> Unit,
        val onEditLastItem: () -> Unit,
        val isLastItem: (taskVM: TaskVM) -> Boolean,
        val removeItem: (taskVM: TaskVM) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Holds the EditText's first background, taken at the first bind where one exists, so it
         * can be restored after blank rows clear theirs.
         */
        lateinit var background: Drawable

        private var _taskVM: TaskVM? = null

        /**
         * Kept so a recycled holder can detach the listeners of its previous task before binding a
         * new one.
         */
        private var lastItemWatcher: TextWatcher? = null
        private var nameWatcher: TextWatcher? = null

        /**
         * Before any bind this falls back to a blank task with order 0.
         */
        val taskVM: TaskVM
            get() = _taskVM ?: TaskVM("", 0)

        fun bindData(taskVM: TaskVM) {
            _taskVM = taskVM
            Timber.i("bindData($taskVM) to view $itemView")
            val taskInputLayout = itemView.findViewById<TextInputLayout>(R.id.taskInputLayout)
            // The watchers are removed before setText, so filling the field from the model does
            // not call onUpdateTask or append a row.
            lastItemWatcher?.let { taskInputLayout.editText?.removeTextChangedListener(it) }
            nameWatcher?.let { taskInputLayout.editText?.removeTextChangedListener(it) }
            taskInputLayout.editText?.let {
                if (!::background.isInitialized) {
                    taskInputLayout.editText?.background?.let { background = it }
                }
                if (taskVM.name.isBlank()) {
                    taskInputLayout.editText?.setText("")
                    taskInputLayout.editText?.background = null
                    taskInputLayout.editText?.hint =
                        taskInputLayout.context.getString(R.string.task_list_tasks_list_hint)
                } else {
                    taskInputLayout.editText?.setText(taskVM.name)
                    taskInputLayout.editText?.hint = null
                }
                // The delete icon is hidden only when the field is unfocused and blank; a missing
                // field or text also counts as blank.
                if (taskInputLayout.editText?.hasFocus() == false && taskInputLayout.editText?.text?.isBlank() != false) {
                    hideDelete(taskInputLayout)
                } else {
                    showDelete(taskInputLayout, taskVM)
                }
            }

            // A focused blank row drops its hint and appends another blank row, so typing always
            // happens above an empty row.
            taskInputLayout.editText?.setOnFocusChangeListener { view, hasFocus ->
                Timber.i("onFocusChange hasFocus $hasFocus, text ${taskInputLayout.editText?.text}, taskOrder ${this.taskVM.order}")
                if (hasFocus) {
                    if (taskInputLayout.editText?.text?.isBlank() == false) {
                        Timber.d("focus event has text ${taskInputLayout.editText?.text}")
                        view.background = background
                    } else {
                        Timber.d("focus event without text")
                        view.background = background
                        (view as EditText).hint = null
                        onEditLastItem()
                    }
                    showDelete(taskInputLayout, this.taskVM)
                } else {
                    if (taskInputLayout.editText?.text?.isBlank() == true) {
                        Timber.d("focus event without focus or text")
                        (view as EditText).hint =
                            taskInputLayout.context.getString(R.string.task_list_tasks_list_hint)
                        view.background = null
                        hideDelete(taskInputLayout)
                        // A row left blank when it loses focus is removed from the list.
                        removeItem(this.taskVM)
                    } else {
                        Timber.d("focus event has text but no focus, ${taskInputLayout.editText?.text}")
                        view.background = background
                        showDelete(taskInputLayout, this.taskVM)
                    }
                }
            }

            lastItemWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Typing the first character into the last row appends a new blank row. After
                    // that the row is no longer last, so later keystrokes add nothing.
                    if (s.toString().isNotEmpty()) {
                        if (isLastItem(this@TaskViewHolder.taskVM)) onEditLastItem()
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
            lastItemWatcher?.let { taskInputLayout.editText?.addTextChangedListener(it) }

            nameWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Blank text is not sent on, so emptying a field leaves the stored name until the
                // row loses focus and is removed. The copy is based on the task held at bind time.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        if (it.isNotBlank()) {
                            val taskWithNewName = this@TaskViewHolder.taskVM.copy(name = s.toString())
                            onUpdateTask(taskWithNewName, s.toString())
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
            nameWatcher?.let { taskInputLayout.editText?.addTextChangedListener(it) }

            Timber.d("backgrounds after bind EditText ${taskInputLayout.editText?.background}, background $background")
        }

        fun showDelete(til: TextInputLayout, taskVM: TaskVM) {
            til.isEndIconVisible = true
            til.endIconMode = TextInputLayout.END_ICON_CUSTOM
            til.setEndIconDrawable(R.drawable.ic_trash)
            // The listener removes the task passed in here. Clearing the text and focus first also
            // runs the focus listener's blank-row path.
            til.setEndIconOnClickListener {
                Timber.v("on end icon clicked")
                til.editText?.setText("")
                til.editText?.clearFocus()
                removeItem(taskVM)
            }
        }

        /**
         * END_ICON_NONE clears the trash icon mode as well as hiding it.
         */
        fun hideDelete(til: TextInputLayout) {
            til.isEndIconVisible = false
            til.endIconMode = TextInputLayout.END_ICON_NONE
        }

    }
}
