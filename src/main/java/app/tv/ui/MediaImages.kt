/*
 * Draws a media picture with a fixed fallback order: a non-blank URL is loaded through Coil,
 * otherwise a bundled drawable is used, otherwise the no-cover placeholder. MediaItemImage first
 * picks the URL and resource from the item, preferring backdrop or poster fields according to
 * useBackdrop. ImageOrResource runs the same chain on values passed in directly. Both build the
 * ImageRequest inside remember keyed on the URL, so recomposition reuses it until the URL changes.
 */
package app.tv.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.crossfade
import com.cyratra.tv.R
import com.cyratra.tv.data.MediaItemData

@Composable
fun MediaItemImage(
    data: MediaItemData,
    modifier: Modifier,
    useBackdrop: Boolean = false,
    contentScale: ContentScale
) {
    // Each choice falls back to the other field only when the first is null. With useBackdrop true
    // and backdropUrl null, imageUrl is used. A blank but non-null backdropUrl is kept here and
    // then skipped below, so it falls to localRes rather than to imageUrl.
    val url = if (useBackdrop) data.backdropUrl ?: data.imageUrl else data.imageUrl ?: data.backdropUrl
    val localRes = if (useBackdrop) data.localBackdropRes ?: data.localImageRes else data.localImageRes ?: data.localBackdropRes

    // Read on every call so it can act as the async error painter and also as the last-resort
    // image.
    val placeholder = painterResource(R.drawable.astra4k_no_cover)
    val context = LocalContext.current

    when {
        !url.isNullOrBlank() -> {
            val request = remember(url) {
                ImageRequest.Builder(context)
                    .data(url)
                    .crossfade(false)
                    .allowHardware(true)
                    .build()
            }
            // A failed load shows the placeholder through error.
            AsyncImage(
                model = request,
                contentDescription = data.name,
                modifier = modifier,
                error = placeholder,
                fallback = placeholder,
                contentScale = contentScale,
            )
        }
        localRes != null -> {
            Image(
                painter = painterResource(localRes),
                contentDescription = data.name,
                modifier = modifier,
                contentScale = contentScale,
            )
        }
        else -> {
            Image(
                painter = placeholder,
                contentDescription = data.name,
                modifier = modifier,
                contentScale = contentScale,
            )
        }
    }
}

@Composable
fun ImageOrResource(
    url: String?,
    resId: Int?,
    name: String?,
    modifier: Modifier
) {
    val placeholder = painterResource(R.drawable.astra4k_no_cover)
    val context = LocalContext.current
    // Crop is fixed here, whereas MediaItemImage takes its scale from the caller.
    val cs = ContentScale.Crop
    when {
        !url.isNullOrBlank() -> {
            val request = remember(url) {
                ImageRequest.Builder(context)
                    .data(url)
                    .crossfade(false)
                    .allowHardware(true)
                    .build()
            }
            AsyncImage(
                model = request,
                contentDescription = name,
                modifier = modifier,
                error = placeholder,
                fallback = placeholder,
                contentScale = cs,
            )
        }
        resId != null -> {
            Image(
                painter = painterResource(resId),
                contentDescription = name,
                modifier = modifier,
                contentScale = cs,
            )
        }
        else -> {
            Image(
                painter = placeholder,
                contentDescription = name ?: "Astra4K",
                modifier = modifier,
                contentScale = cs,
            )
        }
    }
}
