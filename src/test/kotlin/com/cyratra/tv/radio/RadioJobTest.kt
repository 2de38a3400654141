/*
 * Checks the radio directory client and the favourites store against a running directory server.
 * The first test covers browsing by scope, genre filtering, name search, the featured list and
 * paging through RadioBrowserClient. The second counts a click and then drives RadioPreferences
 * through adding, removing and overflowing its favourites. Each test wraps its suspend calls in
 * runBlocking, so every assertion sees a finished result.
 */
package com.cyratra.tv.radio

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Radio jobs against the directory stand-in (stubs/radio.py, reached at its fixed host). */
@RunWith(RobolectricTestRunner::class)
class RadioJobTest {
    private val client = RadioBrowserClient()
    /**
     * A genre with a null second value is passed wherever no genre filter is wanted.
     */
    private val all = RadioGenre("Todos", null)

    @Test
    fun browseSearchAndFeatured() = runBlocking {
        val brazil = client.stations(RadioScope.BRAZIL, all, "", 0)
        assertTrue(brazil.isNotEmpty() && brazil.all { it.countryCode == "BR" })
        // browsing is ordered by clicks, most first
        assertEquals(brazil.sortedByDescending { it.clickCount }, brazil)
        val sertanejo = client.stations(RadioScope.WORLD, RadioGenre("Sertanejo", "sertanejo"), "", 0)
        assertTrue(sertanejo.isNotEmpty() && sertanejo.all { "sertanejo" in it.tags })
        val found = client.stations(RadioScope.WORLD, all, "jovem pan", 0)
        assertTrue(found.isNotEmpty() && found.all { "jovem pan" in it.name.lowercase() })
        val featured = client.featured()
        assertTrue(featured.first().name == "FM O Dia")
        assertEquals(featured.map { it.uuid }.distinct(), featured.map { it.uuid })
        // paging moves on
        val second = client.stations(RadioScope.BRAZIL, all, "", 1, pageSize = 2)
        // With pageSize = 2, page 1 must hold the stations at indexes 2 and 3 of the first
        // default-size page, e.g. the third and fourth stations.
        assertEquals(brazil.drop(2).take(2).map { it.uuid }, second.map { it.uuid })
    }

    @Test
    fun clickCountAndFavourites() = runBlocking {
        val station = client.stations(RadioScope.BRAZIL, all, "", 0).first()
        client.countClick(station.uuid)
        // stationByUuid fetches the station again, and the !! fails the test if the uuid is no
        // longer found.
        assertEquals(station.clickCount + 1, client.stationByUuid(station.uuid)!!.clickCount)

        val prefs = RadioPreferences(ApplicationProvider.getApplicationContext())
        // toggleFavorite returns true when it adds and false when it removes, so the list is empty
        // again before the loop below.
        assertTrue(prefs.toggleFavorite(station))
        assertTrue(prefs.isFavorite(station.uuid))
        assertEquals(station, prefs.favorites().single())
        assertFalse(prefs.toggleFavorite(station))
        // the newest goes first and the list keeps 150
        (1..151).forEach { prefs.toggleFavorite(station.copy(id = "s$it")) }
        assertEquals(150, prefs.favorites().size)
        assertEquals("s151", prefs.favorites().first().uuid)
        // s1 was the oldest of the 151 adds, so it is the one pushed past the limit.
        assertFalse(prefs.isFavorite("s1"))
    }
}
