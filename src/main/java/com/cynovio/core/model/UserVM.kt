/*
 * Declares a class with no members, state or behavior of its own.
 */
package com.cynovio.core.model

class UserVM
