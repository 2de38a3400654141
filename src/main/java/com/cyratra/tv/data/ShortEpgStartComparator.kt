/*
 * Orders programmes by start time, and a zero or negative start, which the parser uses for an
 * unreadable time, goes to the end.
 */
package com.cyratra.tv.data

class ShortEpgStartComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(
        (a as EpgProgram).startMillis.let { if (it > 0) it else Long.MAX_VALUE },
        (b as EpgProgram).startMillis.let { if (it > 0) it else Long.MAX_VALUE }
    )
}
