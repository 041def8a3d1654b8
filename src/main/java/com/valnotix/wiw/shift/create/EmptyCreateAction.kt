/*
 * An Action whose run does nothing, for a completion callback with no effect.
 */
package com.valnotix.wiw.shift.create

import io.reactivex.functions.Action

private object EmptyCreateAction: Action {
    override fun run() {}
}
