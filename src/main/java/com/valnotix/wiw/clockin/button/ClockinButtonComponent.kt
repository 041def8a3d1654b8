/*
 * Dagger subcomponent that injects ClockinButton using bindings from ClockinButtonModule and its
 * parent.
 */
package com.valnotix.wiw.clockin.button

import dagger.Subcomponent

@Subcomponent(modules = [ClockinButtonModule::class])
interface ClockinButtonComponent {
    fun inject(button: ClockinButton)
}
