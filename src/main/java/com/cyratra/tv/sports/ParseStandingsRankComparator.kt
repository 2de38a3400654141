/*
 * Sorts standings rows by ascending rank, so a lower rank number comes first.
 */
package com.cyratra.tv.sports

import java.util.Comparator

class ParseStandingsRankComparator : Comparator<SportsEngine.StandingRow> {
    override fun compare(o1: SportsEngine.StandingRow, o2: SportsEngine.StandingRow): Int =
        o1.rank.compareTo(o2.rank)
}
