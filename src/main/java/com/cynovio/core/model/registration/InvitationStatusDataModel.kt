package com.cynovio.core.model.registration

import kotlinx.serialization.Serializable

/**
 * [InvitationStatusDataModel] holds the result of checking the invitation status
 * of a user.
 */
@Serializable
data class InvitationStatusDataModel(
    /**
     * Whether the user is already registered
     */
    val registered: Boolean,
    /**
     * Whether the user has a pending invite
     */
    val pendingInvite: Boolean
)
