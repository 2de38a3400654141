/*
 * Feeds fixed text through M3uParser and XmlTvParser and checks how each one sorts what it reads.
 * The playlist is split into live channels, movies, one merged series and movie categories. The
 * guide becomes a list of programmes per channel. The XMLTV times are built from the current
 * clock, so which programmes count as current is tested against real time.
 */
package com.cyratra.tv.data

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParsersTest {
    /**
     * Each entry pairs an EXTINF line with the URL line after it. The bare URL with no EXTINF
     * before it yields no item, as the counts below show: one live channel, three movies and three
     * episodes.
     */
    private val playlist = """
        #EXTM3U
        #EXTINF:-1 tvg-id="globo.br" tvg-logo="http://img/globo.png" group-title="Abertos",Globo HD
        http://host/live/1.ts
        #EXTINF:-1 group-title="Filmes Ação",Matrix (1999)
        http://host/any/matrix.mp4
        #EXTINF:-1 tvg-type="movie" group-title="Diversos",Clip
        http://host/clip
        #EXTINF:-1 group-title="Séries",Dark S01E02 - Mentiras
        http://host/series/dark-1-2.mp4
        #EXTINF:-1 group-title="Séries",Dark S01E01
        http://host/series/dark-1-1.mp4
        #EXTINF:-1 group-title="Outros",Dark 2x01
        http://host/series/dark-2-1.mp4
        http://host/orphan-url-without-extinf.ts
        #EXTINF:-1 group-title="Abertos",Sem extensão
        http://host/path/file.mkv
    """.trimIndent()

    @Test
    fun m3uTypesCategoriesAndEpisodes() {
        val catalog = M3uParser.parse(playlist.byteInputStream())
        // Only the first entry stays live, since nothing in its group, tags or URL marks it as a
        // movie.
        assertEquals(listOf("Globo HD"), catalog.live.map { it.name })
        assertEquals("globo.br", catalog.live[0].epgChannelId)
        assertEquals("http://img/globo.png", catalog.live[0].imageUrl)
        // group words, explicit tvg-type and a video extension make movies; the year is taken from the name
        assertEquals(listOf("Matrix", "Clip", "Sem extensão"), catalog.movies.map { it.name })
        assertEquals("1999", catalog.movies[0].year)
        // episodes of one series merge across categories, ordered by season then episode
        val dark = catalog.series.single()
        assertEquals("Dark", dark.name)
        // Two seasons come from S01 and 2x01, so both the SxxEyy and the NxNN name forms are
        // parsed.
        assertEquals(2, dark.seasonsCount)
        assertEquals(listOf(1 to 1, 1 to 2, 2 to 1), dark.embeddedEpisodes.map { it.season to it.episode })
        // After sorting, index 1 is S01E02, and its title is the text after the dash.
        assertEquals("Mentiras", dark.embeddedEpisodes[1].title)
        // "all" comes first, then the categories sorted by name
        assertEquals(listOf("all", "abertos", "diversos", "filmes-ação"), catalog.movieCategories.map { it.id })
    }

    @Test
    fun xmlTvKeepsCurrentProgrammesPerChannelInOrder() {
        // Builds timestamps in the XMLTV form with a numeric zone offset, written in UTC.
        val fmt = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val now = System.currentTimeMillis()
        // Formats now plus the given number of minutes.
        fun t(offsetMin: Int) = fmt.format(Date(now + offsetMin * 60_000L))
        val xml = """<?xml version="1.0"?><tv>
            <programme start="${t(30)}" stop="${t(90)}" channel="a"><title>Depois</title></programme>
            <programme start="${t(-30)}" stop="${t(30)}" channel="a"><title>Agora</title><desc>Ao vivo</desc></programme>
            <programme start="${t(-3000)}" stop="${t(-2900)}" channel="a"><title>Antigo</title></programme>
            <programme start="${t(0)}" stop="${t(60)}" channel="b"><title> Outro </title></programme>
            </tv>"""
        val guide = XmlTvParser.parse(xml.byteInputStream())
        // Channel a comes back sorted by start, so the running programme precedes the later one
        // even though it was listed second.
        assertEquals(listOf("Agora", "Depois"), guide.getValue("a").map { it.title })
        assertEquals("Ao vivo", guide.getValue("a")[0].description)
        // Compared in whole seconds, because the time format carries no milliseconds.
        assertEquals((now - 30 * 60_000L) / 1000, guide.getValue("a")[0].startMillis / 1000)
        // The padded title comes back trimmed.
        assertEquals(listOf("Outro"), guide.getValue("b").map { it.title })
    }
}
