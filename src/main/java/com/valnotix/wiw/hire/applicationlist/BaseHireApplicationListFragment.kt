package com.valnotix.wiw.hire.applicationlist

/**
 * Screen name shared by every tab's drop gesture log.
 */
const val APPLICANT_BOARD_SCREEN = "applicantBoard"
