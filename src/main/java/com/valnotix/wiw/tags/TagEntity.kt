/*
 * Flat tag record of id, account and name, also buildable from TagDataModel.
 */
package com.valnotix.wiw.tags

import com.cynovio.core.model.tags.TagDataModel

data class TagEntity(val id: String, val accountId: Long, val name: String) {
  constructor(tag: TagDataModel) : this(tag.id, tag.accountId, tag.name)
}
