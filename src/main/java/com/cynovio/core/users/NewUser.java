/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.cynovio.core.users;

public abstract class NewUser {
}
