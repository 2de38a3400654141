/*
 * Drives HomeViewModel and the browse composables on a TV-sized Robolectric configuration, against
 * a catalogue loaded from the local Xtream panel. Each test first calls viewModel(), which saves
 * that source into the application's repository and force-reloads the catalogue, so screens only
 * ever see a loaded catalogue. show() composes a screen into a new ComponentActivity, and press()
 * drives it with focus and the centre key rather than clicks. Assertions then read the view
 * model's screen, catalogue and preferences, so state written by one step (favourites, active
 * profile, pending item, groups) is what the later steps of the same test check.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.filter.RecentsFilter
import app.screen.Destination
import app.screen.HomeViewModel
import app.screen.LivePlayerDestination
import app.screen.MovieDetailsDestination
import app.screen.Screen
import app.screen.MainScreenContent
import app.screen.NavigationAction
import app.data.sports.ThemeState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasContentDescription
import com.cyratra.tv.update.AppUpdateManager
import app.tv.ui.PinVerifyDialog
import app.tv.ui.PlatformCatalog
import app.tv.ui.formatCount
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.Astra4KApplication
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.data.SourceType
import com.cyratra.tv.player.DeadLinksStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Browse jobs on the panel stand-in (stubs/, http://127.0.0.1:8089), through HomeViewModel and the sections. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class BrowseJobsTest {
    /**
     * An empty rule owns no activity: show() and the root test create their own, and the rule is
     * only used to find nodes and to wait for idleness.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Builds and sets up a new activity on every call, so a test that calls it twice has both
     * activities alive; press() narrows its matches to one node with onLast.
     */
    private fun show(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { content() }
    }

    /**
     * runBlocking lets the source be saved and the catalogue reloaded before the view model is
     * returned, so no test starts on an empty catalogue.
     */
    private fun viewModel(): HomeViewModel = runBlocking {
        // the app's one repository, as MainActivity takes it (the sidebar reads the recents from it)
        val repository = ApplicationProvider.getApplicationContext<Astra4KApplication>().repository
        repository.saveSource(SourceConfig(SourceType.XTREAM, "Painel", "http://127.0.0.1:8089", "demo", "demo"))
        // force = true makes the reload fetch from the panel even if a catalogue is already held.
        HomeViewModel(repository).also { it.reloadCatalog(force = true) }
    }

    /** The buttons take the TV's select key, not touches: focus the one holding (or being) [label] and press center. */
    @OptIn(ExperimentalTestApi::class)
    private fun press(label: String) = press(hasText(label))

    /**
     * Shared by both press overloads; the label form just wraps the text in hasText.
     */
    @OptIn(ExperimentalTestApi::class)
    private fun press(inside: SemanticsMatcher) {
        // Only nodes with a RequestFocus action count, so plain text is never the target. When a
        // focusable card contains another focusable node that also matches, onLast takes the later
        // one in tree order.
        val button = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.RequestFocus) and (hasAnyDescendant(inside) or inside)).onLast()
        button.performSemanticsAction(SemanticsActions.RequestFocus)
        // Center is the remote's select key; the buttons react to it, not to a click.
        button.performKeyInput { pressKey(Key.DirectionCenter) }
        // Waits for recomposition and the click's effects before the caller asserts anything.
        rule.waitForIdle()
    }

    /**
     * Live channels match by exact name.
     */
    private fun HomeViewModel.live(name: String) = catalog().live.first { it.name == name }
    /**
     * Movies match by prefix because their names carry a year, e.g. "Fuga na Serra (2021)" in the
     * recents check.
     */
    private fun HomeViewModel.movie(name: String) = catalog().movies.first { it.name.startsWith(name) }

    @Test
    fun profilesArePickedCreatedAndSwitched() {
        val vm = viewModel()
        val ana = vm.repository.preferences.createProfile("Ana", 3)
        var chosen = false
        // The callback only records that a profile was chosen; the test checks both that it fires
        // and that the pressed profile became active.
        show { ProfilePickerContent(vm) { chosen = true } }
        press("Ana")
        assertTrue(chosen)
        assertEquals(ana.id, vm.repository.preferences.activeProfileId())
        // favourites belong to the profile: one marked by Ana is not the main profile's
        vm.favoriteItem(vm.live("Combate"))
        // Switches to the first profile that is not the new one, which the final list shows is
        // "Principal".
        vm.switchProfile(vm.repository.preferences.profiles().first { it.id != ana.id })
        assertFalse(vm.isFavorite(vm.live("Combate")))
        // "Novo perfil" opens the name field; confirming creates the profile, makes it active and goes on
        chosen = false
        show { ProfilePickerContent(vm) { chosen = true } }
        press("Novo perfil")
        // The name field is the only node with a set-text action once "Novo perfil" has been
        // pressed.
        rule.onNode(hasSetTextAction()).performTextInput("Bia")
        press("Criar perfil")
        assertTrue(chosen)
        assertEquals("Bia", vm.repository.preferences.activeProfile().name)
        // Profiles keep creation order, with the built-in main profile first.
        assertEquals(listOf("Principal", "Ana", "Bia"), vm.repository.preferences.profiles().map { it.name })
    }

    @Test
    fun browsesByCategoryAndOpensItems() {
        val vm = viewModel()
        // The destination is set before composing so liveSection shows the live catalogue.
        vm.selectDestination(Destination.LIVE)
        show { liveSection(vm) }
        press("Notícias")
        // After choosing the category, a channel from another category is no longer listed.
        assertTrue(rule.onAllNodes(hasText("SporTV HD")).fetchSemanticsNodes().isEmpty())
        press("Globo News")
        // A channel card goes straight to the live player, not to a details page.
        assertEquals(LivePlayerDestination(vm.live("Globo News")), vm.screen())
        // a movie opens its details
        openItem(vm, vm.movie("Cartas de Inverno"))
        assertEquals(MovieDetailsDestination(vm.movie("Cartas de Inverno")), vm.screen())
    }

    @Test
    fun theRootOpensSectionsFromTheSidebarAndBackReturns() {
        val vm = viewModel()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val updates = AppUpdateManager(activity)
        val startupFinished = mutableStateOf<Any?>(true)
        val profileChosen = mutableStateOf<Any?>(true)
        activity.setContent {
            ThemeState.ThemeHost {
                @Suppress("UNCHECKED_CAST")
                (MainScreenContent(false, vm, updates, true, startupFinished, profileChosen, false, vm.repository, true) as (Composer, Int) -> Unit)(currentComposer, 0)
            }
        }
        // favourites and recents are sections of their own
        vm.favoriteItem(vm.live("Kids Toon"))
        // Sidebar entries are found by their content description, as their text may not be shown.
        press(hasContentDescription("Seu conteúdo salvo"))
        assertEquals(Screen.Favorites, vm.screen())
        // The favourite added before the press is listed in the favourites section.
        rule.onNodeWithText("Kids Toon").assertExists()
        press(hasContentDescription("Canais em tempo real"))
        assertEquals(Screen.Live, vm.screen())
        press("Notícias")
        press("CNN Brasil")
        assertEquals(LivePlayerDestination(vm.live("CNN Brasil")), vm.screen())
        // back closes the player's info bar first, then the player
        repeat(2) {
            activity.onBackPressedDispatcher.onBackPressed()
            // Idling after each back press lets the first one close the info bar before the second
            // reaches the player.
            rule.waitForIdle()
        }
        assertEquals(Screen.Live, vm.screen())
        // the item options dialog closes on back (NavigationAction 0) before any screen change
        vm.pendingError.value = vm.live("CNN Brasil")
        rule.waitForIdle()
        NavigationAction(vm, 0).invoke()
        // The options dialog is closed by clearing pendingError, and the screen stays on Live.
        assertEquals(null, vm.pendingError.value)
        assertEquals(Screen.Live, vm.screen())
        // the selected entry's badge counts its own section
        fun badge(label: String, count: Int) = rule.onNode(
            SemanticsMatcher.keyIsDefined(SemanticsActions.RequestFocus) and hasAnyDescendant(hasContentDescription(label)) and hasAnyDescendant(hasText(formatCount(count))),
        )
        press(hasContentDescription("Suas séries favoritas"))
        // The series entry's badge shows the size of the series catalogue after being selected.
        badge("Suas séries favoritas", vm.catalog().series.size).assertExists()
        press(hasContentDescription("Catálogo de filmes"))
        badge("Catálogo de filmes", vm.catalog().movies.size).assertExists()
    }

    @Test
    fun searchFindsItemsAcrossTheCatalogue() {
        // the popup itself is not composed here: its focused text field (a Dialog window) never lets Robolectric idle
        val vm = viewModel()
        // busy is true while the search popup is open and false again after closeSearchPopup, as
        // the later assertions show.
        vm.openSearchPopup()
        assertTrue(vm.busy.value)
        // one letter is not a search yet; case-insensitive, over live, movies and series
        assertTrue(searchCatalog(vm, "c").isEmpty())
        // Surrounding spaces are ignored and case is not compared, so " cASa " finds exactly one
        // movie.
        assertEquals(listOf("O Casamento do Ano (2022)"), searchCatalog(vm, " cASa ").map { it.name })
        // A two-letter query already searches live, movies and series together.
        assertEquals(setOf(MediaType.LIVE, MediaType.MOVIE, MediaType.SERIES), searchCatalog(vm, "AL").map { it.type }.toSet())
        // the chosen result closes the popup and opens
        val found = searchCatalog(vm, "casamento").single()
        vm.closeSearchPopup()
        // Opening the chosen result leads to the movie's details page.
        navigateToMediaItem(vm, found)
        assertFalse(vm.busy.value)
        assertEquals(MovieDetailsDestination(found), vm.screen())
        // the popup's panel (PanelContent, drawn by BrowseDialog): a chosen result closes it and opens
        vm.openSearchPopup()
        // The query is set before the panel is composed, so its first frame already lists the
        // results.
        vm.searchText.value = "inverno"
        // PanelContent returns a composable lambda that is invoked directly; its close callback is
        // the popup's closeSearchPopup.
        show { PanelContent(vm, { vm.closeSearchPopup() }, 3).invoke(currentComposer, 0) }
        press(vm.movie("Cartas de Inverno").name)
        assertFalse(vm.busy.value)
        assertEquals(MovieDetailsDestination(vm.movie("Cartas de Inverno")), vm.screen())
    }

    @Test
    fun favouritesRecentsAndCustomGroups() {
        val vm = viewModel()
        vm.favoriteItem(vm.live("CNN Brasil"))
        vm.repository.addRecent(vm.movie("Fuga na Serra"))
        // Both sections in one composition: a favourite channel and a recent movie, the latter
        // shown with its year.
        show { favoritesSection(vm); recentsSection(vm) }
        rule.onNodeWithText("CNN Brasil").assertExists()
        rule.onNodeWithText("Fuga na Serra (2021)").assertExists()
        // custom groups of the movie section: create, add, move, rename, delete
        vm.selectDestination(Destination.MOVIES)
        val group = vm.createGroup("Fim de semana", MediaType.MOVIE)
        val a = vm.movie("Fuga na Serra")
        val b = vm.movie("Cartas de Inverno")
        vm.addItemToGroup(group.id, a)
        vm.addItemToGroup(group.id, b)
        // -1 moves the item one place up: [a, b] becomes [b, a].
        vm.moveItemInGroup(group.id, b.id, -1)
        assertEquals(listOf(b, a).map { it.id }, vm.movieItemsFor(group.id).map { it.id })
        vm.renameGroup(group.id, "Sábado")
        // The renamed group appears under its new name among the movie categories.
        assertTrue(vm.buildCategories(MediaType.MOVIE).any { it.id == group.id && it.name == "Sábado" })
        vm.removeGroup(group.id)
        assertTrue(vm.buildCategories(MediaType.MOVIE).none { it.id == group.id })
        // a group made in a series card's sheet outside "Séries" is a series group holding the card
        vm.selectDestination(Destination.HOME)
        val series = vm.catalog().series.first()
        show { app.tv.ui.ItemGroupSheet(vm, series) {} }
        press("＋ Criar grupo")
        rule.onNode(hasSetTextAction()).performTextInput("Minhas")
        press("Criar e adicionar")
        // The tick in front of the name marks that the card is already in the new group.
        rule.onNodeWithText("✓ Minhas").assertExists()
        // single() also checks that exactly one series group with that name was made.
        val minhas = vm.repository.preferences.customGroups(MediaType.SERIES).single { it.name == "Minhas" }
        assertEquals(listOf(series.id), vm.seriesItemsFor(minhas.id).map { it.id })
    }

    @Test
    fun adultItemsAreHiddenAndAskForThePin() {
        val vm = viewModel()
        val prefs = vm.repository.preferences
        // PIN and hiding are set before listing, so every query below is filtered.
        prefs.setParentalPin("1234")
        prefs.setHideAdultContent(true)
        // the stand-in's adult category holds a channel and a movie: neither is listed
        val adult = vm.movie("Contos Eróticos")
        // The "all" lists leave out both the adult movie and the adult channel.
        assertTrue(vm.movieItemsFor("all").none { it.id == adult.id })
        assertTrue(vm.liveItemsFor("all").none { it.id == vm.live("Noite XXX").id })
        assertTrue(vm.buildCategories(MediaType.LIVE).none { it.name == "Adultos" })
        // opened anyway (e.g. from a link): parked behind the PIN
        vm.navigateTo(MovieDetailsDestination(adult))
        assertTrue(vm.hasPendingItem.value)
        assertEquals(Screen.Home, vm.screen())
        // The dialog gets the parked item's name, whether a PIN exists, and the view model's
        // verify and cancel handlers.
        show { PinVerifyDialog(vm.pendingName.value, prefs.hasParentalPin(), vm::verifyAndOpenAdultContent, vm::cancelAdultPin) {} }
        rule.onNodeWithText(adult.name).assertExists()
        // Four presses of "0" make a wrong PIN: the error is shown and the item stays parked.
        repeat(4) { press("0") }
        rule.onNodeWithText("PIN incorreto").assertExists()
        assertEquals(Screen.Home, vm.screen())
        assertTrue(vm.hasPendingItem.value)
        // searches leave it out too
        assertTrue(searchCatalog(vm, "contos").isEmpty())
        "1234".forEach { press(it.toString()) }
        assertEquals(MovieDetailsDestination(adult), vm.screen())
        assertFalse(vm.hasPendingItem.value)
    }

    @Test
    fun streamingPlatformOpensItsCategory() {
        val vm = viewModel()
        // The home content lists the streaming platforms row.
        show { showHomeContent(vm) }
        rule.onNodeWithText("⭐ Plataformas de Streaming").assertExists()
        // Crunchyroll ("anime") has no movie category here: the series category "Animes" opens
        CategorySelector(0, vm).invoke(PlatformCatalog.PLATFORMS.first { it.id == "crunchyroll" })
        assertEquals(Screen.Series, vm.screen())
        assertEquals("22", vm.seriesCategoryId.value)
        // no category for Netflix: the search opens
        CategorySelector(0, vm).invoke(PlatformCatalog.PLATFORMS.first { it.id == "netflix" })
        assertTrue(vm.busy.value)
    }

    @Test
    fun categoryListsPutFavouritesFirstAndHideDeadLinks() {
        val vm = viewModel()
        // "all" is removed from the panel's ids because the view model places its own "all" after
        // "favorites".
        val remote = vm.catalog().liveCategories.map { it.id } - "all"
        assertEquals(listOf("favorites", "all") + remote, vm.buildCategories(MediaType.LIVE).map { it.id })
        val combate = vm.live("Combate")
        vm.favoriteItem(combate)
        val all = vm.liveItemsFor("all")
        // A favourite channel moves to the front of "all" and is the only item of "favorites".
        assertEquals(combate.id, all.first().id)
        assertEquals(listOf(combate.id), vm.liveItemsFor("favorites").map { it.id })
        // zapping follows the list and wraps around
        assertEquals(all[1], vm.nextItem(all[0]))
        // Zapping wraps in both directions: previous of the first is the last, next of the last is
        // the first.
        assertEquals(all.last(), vm.previousItem(all[0]))
        assertEquals(all[0], vm.nextItem(all.last()))
        // a dead link disappears while "hide dead links" is on
        val dead = vm.live("Music Box")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The failed mark uses the item's stream URL, or the one the repository builds when the
        // item has none.
        DeadLinksStore.markFailed(context, dead.streamUrl ?: vm.repository.streamUrl(dead)!!, true)
        AstraEnginePrefs.setHideDeadLinks(context, true)
        try {
            assertTrue(vm.liveItemsFor("all").none { it.id == dead.id })
        } finally {
            AstraEnginePrefs.setHideDeadLinks(context, false)
        }
        // With the setting off, the failed channel is listed again.
        assertTrue(vm.liveItemsFor("all").any { it.id == dead.id })
    }

    @Test
    fun adultFilterMatchesNamesAndCategories() {
        val item = MediaItemData(id = "1", name = "Canal", type = MediaType.LIVE)
        assertFalse(RecentsFilter.isAdult(item))
        // These names count as adult: "XXX", "+18", "18+", and accented words such as "Pornô" and
        // "Erótico".
        for (name in listOf("Canal XXX", "Adultos", "Filmes +18", "18+ Noite", "Pornô HD", "Erótico"))
            assertTrue(name, RecentsFilter.isAdult(item.copy(name = name)))
        // Words that merely contain those letters, such as "Essex", "Adulteração" or "Canal 180",
        // do not count.
        for (name in listOf("Sexta Nobre", "Essex FC", "Adulteração", "Canal 180"))
            assertFalse(name, RecentsFilter.isAdult(item.copy(name = name)))
        // The category name is checked as well as the item name.
        assertTrue(RecentsFilter.isAdult(item.copy(categoryName = "XXX Adulto")))
        // With filtering on, the adult copy is dropped; with it off, both items are kept.
        assertEquals(listOf(item), RecentsFilter.filterItems(listOf(item, item.copy(name = "XXX")), true))
        assertEquals(2, RecentsFilter.filterItems(listOf(item, item.copy(name = "XXX")), false).size)
    }
}
