/*
 * View states that signal which login field, email or password, failed validation.
 */
package com.valnotix.wiw.login

import com.cynovio.core.util.ui.ViewState

sealed class InvalidLoginState : ViewState(){
    object InvalidEmailState : InvalidLoginState()
    object InvalidPasswordState : InvalidLoginState()
}
