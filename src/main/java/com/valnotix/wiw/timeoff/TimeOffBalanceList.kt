package com.valnotix.wiw.timeoff

import com.valnotix.wiw.requests.TimeOffRequestTypeViewModel
import com.valnotix.wiw.users.UserLiteViewModel
import com.cynovio.core.model.TimeOffRequestTypeDataModel
import com.cynovio.core.model.timeoff.TimeOffBalanceDataModel

data class TimeOffBalanceList(
    val balances: List<TimeOffBalanceViewModel>,
    val requestTypes: List<TimeOffRequestTypeViewModel>? = null
) {
    companion object {
        /**
         * Convenience builder function to generate list of view models with their associated user models
         * if relevant.
         */
        fun fromDataModels(
            dms: List<TimeOffBalanceDataModel>,
            types: List<TimeOffRequestTypeDataModel>? = null,
            users: List<UserLiteViewModel>? = null
        ): TimeOffBalanceList {
            // Each balance's user is matched by comparing its id as text with userId. The first
            // match wins, and user stays null when users is null or nothing matches.
            val vms = dms.map { dm ->
                val user = users?.find { it.id.toString() == dm.userId }
                TimeOffBalanceViewModel(dm, user)
            }
            // Request types are converted one by one, and a null list stays null.
            return TimeOffBalanceList(vms, types?.map { TimeOffRequestTypeViewModel(it) })
        }

        /**
         * Convenience builder function to generate list of view models with their associated user models
         * if relevant.
         */
        fun fromEntities(
            entities: List<TimeOffBalanceEntity>,
            types: List<TimeOffRequestTypeViewModel>? = null,
            users: List<UserLiteViewModel>? = null
        ): TimeOffBalanceList {
            // The same user lookup is used as for data models, so both builders attach users
            // identically.
            val vms = entities.map { entity ->
                val user = users?.find { it.id.toString() == entity.userId }
                TimeOffBalanceViewModel(entity, user)
            }
            // These types are already view models, so they are passed through unchanged.
            return TimeOffBalanceList(vms, types)
        }
    }
}
