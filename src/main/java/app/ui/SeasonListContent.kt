package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.cyratra.tv.data.EpisodeData
import com.cyratra.tv.data.MediaItemData
import app.screen.HomeViewModel as BrowseState

/**
 * Conteúdo da lista de temporadas de SeriesDetailContent.java: uma seção por temporada, na ordem
 * do mapa, com a chave "season-<temporada>".
 */
internal class SeasonListContent(
    private val episodesBySeason: Map<Int, List<EpisodeData>>,
    private val state: BrowseState,
    private val series: MediaItemData,
    private val item: MediaItemData,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        for ((season, episodes) in episodesBySeason) {
            scope.item(key = "season-$season") {
                SeasonSection(episodes, state, season, series, item)
            }
        }
    }
}
