/*
 * An event that carries the User to remove from the team.
 */
package com.valnotix.wiw.guidedsetup

import com.cynovio.core.model.User

data class DeleteTeamMemberEvent(
    val user: User
)
