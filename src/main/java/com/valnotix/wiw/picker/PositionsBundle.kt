/*
 * Carries the positions picker's previously chosen positions and its multi-select flag through a
 * Parcel, and supplies the picker's title resource and last selected items. The Parcel constructor
 * reads fields in the same order writeToParcel writes them: the typed position list first, then
 * the flag as an int.
 */
package com.valnotix.wiw.picker

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.R
import com.cynovio.core.model.Position

data class PositionsBundle(
  var prevPositions: ArrayList<Position> = ArrayList(),
  var allowMultiSelect: Boolean = false): PickerDataBundle() {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PositionsBundle> = object : Parcelable.Creator<PositionsBundle> {
      override fun createFromParcel(source: Parcel): PositionsBundle = PositionsBundle(source)
      override fun newArray(size: Int): Array<PositionsBundle?> = arrayOfNulls(size)
    }
  }

  /**
   * A null list from the Parcel becomes an empty list, and any int other than 1 reads back as
   * false.
   */
  constructor(source: Parcel) : this(
      source.createTypedArrayList(Position.CREATOR)?: ArrayList(),
          1 == source.readInt())

  /**
   * Equality compares only the position list and the multi-select flag.
   */
  override fun equals(other: Any?): Boolean {
    return other is PositionsBundle &&
        prevPositions == other.prevPositions && allowMultiSelect == other.allowMultiSelect
  }

  override fun getScreenTitle(): Int {
    return R.string.positions
  }

  override fun getLastSelectedItems(): List<Parcelable> {
    return prevPositions
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeTypedList(prevPositions)
    // This must stay after writeTypedList, because the Parcel constructor reads the list before
    // the flag.
    writeInt((if (allowMultiSelect) 1 else 0))
  }
}
