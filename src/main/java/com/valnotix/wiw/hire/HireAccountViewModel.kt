/*
 * Immutable UI model for a hiring account. It is built from the API data model and can be turned
 * back into an update request.
 */
package com.valnotix.wiw.hire

import com.cynovio.core.model.hire.HireAccountDataModel
import com.cynovio.core.model.hire.UpdateHireAccountDataModel

data class HireAccountViewModel(
  val company: String = "",
  val archiveEmailTemplate: String,
  val indeedIntegration: Boolean,
  val hiringEmail: String,
  val companyUrl: String,
  val facebookIntegration: Boolean,
  val facebookUrl: String,
  val address: String,
  val unread: Map<String, String>)
{
  /**
   * company is not read from the data model, so it always keeps its default empty string here.
   */
  constructor (dataModel: HireAccountDataModel) : this(
      archiveEmailTemplate = dataModel.archiveEmailTemplate,
      indeedIntegration = dataModel.indeedIntegration,
      hiringEmail = dataModel.hiringEmail,
      companyUrl = dataModel.companyUrl,
      facebookIntegration = dataModel.facebookIntegration,
      facebookUrl = dataModel.facebookUrl,
      address = dataModel.address,
      unread = dataModel.unread
  )

  /**
   * company is left out of the update model. The other eight fields are passed through by name
   * without change.
   */
  fun buildUpdateHireAccountDataModel(): UpdateHireAccountDataModel {
    return UpdateHireAccountDataModel(
      archiveEmailTemplate = archiveEmailTemplate,
      indeedIntegration = indeedIntegration,
      hiringEmail = hiringEmail,
      companyUrl = companyUrl,
      facebookIntegration = facebookIntegration,
      facebookUrl = facebookUrl,
      address = address,
      unread = unread
    )
  }

}
