/*
 * Callback that does nothing when invoked, filling any () -> Unit slot.
 */
package com.valnotix.wiw.shift.create

object ApplyConflictDialogNoOp : () -> Unit {
    override fun invoke() { }
}
