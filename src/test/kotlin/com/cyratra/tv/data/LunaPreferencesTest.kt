/*
 * Checks LunaPreferences under Robolectric. Data written under one profile must stay hidden from
 * another profile. A fresh instance on the same application context must read all of it back. The
 * list, group and parental PIN rules must also hold. Building every instance through prefs() lets
 * a second call in the same test show what actually reached storage.
 */
package com.cyratra.tv.data

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LunaPreferencesTest {
    /**
     * Each call builds a new LunaPreferences on the shared application context, and calling it
     * twice in a test is how persistence is checked.
     */
    private fun prefs() = LunaPreferences(ApplicationProvider.getApplicationContext())

    @Test
    fun perProfileDataIsStoredAndReadBack() {
        val p = prefs()
        p.toggleFavorite("live-1")
        p.addRecent("movie-1")
        p.setWatched("ep-1")
        p.savePlaybackState("movie-1", 60_000, 120_000)
        p.saveLastPlayedMedia(MediaType.SERIES, "series-1", "ep-1")
        // The padded name must come back trimmed, as the "Meus filmes" assertion further down
        // expects.
        val group = p.createGroup("  Meus filmes  ", MediaType.MOVIE)
        p.toggleGroupItem(group.id, "movie-1")
        p.setParentalPin("1234")

        // Creating a second profile and switching to it must leave every earlier write under the
        // first profile, so favourites, recents, watched marks and groups all read empty here.
        val kid = p.createProfile("Crianças", 3)
        p.setActiveProfile(kid.id)
        assertTrue(p.favorites().isEmpty())
        assertTrue(p.recents().isEmpty())
        assertFalse(p.isWatched("ep-1"))
        assertTrue(p.customGroups().isEmpty())
        p.toggleFavorite("live-2")

        // a new instance reads everything back from storage
        val again = prefs()
        // Profiles come back in creation order, and the active profile also persists, since the
        // new instance still sees the second profile's "live-2" until the switch below.
        assertEquals(listOf("Principal", "Crianças"), again.profiles().map { it.name })
        assertEquals(setOf("live-2"), again.favorites())
        again.setActiveProfile("principal")
        assertEquals(setOf("live-1"), again.favorites())
        assertEquals(listOf("movie-1"), again.recents())
        assertTrue(again.isWatched("ep-1"))
        // 60 000 of 120 000 ms saved above reads back as a fraction of 0.5.
        assertEquals(0.5f, again.playbackState("movie-1").fraction, 0.001f)
        assertEquals("ep-1", again.lastPlayedMedia()?.episodeId)
        assertEquals(listOf("Meus filmes"), again.customGroups(MediaType.MOVIE).map { it.name })
        assertEquals(listOf("movie-1"), again.groupItemsOrdered(group.id))
        // The PIN set under the first profile verifies once that profile is active again.
        assertTrue(again.verifyParentalPin("1234"))
    }

    @Test
    fun listRules() {
        val p = prefs()
        // recents: newest first, no repeats, 30 at most
        (1..35).forEach { p.addRecent("id$it") }
        p.addRecent("id20")
        assertEquals(30, p.recents().size)
        assertEquals(listOf("id20", "id35", "id34"), p.recents().take(3))
        // favourites toggle off again
        assertTrue(p.toggleFavorite("x"))
        assertFalse(p.toggleFavorite("x"))
        // groups: one name per type, items keep their order and move within bounds
        val g = p.createGroup("Ação", MediaType.MOVIE)
        // The lowercase name matches the existing group of the same type, so the same group comes
        // back instead of a second one.
        assertEquals(g.id, p.createGroup("ação", MediaType.MOVIE).id)
        listOf("a", "b", "c").forEach { p.toggleGroupItem(g.id, it) }
        // From index 2 an offset of -5 is clamped to the top and reports a move; at the top, a
        // further -1 changes nothing and returns false.
        assertTrue(p.moveGroupItem(g.id, "c", -5))
        assertFalse(p.moveGroupItem(g.id, "c", -1))
        assertEquals(listOf("c", "a", "b"), p.groupItemsOrdered(g.id))
        assertTrue(p.renameGroup(g.id, "Aventura"))
        assertTrue(p.deleteGroup(g.id))
        assertTrue(p.customGroups().isEmpty())
    }

    @Test
    fun parentalPinNeedsFourDigits() {
        val p = prefs()
        // Three characters cannot make a PIN, so nothing is stored.
        p.setParentalPin("12a")
        assertFalse(p.hasParentalPin())
        // Non-digits are dropped, so "98-76" is kept as 9876.
        p.setParentalPin("98-76")
        assertTrue(p.verifyParentalPin("9876"))
        assertFalse(p.verifyParentalPin("1234"))
        // A later valid PIN replaces the earlier one.
        p.setParentalPin("1111")
        assertTrue(p.verifyParentalPin("1111"))
    }
}
