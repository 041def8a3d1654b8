/*
 * Keeps only the tags whose id appears in the given id list, preserving the input order.
 */
package com.valnotix.wiw.shift.create

import com.valnotix.wiw.tags.TagVM

import io.reactivex.functions.Function

private class TagSelectionFilter(private val tagIds: List<String>): Function<List<TagVM>, List<TagVM>> {
    override fun apply(t: List<TagVM>): List<TagVM> {
        return t.filter { tagIds.contains(it.id) }
    }
}
