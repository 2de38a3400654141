package com.cyratra.tv.player

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/**
 * Registry of stream links that failed to play, keyed by the hashCode of the URL
 * and persisted in SharedPreferences. A link counts as dead once a failure was
 * marked permanent or after three failures; [markOk] forgets it again.
 */
object DeadLinksStore {

  private const val PREFS = "astra4k_dead_links"
  private const val MAX = 2_000

  // url hash -> (failure count, permanent). Missing entry = link not known to be dead.
  private val map = HashMap<Int, Pair<Int, Boolean>>()

  @Volatile private var inited = false

  /** Loads the stored entries once. */
  @Synchronized
  fun init(context: Context) {
    if (inited) return
    // Set before loading, so a second call never reads the preferences again.
    inited = true
    val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    for ((k, v) in prefs.all) {
      val key = k.toIntOrNull() ?: continue
      val s = v as? String ?: continue
      val parts = s.split(':')
      if (parts.size < 2) continue
      // Stored as "count:permanent", for example "2:0". A count that is not a number loads as 0.
      map[key] = Pair(parts[0].toIntOrNull() ?: 0, parts[1] == "1")
    }
    recalc()
  }

  /**
   * Number of dead links, backed by Compose state so readers are recomposed when
   * it changes.
   */
  var deadCount by mutableIntStateOf(0)
    private set

  private fun recalc() {
    var total = 0
    // Must match the rule in isDead, or deadCount and isDead disagree.
    for (e in map.values) if (e.second || e.first >= 3) total++
    deadCount = total
  }

  /** Forgets every entry, in memory and on disk. */
  @Synchronized
  fun clear(context: Context) {
    map.clear()
    context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        .edit().clear().apply()
    deadCount = 0
  }

  /** True when the link already proved dead (needs [init] to be up-to-date). */
  @Synchronized
  fun isDead(uri: String?): Boolean {
    // Blank or null links are never treated as dead.
    if (uri.isNullOrBlank()) return false
    val e = map[uri.hashCode()] ?: return false
    return e.second || e.first >= 3
  }

  @Synchronized
  fun markFailed(context: Context, url: String, permanent: Boolean) {
    // Loads first, so a count continues from the stored value instead of restarting at 1.
    init(context)
    if (url.isBlank()) return
    val key = url.hashCode()
    val prev = map[key]
    val count = (prev?.first ?: 0) + 1
    // Once a failure is permanent, the link stays permanent until markOk removes it.
    val perm = permanent || prev?.second == true
    map[key] = Pair(count, perm)
    val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    // One entry is added per call, so removing one keeps the map at MAX entries at most.
    if (map.size > MAX) {
      // Evict an arbitrary entry: the first in the map's iteration order.
      val victim = map.keys.first()
      map.remove(victim)
      prefs.edit().remove(victim.toString()).apply()
    }
    prefs.edit().putString(key.toString(), "$count:${if (perm) "1" else "0"}").apply()
    recalc()
  }

  @Synchronized
  fun markOk(context: Context, url: String) {
    init(context)
    if (url.isBlank()) return
    val key = url.hashCode()
    // Disk and deadCount are touched only when the link had an entry.
    if (map.remove(key) != null) {
      context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
          .edit().remove(key.toString()).apply()
      recalc()
    }
  }
}
