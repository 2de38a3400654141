/*
 * Fills a LazyListScope from one list, and kind picks how that list is shaped and which key,
 * content-type and item-content helpers are used. Kinds 0 and 1 and the default emit one entry per
 * item, and kind 1 and the default first cap the list. Kinds 2 and 3 group items into rows of
 * four. Each branch passes the same shaped list to all three helpers, so their indices refer to
 * the same entries.
 */
package app.tv.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.input.FunctionAdapter
import app.ui.IndexGetter
import app.ui.IndexedInvoker
import app.ui.ListItemAccessor
import app.ui.ModelMapper
import app.ui.RowContent
import app.ui.SportsSortKeySelector

class LazyListContent(
	val items: List<Any?>,
	val content: Function1<Any?, Unit>,
	val kind: Int,
) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		when (kind) {
			0 -> {
				val lazyRowScope = p1 as LazyListScope
				// Arguments are count, key, content type and item content; the key helper wraps
				// MediaItemCallbackLambda kind 2, which casts its input to StreamingPlatform.
				lazyRowScope.items(
					items.size,
					FunctionAdapter(
						4,
						MediaItemCallbackLambda(2),
						items,
					),
					IndexedListGetter(1, items),
					composableLambdaInstance(
						802480018,
						true,
						ListItemContent2(items, content, 0),
					),
				)
			}
			1 -> {
				val lazyRowScope = p1 as LazyListScope
				// Only the first 24 items are shown, and a shorter list is used whole.
				val chunks = items.take(24)
				lazyRowScope.items(
					chunks.size,
					IndexedInvoker(
						6,
						SportsSortKeySelector(28),
						chunks,
					),
					ListItemAccessor(0, chunks),
					composableLambdaInstance(
						802480018,
						true,
						ListItemContent2(chunks, content, 2),
					),
				)
			}
			2 -> {
				val lazyColumnScope = p1 as LazyListScope
				// chunked(4) makes rows of up to four, so 10 items give rows of 4, 4 and 2 and
				// rows.size is 3; an empty list gives no rows.
				val rows = items.chunked(4)
				lazyColumnScope.items(
					rows.size,
					IndexedInvoker(
						10,
						ModelMapper(7),
						rows,
					),
					IndexGetter(6, rows),
					composableLambdaInstance(
						802480018,
						true,
						RowContent(rows, content, 0),
					),
				)
			}
			3 -> {
				val lazyColumnScope = p1 as LazyListScope
				// Same row split as kind 2; only the helper variants differ.
				val rows = items.chunked(4)
				lazyColumnScope.items(
					rows.size,
					IndexedInvoker(
						12,
						ModelMapper(4),
						rows,
					),
					IndexGetter(7, rows),
					composableLambdaInstance(
						802480018,
						true,
						RowContent(rows, content, 1),
					),
				)
			}
			else -> {
				val lazyColumnScope = p1 as LazyListScope
				// Capped at 12 entries.
				val chunks = items.take(12)
				lazyColumnScope.items(
					chunks.size,
					IndexedInvoker(
						2,
						SportsSortKeySelector(9),
						chunks,
					),
					IndexedListGetter(26, chunks),
					composableLambdaInstance(
						802480018,
						true,
						ListItemContent2(chunks, content, 1),
					),
				)
			}
		}
	}
}
