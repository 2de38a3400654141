/*
 * Keeps app settings, the playback source, per-profile viewing data and user-made groups in one
 * SharedPreferences file, copying a legacy file into it when the object is built. Per-profile
 * values sit under keys built by scoped(), which appends the active profile id, so
 * setActiveProfile changes which keys later reads and writes use. When the active profile is
 * "principal" and a scoped key is absent, most readers fall back to the unscoped key. Favorites,
 * recents, watched flags and playback states are cached in memory after the first read, so these
 * caches must be reset whenever the profile changes or the stored values are removed.
 */
package com.cyratra.tv.data

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class LunaPreferences(context: Context) {
    /**
     * Saved position and length of one item, in milliseconds; zero duration means the length is
     * unknown.
     */
    data class PlaybackState(
        val positionMs: Long = 0L,
        val durationMs: Long = 0L
    ) {
        /**
         * Share of the item already played, kept in 0..1; for example 30_000 of 60_000 gives 0.5,
         * and a position past the duration gives 1.
         */
        val fraction: Float
            get() = if (durationMs > 0L) (positionMs.toDouble() / durationMs).toFloat().coerceIn(0f, 1f) else 0f

        /**
         * True only when the length is known, at least 10 seconds were played and under 99.5% is
         * done; for example 5_000 of 60_000 is false, and 59_800 of 60_000 (about 0.9967) is
         * false.
         */
        val hasProgress: Boolean
            get() = durationMs > 0L && positionMs >= 10_000L && fraction < 0.995f
    }

    /**
     * Assigned once in init; every method reads and writes through this file.
     */
    private val prefs: SharedPreferences

    /**
     * The copy runs only while the current file is empty, and the legacy file is left untouched,
     * so emptying the current file would let the copy run again on the next construction.
     */
    init {
        val legacy = context.getSharedPreferences("cyratra", Context.MODE_PRIVATE)
        prefs = context.getSharedPreferences("", Context.MODE_PRIVATE)
        // One-time copy of the legacy preferences file into the current one.
        if (prefs.all.isEmpty() && legacy.all.isNotEmpty()) {
            // Each value is written with the put call for its runtime type; values of any other
            // type are dropped, and set elements that are not strings are filtered out.
            prefs.edit().also { editor ->
                legacy.all.forEach { (key, value) ->
                    when (value) {
                        is String -> editor.putString(key, value)
                        is Int -> editor.putInt(key, value)
                        is Long -> editor.putLong(key, value)
                        is Float -> editor.putFloat(key, value)
                        is Boolean -> editor.putBoolean(key, value)
                        is Set<*> -> editor.putStringSet(key, value.mapNotNull { it as? String }.toMutableSet())
                    }
                }
            }.apply()
        }
    }

    // Keys holding per-profile data are suffixed with the active profile id.
    private fun scoped(key: String): String = "$key::profile::${activeProfileId()}"

    /**
     * Server, username and URLs are trimmed before storing, while name and password are kept as
     * given; the type is stored by its enum name.
     */
    fun saveSource(config: SourceConfig) {
        prefs.edit()
            .putString(K_SOURCE_TYPE, config.type.name)
            .putString(K_SOURCE_NAME, config.name)
            .putString(K_SERVER, config.server.trim())
            .putString(K_USERNAME, config.username.trim())
            .putString(K_PASSWORD, config.password)
            .putString(K_M3U_URL, config.m3uUrl.trim())
            .putString(K_EPG_URL, config.epgUrl.trim())
            .apply()
    }

    /**
     * Removes the same keys that saveSource writes, so a later sourceConfig returns empty fields.
     */
    fun clearSource() {
        prefs.edit()
            .remove(K_SOURCE_TYPE)
            .remove(K_SOURCE_NAME)
            .remove(K_SERVER)
            .remove(K_USERNAME)
            .remove(K_PASSWORD)
            .remove(K_M3U_URL)
            .remove(K_EPG_URL)
            .apply()
    }

    fun sourceConfig(): SourceConfig {
        val type = if (prefs.getString(K_SOURCE_TYPE, "XTREAM").orEmpty() == "") SourceType.M3U else SourceType.XTREAM
        val rawName = prefs.getString(K_SOURCE_NAME, "").orEmpty()
        // A stored name equal to "Demonstração" is read back as an empty name.
        val sourceName = rawName.takeUnless { it == "Demonstração" }.orEmpty()
        return SourceConfig(
            type = type,
            name = sourceName,
            server = prefs.getString(K_SERVER, "").orEmpty(),
            username = prefs.getString(K_USERNAME, "").orEmpty(),
            password = prefs.getString(K_PASSWORD, "").orEmpty(),
            m3uUrl = prefs.getString(K_M3U_URL, "").orEmpty(),
            epgUrl = prefs.getString(K_EPG_URL, "").orEmpty()
        )
    }

    /**
     * Rebuilds the whole config from storage on every call.
     */
    fun hasConfiguredSource(): Boolean = sourceConfig().isConfigured

    /**
     * A blank item id is ignored; a null episode id is stored as an empty string, and the
     * timestamp is the wall-clock time of the call.
     */
    fun saveLastPlayedMedia(type: MediaType, itemId: String, episodeId: String? = null) {
        if (itemId.isBlank()) return
        val payload = runCatching {
            JSONObject()
                .put("type", type.name)
                .put("itemId", itemId)
                .put("episodeId", episodeId.orEmpty())
                .put("timestamp", System.currentTimeMillis())
                .toString()
        }.getOrElse {
            return
        }
        // Writes both the scoped key and the unscoped one, so the unscoped value always holds the
        // latest item from any profile and is what "principal" falls back to.
        prefs.edit()
            .putString(scoped(K_LAST_MEDIA), payload)
            .putString(K_LAST_MEDIA, payload)
            .apply()
    }

    /**
     * Only "principal" falls back to the unscoped value when its scoped value is blank; a blank
     * episode id reads back as null, and a payload that is not valid JSON or names an unknown
     * media type returns null.
     */
    fun lastPlayedMedia(): LastPlayedMedia? {
        val raw = prefs.getString(scoped(K_LAST_MEDIA), "")
            .orEmpty()
            .ifBlank {
                if (activeProfileId() == "principal") prefs.getString(K_LAST_MEDIA, "").orEmpty() else ""
            }
        if (raw.isBlank()) return null
        return runCatching {
            val json = JSONObject(raw)
            LastPlayedMedia(
                MediaType.valueOf(json.getString("type")),
                json.getString("itemId"),
                json.optString("episodeId").takeIf { it.isNotBlank() },
                json.optLong("timestamp", 0L)
            )
        }.getOrNull()
    }

    /**
     * Removes both copies, so the "principal" fallback cannot bring the entry back.
     */
    fun clearLastPlayedMedia() {
        prefs.edit()
            .remove(scoped(K_LAST_MEDIA))
            .remove(K_LAST_MEDIA)
            .apply()
    }

    fun setLastEpisodeId(seriesId: String, episodeId: String) {
        if (seriesId.isBlank() || episodeId.isBlank()) return
        prefs.edit().putString(scoped("$K_LAST_EPISODE_PREFIX$seriesId"), episodeId).apply()
    }

    /**
     * The scoped key wins whenever it exists; the unscoped key is consulted only for "principal"
     * when it does not.
     */
    fun lastEpisodeId(seriesId: String): String {
        val scopedKey = scoped("$K_LAST_EPISODE_PREFIX$seriesId")
        return if (prefs.contains(scopedKey)) {
            prefs.getString(scopedKey, "").orEmpty()
        } else if (activeProfileId() == "principal") {
            prefs.getString("${K_LAST_EPISODE_PREFIX}$seriesId", "").orEmpty()
        } else {
            ""
        }
    }

    /**
     * Only the scoped key is removed, so for "principal" a value under the unscoped key is
     * returned again by lastEpisodeId afterwards.
     */
    fun clearLastEpisodeId(seriesId: String) {
        if (seriesId.isBlank()) return
        prefs.edit().remove(scoped("$K_LAST_EPISODE_PREFIX$seriesId")).apply()
    }

    /**
     * Like saveLastPlayedMedia, keeps a scoped and an unscoped copy; blank ids are ignored.
     */
    fun setLastLiveChannelId(channelId: String) {
        if (channelId.isBlank()) return
        prefs.edit()
            .putString(scoped(K_LAST_LIVE_CHANNEL), channelId)
            .putString(K_LAST_LIVE_CHANNEL, channelId)
            .apply()
    }

    /**
     * A blank scoped value is treated like a missing one, so "principal" then gets the unscoped
     * value and other profiles get an empty string.
     */
    fun lastLiveChannelId(): String {
        val scopedValue = prefs.getString(scoped(K_LAST_LIVE_CHANNEL), "").orEmpty()
        if (scopedValue.isBlank()) {
            return if (activeProfileId() == "principal") prefs.getString(K_LAST_LIVE_CHANNEL, "").orEmpty() else ""
        }
        return scopedValue
    }

    /**
     * These toggles are global rather than per profile; autoplay, auto-resume, live preview
     * autoplay and the catalog clock default to true, auto subtitles to false.
     */
    fun setKeepCatalogClock(value: Boolean) = prefs.edit().putBoolean(K_KEEP_CATALOG_CLOCK, value).apply()

    fun keepCatalogClock(): Boolean = prefs.getBoolean(K_KEEP_CATALOG_CLOCK, true)

    fun setAutoPlay(value: Boolean) = prefs.edit().putBoolean(K_AUTOPLAY, value).apply()

    fun autoPlay(): Boolean = prefs.getBoolean(K_AUTOPLAY, true)

    fun setAutoResumeLastPlayed(value: Boolean) = prefs.edit().putBoolean(K_AUTO_RESUME_LAST_PLAYED, value).apply()

    fun autoResumeLastPlayed(): Boolean = prefs.getBoolean(K_AUTO_RESUME_LAST_PLAYED, true)

    fun setLivePreviewAutoPlay(value: Boolean) = prefs.edit().putBoolean(K_LIVE_PREVIEW_AUTOPLAY, value).apply()

    fun livePreviewAutoPlay(): Boolean = prefs.getBoolean(K_LIVE_PREVIEW_AUTOPLAY, true)

    fun setAutoSubtitles(value: Boolean) = prefs.edit().putBoolean(K_AUTO_SUBTITLES, value).apply()

    fun autoSubtitles(): Boolean = prefs.getBoolean(K_AUTO_SUBTITLES, false)

    /**
     * The cache entry is set before the asynchronous write, so isWatched sees the new value at
     * once.
     */
    fun setWatched(id: String, watched: Boolean = true) {
        if (id.isBlank()) return
        watchedCache[id] = watched
        prefs.edit().putBoolean(scoped("$K_WATCHED_PREFIX$id"), watched).apply()
    }

    /**
     * Blank ids are never watched; a looked-up result, false included, is cached so later calls
     * skip the preference lookup.
     */
    fun isWatched(id: String): Boolean {
        if (id.isBlank()) return false
        watchedCache[id]?.let { return it }
        val key = scoped("$K_WATCHED_PREFIX$id")
        val watched = if (prefs.contains(key)) prefs.getBoolean(key, false)
        else activeProfileId() == "principal" && prefs.getBoolean("${K_WATCHED_PREFIX}$id", false)
        watchedCache[id] = watched
        return watched
    }

    // In-memory caches for the active profile; cleared when the profile changes.
    private val watchedCache = ConcurrentHashMap<String, Boolean>()
    /**
     * Both maps are keyed by bare item id, not scoped key, which is why setActiveProfile must
     * clear them.
     */
    private val playbackStateCache = ConcurrentHashMap<String, PlaybackState>()

    /**
     * Only items currently in the recents list lose their positions, durations and watched flags;
     * other items keep theirs.
     */
    fun clearHistory() {
        // Clears the recents list and the playback positions and watched flags of its items.
        val ids = recents() // captured before the cache is reset
        cachedRecents = emptyList()
        // For "principal" the unscoped copies are removed too, otherwise the legacy fallbacks
        // would bring the cleared values back.
        val legacyScope = activeProfileId() == "principal"
        val edit = prefs.edit().remove(scoped(K_RECENTS))
        if (legacyScope) edit.remove(K_RECENTS)
        for (id in ids) {
            edit.remove(scoped("$K_POSITION_PREFIX$id"))
                .remove(scoped("$K_DURATION_PREFIX$id"))
                .remove(scoped("$K_WATCHED_PREFIX$id"))
            if (legacyScope) {
                edit.remove("$K_POSITION_PREFIX$id")
                    .remove("$K_DURATION_PREFIX$id")
                    .remove("$K_WATCHED_PREFIX$id")
            }
        }
        // The caches are cleared before the edit is applied, so no stale cached value hides the
        // removal.
        playbackStateCache.clear()
        watchedCache.clear()
        edit.apply()
    }

    fun setHideAdultContent(value: Boolean) = prefs.edit().putBoolean(K_HIDE_ADULT_CONTENT, value).apply()

    fun hideAdultContent(): Boolean = prefs.getBoolean(K_HIDE_ADULT_CONTENT, false)

    fun setParentalEnabled(value: Boolean) = prefs.edit().putBoolean(K_PARENTAL_ENABLED, value).apply()

    /**
     * Keeps the first four digits and ignores everything else; "12-345" stores "1234", while "12"
     * stores nothing and leaves any earlier PIN in place.
     */
    fun setParentalPin(value: String) {
        val clean = value.filter(Char::isDigit).take(4)
        if (clean.length == 4) prefs.edit().putString(K_PARENTAL_PIN, clean).apply()
    }

    /**
     * Fails whenever no valid four-digit PIN is stored, whatever is entered.
     */
    fun verifyParentalPin(value: String): Boolean = hasParentalPin() && value == parentalPin()

    fun hasParentalPin(): Boolean = parentalPin().length == 4 && parentalPin().all { it.isDigit() }

    fun parentalEnabled(): Boolean = prefs.getBoolean(K_PARENTAL_ENABLED, false)

    fun parentalPin(): String = prefs.getString(K_PARENTAL_PIN, "").orEmpty()

    fun setThemeId(value: String) = prefs.edit().putString(K_THEME_ID, value).apply()

    /**
     * A missing or blank theme id reads as "astra_default"; the selection color and font readers
     * below follow the same pattern with their own defaults.
     */
    fun themeId(): String = prefs.getString(K_THEME_ID, "astra_default").orEmpty().ifBlank { "astra_default" }

    fun setSelectionColorId(value: String) = prefs.edit().putString(K_SELECTION_COLOR_ID, value).apply()

    fun selectionColorId(): String = prefs.getString(K_SELECTION_COLOR_ID, "astra").orEmpty().ifBlank { "astra" }

    /**
     * A blank font id is stored as "roboto".
     */
    fun setUiFontId(value: String) = prefs.edit().putString(K_UI_FONT_ID, value.ifBlank { "roboto" }).apply()

    fun uiFontId(): String = prefs.getString(K_UI_FONT_ID, "roboto").orEmpty().ifBlank { "roboto" }

    /**
     * The scale is clamped both when stored and when read, so values outside 0.9..1.35 never leave
     * this class; for example 2.0 is stored as 1.35.
     */
    fun setUiFontScale(value: Float) = prefs.edit().putFloat(K_UI_FONT_SCALE, value.coerceIn(0.9f, 1.35f)).apply()

    fun uiFontScale(): Float = prefs.getFloat(K_UI_FONT_SCALE, 1f).coerceIn(0.9f, 1.35f)

    /**
     * Never returns an empty list: missing, unparsable or fully invalid JSON yields the single
     * "principal" profile.
     */
    fun profiles(): List<UserProfile> {
        val raw = prefs.getString(K_PROFILES, "").orEmpty()
        if (raw.isBlank()) return listOf(UserProfile("principal", "Principal", 1))
        val parsed = runCatching {
            val json = JSONArray(raw)
            buildList {
                for (index in 0 until json.length()) {
                    val item = json.optJSONObject(index) ?: continue
                    val id = item.optString("")
                    val name = item.optString("name")
                    // Entries missing an id or a name are skipped; avatars are clamped to 1..17,
                    // and a missing avatar becomes 1.
                    if (id.isNotBlank() && name.isNotBlank()) {
                        add(UserProfile(id, name, item.optInt("avatar", 1).coerceIn(1, 17)))
                    }
                }
            }
        }.getOrElse {
            emptyList()
        }
        return parsed.ifEmpty { listOf(UserProfile("principal", "Principal", 1)) }
    }

    /**
     * Defaults to "principal" when unset or blank; scoped() and every legacy fallback depend on
     * this value.
     */
    fun activeProfileId(): String = prefs.getString(K_ACTIVE_PROFILE_ID, "principal").orEmpty().ifBlank { "principal" }

    /**
     * If the stored id matches no profile, the first profile is returned; profiles() is never
     * empty, so first() does not throw.
     */
    fun activeProfile(): UserProfile {
        val id = activeProfileId()
        return profiles().firstOrNull { it.id == id } ?: profiles().first()
    }

    /**
     * The id is not checked against profiles(); the four caches are dropped because they still
     * hold the previous profile's data.
     */
    fun setActiveProfile(id: String) {
        prefs.edit().putString(K_ACTIVE_PROFILE_ID, id).apply()
        cachedFavorites = null
        cachedRecents = null
        playbackStateCache.clear()
        watchedCache.clear()
    }

    /**
     * A blank name becomes "Perfil N" where N is one more than the current count, for example
     * "Perfil 2" with one profile; names are cut to 24 characters.
     */
    fun createProfile(name: String, avatarIndex: Int): UserProfile {
        val clean = name.trim().ifBlank { "Perfil ${profiles().size + 1}" }.take(24)
        val profile = UserProfile(UUID.randomUUID().toString(), clean, avatarIndex.coerceIn(1, 17))
        persistProfiles(profiles() + profile)
        return profile
    }

    /**
     * Starts from favorites(), so for "principal" any favorites read from the unscoped key are
     * copied into the scoped set on the first toggle.
     */
    fun toggleFavorite(id: String): Boolean {
        val set = favorites().toMutableSet()
        val added = if (set.contains(id)) { set.remove(id); false } else { set.add(id); true }
        cachedFavorites = set
        prefs.edit().putStringSet(scoped(K_FAVORITES), set).apply()
        return added
    }

    /**
     * An empty scoped set counts as present and stops the fallback; only a missing scoped key lets
     * "principal" read the unscoped set.
     */
    fun favorites(): Set<String> {
        cachedFavorites?.let { return it }
        val scopedKey = scoped(K_FAVORITES)
        val scoped = prefs.getStringSet(scopedKey, null)?.toSet()
        val favorites = scoped ?: if (activeProfileId() == "principal") {
            prefs.getStringSet(K_FAVORITES, emptySet())?.toSet().orEmpty()
        } else {
            emptySet()
        }
        cachedFavorites = favorites
        return favorites
    }

    /**
     * Negative values are stored as zero.
     */
    fun savePlaybackState(id: String, positionMs: Long, durationMs: Long) {
        if (id.isBlank()) return
        val state = PlaybackState(
            positionMs = positionMs.coerceAtLeast(0L),
            durationMs = durationMs.coerceAtLeast(0L)
        )
        playbackStateCache[id] = state
        prefs.edit()
            .putLong(scoped("$K_POSITION_PREFIX$id"), state.positionMs)
            .putLong(scoped("$K_DURATION_PREFIX$id"), state.durationMs)
            .apply()
    }

    /**
     * Only the position is zeroed; the duration stays, so hasProgress becomes false. Both cache
     * entries are dropped, so the next reads go to storage.
     */
    fun resetPlaybackState(id: String) {
        if (id.isBlank()) return
        playbackStateCache.remove(id)
        watchedCache.remove(id)
        prefs.edit()
            .putLong(scoped("$K_POSITION_PREFIX$id"), 0L)
            .apply()
    }

    /**
     * The unscoped keys are read only for "principal" and only when neither scoped key exists;
     * otherwise a missing value reads as zero.
     */
    fun playbackState(id: String): PlaybackState {
        playbackStateCache[id]?.let { return it }
        val positionKey = scoped("$K_POSITION_PREFIX$id")
        val durationKey = scoped("$K_DURATION_PREFIX$id")
        val legacy = activeProfileId() == "principal" &&
            !prefs.contains(positionKey) &&
            !prefs.contains(durationKey)
        val state = PlaybackState(
            positionMs = if (legacy) prefs.getLong("$K_POSITION_PREFIX$id", 0L) else prefs.getLong(positionKey, 0L),
            durationMs = if (legacy) prefs.getLong("$K_DURATION_PREFIX$id", 0L) else prefs.getLong(durationKey, 0L)
        )
        playbackStateCache[id] = state
        return state
    }

    // Custom user-made collections of the active profile.
    private val customGroups: List<CustomGroup>
        get() {
            // Parsed again from JSON on every access, with no cache; entries with an unknown media
            // type, or missing an id or a name, are skipped, and invalid JSON yields an empty
            // list.
            val raw = prefs.getString(scoped(K_CUSTOM_GROUPS), "").orEmpty()
            if (raw.isBlank()) return emptyList()
            return runCatching {
                val json = JSONArray(raw)
                buildList {
                    for (index in 0 until json.length()) {
                        val item = json.optJSONObject(index) ?: continue
                        val id = item.optString("")
                        val name = item.optString("name")
                        val typeRaw = item.optString("type")
                        val type = runCatching { MediaType.valueOf(typeRaw) }
                            .getOrNull() ?: continue
                        if (id.isNotBlank() && name.isNotBlank()) add(CustomGroup(id, name, type))
                    }
                }
            }.getOrElse {
                emptyList()
            }
        }

    /**
     * Replaces the whole stored list for the active profile.
     */
    private fun persistGroups(groups: List<CustomGroup>) {
        val json = JSONArray()
        groups.forEach {
            json.put(JSONObject().put("", it.id).put("name", it.name).put("type", it.type.name))
        }
        prefs.edit().putString(scoped(K_CUSTOM_GROUPS), json.toString()).apply()
    }

    /**
     * Profiles are stored unscoped, so every profile shares one list.
     */
    private fun persistProfiles(profiles: List<UserProfile>) {
        val json = JSONArray()
        profiles.forEach {
            json.put(JSONObject().put("", it.id).put("name", it.name).put("avatar", it.avatarIndex))
        }
        prefs.edit().putString(K_PROFILES, json.toString()).apply()
    }

    /**
     * Member ids are stored as a string set; order is kept separately under groupOrderKey.
     */
    private fun groupKey(groupId: String) = scoped("$K_GROUP_ITEMS_PREFIX$groupId")

    private fun groupOrderKey(groupId: String) = scoped("$K_GROUP_ORDER_PREFIX$groupId")

    // Group names are limited to 30 characters; a blank name becomes "Meu Grupo".
    private fun String.clampGroupName(): String =
        trim().take(30).ifBlank { "Meu Grupo" }

    /**
     * Returns the existing group when one of the same type already has this name ignoring case, so
     * "Ação" twice yields one group.
     */
    fun createGroup(name: String, type: MediaType): CustomGroup {
        val clean = name.clampGroupName()
        customGroups.firstOrNull { it.type == type && it.name.equals(clean, ignoreCase = true) }?.let { return it }
        val group = CustomGroup(id = "group:${UUID.randomUUID()}", name = clean, type = type)
        persistGroups(customGroups + group)
        return group
    }

    /**
     * Also removes the group's members and order; returns false when no group has the id.
     */
    fun deleteGroup(groupId: String): Boolean {
        val groups = customGroups.toMutableList()
        if (!groups.removeAll { it.id == groupId }) return false
        persistGroups(groups)
        prefs.edit()
            .remove(groupKey(groupId))
            .remove(groupOrderKey(groupId))
            .apply()
        return true
    }

    /**
     * Unlike createGroup, a blank name is rejected instead of defaulted, and duplicate names are
     * not checked.
     */
    fun renameGroup(groupId: String, newName: String): Boolean {
        val clean = newName.trim().take(30)
        if (clean.isBlank()) return false
        val groups = customGroups.toMutableList()
        val index = groups.indexOfFirst { it.id == groupId }
        if (index < 0) return false
        groups[index] = groups[index].copy(name = clean)
        persistGroups(groups)
        return true
    }

    fun customGroups(type: MediaType? = null): List<CustomGroup> =
        customGroups.filter { type == null || it.type == type }

    fun groupItems(groupId: String): Set<String> = groupItemsOrdered(groupId).toSet()

    /**
     * The set decides membership and the order string decides sequence: order "a|x|b" with set {a,
     * b, c} gives [a, b, c], where x is dropped and c, missing from the order, is appended.
     */
    fun groupItemsOrdered(groupId: String): List<String> {
        val raw = prefs.getString(groupOrderKey(groupId), "").orEmpty()
        val ordered = raw.split('|').filter(String::isNotBlank).distinct().toMutableList()
        val scopedSet = prefs.getStringSet(groupKey(groupId), emptySet())?.toSet().orEmpty()
        return if (ordered.isEmpty()) {
            scopedSet.toList()
        } else {
            ordered.filter { it in scopedSet } + scopedSet.filterNot { it in ordered }
        }
    }

    fun isInGroup(groupId: String, itemId: String): Boolean = itemId in groupItems(groupId)

    /** Adds the item to the group or removes it if already present; returns true when added. */
    fun toggleGroupItem(groupId: String, itemId: String): Boolean {
        // Both the set and the order string are rewritten, keeping them in agreement; a new item
        // goes to the end.
        val set = groupItemsOrdered(groupId).toMutableList()
        val added = if (set.contains(itemId)) { set.remove(itemId); false } else { set.add(itemId); true }
        prefs.edit()
            .putStringSet(groupKey(groupId), set.toSet())
            .putString(groupOrderKey(groupId), set.joinToString("|"))
            .apply()
        return added
    }

    /**
     * The target index is clamped, so moving the last of [a, b, c] by -5 gives [c, a, b]; an
     * unknown item or a move that stays in place returns false.
     */
    fun moveGroupItem(groupId: String, itemId: String, direction: Int): Boolean {
        if (direction == 0) return false
        val order = groupItemsOrdered(groupId).toMutableList()
        val from = order.indexOf(itemId).takeIf { it >= 0 } ?: return false
        val to = (from + direction).coerceIn(0, order.lastIndex)
        if (to == from) return false
        order.removeAt(from)
        order.add(to, itemId)
        prefs.edit().putString(groupOrderKey(groupId), order.joinToString("|")).apply()
        return true
    }

    /**
     * Null means not loaded yet for the active profile; an empty list means loaded and empty.
     */
    @Volatile
    private var cachedRecents: List<String>? = null

    @Volatile
    private var cachedFavorites: Set<String>? = null

    /**
     * The legacy unscoped list is used only for "principal" and only when the scoped key is
     * absent.
     */
    fun recents(): List<String> {
        cachedRecents?.let { return it }
        val scopedKey = scoped(K_RECENTS)
        val raw = if (prefs.contains(scopedKey)) {
            prefs.getString(scopedKey, "").orEmpty()
        } else if (activeProfileId() == "principal") {
            prefs.getString(K_RECENTS, "").orEmpty()
        } else {
            ""
        }
        val parsed = raw.split('|').filter { it.isNotBlank() }
        cachedRecents = parsed
        return parsed
    }

    /**
     * Moves the id to the front without duplicates and keeps at most 30 entries; for example
     * adding b to [a, b, c] gives [b, a, c].
     */
    fun addRecent(id: String) {
        val updated = (listOf(id) + recents().filterNot { it == id }).take(30)
        cachedRecents = updated
        prefs.edit().putString(scoped(K_RECENTS), updated.joinToString("|")).apply()
    }

    /**
     * For "principal" the unscoped list is removed too, so the fallback in recents() finds
     * nothing.
     */
    fun clearRecents() {
        cachedRecents = emptyList()
        val edit = prefs.edit().remove(scoped(K_RECENTS))
        if (activeProfileId() == "principal") edit.remove(K_RECENTS)
        edit.apply()
    }

    /**
     * Prefix keys have an item, series or group id appended, and per-profile keys also pass
     * through scoped().
     */
    private companion object {
        const val K_SOURCE_TYPE = "source_type"
        const val K_SOURCE_NAME = "source_name"
        const val K_SERVER = "server"
        const val K_USERNAME = "username"
        const val K_PASSWORD = "password"
        const val K_M3U_URL = "m3u_url"
        const val K_EPG_URL = ""
        const val K_LAST_MEDIA = "last_played_media"
        const val K_LAST_EPISODE_PREFIX = "last_episode::"
        const val K_LAST_LIVE_CHANNEL = "last_live_channel_id"
        const val K_KEEP_CATALOG_CLOCK = "keep_catalog_clock"
        const val K_AUTOPLAY = "autoplay"
        const val K_AUTO_RESUME_LAST_PLAYED = "auto_resume_last_played"
        const val K_AUTO_SUBTITLES = "auto_subtitles"
        const val K_LIVE_PREVIEW_AUTOPLAY = "live_preview_autoplay"
        const val K_HIDE_ADULT_CONTENT = "hide_adult_content"
        const val K_PARENTAL_ENABLED = "parental"
        const val K_PARENTAL_PIN = "parental_pin"
        const val K_THEME_ID = "theme_id"
        const val K_SELECTION_COLOR_ID = "selection_color_id"
        const val K_UI_FONT_ID = "ui_font_id"
        const val K_UI_FONT_SCALE = "ui_font_scale"
        const val K_ACTIVE_PROFILE_ID = "active_profile_id"
        const val K_PROFILES = "profiles_json"
        const val K_FAVORITES = "favorites"
        const val K_WATCHED_PREFIX = "watched::"
        const val K_RECENTS = "recents"
        const val K_CUSTOM_GROUPS = "custom_groups_json"
        const val K_GROUP_ITEMS_PREFIX = "group_items::"
        const val K_GROUP_ORDER_PREFIX = "group_order::"
        const val K_POSITION_PREFIX = "playback_position::"
        const val K_DURATION_PREFIX = "playback_duration::"
    }
}
