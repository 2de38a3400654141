/*
 * Wraps a string and an integer mode as a one-argument function. Mode 2 tests whether a media
 * item's normalized name equals the string, mode 0 passes the string and a group to a preferences
 * match, and every other mode sets the string as the receiver's content description and then calls
 * b on it.
 */
package com.cyratra.tv.data

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

import u2.b

import util.normalizeTitle

class ItemFilterAction(
    private val value: String,
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any = when (mode) {
        0 -> LunaPreferences.matchesGroupId(value, it as CustomGroup)
        1 -> {
            val receiver = it as SemanticsPropertyReceiver
            receiver.contentDescription = value
            receiver.b()
        }
        2 -> (it as MediaItemData).name.normalizeTitle() == value
        else -> {
            val receiver = it as SemanticsPropertyReceiver
            receiver.contentDescription = value
            receiver.b()
        }
    }
}
