/*
 * Single-argument callback whose kind selects one of many small functions, mostly key extractors
 * for lazy lists. Each branch casts its argument to the type it expects and returns an id, a
 * prefixed id, a tuple or a flag. Kind 18 instead wraps a MediaItemData in a ChannelVariant with a
 * quality rank and label, and kinds 19 and 20 read fields back from one. An argument of the wrong
 * type for the chosen kind throws ClassCastException.
 */
package app.tv.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.layout.Placeable
import app.filter.RecentsFilter
import app.ui.ChannelVariant
import app.ui.bodyStyle2
import com.cyratra.tv.data.EpgProgram
import com.cyratra.tv.data.MediaCategory
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.UserProfile
import com.cyratra.tv.player.LunaTrackOption
import com.cyratra.tv.radio.RadioGenre
import com.cyratra.tv.radio.RadioStation
import java.util.Locale
import java.util.regex.Pattern

class MediaItemCallbackLambda(val kind: Int) : Function1<Any?, Any?> {
	/**
	 * Any kind above 28 falls to the else branch, which behaves like 27 and 28.
	 */
	override fun invoke(p1: Any?): Any? =
		when (kind) {
			0 -> {
				// Cast only; as a placement block it places nothing.
				p1 as Placeable.PlacementScope
				Unit
			}
			1 -> {
				val item = p1 as MediaCategory
				item.id
			}
			2 -> {
				val item = p1 as StreamingPlatform
				item.id
			}
			3 -> {
				// True only for a null argument.
				p1 == null
			}
			4 -> {
				val item = p1 as MediaItemData
				item.id
			}
			5 -> {
				val item = p1 as MediaItemData
				item.id
			}
			6 -> {
				val item = p1 as MediaItemData
				item.id
			}
			7 -> {
				val item = p1 as MediaItemData
				"recent-" + item.id
			}
			8 -> {
				val item = p1 as MediaItemData
				item.id
			}
			9 -> {
				val item = p1 as MediaItemData
				item.id
			}
			10 -> {
				val program = p1 as EpgProgram
				// Programs are keyed by start, end and title together, so two entries equal in all
				// three give equal keys.
				Triple(program.startMillis, program.endMillis, program.title)
			}
			11 -> {
				val item = p1 as MediaItemData
				item.id
			}
			12 -> {
				p1 as MediaItemData
				// Always true once the cast succeeds.
				true
			}
			13 -> {
				val gridScope = p1 as LazyGridScope
				// Emits 15 grid cells, each drawn by bodyStyle2.
				gridScope.items(15, itemContent = bodyStyle2)
				Unit
			}
			14 -> {
				val item = p1 as MediaItemData
				item.id
			}
			15 -> {
				val it = p1 as LunaTrackOption
				it.key
			}
			16 -> {
				val it = p1 as MediaItemData
				it.id
			}
			17 -> {
				val it = p1 as MediaItemData
				it.id
			}
			18 -> {
				val variant = p1 as MediaItemData
				val upper = variant.name.uppercase(Locale.ROOT)
				// Checked on the upper-cased name, and any "265" substring is enough.
				val isH265 = upper.contains("H265") || upper.contains("HEVC") || upper.contains("265")
				// Lower rank means better quality, and within each of the 4K, Full HD and HD tiers
				// H.265 ranks one ahead. The first matching check wins: e.g. "Sport FHD H265" has
				// no 4K or UHD but contains FHD, so it gets rank 3. SD is always 6, and an
				// unmatched name gets 7.
				val (qualityRank, qualityLabel) = when {
					upper.contains("4K") || upper.contains("UHD") -> (if (isH265) 1 else 0) to "4K"
					upper.contains("FHD") || upper.contains("FULL HD") || upper.contains("1080") -> (if (isH265) 3 else 2) to "Full HD"
					Pattern.compile("\\bHD\\b|\\[HD\\]|720").matcher(upper).find() -> (if (isH265) 5 else 4) to "HD"
					Pattern.compile("\\bSD\\b|\\[SD\\]|480").matcher(upper).find() -> 6 to "SD"
					else -> 7 to "Padrão"
				}
				// The label joins the tier label to the original, not upper-cased, name, e.g.
				// "Full HD · Sport FHD H265".
				ChannelVariant(variant, qualityRank, qualityLabel + " · " + variant.name)
			}
			19 -> {
				val it = p1 as ChannelVariant
				it.qualityRank
			}
			20 -> {
				val it = p1 as ChannelVariant
				it.channel.name
			}
			21 -> {
				val id = p1 as UserProfile
				id.id
			}
			22 -> {
				val item = p1 as RadioStation
				"list-" + item.uuid
			}
			23 -> {
				val item = p1 as RadioStation
				"featured-" + item.uuid
			}
			24 -> {
				val it = p1 as RadioGenre
				it.title
			}
			25 -> {
				val item = p1 as RadioStation
				"favorite-" + item.uuid
			}
			26 -> {
				val item = p1 as RadioStation
				item.uuid
			}
			27 -> {
				val it = p1 as MediaItemData
				RecentsFilter.matches(it)
			}
			28 -> {
				val it = p1 as MediaItemData
				RecentsFilter.matches(it)
			}
			else -> {
				val it = p1 as MediaItemData
				RecentsFilter.matches(it)
			}
		}
}
