/*
 * Value key of a Resources.Theme plus an integer id; equality and hashing use both.
 */
package app.imagecache

import android.content.res.Resources

data class ThemeKey(
    val theme: Resources.Theme,
    val id: Int
)
