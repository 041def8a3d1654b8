/*
 * Shows one editable row per PersonVM, with a name field and a phone-or-email field, and writes
 * each edit straight into that PersonVM. After every edit, and after every added row, it publishes
 * the whole list as a ListUpdatedEvent on SharedEventFlow, where InviteOthersActivity picks it up.
 * RecyclerView reuses holders, so each holder keeps its two watchers and a rebind can detach them
 * before new text is set.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.ListItemInviteOthersBinding

class InviteOthersAdapter(var data: MutableList<PersonVM>) :
    RecyclerView.Adapter<InviteOthersAdapter.PersonViewHolder>() {

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        // The watchers below capture this item, so every edit is written to the PersonVM that was
        // at this position when the row was bound.
        val data = data[position]
        val binding = holder.binding
        // The old watchers must come off before setText. Otherwise setText would fire the previous
        // row's watchers, copying this row's text into the old PersonVM and sending extra events.
        holder.nameWatcher?.let { binding.teammateNameEditText.removeTextChangedListener(it) }
        holder.contactWatcher?.let { binding.emailPhoneEditText.removeTextChangedListener(it) }
        binding.teammateNameEditText.setText(data.name)
        binding.emailPhoneEditText.setText(data.phoneOrEmail)

        val nameWatcher = object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Empty
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty
            }

            override fun afterTextChanged(s: Editable?) {
                data.name = s.toString()
                SharedEventFlow.sendEvent(ListUpdatedEvent(this@InviteOthersAdapter.data))
            }
        }
        binding.teammateNameEditText.addTextChangedListener(nameWatcher)
        holder.nameWatcher = nameWatcher


        val contactWatcher = object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Empty
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty
            }

            override fun afterTextChanged(s: Editable?) {
                data.phoneOrEmail = s.toString()
                SharedEventFlow.sendEvent(ListUpdatedEvent(this@InviteOthersAdapter.data))
            }
        }
        binding.emailPhoneEditText.addTextChangedListener(contactWatcher)
        holder.contactWatcher = contactWatcher
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching to RecyclerView.
        val binding = ListItemInviteOthersBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_invite_others, parent, false)
        )

        return PersonViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Appends a blank PersonVM and publishes the list before notifying RecyclerView. For example,
     * with two rows the new row lands at index 2, which is data.size - 1.
     */
    fun addItem() {
        data.add(PersonVM())
        SharedEventFlow.sendEvent(ListUpdatedEvent(this@InviteOthersAdapter.data))
        notifyItemInserted(data.size - 1)
    }

    /**
     * The watcher fields start as null and are set on the first bind, which is why
     * onBindViewHolder removes them through ?.let.
     */
    class PersonViewHolder(
        val binding: ListItemInviteOthersBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        var nameWatcher: TextWatcher? = null
        var contactWatcher: TextWatcher? = null
    }
}
