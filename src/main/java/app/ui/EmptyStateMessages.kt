/*
 * Draws the muted, 13 sp, vertically padded empty-list message of the home sections for callers
 * that hold a Composer instead of calling from a composable.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.sports.ThemeState

/** Mensagem de lista vazia das seções do início, chamada com o composer explícito. */
object EmptyStateMessages {
    @Suppress("UNCHECKED_CAST")
    fun EmptyMessage(text: String, composer: Composer, changed: Int) {
        // The body runs directly on the caller's composer with a changed mask of 0, so the changed
        // argument is not used.
        val body: @Composable () -> Unit = {
            Text(text, color = ThemeState.mutedTextColor, fontSize = 13.sp, modifier = Modifier.padding(vertical = 8.dp))
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
