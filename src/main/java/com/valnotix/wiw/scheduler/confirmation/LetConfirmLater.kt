/*
 * View state for deferring confirmation, holding a string resource id.
 */
package com.valnotix.wiw.scheduler.confirmation

import androidx.annotation.StringRes

class LetConfirmLater(@StringRes val message: Int): ConfirmViewState()
