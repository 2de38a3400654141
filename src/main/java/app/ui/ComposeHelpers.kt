@file:JvmName("ComposeHelpers")

package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The number of an index card (e.g. a round), centred in a square of [size] dp.
 */
@Composable
fun drawIndexLabel(index: Int, size: Int) {
    Box(Modifier.size(size.dp), contentAlignment = Alignment.Center) {
        Text(index.toString(), color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
    }
}
