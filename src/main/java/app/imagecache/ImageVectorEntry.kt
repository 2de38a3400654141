/*
 * Pairs an ImageVector with an integer of configuration flags, compared by value.
 */
package app.imagecache

import androidx.compose.ui.graphics.vector.ImageVector

data class ImageVectorEntry(
    val imageVector: ImageVector,
    val configFlags: Int
)
