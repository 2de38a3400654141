/*
 * Holds a streaming platform's name, badge, colors and search keywords; its id serves as its list
 * key.
 */
package app.tv.ui

import androidx.compose.ui.graphics.Color

data class StreamingPlatform(
	val id: String,
	val name: String,
	val badgeText: String,
	val brandColor: Color,
	val secondaryColor: Color,
	val searchKeywords: List<String>,
)
