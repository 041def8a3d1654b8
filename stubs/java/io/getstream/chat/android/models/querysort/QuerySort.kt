// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.models.querysort

import io.getstream.chat.android.models.ComparableFieldProvider
import io.getstream.chat.android.models.querysort.internal.SortSpecification

interface QuerySorter<T : Any> {
    val sortSpecifications: List<SortSpecification<T>>
    val comparator: Comparator<in T>

    fun toDto(): List<Map<String, Any>>
}

class QuerySortByField<T : ComparableFieldProvider> : QuerySorter<T> {
    override var sortSpecifications: List<SortSpecification<T>> = emptyList()

    @Suppress("UNCHECKED_CAST")
    override val comparator: Comparator<in T>
        get() = Comparator { a, b ->
            sortSpecifications.asSequence().map { spec ->
                val result = compareValues(
                    a.getComparableField(spec.sortAttribute) as Comparable<Any>?,
                    b.getComparableField(spec.sortAttribute) as Comparable<Any>?,
                )
                if (spec.sortDirection < 0) -result else result
            }.firstOrNull { it != 0 } ?: 0
        }

    fun ascByName(fieldName: String): QuerySortByField<T> = apply {
        sortSpecifications = sortSpecifications + SortSpecification(fieldName, 1)
    }

    override fun toDto(): List<Map<String, Any>> =
        sortSpecifications.map { mapOf("field" to it.sortAttribute, "direction" to it.sortDirection) }

    companion object {
        fun <T : ComparableFieldProvider> ascByName(fieldName: String): QuerySortByField<T> = QuerySortByField<T>().ascByName(fieldName)
    }
}
