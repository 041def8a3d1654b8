/*
 * Singleton event with no payload, named for closing the dialog.
 */
package com.valnotix.wiw.onboarding.fre.registration

object CloseDialogEvent
