/*
 * Coordinates the player controllers that register here: makeExclusive pauses every registered
 * peer except the active controller and any handed-off ones, and app background and foreground
 * events go to each registered controller. A handoff pairs one media id with one controller;
 * prepareHandoff sets it, and consumeHandoff with the same id takes it once. makeExclusive, the
 * lifecycle methods and releaseAll call into controllers on snapshot lists, outside the lock.
 */
package com.cyratra.tv.player

import java.util.Collections
import java.util.WeakHashMap

/**
 * Tracks live player controllers so only one plays at a time, and holds a single
 * handoff controller keyed by media id for a later [consumeHandoff].
 */
object LunaPlaybackRegistry {
    private val controllers = mutableSetOf<LunaPlayerController>()
    private var handoffMediaId: String? = null
    private var handoffController: LunaPlayerController? = null
    // Weakly held so handed-off controllers do not stay reachable from here.
    private val handedOffControllers = Collections.newSetFromMap(
        WeakHashMap<LunaPlayerController, Boolean>(),
    )

    @Synchronized
    fun clearHandoff() {
        handoffMediaId = null
        handoffController = null
        handedOffControllers.clear()
    }

    @Synchronized
    fun consumeHandoff(mediaId: String): LunaPlayerController? {
        // A different id leaves the pending handoff untouched, so a later call with the matching
        // id can still take it.
        if (handoffMediaId != mediaId) return null
        val controller = handoffController ?: return null
        handoffMediaId = null
        handoffController = null
        // The slot is emptied even when the controller was already released, so that case yields
        // null; the controller stays in handedOffControllers either way.
        return controller.takeIf { !it.isReleased }
    }

    /**
     * True if [controller] was handed off, even after the handoff itself has been consumed.
     */
    @Synchronized
    fun isHandedOff(controller: LunaPlayerController): Boolean =
        controller in handedOffControllers || handoffController === controller

    internal fun makeExclusive(active: LunaPlayerController) {
        val peers = synchronized(this) {
            controllers.filter {
                it !== active && it !== handoffController && it !in handedOffControllers
            }
        }
        peers.forEach { it.pauseBecauseAnotherPlayerStarted() }
    }

    fun onAppBackgrounded() {
        synchronized(this) { controllers.toList() }
            .forEach { it.onAppBackgrounded() }
    }

    fun onAppForegrounded() {
        synchronized(this) { controllers.toList() }
            .forEach { it.onAppForegrounded() }
    }

    @Synchronized
    fun prepareHandoff(mediaId: String, controller: LunaPlayerController) {
        // A new handoff overwrites any pending one, but the replaced controller still counts as
        // handed off.
        handoffMediaId = mediaId
        handoffController = controller
        handedOffControllers += controller
    }

    @Synchronized
    internal fun register(controller: LunaPlayerController) {
        controllers += controller
    }

    fun releaseAll() {
        val toRelease = synchronized(this) {
            controllers.toList().also {
                controllers.clear()
                // The JVM monitor is reentrant, so this nested synchronized call does not block.
                clearHandoff()
            }
        }
        toRelease.forEach { it.releaseFromRegistry() }
    }

    @Synchronized
    fun releaseHandedOff(controller: LunaPlayerController) {
        handedOffControllers -= controller
        if (handoffController === controller) {
            handoffMediaId = null
            handoffController = null
        }
        // Unlike releaseAll, this release runs while the registry lock is held.
        controller.release()
    }

    @Synchronized
    internal fun unregister(controller: LunaPlayerController) {
        controllers -= controller
        handedOffControllers -= controller
    }
}
