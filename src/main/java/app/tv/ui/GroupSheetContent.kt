/*
 * Draws a modal sheet over a dimmed backdrop where the user can favorite one media item and manage
 * its membership in custom groups. The caller owns all state: `screen` picks which of the four
 * branches (MAIN, CREATE, MANAGE, DETAIL) is drawn, and the pending text lives in `newName`,
 * `editName` and `selectedGroup`. Every branch attaches `focusRequester` to exactly one element,
 * and the LaunchedEffect requests focus on it whenever the screen or `refresh` changes. Each
 * mutating button calls the view model first and then bumps `refresh`, so labels that read
 * repository state at composition are recomputed.
 */
package app.tv.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyratra.tv.data.CustomGroup
import com.cyratra.tv.data.MediaItemData
import app.screen.HomeViewModel
import app.data.sports.ThemeState.MUTED_TEXT as SubtitleColor
import app.tv.ui.FocusClickable.borderStyle as LocalInsideSheet
import tv.ScreenMode as GroupScreenMode

// refresh is bumped after every change to favorites or groups so the sheet recomposes and refocuses
@Composable
internal fun GroupSheetContent(
    item: MediaItemData,
    viewModel: HomeViewModel,
    groups: List<CustomGroup>,
    screen: MutableState<GroupScreenMode>,
    selectedGroup: MutableState<CustomGroup?>,
    newName: MutableState<String>,
    editName: MutableState<String>,
    refresh: MutableIntState,
    focusRequester: FocusRequester,
    onClose: () -> Unit,
) {
    // Every composable inside the sheet that reads LocalInsideSheet sees `true` instead of the
    // value provided outside it.
    CompositionLocalProvider(LocalInsideSheet provides true) {
        val repository = viewModel.repository
        // From any sub-screen, Back jumps straight to MAIN, not one level up, so DETAIL goes to
        // MAIN rather than MANAGE. Back only closes the sheet when already on MAIN.
        BackHandler {
            if (screen.value != GroupScreenMode.MAIN) screen.value = GroupScreenMode.MAIN else onClose()
        }
        // Reading `refresh.intValue` as a key is also what makes this composable recompose after
        // each bump. runCatching keeps a failed focus request from crashing the sheet.
        LaunchedEffect(screen.value, refresh.intValue) {
            runCatching { focusRequester.requestFocus() }
        }
        // focusGroup keeps D-pad traversal inside the sheet's controls, and the translucent
        // full-screen background dims whatever is behind the centered card.
        Box(
            modifier = Modifier.fillMaxSize().focusGroup().background(Color(0xA8000000)),
            contentAlignment = Alignment.Center,
        ) {
            // Clipping comes before the background, so the fill is cut to the same 18dp rounded
            // shape that the border outlines.
            Column(
                modifier = Modifier
                    .width(500.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(Color(0xF2081322))
                    .border(1.dp, Color(0x664A5870), RoundedCornerShape(18.dp))
                    .padding(18.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The item name is clamped to one ellipsized line so long titles cannot widen or
                // grow the fixed-width card.
                Text(
                    item.name,
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                val title = when (screen.value) {
                    GroupScreenMode.MAIN -> "Favoritos e grupos"
                    GroupScreenMode.CREATE -> "Criar novo grupo"
                    GroupScreenMode.MANAGE -> "Editar grupos"
                    // If DETAIL is shown with no selected group, the title falls back to a generic
                    // label.
                    GroupScreenMode.DETAIL -> selectedGroup.value?.name ?: "Grupo"
                }
                Text(title, color = SubtitleColor, fontSize = 11.sp)
                Spacer(Modifier.height(2.dp))

                when (screen.value) {
                    GroupScreenMode.MAIN -> {
                        // isFavorite is read during composition, so the label only flips because
                        // the click also bumps `refresh` and forces a recomposition.
                        val favLabel = if (viewModel.isFavorite(item)) "♥ Remover dos favoritos" else "♡ Adicionar aos favoritos"
                        TextActionButton(
                            favLabel,
                            onClick = { viewModel.toggleFavorite(item); refresh.intValue++ },
                            modifier = Modifier.focusRequester(focusRequester),
                        )
                        // The old input is cleared before entering CREATE, so text typed in an
                        // earlier visit does not reappear.
                        TextActionButton("＋ Criar grupo", onClick = { newName.value = ""; screen.value = GroupScreenMode.CREATE })
                        // With no groups, both the group list and the manage entry are hidden,
                        // leaving favorite, create and close.
                        if (groups.isNotEmpty()) {
                            Text(
                                "ADICIONAR / REMOVER DO GRUPO",
                                color = Color(0xFFC9A6FF),
                                fontSize = 9.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                            // At most eight groups are listed here. MANAGE lists all of them.
                            groups.take(8).forEach { group ->
                                val inGroup = repository.preferences.isInGroup(group.id, item.id)
                                val prefix = if (inGroup) "✓ " else "+ "
                                TextActionButton("$prefix${group.name}", onClick = {
                                    if (viewModel.repository.preferences.isInGroup(group.id, item.id)) {
                                        viewModel.removeItemFromGroup(group.id, item.id)
                                    } else {
                                        viewModel.addItemToGroup(group.id, item)
                                    }
                                    refresh.intValue++
                                })
                            }
                            TextActionButton("⚙ Editar / organizar grupos", onClick = { screen.value = GroupScreenMode.MANAGE })
                        }
                        TextActionButton("Fechar", onClick = { onClose() })
                    }
                    GroupScreenMode.CREATE -> {
                        // In CREATE, focus lands on the text field.
                        TextInputField(newName.value, { newName.value = it }, Modifier.focusRequester(focusRequester))
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RowActionButton("Criar e adicionar") {
                                // The name is trimmed, and a blank result makes the click do
                                // nothing, keeping the user on CREATE. For example, "  Filmes "
                                // becomes "Filmes".
                                val n = newName.value.trim()
                                if (n.isNotEmpty()) {
                                    // The new group takes the item's type, and the item is added
                                    // to it at once, using the id of the group that was just
                                    // returned.
                                    val g = viewModel.createGroup(n, item.type)
                                    viewModel.addItemToGroup(g.id, item)
                                    refresh.intValue++
                                    screen.value = GroupScreenMode.MAIN
                                }
                            }
                            // Cancel leaves `newName` as is. It is cleared on the next entry to
                            // CREATE instead.
                            RowActionButton("Cancelar") { screen.value = GroupScreenMode.MAIN }
                        }
                    }
                    GroupScreenMode.MANAGE -> {
                        // The empty case can still be reached if groups are deleted while in
                        // MANAGE. Its single button then carries the focus requester and leads
                        // back to MAIN.
                        if (groups.isEmpty()) {
                            TextActionButton(
                                "Nenhum grupo criado",
                                onClick = { screen.value = GroupScreenMode.MAIN },
                                modifier = Modifier.focusRequester(focusRequester),
                            )
                        } else {
                            // Only the first group gets the focus requester, so focus starts at
                            // the top of the list.
                            groups.forEachIndexed { index, group ->
                                TextActionButton(
                                    "⚙ ${group.name}",
                                    onClick = {
                                        selectedGroup.value = group
                                        editName.value = group.name
                                        screen.value = GroupScreenMode.DETAIL
                                    },
                                    modifier = if (index == 0) Modifier.focusRequester(focusRequester) else Modifier,
                                )
                            }
                        }
                        TextActionButton("← Voltar", onClick = { screen.value = GroupScreenMode.MAIN })
                    }
                    GroupScreenMode.DETAIL -> {
                        // This guard covers a DETAIL screen without a selection. It offers only a
                        // way back and carries the focus requester.
                        val group = selectedGroup.value
                        if (group == null) {
                            TextActionButton(
                                "← Voltar",
                                onClick = { screen.value = GroupScreenMode.MAIN },
                                modifier = Modifier.focusRequester(focusRequester),
                            )
                        } else {
                            // This membership snapshot drives both the toggle label and whether
                            // the move buttons are shown.
                            val insideThisGroup = repository.preferences.isInGroup(group.id, item.id)
                            TextInputField(editName.value, { editName.value = it }, Modifier.focusRequester(focusRequester))
                            TextActionButton("Salvar nome do grupo", onClick = {
                                val n = editName.value.trim()
                                if (n.isNotEmpty()) {
                                    // The copy replaces the selection so the title shows the new
                                    // name immediately. Without it, the stale `group` captured
                                    // from `selectedGroup` would still be displayed.
                                    viewModel.renameGroup(group.id, n)
                                    selectedGroup.value = group.copy(name = n)
                                    refresh.intValue++
                                }
                            })
                            val toggleLabel = if (insideThisGroup) "Remover este item do grupo" else "Adicionar este item ao grupo"
                            TextActionButton(toggleLabel, onClick = {
                                if (viewModel.repository.preferences.isInGroup(group.id, item.id)) {
                                    viewModel.removeItemFromGroup(group.id, item.id)
                                } else {
                                    viewModel.addItemToGroup(group.id, item)
                                }
                                refresh.intValue++
                            })
                            // The move buttons appear only when the item belongs to this group. A
                            // delta of -1 moves it up and 1 moves it down.
                            if (insideThisGroup) {
                                TextActionButton("↑ Mover este item para cima", onClick = {
                                    viewModel.moveItemInGroup(group.id, item.id, -1)
                                    refresh.intValue++
                                })
                                TextActionButton("↓ Mover este item para baixo", onClick = {
                                    viewModel.moveItemInGroup(group.id, item.id, 1)
                                    refresh.intValue++
                                })
                            }
                            // The selection is cleared before leaving, so neither DETAIL nor the
                            // title keeps a deleted group. The user then returns to the group list
                            // rather than to MAIN.
                            TextActionButton("Excluir grupo", onClick = {
                                viewModel.removeGroup(group.id)
                                selectedGroup.value = null
                                refresh.intValue++
                                screen.value = GroupScreenMode.MANAGE
                            })
                            // Unlike Back from MANAGE, this also returns to MAIN and skips the
                            // group list.
                            TextActionButton("← Voltar", onClick = { screen.value = GroupScreenMode.MAIN })
                        }
                    }
                }
            }
        }
    }
}
