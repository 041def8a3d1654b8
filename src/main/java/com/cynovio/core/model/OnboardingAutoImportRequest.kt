/*
 * Serializable onboarding payload that bundles proposed positions, shift templates and users to
 * import together.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingAutoImportRequest(
    val positions: List<CreateProposedPositionDM>,
    val shiftTemplates: List<CreateProposedShiftTemplateDM>,
    val users: List<CreateProposedUserDM>
)
