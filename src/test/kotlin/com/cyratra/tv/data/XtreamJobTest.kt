/*
 * Runs the Xtream source over HTTP against the panel at PANEL. One test loads a saved source
 * through HomeViewModel. Another fetches movie and series details and a short guide. A third falls
 * back to the disk snapshot when the server disappears, and checks that a refused password gives
 * no catalogue. Every test builds a new LunaRepository on the same application context, so what
 * one instance stores is seen by the next, and the snapshot test relies on that.
 */
package com.cyratra.tv.data

import androidx.test.core.app.ApplicationProvider
import app.screen.HomeViewModel
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs of the Xtream source against the panel stand-in (stubs/, http://127.0.0.1:8089). */
@RunWith(RobolectricTestRunner::class)
class XtreamJobTest {
    /**
     * A getter, so each access fetches the application context Robolectric has set up for the
     * running test.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The user is always "demo"; the tests vary only the server and the password.
     */
    private fun source(server: String = PANEL, password: String = "demo") =
        SourceConfig(SourceType.XTREAM, "Painel", server, "demo", password)

    @Test
    fun savedSourceLoadsTheCatalogue() = runBlocking {
        val repository = LunaRepository(context)
        // The view model receives no config, so the source has to be saved before it loads.
        repository.saveSource(source())
        val vm = HomeViewModel(repository)
        vm.reloadCatalog(force = true)
        val catalog = vm.catalog.value
        assertEquals(null, vm.loadError.value)
        assertTrue(catalog.live.any { it.name == "SporTV HD" })
        assertTrue(catalog.movies.isNotEmpty() && catalog.series.isNotEmpty())
        // The first live category has the id "all", ahead of the categories from the panel.
        assertEquals("all", catalog.liveCategories.first().id)
        assertTrue(catalog.movieCategories.any { it.name == "Ação" })
        // the live stream URLs follow the account's formats
        val urls = repository.streamUrls(catalog.live.first())
        assertTrue(urls.toString(), urls.any { it.startsWith("$PANEL/live/demo/demo/") })
    }

    @Test
    fun detailsAndShortEpg() = runBlocking {
        val repository = LunaRepository(context)
        repository.saveSource(source())
        // Called without a config, so it loads the source saved just above.
        val catalog = repository.loadCatalog().catalog!!
        val movie = repository.movieDetails(catalog.movies.first())
        assertTrue(movie.description.isNotBlank())
        assertTrue(movie.year.isNotBlank())
        val series = repository.seriesDetails(catalog.series.first())
        assertTrue(series.episodesBySeason.isNotEmpty())
        // Within each season the episodes must already be in episode order.
        series.episodesBySeason.values.forEach { eps -> assertEquals(eps.sortedBy { it.episode }, eps) }
        // Asks for at most 3 entries; the first must end after now, so it is running or still to
        // come.
        val epg = repository.shortEpg(catalog.live.first(), 3)
        assertTrue(epg.size in 1..3)
        assertTrue(epg.first().title.isNotBlank())
        assertTrue(epg.first().endMillis > System.currentTimeMillis())
    }

    @Test
    fun wrongPasswordAndUnreachableServerFallBackToTheSnapshot() = runBlocking {
        // a local proxy stands for the panel, so the panel can go away in the middle of the test
        val proxy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Forwards every request to PANEL and answers with status 200 and the panel's body.
        // Stopping this proxy later makes the server unreachable while PANEL itself stays up.
        proxy.createContext("/") { ex ->
            val body = URL(PANEL + ex.requestURI).openStream().use { it.readBytes() }
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        proxy.start()
        // Port 0 above lets the system pick a free port, which is read back here.
        val server = "http://127.0.0.1:${proxy.address.port}"
        val online = LunaRepository(context).loadCatalog(source(server))
        assertNotNull(online.catalog)
        proxy.stop(0)
        // a new process start reuses the disk snapshot without the network
        val reused = LunaRepository(context).loadCatalog(source(server), onlineValidated = false)
        assertEquals(online.catalog, reused.catalog)
        // a validated load with the server gone serves the snapshot and says why
        val offline = LunaRepository(context).loadCatalog(source(server))
        assertEquals(online.catalog!!.live, offline.catalog!!.live)
        assertNotNull(offline.error)

        // A refused login on the live panel yields no catalogue at all, unlike the unreachable
        // case, and gives the credential message.
        val denied = LunaRepository(context).loadCatalog(source(password = "errada"))
        assertEquals(null, denied.catalog)
        assertEquals("Usuário ou senha Xtream inválidos", denied.error)
    }

    companion object {
        const val PANEL = "http://127.0.0.1:8089"
    }
}
