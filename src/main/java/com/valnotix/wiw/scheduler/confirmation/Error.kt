/*
 * View state carrying a displayable message after loading or confirming fails.
 */
package com.valnotix.wiw.scheduler.confirmation

class Error(val error: String): ConfirmViewState()
