/*
 * Request body carrying only the required ref_employees count.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateWorkplaceNumEmployeesBody(
  val ref_employees: Int,
)
