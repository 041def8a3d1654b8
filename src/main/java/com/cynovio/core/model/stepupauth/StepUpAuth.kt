/*
 * Scope value that StepUpTokenRequest uses as its default scopes list.
 */
package com.cynovio.core.model.stepupauth

const val SCOPE_SECURE_ACCESS = "secure-access"
