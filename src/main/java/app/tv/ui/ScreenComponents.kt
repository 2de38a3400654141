package app.tv.ui

import app.compose.util.RadioBridges
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import app.data.sports.ThemeState
import app.screen.HomeViewModel
import com.cyratra.tv.R
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType

/**
 * Abertura: imagem de fundo em tela cheia e barra de progresso (corpo de d7/b_2 caso 5). A barra
 * enche enquanto o catálogo carrega; ao completar com a abertura pendente, chama onFinish.
 */
@Composable
fun StartupProgressScreen(modifier: Modifier = Modifier, loading: Boolean, pending: Boolean, onFinish: () -> Unit) {
    val progress = remember { Animatable(0f) }
    LaunchedEffect(loading, pending) {
        progress.animateTo(if (loading) 0.85f else 1f, tween(if (loading) 2500 else 450))
        if (!loading && pending) onFinish()
    }
    BoxWithConstraints(modifier.fillMaxSize()) {
        Image(
            painter = painterResource(R.drawable.astra4k_startup_bg),
            contentDescription = "Astra4K",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        // Posição e tamanho da barra são frações da caixa.
        val left = maxWidth * 0.34375f
        val top = maxHeight * 0.65625f
        val width = maxWidth * 0.3125f
        val height = maxHeight * 0.022569444f
        LinearProgressIndicator(
            progress = { progress.value },
            modifier = Modifier.offset(left, top).width(width).height(height).clip(RoundedCornerShape(50)),
            color = ThemeState.accentColor,
            trackColor = ThemeState.panel2State.value,
        )
    }
}

@Composable
private fun DialogButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val inner: @Composable (Boolean) -> Unit = { focused ->
        Box(
            Modifier.fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
                .background(if (focused) ThemeState.accentColor.copy(alpha = 0.62f) else ThemeState.panel2State.value),
            contentAlignment = Alignment.Center,
        ) {
            Text(label, color = ThemeState.lightTextColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        }
    }
    @Suppress("UNCHECKED_CAST")
    FocusClickable.clickableFocusBorder(
        onClick, modifier, 10f, 1.03f, 1.5f, false, null, false, null,
        RadioBridges.function3(inner), currentComposer, 0, 0x150,
    )
}

/** Opções do item aberto em vm.pendingError: abrir, favoritar, fechar. */
@Composable
internal fun MediaItemOptionsDialog(vm: HomeViewModel, item: MediaItemData, onDismiss: () -> Unit) {
    // "Favoritos e grupos" troca as opções pela folha de grupos do item (ItemGroupSheet).
    val groupSheet = remember(item) { mutableStateOf(false) }
    if (groupSheet.value) { ItemGroupSheet(vm, item, onDismiss); return }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier.width(420.dp).clip(RoundedCornerShape(16.dp)).background(ThemeState.panelState.value).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(item.name, color = ThemeState.lightTextColor, fontSize = 18.sp, fontWeight = FontWeight.Bold, maxLines = 2)
            DialogButton("Abrir", {
                onDismiss()
                if (item.type == MediaType.LIVE) vm.playLiveChannel(item) else vm.pushDetail(item)
            }, Modifier.fillMaxWidth().height(44.dp))
            DialogButton(if (vm.isFavorite(item)) "Remover dos favoritos" else "Adicionar aos favoritos", {
                vm.favoriteItem(item)
            }, Modifier.fillMaxWidth().height(44.dp))
            DialogButton("Favoritos e grupos", { groupSheet.value = true }, Modifier.fillMaxWidth().height(44.dp))
            DialogButton("Fechar", onDismiss, Modifier.fillMaxWidth().height(44.dp))
        }
    }
}

/** PIN de 4 dígitos para abrir conteúdo adulto: o diálogo é PinScreenLambda (tipo 0 envolve o tipo 1). */
@Composable
fun PinVerifyDialog(name: String, hasPin: Boolean, onVerify: (String) -> Boolean, onCancel: () -> Unit, onOpenSettings: () -> Unit) {
    val pin = remember { mutableStateOf("") }
    val error = remember { mutableStateOf(false) }
    val settingsFocus = remember { FocusRequester() }
    Dialog(onDismissRequest = onCancel) {
        @Suppress("UNCHECKED_CAST")
        (PinScreenLambda(onCancel, name, hasPin, pin, error, onVerify, onOpenSettings, settingsFocus, 0) as (Composer, Int) -> Unit)(currentComposer, 0)
    }
}

/** Os quatro pontos do PIN: cheios até pinLength; vermelhos quando o PIN foi recusado. */
@Composable
fun ProgressIndicator(pinLength: Int, isError: Boolean) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        repeat(4) { i ->
            Box(
                Modifier.size(14.dp).clip(RoundedCornerShape(50)).background(
                    when {
                        isError -> Color(0xFFFF8A8A)
                        i < pinLength -> ThemeState.accentColor
                        else -> ThemeState.panel2State.value
                    },
                ),
            )
        }
    }
}

/** Teclado numérico do PIN para o controle remoto: 1–9, Apagar, 0, Voltar. */
@Composable
fun PinKeypad(onDigit: (String) -> Unit, onDelete: () -> Unit, onBack: () -> Unit) {
    val first = remember { FocusRequester() }
    LaunchedEffect(Unit) { runCatching { first.requestFocus() } }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("Apagar", "0", "Voltar")).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { key ->
                    val onClick = when (key) {
                        "Apagar" -> onDelete
                        "Voltar" -> onBack
                        else -> { { onDigit(key) } }
                    }
                    DialogButton(key, onClick, (if (key == "1") Modifier.focusRequester(first) else Modifier).width(110.dp).height(44.dp))
                }
            }
        }
    }
}

/** Botão de texto dos diálogos; primary é o botão de destaque. */
@Composable
fun TextOptionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, primary: Boolean = false) {
    val inner: @Composable (Boolean) -> Unit = { focused ->
        Box(
            Modifier.fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
                .background(if (focused || primary) ThemeState.accentColor.copy(alpha = if (focused) 0.62f else 0.35f) else ThemeState.panel2State.value),
            contentAlignment = Alignment.Center,
        ) {
            Text(text, color = ThemeState.lightTextColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        }
    }
    @Suppress("UNCHECKED_CAST")
    FocusClickable.clickableFocusBorder(
        onClick, modifier.width(150.dp).height(44.dp), 10f, 1.03f, 1.5f, false, null, false, null,
        RadioBridges.function3(inner), currentComposer, 0, 0x150,
    )
}

/** Linha de texto editável com ação principal e secundária. */
@Composable
fun TextInputRow(text: String, tvMode: Boolean, onValueChange: (String) -> Unit, onAction: () -> Unit, onSecondaryAction: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        BasicTextField(
            value = text,
            onValueChange = onValueChange,
            singleLine = true,
            textStyle = TextStyle(color = ThemeState.lightTextColor, fontSize = 16.sp),
            cursorBrush = SolidColor(ThemeState.accentColor),
            modifier = Modifier.weight(1f).clip(RoundedCornerShape(8.dp)).background(ThemeState.panel2State.value).padding(12.dp),
        )
        DialogButton("OK", onAction, Modifier.size(if (tvMode) 64.dp else 48.dp, 44.dp))
        DialogButton("Limpar", onSecondaryAction, Modifier.size(if (tvMode) 96.dp else 72.dp, 44.dp))
    }
}

// --- browse2 (wave 6) ---
/** Botão de texto de largura total da folha de grupos (GroupSheetContent). */
@Composable
fun TextActionButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    DialogButton(label, onClick, modifier.fillMaxWidth().height(40.dp))
}

/** Botão de texto lado a lado (linha de ações da folha de grupos). */
@Composable
fun RowActionButton(label: String, onClick: () -> Unit) {
    DialogButton(label, onClick, Modifier.width(180.dp).height(40.dp))
}

/** Campo de texto de uma linha (nome do grupo). */
@Composable
fun TextInputField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        singleLine = true,
        textStyle = TextStyle(color = ThemeState.lightTextColor, fontSize = 16.sp),
        cursorBrush = SolidColor(ThemeState.accentColor),
        modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(ThemeState.panel2State.value).padding(12.dp),
    )
}

/**
 * Folha de favoritos e grupos do item, aberta pelas opções do item: guarda a página, o grupo
 * escolhido, os nomes digitados e o contador de mudanças que GroupSheetContent lê.
 */
@Composable
internal fun ItemGroupSheet(vm: HomeViewModel, item: MediaItemData, onClose: () -> Unit) {
    val screen = remember { mutableStateOf(tv.ScreenMode.MAIN) }
    val selectedGroup = remember { mutableStateOf<com.cyratra.tv.data.CustomGroup?>(null) }
    val newName = remember { mutableStateOf("") }
    val editName = remember { mutableStateOf("") }
    val refresh = remember { androidx.compose.runtime.mutableIntStateOf(0) }
    val focusRequester = remember { FocusRequester() }
    // Relida a cada mudança (refresh), para mostrar grupos criados, renomeados ou excluídos.
    val groups = remember(refresh.intValue) { vm.repository.preferences.customGroups(item.type) }
    Dialog(onDismissRequest = onClose, properties = androidx.compose.ui.window.DialogProperties(usePlatformDefaultWidth = false)) {
        GroupSheetContent(item, vm, groups, screen, selectedGroup, newName, editName, refresh, focusRequester, onClose)
    }
}

// --- details (wave 6) ---

/** Botão principal dos detalhes (Assistir / Continuar); altura dada pelo chamador. */
@Composable
fun PrimaryActionButton(label: String, onClick: () -> Unit, modifier: Modifier, height: Float) {
    app.ui.DetailButton(label, onClick, modifier.height(height.dp))
}

@Composable
fun actionButton(label: String, onClick: () -> Unit, modifier: Modifier, height: Float) = PrimaryActionButton(label, onClick, modifier, height)

/** Botão do trailer; sem rótulo, mostra "Trailer". */
@Composable
fun TrailerButton(label: String?, onClick: () -> Unit, modifier: Modifier, height: Float) {
    app.ui.DetailButton(label ?: "Trailer", onClick, modifier.height(height.dp))
}

@Composable
fun trailerButton(label: String?, onClick: () -> Unit, modifier: Modifier, height: Float) = TrailerButton(label, onClick, modifier, height)

/** Minha lista: o rótulo segue o estado salvo. */
@Composable
fun MyListButton(saved: Boolean, onClick: () -> Unit, modifier: Modifier, height: Float) {
    app.ui.DetailButton(if (saved) "Na minha lista" else "Minha lista", onClick, modifier.height(height.dp))
}

@Composable
fun saveButton(saved: Boolean, onClick: () -> Unit, modifier: Modifier, height: Float) = MyListButton(saved, onClick, modifier, height)

/** Voltar; sem rótulo, mostra "Voltar". */
@Composable
fun BackButton(label: String?, onClick: () -> Unit, modifier: Modifier, height: Float) {
    app.ui.DetailButton(label ?: "Voltar", onClick, modifier.height(height.dp))
}

@Composable
fun secondaryButton(label: String?, onClick: () -> Unit, modifier: Modifier, height: Float) = BackButton(label, onClick, modifier, height)

/** Título de seção (ex.: "Recomendados para você"). */
@Composable
fun sectionTitle(title: String, modifier: Modifier = Modifier) {
    Text(title, modifier = modifier, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
}

/** Botão do diálogo de continuar: segue a seleção das setas, não o foco; o primário leva o acento. */
@Composable
fun DialogButton(label: String, selected: Boolean, primary: Boolean, modifier: Modifier) {
    Box(
        modifier.height(46.dp).clip(RoundedCornerShape(12.dp))
            .background(if (selected) Color.White else if (primary) ThemeState.accentColor.copy(alpha = 0.35f) else Color(0x22FFFFFF)),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = if (selected) Color.Black else Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
    }
}

/** Linha de dados do item: nota, ano, duração e gênero; destacada, ganha fundo escuro. */
@Composable
fun MediaMetadataRow(rating: Double, year: String, duration: String?, genre: String?, highlighted: Boolean) {
    Row(
        if (highlighted) Modifier.clip(RoundedCornerShape(6.dp)).background(Color(0xD909111F)).padding(horizontal = 7.dp, vertical = 4.dp) else Modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (rating > 0.0) Text("\u2605 " + "%.1f".format(rating), color = Color(0xFFFFC63D), fontSize = 9.sp, fontWeight = FontWeight.Bold)
        listOfNotNull(year, duration, genre).filter { it.isNotBlank() }.forEach {
            Text(it, color = Color(0xFFDDE4EE), fontSize = 9.sp, maxLines = 1)
        }
    }
}

// --- radio and settings (wave 6) ---

/** Chip de escolha (âmbito e géneros da rádio): o botão de texto das barras da rádio. */
@Composable
fun SelectableChip(title: String, selected: Boolean, onClick: () -> Unit) {
    app.ui.RadioChip(title, selected, onClick)
}

/** Rótulo de estado de uma linha: na cor de destaque quando ativo, clara quando em foco. */
@Composable
fun StatusLabel(text: String, active: Boolean, highlighted: Boolean, modifier: Modifier) {
    Text(
        text, modifier,
        color = if (active) ThemeState.accentColor else if (highlighted) ThemeState.lightTextColor else ThemeState.mutedTextColor,
        fontSize = 12.sp, fontWeight = if (active) FontWeight.Bold else FontWeight.Normal,
    )
}
