/*
 * Compose pieces for media cards on a TV screen. Each public card sets its size, corner radius and
 * optional long press on a FocusCard, then passes the Boolean focus flag that FocusCard hands to
 * its content lambda into a private body helper. Each helper builds a content object from the item
 * and a few numbers, then invokes it directly with that flag and the current composer. The
 * six-argument mediaCard forwards to the seven-argument one with a null long press, and that one
 * calls the Dp overload of mediaItemTile. The heart icon, progress bar, rating row, watched badge,
 * skeleton and selection mark are standalone overlays and loading states.
 */
package app.tv.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tv.theme.accentColor
import com.cyratra.tv.data.MediaItemData

// Gradients fading from transparent into a dark tint
val shimmerBrushLight: Brush = Brush.verticalGradient(
    listOf(Color.Transparent, Color.Transparent, Color(0xCC030710)),
)

/**
 * Unlike the light variant, the middle stop already adds a faint tint, so darkening begins halfway
 * down instead of only below the midpoint.
 */
val shimmerBrushDark: Brush = Brush.verticalGradient(
    listOf(Color.Transparent, Color(0x33000000), Color(0xCC020711)),
)

/**
 * Horizontal fade that is darker at both side edges and clear in the middle. The right edge is a
 * little more opaque, with alpha 0xB0 against 0x99.
 */
val ratingGradientBrush: Brush = Brush.horizontalGradient(
    listOf(Color(0x99020711), Color.Transparent, Color(0xB0020711)),
)

/**
 * Shared 7dp rounding, the same radius the Dp overload of mediaItemTile gives FocusCard through
 * cornerRadius = 7.
 */
val cardShape = RoundedCornerShape(7.dp)

// ── Heart icon ───────────────────────────────────────────────────────────────

@Composable
fun favoriteIcon(isFavorite: Boolean) {
    // A 24dp circle holding a 14dp heart. Favorites get a filled white heart on a semi-transparent
    // accent disc; others get an outlined, greyer heart on a dark translucent disc. The null
    // contentDescription gives accessibility services no label for it.
    Box(
        modifier = Modifier
            .size(24.dp)
            .clip(CircleShape)
            .background(if (isFavorite) accentColor().copy(alpha = 0.72f) else Color(0x77040B16)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = if (isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = if (isFavorite) Color.White else Color(0xFFC9D2E2),
        )
    }
}

// ── Cards ────────────────────────────────────────────────────────────────────

@Composable
fun mediaCard(
    item: MediaItemData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    width: Int,
    height: Int,
    isFavorite: Boolean,
) = mediaCard(item, onClick, modifier, width, height, isFavorite, null)

@Composable
fun mediaItemCard(
    item: MediaItemData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    width: Int,
    height: Int,
    isFavorite: Boolean,
    onLongClick: (() -> Unit)?,
) {
    // FocusCard handles click, long press and focus. Its trailing lambda receives the focus flag
    // as it, and the lambda forwards that flag unchanged.
    FocusCard(
        onClick = onClick,
        modifier = modifier.width(width.dp).height(height.dp),
        cornerRadius = 8,
        onLongClick = onLongClick,
    ) {
        // Only this card forwards its width to the body, so the content object gets the same
        // number that sizes the outer card.
        mediaItemCardContent(item, isFavorite, width, it)
    }
}

@Composable
fun compactMediaCard(
    item: MediaItemData?,
    onClick: () -> Unit,
    modifier: Modifier,
    isFavorite: Boolean,
    onLongClick: (() -> Unit)?,
) {
    // The card is a fixed 118dp square whatever the caller wants. The item may be null and passes
    // straight through to a body that builds the same content type as mediaCard, but with 0
    // instead of 1.
    FocusCard(
        onClick = onClick,
        modifier = modifier.size(118.dp),
        cornerRadius = 9,
        onLongClick = onLongClick,
    ) {
        compactCardContent(item, isFavorite, it)
    }
}

// ── Poster-only card ─────────────────────────────────────────────────────────

@Composable
fun mediaItemTile(
    item: MediaItemData,
    onClick: () -> Unit,
    modifier: Modifier,
    onLongClick: (() -> Unit)?,
) {
    // Fixed 132 by 196dp poster at radius 14. It is the only card in this file that sets
    // focusedScale, here to 1.05f.
    FocusCard(
        onClick = onClick,
        modifier = modifier.width(132.dp).height(196.dp),
        cornerRadius = 14,
        focusedScale = 1.05f,
        onLongClick = onLongClick,
    ) {
        posterTileContent(item, it)
    }
}

@Composable
fun progressBar(fraction: Float, modifier: Modifier) {
    // Zero or negative progress draws nothing, not even the track, so callers can place the bar
    // unconditionally for unstarted items.
    if (fraction <= 0f) return

    // The track's width comes entirely from the caller's modifier, and the fill below is a share
    // of that width.
    Box(
        modifier = modifier
            .height(7.dp)
            .background(Color(0xAA26324A), RoundedCornerShape(4.dp)),
    ) {
        // The fraction is clamped, so 0.35 fills 35% of the track and an overshoot such as 1.4
        // simply fills all of it.
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction.coerceIn(0f, 1f))
                .height(7.dp)
                .background(accentColor(), RoundedCornerShape(4.dp)),
        )
    }
}

@Composable
fun ratingRow(rating: Double, votesText: String, seasonCount: Int = 0) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(Color(0xD909111F))
            .padding(horizontal = 7.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("★", color = Color(0xFFFFC63D), fontSize = 10.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.width(3.dp))
        // Non-positive ratings show "N/A". Otherwise one decimal is shown in the default locale,
        // so 8.46 becomes "8.5", or "8,5" where a comma is the decimal separator.
        Text(
            text = if (rating > 0.0) "%.1f".format(rating) else "N/A",
            color = Color.White,
            fontSize = 9.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text("IMDb", color = Color(0xFFFFD44D), fontSize = 8.sp, fontWeight = FontWeight.Bold)
        // Blank or whitespace-only vote text is skipped together with its spacer, so no stray gap
        // appears.
        if (!votesText.isBlank()) {
            Spacer(modifier = Modifier.width(6.dp))
            Text(votesText, color = Color(0xFFDDE4EE), fontSize = 8.sp, fontWeight = FontWeight.Medium)
        }
        // Seasons appear only for a positive count, which the default of 0 suppresses. For
        // example, 3 renders as "3 Temp.".
        if (seasonCount > 0) {
            Spacer(modifier = Modifier.width(6.dp))
            Text("$seasonCount Temp.", color = Color(0xFFDDE4EE), fontSize = 8.sp, fontWeight = FontWeight.Medium)
        }
    }
}

@Composable
fun watchedBadge() {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(5.dp))
            .background(Color(0xD91A2634))
            .padding(horizontal = 7.dp, vertical = 4.dp),
    ) {
        Text("✓ ASSISTIDO", color = Color.White, fontSize = 8.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun skeletonPlaceholder(
    modifier: Modifier = Modifier,
    width: Int,
    height: Int,
) {
    val transition = rememberInfiniteTransition(label = "skeleton")
    // Alpha moves linearly from 0.2 to 0.6 over one second, then reverses, so one full pulse takes
    // two seconds and repeats while the placeholder is composed.
    val alpha by transition.animateFloat(
        initialValue = 0.2f,
        targetValue = 0.6f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "alpha",
    )

    // Clipping before background and border keeps the fill and the pulsing overlay inside the
    // rounded 8dp corners.
    Box(
        modifier = modifier
            .width(width.dp)
            .height(height.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFF0F1522))
            .border(1.dp, Color.White.copy(alpha = 0.05f), RoundedCornerShape(8.dp)),
    ) {
        // Pulsing overlay
        Box(modifier = Modifier.fillMaxSize().background(Color(0xFF2C3E50).copy(alpha = alpha)))
        // Title and subtitle placeholders
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(10.dp),
        ) {
            // These two faint bars stand in for a title and a shorter subtitle at the bottom-left,
            // matching where card text sits.
            Box(
                modifier = Modifier
                    .width(90.dp)
                    .height(12.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color.White.copy(alpha = 0.1f)),
            )
            Spacer(modifier = Modifier.height(8.dp))
            Box(
                modifier = Modifier
                    .width(50.dp)
                    .height(8.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(Color.White.copy(alpha = 0.05f)),
            )
        }
    }
}

// ── Corpos dos cartões ──────────────────────────────────────────────────────
// O conteúdo de cada cartão é um corpo compilado em Java; recebe o estado de foco do FocusCard.

@Composable
private fun mediaCardContent(item: MediaItemData, isFavorite: Boolean, focused: Boolean) {
    // Passes 1 as the third argument, while compactCardContent passes 0 for the same content type.
    // The focus flag and the current composer are supplied by hand because the object is invoked
    // directly rather than placed in composition as a call.
    MediaItemCardContent(item, isFavorite, 1).invoke(focused, currentComposer, 0)
}

@Composable
private fun compactCardContent(item: MediaItemData?, isFavorite: Boolean, focused: Boolean) {
    MediaItemCardContent(item, isFavorite, 0).invoke(focused, currentComposer, 0)
}

@Composable
private fun mediaItemCardContent(item: MediaItemData, isFavorite: Boolean, width: Int, focused: Boolean) {
    // A different content type from the two helpers above. Its third argument is the card width in
    // dp units as a plain Int.
    MediaItemContent(item, isFavorite, width).invoke(focused, currentComposer, 0)
}

@Composable
private fun posterTileContent(item: MediaItemData, focused: Boolean) {
    // The poster-only body receives just the item and 0. No favorite state reaches it, so the
    // four-argument tile cannot show the heart.
    MediaItemCard2(item, 0).invoke(focused, currentComposer, 0)
}

/** Marca de seleção: barra curta de acento sob o cartão selecionado. */
@Composable
fun selectionIndicator(selected: Boolean) {
    // Returning early emits nothing, so an unselected card reserves no space below it and the
    // layout shifts by 3dp when selection changes.
    if (!selected) return
    Box(Modifier.width(18.dp).height(3.dp).clip(RoundedCornerShape(2.dp)).background(accentColor()))
}

// --- profiles (wave 9) ---

/** O cartão de mídia com o toque longo (LeagueAndProfileContent, grade de mídia); sem ele, onLongClick é null. */
@Composable
fun mediaCard(
    item: MediaItemData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    width: Int,
    height: Int,
    isFavorite: Boolean,
    onLongClick: (() -> Unit)?,
) = mediaItemTile(item, onClick, modifier, width.dp, height.dp, isFavorite, onLongClick)

// Pôster com tamanho e favorito (a forma de mediaItemTile que app/ui/VariantItemRenderer.kt chama):
// o clique longo alterna o favorito.
@Composable
fun mediaItemTile(
    item: MediaItemData,
    onClick: () -> Unit,
    modifier: Modifier,
    posterWidth: Dp,
    posterHeight: Dp,
    isFavorite: Boolean,
    onFavoriteToggle: (() -> Unit)?,
) {
    // The caller's Dp values set the size directly. The six- and seven-argument mediaCard
    // overloads both end up here, converting their Int sizes with .dp.
    FocusCard(
        onClick = onClick,
        modifier = modifier.width(posterWidth).height(posterHeight),
        cornerRadius = 7,
        onLongClick = onFavoriteToggle,
    ) {
        // This uses the mediaCard body, not posterTileContent, so a favorite state is available
        // despite the tile name.
        mediaCardContent(item, isFavorite, it)
    }
}
