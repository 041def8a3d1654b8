/*
 * Turns a LocationViewModel into a picker row that shows the location's label and address. It
 * copies the wrapped model's fields into its own superclass state and keeps the original as vm.
 * onCreateViewHolder inflates the address row layout. onBindViewHolder runs the base binding first
 * and then fills in the title and detail. Parceling writes only the wrapped model, and CREATOR
 * rebuilds the wrapper from it.
 */
package com.valnotix.wiw.itempicker

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ListItemLocationAddressItemPickerBinding
import com.valnotix.wiw.schedules.LocationViewModel

/**
 * The third superclass argument is passed as null instead of being copied from vm.
 */
open class LocationAddressItemPickerVM(val vm: LocationViewModel) :
    LocationViewModel(
        vm.id,
        vm.name,
        null,
        vm.address,
        vm.latitude,
        vm.longitude,
        vm.coordinates,
        vm.sort,
        vm.deleted,
        vm.color,
        vm.radius,
        vm.place,
        vm.selected,
    ),
    Parcelable
{
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: ListItemLocationAddressItemPickerBinding = ListItemLocationAddressItemPickerBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_location_address_item_picker, parent, false)
        )
        return ItemPickerViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<ItemPickerVM>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(items, position, viewHolder, payloads)

        // The row takes its data from the list entry at position, not from this instance.
        val item = items[position] as LocationAddressItemPickerVM
        val binding = (viewHolder as ItemPickerViewHolder).binding as ListItemLocationAddressItemPickerBinding
        binding.title.text = item.getFilterableLabel()
        binding.detail.text = item.address
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(vm, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<LocationAddressItemPickerVM> {
        override fun createFromParcel(parcel: Parcel): LocationAddressItemPickerVM {
            // Reads back the single model that writeToParcel wrote; the !! assertion throws if it
            // comes back null.
            return LocationAddressItemPickerVM(parcel.readParcelable(LocationAddressItemPickerVM::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<LocationAddressItemPickerVM?> {
            return arrayOfNulls(size)
        }
    }
}
