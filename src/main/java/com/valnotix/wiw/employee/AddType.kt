/*
 * Kinds of add rows; each needs a branch in AddDelegate's exhaustive whens.
 */
package com.valnotix.wiw.employee

enum class AddType {
  Position, Tag, Location
}
