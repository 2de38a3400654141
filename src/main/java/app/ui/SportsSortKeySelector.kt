/*
 * Maps one item to a single value chosen by selectorIndex. Most branches read an id, key, path or
 * name. Others return a 0 or 1 flag, a league rank or a start time, and branch 0 instead calls
 * a0.x_2.x and returns Unit.
 */
package app.ui

import app.model.GridEntry
import app.model.ListEntry
import app.model.RowEntry
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.sports.SportsEngine

internal class SportsSortKeySelector(private val selectorIndex: Int) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        return when (selectorIndex) {
            0 -> {
                a0.x_2.x(p1 as b0.g_2, gridItemContent)
                Unit
            }
            1 -> (p1 as MediaItemData).id
            2 -> (p1 as ListEntry).id
            3 -> (p1 as RowEntry).id
            4 -> (p1 as GridEntry).id
            // Joins the paths of a league list with hyphens, so leagues with paths a and b give
            // a-b. An empty list gives an empty string.
            5 ->
                (p1 as List<*>).joinToString("-") { (it as SportsEngine.SportLeague).path }
            6 -> (p1 as SportsEngine.SportEvent).key
            7 -> (p1 as MediaItemData).id
            8 -> (p1 as MediaItemData).id
            9 -> (p1 as MediaItemData).id
            10 -> (p1 as SportsEngine.SportLeague).path
            11 -> (p1 as SportsEngine.SportEvent).key
            12 -> (p1 as SportsEngine.SportTeam).name
            13 -> (p1 as SportsEngine.SportEvent).key
            14 -> (p1 as SportsEngine.SportCategory).key
            // Prefixes the event key, so key 7 becomes br-7.
            15 -> "br-" + (p1 as SportsEngine.SportEvent).key
            16 -> (p1 as SportsEngine.SportEvent).key
            // Flag branches 17, 21, 25 and 27 return 0 for a matching event and 1 otherwise. In
            // ascending order, matching events come first.
            17 ->
                if (SportsEngine.isBrazilianOrSouthAmerican((p1 as SportsEngine.SportEvent).leaguePath))
                    0
                else 1
            18 ->
                SportsEngine.leagueRank((p1 as SportsEngine.SportEvent).leaguePath)
            19 ->
                (p1 as SportsEngine.SportEvent).startEpochSec as Any
            20 -> (p1 as SportsEngine.SportLeague).path
            21 ->
                if (SportsEngine.isBrazilianOrSouthAmerican((p1 as SportsEngine.SportEvent).leaguePath)) {
                    0
                } else {
                    1
                }
            22 ->
                -(p1 as SportsEngine.SportEvent).startEpochSec as Any
            23 -> (p1 as SportsEngine.SportEvent).key
            24 ->
                SportsEngine.leagueRank((p1 as SportsEngine.SportEvent).leaguePath)
            25 ->
                if (SportsEngine.isFavoriteEvent(p1 as SportsEngine.SportEvent)) {
                    0
                } else {
                    1
                }
            26 ->
                (p1 as SportsEngine.SportEvent).startEpochSec as Any
            27 ->
                if ((p1 as SportsEngine.SportEvent).isLive) 0 else 1
            // Branch 28 returns the event key. Any selectorIndex outside 0 to 28 falls through to
            // the league rank below.
            28 -> (p1 as SportsEngine.SportEvent).key
            else ->
                SportsEngine.leagueRank((p1 as SportsEngine.SportEvent).leaguePath)
        }
    }
}
