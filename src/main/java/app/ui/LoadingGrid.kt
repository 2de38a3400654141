package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.data.sports.ThemeState

/**
 * One empty cell of the grid shown while a catalogue loads (MediaItemCallbackLambda kind 13 lays
 * out fifteen of them): a card-shaped block in the theme's card colour.
 */
val bodyStyle2: @Composable LazyGridItemScope.(Int) -> Unit = {
    Box(Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(12.dp)).background(ThemeState.panel2Color))
}
