package app.ui

import com.cyratra.tv.sports.SportsEngine.SportLeague

/** Clique num cartão de liga (LeagueAndProfileContent): abre a tabela pelo caminho e nome da liga. */
class LeagueClickAction(private val league: SportLeague, private val onLeagueClick: (Any?, Any?) -> Any?) : () -> Unit {
    override fun invoke() {
        onLeagueClick(league.path, league.name)
    }
}
