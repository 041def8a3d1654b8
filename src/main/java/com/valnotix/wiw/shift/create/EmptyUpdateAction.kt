/*
 * An Action whose run does nothing, for a completion callback with no effect.
 */
package com.valnotix.wiw.shift.create

import io.reactivex.functions.Action

private object EmptyUpdateAction: Action {
    override fun run() {}
}
