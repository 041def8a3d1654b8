/*
 * Handles a tap on the site field. When the state gives no reason for the job site being disabled,
 * it opens the site item picker; otherwise it shows that reason in a snackbar.
 */
package com.valnotix.wiw.shift.create

import android.view.View

import com.valnotix.wiw.R
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType
import com.valnotix.wiw.itempicker.SpecialCaseItem
import com.valnotix.wiw.shift.create.ShiftCreateUpdateViewStateLegacy.DataState

private class SiteClickListener(
    val viewState: DataState,
    val activity: ShiftCreateUpdateActivityLegacy
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // jobSiteDisabledReason acts as the switch: null allows picking, and any other value is
        // used as a string resource id for the message.
        if (viewState.jobSiteDisabledReason == null) {
            // Request code 7732 marks the result as a site pick. The current siteId is passed as a
            // string so it starts selected, and a "no site" special entry is offered.
            activity.startActivityForResult(
                ItemPickerActivity
                    .IntentBuilder(activity, ItemType.SITE)
                    .withPreselectedItems(listOf(viewState.viewModel.siteId.toString()))
                    .withSpecialCaseItem(
                        SpecialCaseItem(true, activity.getString(R.string.no_site))
                    ).build(),
                7732
            )
        } else {
            activity.showSnackbarMessage(activity.getString(viewState.jobSiteDisabledReason))
        }

    }
}
