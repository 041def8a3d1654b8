package com.valnotix.wiw.clockin.fragment

object ShiftClockInKeys {

    private const val PREFIX = "com.valnotix.wiw.clockin.fragment.shiftClockIn"

    // Used for saving and retrieving Presenter across configuration change
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"

    //Bundle keys

    const val CLOCK_IN_USER_ID = "clockInUserId"
    /**
     * Unlike the keys above, these two have no PREFIX, so they equal the literal names
     * ShiftClockInFragmentArgs uses.
     */
    const val SHIFT_ID = "shiftId"

    /**
     * Used to keep track of which screen is shown
     */
    const val KEY_SCREEN = "$PREFIX.screen.shiftClockIn"

    //Fragments' TAGs

    const val LOADING_DIALOG_FRAGMENT = "$PREFIX.loadingDialogFragment"

    //Request codes

    const val REQUEST_CODE_SITE = 11
    /**
     * The site and position request codes must differ, so a returned result can be told apart.
     */
    const val REQUEST_CODE_POSITION = 10

    //Params keys

    const val KEY_TARGET_SITE = "$PREFIX.target.site"
    const val KEY_TARGET_POSITION = "$PREFIX.target.position"
}
