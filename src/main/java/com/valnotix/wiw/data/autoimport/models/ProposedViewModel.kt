/*
 * A shared contract for proposed items: a display label, with equals and hashCode redeclared.
 */
package com.valnotix.wiw.data.autoimport.models

interface ProposedViewModel {
    val label: String
    override fun equals(other: Any?): Boolean
    override fun hashCode(): Int
}
