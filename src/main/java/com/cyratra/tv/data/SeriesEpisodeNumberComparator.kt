/*
 * Orders strings by their integer value, and strings that do not parse sort after every number.
 */
package com.cyratra.tv.data

class SeriesEpisodeNumberComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(
        (a as String).toIntOrNull() ?: Int.MAX_VALUE,
        (b as String).toIntOrNull() ?: Int.MAX_VALUE
    )
}
