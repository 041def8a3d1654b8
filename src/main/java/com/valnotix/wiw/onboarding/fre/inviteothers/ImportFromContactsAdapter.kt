/*
 * Shows contacts as selectable rows under sticky letter headers. setData replaces the whole list
 * and redraws it. Each row loads the contact's photo and falls back to an initials avatar. Tapping
 * a row flips the selection flag on its view model, shows or hides the check mark, and sends a
 * ContactSelectedEvent through SharedEventFlow.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.ListHeaderContactsBinding
import com.valnotix.wiw.databinding.ListItemContactBinding
import com.valnotix.wiw.ui.InitialsAvatar
import com.valnotix.wiw.util.FormUtils
import com.valnotix.wiw.util.ui.setIsVisible
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

class ImportFromContactsAdapter : RecyclerView.Adapter<ImportFromContactsAdapter.ItemViewHolder>(),
    StickyRecyclerHeadersAdapter<ImportFromContactsAdapter.HeaderViewHolder> {

    /**
     * The list is shared by the header and row callbacks, and position indexes straight into it.
     */
    private var data: List<ContactListVM> = emptyList()

    /**
     * There is no diffing, so every call rebinds all visible rows and headers.
     */
    fun setData(data: List<ContactListVM>) {
        this.data = data
        notifyDataSetChanged()
    }

    // Headers are grouped by the first letter of the last word of the last name
    override fun getHeaderId(position: Int): Long {
        // The header id is the character code of that letter, so "Dyke" gives 'D'.code = 68, and
        // rows with the same letter get the same id. An empty last word gives -1.
        return FormUtils.getFirstAndLastName(data[position].contact.name).second
            .substringAfterLast(" ")
            .firstOrNull()?.code?.toLong() ?: -1
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): HeaderViewHolder {
        val binding = ListHeaderContactsBinding.bind(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.list_header_contacts, parent, false)
        )
        return HeaderViewHolder(binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ListItemContactBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_contact, parent, false)
        )

        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        with(holder) {
            val contactVM = data[position]
            val binding = holder.binding

            // The check is set on every bind because holders are recycled and may still show a
            // previous contact's state.
            binding.selectedCheck.setIsVisible(contactVM.isSelected)

            val res = binding.root.context.resources
            // The initials bitmap is built on every bind and used as both the placeholder and the
            // error image, so a contact with no photo or a failed load still shows initials.
            val initialAvatar =
                InitialsAvatar(contactVM.contact.name, binding.root.context).toBitmap()
            val inititalDrawable = BitmapDrawable(res, initialAvatar)
            Glide.with(holder.binding.root.context)
                .load(contactVM.contact.photoUri)
                .placeholder(inititalDrawable)
                .error(inititalDrawable)
                .circleCrop()
                .into(binding.avatar)

            binding.name.text = contactVM.contact.name
            binding.contactInfo.text = contactVM.contact.emailAndPhone

            // Selection is stored on the view model rather than the holder, so it survives
            // rebinding. The check is updated directly instead of through a notify call.
            binding.root.setOnClickListener {
                contactVM.isSelected = !contactVM.isSelected
                binding.selectedCheck.setIsVisible(contactVM.isSelected)
                SharedEventFlow.sendEvent(ContactSelectedEvent(contactVM.contact))
            }
        }
    }

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder?, position: Int) {
        // This repeats the getHeaderId derivation so the label matches the grouping. A -1 header
        // gets an empty label.
        val initial = FormUtils.getFirstAndLastName(data[position].contact.name).second
            .substringAfterLast(" ")
            .firstOrNull() ?: ""
        holder?.binding?.label?.text = initial.toString()
    }

    override fun getItemCount(): Int = data.size

    class ItemViewHolder(val binding: ListItemContactBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HeaderViewHolder(val binding: ListHeaderContactsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
