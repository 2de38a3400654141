/*
 * Draws a bold 16 sp section title in the theme's light text colour, padded 4 dp on top, by
 * running a composable body directly on a Composer the caller passes in.
 */
package app.tv.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.sports.ThemeState

/** Peças pequenas das telas de TV, chamadas com o composer explícito. */
object TvComponents {
    /** Título de seção; modifier nulo é Modifier. */
    @Suppress("UNCHECKED_CAST")
    fun SectionTitle(text: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        // The composable lambda is cast to (Composer, Int) -> Unit so it can run on the caller's
        // composer, always with changed flags 0.
        val body: @Composable () -> Unit = {
            Text(
                text,
                color = ThemeState.lightTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = (modifier ?: Modifier).padding(top = 4.dp),
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
