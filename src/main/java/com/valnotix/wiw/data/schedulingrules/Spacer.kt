/*
 * Declares an empty singleton object with no members in this package.
 */
package com.valnotix.wiw.data.schedulingrules

object Spacer
