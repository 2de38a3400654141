package com.cyratra.tv.data

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The M3U source against the panel stand-in's playlist and XMLTV guide. The saved source type is
 * read back through a blanked literal (LunaPreferences.sourceConfig), so the load takes the config.
 */
@RunWith(RobolectricTestRunner::class)
class M3uJobTest {
    private val panel = XtreamJobTest.PANEL

    @Test
    fun playlistAndGuide() = runBlocking {
        val config = SourceConfig(
            SourceType.M3U, "Lista", m3uUrl = "$panel/get.php?username=demo&password=demo&type=m3u_plus",
            epgUrl = "$panel/xmltv.php?username=demo&password=demo",
        )
        val catalog = LunaRepository(ApplicationProvider.getApplicationContext()).loadCatalog(config).catalog!!
        assertTrue(catalog.live.any { it.name == "SporTV HD" && it.epgChannelId == "sportv.br" })
        assertTrue(catalog.movies.isNotEmpty())
        val series = catalog.series.first()
        assertTrue(series.embeddedEpisodes.size > 1)
        assertEquals(series.embeddedEpisodes.sortedWith(compareBy({ it.season }, { it.episode })), series.embeddedEpisodes)

        val guide = HttpStreamClient.get(config.epgUrl) { XmlTvParser.parse(it) }
        val now = System.currentTimeMillis()
        assertTrue(guide.getValue("sportv.br").any { it.startMillis <= now && now < it.endMillis })
    }
}
