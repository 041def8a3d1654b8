/*
 * Maps a TagVM to its name as a CharSequence, for text display.
 */
package com.valnotix.wiw.shift.create

import com.valnotix.wiw.tags.TagVM

private object TagNameSelector : (TagVM) -> CharSequence {
    override fun invoke(tag: TagVM): CharSequence {
        return tag.name
    }
}
