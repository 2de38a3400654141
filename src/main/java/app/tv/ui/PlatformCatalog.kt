/*
 * Holds a fixed list of streaming platforms, a logo vector built on first use, and two composables
 * that draw from them. showPlatformPicker shows a heading and, below it, a horizontal lazy row of
 * chips. By default the chips come from the fixed list, and the picker reports the tapped platform
 * through its callback. drawAppleTvBadge draws the logo vector beside a short text label, with
 * both tinted in one given colour.
 */
package app.tv.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tv.icons.LogoVectorFactory

/**
 * Catálogo das plataformas de streaming e o seletor que as exibe.
 */
object PlatformCatalog {

    /**
     * When the picker uses its default, chips appear in this order, because items are added in
     * list order.
     */
    val PLATFORMS: List<StreamingPlatform> = listOf(
        StreamingPlatform("netflix", "Netflix", "NETFLIX", Color(0xFFE50914), Color(0xFFE50914), listOf("netflix")),
        StreamingPlatform("prime", "Prime Video", "prime video", Color(0xFF00A8E1), Color(0xFF00A8E1), listOf("prime", "amazon")),
        StreamingPlatform("apple", "Apple TV+", "Apple tv+", Color(0xFFFFFFFF), Color(0xFFFFFFFF), listOf("apple", "atv")),
        StreamingPlatform("paramount", "Paramount+", "Paramount+", Color(0xFF0064FF), Color(0xFF0064FF), listOf("paramount")),
        StreamingPlatform("disney", "Disney+", "Disney+", Color(0xFF1B63FF), Color(0xFFFFFFFF), listOf("disney")),
        StreamingPlatform("globoplay", "Globoplay", "globoplay", Color(0xFFFF3333), Color(0xFFFF9900), listOf("globo", "globoplay")),
        StreamingPlatform("hbo", "HBO Max", "HBO max", Color(0xFFFFFFFF), Color(0xFF9933FF), listOf("hbo", "max")),
        StreamingPlatform("telecine", "Telecine", "telecine", Color(0xFFFF1744), Color(0xFFFF1744), listOf("telecine")),
        StreamingPlatform("novelas", "Novelas", "NOVELAS", Color(0xFFFF4081), Color(0xFFE040FB), listOf("novela", "novelas", "dramaturgia")),
        StreamingPlatform("crunchyroll", "Crunchyroll", "CRUNCHYROLL", Color(0xFFFF6600), Color(0xFFFFAA00), listOf("anime", "crunchyroll")),
    )

    // Vetor do logotipo, criado na primeira leitura.
    val LOGO_PAINTER: Lazy<Any?> = lazy(LogoVectorFactory(12))

    /**
     * Selo do Apple TV+: ícone do logotipo seguido do texto "tv+".
     */
    @Composable
    fun drawAppleTvBadge(color: Color) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The lazy value is built the first time the badge is composed and is then reused. It
            // must be an ImageVector, or this cast fails.
            Icon(
                imageVector = LOGO_PAINTER.value as ImageVector,
                contentDescription = "Apple TV+",
                modifier = Modifier.size(16.dp),
                tint = color,
            )
            Spacer(Modifier.width(3.dp))
            // Negative letter spacing tightens the label so it sits close to the 16 dp icon after
            // the 3 dp gap.
            Text(
                text = "tv+",
                color = color,
                fontWeight = FontWeight.Bold,
                fontSize = 13.5.sp,
                letterSpacing = (-0.2).sp,
            )
        }
    }

    /**
     * With an empty list, only the heading and an empty row appear. Selecting a chip changes no
     * state here; it only calls onSelectPlatform.
     */
    @Composable
    fun showPlatformPicker(
        platforms: List<StreamingPlatform> = PLATFORMS,
        onSelectPlatform: (StreamingPlatform) -> Unit,
    ) {
        Column(Modifier.padding(vertical = 4.dp)) {
            Row(
                modifier = Modifier.padding(bottom = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "⭐ Plataformas de Streaming",
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            // Chips are 10 dp apart, and the padding leaves 16 dp after the last chip but only 8
            // dp before the first.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                contentPadding = PaddingValues(start = 8.dp, end = 16.dp, top = 6.dp, bottom = 6.dp),
            ) {
                // Each platform becomes one unkeyed item, so the row tracks items by position, and
                // reordering the list moves item state with the index rather than with the
                // platform.
                platforms.forEach { platform ->
                    item {
                        // The click lambda captures this iteration's platform, so each chip
                        // reports its own entry.
                        PlatformChip(platform, onClick = { onSelectPlatform(platform) })
                    }
                }
            }
        }
    }

}
