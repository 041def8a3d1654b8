/*
 * Ties one registration input to the error text value shown for it.
 */
package com.valnotix.wiw.registration

data class InputError(val input: RegistrationInput, val errorText: Int)
