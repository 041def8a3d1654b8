package com.valnotix.wiw.clockin.fragment

/**
 * Lets a dependency graph fill in the fields of the shift list fragments.
 */
interface ShiftListSelectionComponent {
  fun inject(shiftListSelectionFragment: ShiftListSelectionFragment)
  fun inject(shiftListSelectionBottomFragment: ShiftListSelectionBottomFragment)
}
