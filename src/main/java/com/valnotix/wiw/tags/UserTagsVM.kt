/*
 * Pairs a user id with a list of tag view models.
 */
package com.valnotix.wiw.tags

data class UserTagsVM(
    val userId: Long,
    val tags: List<TagVM>
)
