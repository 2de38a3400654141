/*
 * Breaks ties from a previous comparator by comparing programme titles in plain string order,
 * which is case-sensitive.
 */
package com.cyratra.tv.data

class ShortEpgTitleComparator<T>(
    private val previous: Comparator<T>
) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val result = previous.compare(a, b)
        if (result != 0) return result
        return compareValues((a as EpgProgram).title, (b as EpgProgram).title)
    }
}
