package app.ui

import app.compose.util.RadioBridges
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.components.DONATION_URL
import app.components.DonationQrCode
import app.data.sports.ThemeState
import app.screen.CategoryListLambda
import app.screen.Destination
import app.screen.HomeViewModel
import app.screen.LivePlayerDestination
import app.tv.ui.ActionLambda
import app.tv.ui.FocusClickable
import app.tv.ui.PlatformCatalog
import app.filter.RecentsFilter
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.data.SourceType
import kotlinx.coroutines.CoroutineScope

/** Botão focável da TV: caixa de clickableFocusBorder com um texto centrado. */
@Composable
private fun ActionButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier, selected: Boolean = false) {
    val inner: @Composable (Boolean) -> Unit = { focused ->
        Box(
            Modifier.fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
                .background(if (focused) ThemeState.accentColor.copy(alpha = 0.62f) else ThemeState.panelState.value.copy(alpha = 0.85f)),
            contentAlignment = Alignment.Center,
        ) {
            Text(label, color = ThemeState.lightTextColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
        }
    }
    @Suppress("UNCHECKED_CAST")
    FocusClickable.clickableFocusBorder(
        onClick, modifier, 10f, 1.03f, 1.5f, false, null, selected, null,
        RadioBridges.function3(inner), currentComposer, 0, 0x150,
    )
}

/** Campo de texto de uma linha com rótulo, para o controle remoto. */
@Composable
private fun FormField(label: String, state: MutableState<String>, secret: Boolean = false, decoration: @Composable (@Composable () -> Unit) -> Unit = { it() }) {
    val focusManager = LocalFocusManager.current
    val focused = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth()) {
        Text(label, color = ThemeState.mutedTextColor, fontSize = 12.sp)
        Spacer(Modifier.height(4.dp))
        BasicTextField(
            value = state.value,
            onValueChange = { state.value = it },
            singleLine = true,
            textStyle = TextStyle(color = ThemeState.lightTextColor, fontSize = 16.sp),
            cursorBrush = SolidColor(ThemeState.accentColor),
            visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
            decorationBox = decoration,
            modifier = Modifier.fillMaxWidth()
                // No controle remoto, cima/baixo saem do campo em vez de mover o cursor.
                .onPreviewKeyEvent { e ->
                    val down = e.key == Key.DirectionDown
                    if (e.type == KeyEventType.KeyDown && (down || e.key == Key.DirectionUp)) {
                        focusManager.moveFocus(if (down) FocusDirection.Down else FocusDirection.Up)
                    } else {
                        false
                    }
                }
                .clip(RoundedCornerShape(8.dp))
                .background(ThemeState.panel2State.value.copy(alpha = 0.9f))
                .onFocusChanged { focused.value = it.isFocused }
                .border(
                    if (focused.value) 2.dp else 1.dp,
                    if (focused.value) ThemeState.accentColor else ThemeState.borderState.value,
                    RoundedCornerShape(8.dp),
                )
                .padding(horizontal = 12.dp, vertical = 10.dp),
        )
    }
}

/**
 * Cadastro da fonte: Xtream Codes (servidor, usuário, senha) ou lista M3U, com guia XMLTV
 * opcional. firstRun é true na primeira abertura, sem fonte salva.
 */
@Composable
internal fun SourceSettingsScreen(vm: HomeViewModel, firstRun: Boolean = false) {
    val current = remember { vm.repository.preferences.sourceConfig() }
    val scope = rememberCoroutineScope()
    val loading = remember { mutableStateOf(false) }
    val type = remember { mutableStateOf(current.type) }
    val name = remember { mutableStateOf(current.name) }
    val server = remember { mutableStateOf(current.server) }
    val username = remember { mutableStateOf(current.username) }
    val password = remember { mutableStateOf(current.password) }
    val m3uUrl = remember { mutableStateOf(current.m3uUrl) }
    val epgUrl = remember { mutableStateOf(current.epgUrl) }
    val message = remember { mutableStateOf<String?>(null) }
    @Suppress("UNCHECKED_CAST")
    val save = remember {
        SourceSaveAction(
            scope, loading as MutableState<Any?>, type as MutableState<Any?>, name as MutableState<Any?>,
            server as MutableState<Any?>, username as MutableState<Any?>, password as MutableState<Any?>,
            m3uUrl as MutableState<Any?>, epgUrl as MutableState<Any?>, message as MutableState<Any?>, vm,
        )
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            Modifier.width(560.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(ThemeState.panelState.value.copy(alpha = 0.92f))
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                if (firstRun) "Bem-vindo! Configure sua lista" else "Listas e fonte",
                color = ThemeState.lightTextColor,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                ActionButton("Xtream Codes", { type.value = SourceType.XTREAM }, Modifier.width(160.dp).height(40.dp), type.value == SourceType.XTREAM)
                ActionButton("Lista M3U", { type.value = SourceType.M3U }, Modifier.width(160.dp).height(40.dp), type.value == SourceType.M3U)
            }
            FormField("Nome da lista", name)
            if (type.value == SourceType.XTREAM) {
                FormField("Servidor (http://...)", server)
                FormField("Usuário", username)
                FormField("Senha", password, secret = true)
            } else {
                FormField("URL da lista M3U", m3uUrl)
            }
            FormField("URL do guia XMLTV (opcional)", epgUrl)
            message.value?.let { Text(it, color = ThemeState.SUBTLE_TEXT, fontSize = 13.sp) }
            ActionButton(if (loading.value) "Salvando…" else "Salvar e carregar", { save.invoke() }, Modifier.fillMaxWidth().height(46.dp))
        }
    }
}

/**
 * Tarefa de SourceSaveAction: salva a fonte e abre o início e pede a recarga do catálogo. A recarga corre na raiz
 * (ReloadCoroutine ligado a refreshCounter), porque esta tela sai de cena assim que há fonte.
 */
internal class SourceSaveTask(
    private val vm: HomeViewModel,
    private val config: SourceConfig,
    private val loading: MutableState<Any?>,
    private val message: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
        message.value = null
        vm.repository.saveSource(config)
        vm.openRoot(Destination.HOME)
        vm.requestReload()
        loading.value = false
    }
}

/** Escolha do perfil ativo na abertura. */
@Composable
internal fun ProfilePickerContent(vm: HomeViewModel, onChosen: () -> Unit) {
    // created sobe a cada perfil criado (ActionLambda tipo 1) e relê a lista.
    val created = remember { mutableIntStateOf(0) }
    val profiles = remember(created.intValue) { vm.repository.preferences.profiles() }
    // "Novo perfil" (SearchScreenContent tipo 1) grava true em adding e abre o campo do nome.
    val adding = remember { mutableStateOf<Any?>(false) }
    val name = remember { mutableStateOf("") }
    val avatar = remember { mutableIntStateOf(profiles.size + 1) }
    // A tela anterior saiu de cena com o foco; o primeiro perfil o recebe.
    val firstFocus = remember { FocusRequester() }
    Column(
        Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text("Quem está assistindo?", color = ThemeState.lightTextColor, fontSize = 26.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(28.dp))
        if (adding.value == true) {
            // Voltar fecha o campo e volta aos cartões.
            BackHandler { adding.value = false }
            @Suppress("UNCHECKED_CAST")
            Column(Modifier.width(420.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Box(Modifier.focusRequester(firstFocus)) { FormField("Novo perfil", name, decoration = { inner -> SearchScreenContent(0, name as MutableState<Any?>).invoke(inner) }) }
                LaunchedEffect(Unit) { runCatching { firstFocus.requestFocus() } }
                // Cria o perfil (nome em branco: "Perfil N"), torna-o ativo e segue.
                ActionButton("Criar perfil", ActionLambda(vm, onChosen, name, avatar, created, 1), Modifier.fillMaxWidth().height(46.dp))
            }
        } else {
            // Um cartão por perfil (LeagueAndProfileContent, tipo 1): escolher troca o perfil e segue.
            LazyRow(Modifier.focusRequester(firstFocus), horizontalArrangement = Arrangement.spacedBy(18.dp)) {
                items(profiles.size) {
                    // Os cartões da LazyRow só existem depois da medida: o primeiro pede o foco ao entrar.
                    if (it == 0) LaunchedEffect(Unit) { runCatching { firstFocus.requestFocus() } }
                    LeagueAndProfileContent(profiles, vm, onChosen, 1)(this, it)
                }
                item { SearchScreenContent(1, adding).invoke(null) }
            }
        }
    }
}

/** Página Sobre (Screen.Unknown, aberta por openAbout): versão, licença e a doação LivePix; Voltar retorna às configurações. */
@Composable
internal fun AboutScreen(vm: HomeViewModel) {
    val back = remember { FocusRequester() }
    LaunchedEffect(Unit) { runCatching { back.requestFocus() } }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        BackButton(Modifier.focusRequester(back)) { vm.popScreen() }
        Text("Sobre o Astra4K", color = ThemeState.lightTextColor, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Text("Versão 2.0.3", color = ThemeState.mutedTextColor, fontSize = 13.sp)
        Text("Código aberto (GNU GPL-3.0)", color = ThemeState.mutedTextColor, fontSize = 13.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.CenterVertically) {
            DonationQrCode(160.dp, null)
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("LivePix", color = ThemeState.lightTextColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                Text(DONATION_URL, color = ThemeState.accentColor, fontSize = 17.sp, fontWeight = FontWeight.ExtraBold)
            }
        }
    }
}

/** Busca no catálogo: a partir de 2 letras, nomes que contêm o texto (sem diferença de caixa), até 60 itens. */
internal fun searchCatalog(vm: HomeViewModel, query: String): List<MediaItemData> {
    val text = query.trim()
    if (text.length < 2) return emptyList()
    val c = vm.catalog()
    val found = (c.live + c.movies + c.series).filter { it.name.contains(text, ignoreCase = true) }
    return RecentsFilter.filterItems(found, vm.repository.preferences.hideAdultContent()).take(60)
}

/** Abre um item: canal no player ao vivo, filme ou série nos detalhes. */
internal fun openItem(vm: HomeViewModel, item: MediaItemData) {
    if (item.type == MediaType.LIVE) vm.playLiveChannel(item) else vm.pushDetail(item)
}

/** Abertura de um item pelo seletor (CategorySelector tipo 1). */
internal fun navigateToMediaItem(vm: HomeViewModel, item: MediaItemData) = openItem(vm, item)

@Composable
private fun ItemList(vm: HomeViewModel, items: List<MediaItemData>) {
    LazyColumn(
        Modifier.fillMaxSize().padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        items(items) { item ->
            ActionButton(item.name, { openItem(vm, item) }, Modifier.fillMaxWidth().height(44.dp))
        }
    }
}

/** Canais ao vivo por categoria. */
@Composable
internal fun liveSection(vm: HomeViewModel) {
    vm.liveRevision.intValue
    Row(Modifier.fillMaxSize()) {
        CategoryListLambda(vm, vm.repository.preferences.hideAdultContent(), 1).invoke(currentComposer, 0)
        ItemList(vm, vm.liveItemsFor(vm.liveCategoryId.value))
    }
}

/** Filmes por categoria. */
@Composable
internal fun moviesScreen(vm: HomeViewModel) {
    Row(Modifier.fillMaxSize()) {
        CategoryListLambda(vm, vm.repository.preferences.hideAdultContent(), 2).invoke(currentComposer, 0)
        ItemList(vm, vm.movieItemsFor(vm.movieCategoryId.value))
    }
}

/** Séries por categoria. */
@Composable
internal fun seriesScreen(vm: HomeViewModel) {
    Row(Modifier.fillMaxSize()) {
        CategoryListLambda(vm, vm.repository.preferences.hideAdultContent(), 0).invoke(currentComposer, 0)
        ItemList(vm, vm.seriesItemsFor(vm.seriesCategoryId.value))
    }
}

/** Início: uma fileira por tipo do catálogo. */
@Composable
internal fun showHomeContent(vm: HomeViewModel) {
    val c = vm.catalog()
    val hide = vm.repository.preferences.hideAdultContent()
    vm.recentsRevision.intValue
    val recents = RecentsFilter.filterItems(vm.repository.recents(c), hide)
    val rowFocus = remember { FocusRequester() }
    LazyColumn(
        Modifier.fillMaxSize().padding(horizontal = 18.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // Plataformas de streaming: a escolha abre a categoria de filmes ou séries da plataforma.
        item { PlatformCatalog.showPlatformPicker(onSelectPlatform = CategorySelector(0, vm)) }
        // Fileiras de cartões (HomeSectionItem): continuar assistindo (só com recentes), filmes e séries.
        if (recents.isNotEmpty()) item { HomeSectionItem(recents, vm, rowFocus, 2).invoke(this, currentComposer, 0) }
        item { HomeSectionItem(RecentsFilter.filterItems(c.movies, hide), vm, rowFocus, 0).invoke(this, currentComposer, 0) }
        item { HomeSectionItem(RecentsFilter.filterItems(c.series, hide), vm, rowFocus, 1).invoke(this, currentComposer, 0) }
    }
}

/** Favoritos do perfil: canais, filmes e séries marcados, na ordem do catálogo. */
@Composable
internal fun favoritesSection(vm: HomeViewModel) {
    vm.favoritesRevision.intValue
    val items = RecentsFilter.filterItems(vm.repository.favorites(vm.catalog()), vm.repository.preferences.hideAdultContent())
    ItemList(vm, items)
}

/** Recentes / continuar assistindo, do mais recente ao mais antigo. */
@Composable
internal fun recentsSection(vm: HomeViewModel) {
    vm.recentsRevision.intValue
    val items = RecentsFilter.filterItems(vm.repository.recents(vm.catalog()), vm.repository.preferences.hideAdultContent())
    ItemList(vm, items)
}

/** Cabeçalho de texto de uma seção (por exemplo a mensagem de lista de rádios vazia). */
@Composable
internal fun SectionHeader(text: String) {
    Text(text, color = ThemeState.mutedTextColor, fontSize = 14.sp, modifier = Modifier.padding(vertical = 8.dp))
}

/** Conteúdo do cartão "novo perfil": um + grande e o rótulo; o foco acende o fundo. */
internal val AddCardContent: @Composable (Boolean) -> Unit = { focused ->
    Column(
        Modifier.fillMaxSize()
            .clip(RoundedCornerShape(18.dp))
            .background(if (focused) ThemeState.accentColor.copy(alpha = 0.62f) else ThemeState.panelState.value.copy(alpha = 0.85f)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text("+", color = ThemeState.lightTextColor, fontSize = 48.sp, fontWeight = FontWeight.Bold)
        Text("Novo perfil", color = ThemeState.lightTextColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}

// --- radio and settings (wave 6) ---

/** Título de uma fila (Em destaque, Favoritas). */
@Composable
fun SeriesLabel(text: String) {
    Text(text, color = ThemeState.LIGHT_TEXT, fontSize = 18.sp, fontWeight = FontWeight.Bold)
}

/** Linha de uma estação com o estado do leitor: a linha da lista de resultados. */
@Composable
fun PlayerContent(station: com.cyratra.tv.radio.RadioStation, isSelected: Boolean, isFavorite: Boolean, isPlaying: Boolean, onClick: () -> Unit, onFavorite: () -> Unit, onPlay: () -> Unit) {
    showRadioStation(station, isSelected, isFavorite, onClick, onFavorite)
}

/** Leitor compacto: logo, estado, nome, tocar/pausar, favorita e voltar. */
@Composable
fun PlayerCompactContent(station: com.cyratra.tv.radio.RadioStation, playing: Boolean, favorite: Boolean, loading: Boolean, onPlay: () -> Unit, onFavorite: () -> Unit, onBack: () -> Unit, modifier: Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
        StationLogo(station, app.compose.util.size(Modifier, 40f), selected = true)
        Column(Modifier.weight(1f)) {
            Text(if (loading) "Conectando…" else if (playing) "Tocando agora" else "Em pausa", color = ThemeState.accentColor, fontSize = 11.sp)
            Text(station.name, color = ThemeState.lightTextColor, fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 1)
        }
        RadioChip(if (playing) "Pausar" else "Tocar", false, onPlay)
        RadioChip(if (favorite) "★" else "☆", favorite, onFavorite)
        RadioChip("Voltar", false, onBack)
    }
}

/** Campo de texto do cadastro da fonte: rótulo, valor, dica e senha oculta. */
@Composable
fun channelCard(label: String, value: String, onValueChange: (String) -> Unit, placeholder: String, secret: Boolean = false) {
    androidx.compose.material3.OutlinedTextField(
        value, onValueChange, Modifier.fillMaxWidth(), singleLine = true,
        label = { Text(label) }, placeholder = { Text(placeholder) },
        visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
    )
}

// --- browse3 (wave 6) ---

/** Três pontos de carregamento; pulsam enquanto enabled, parados (apagados) quando não. */
@Composable
fun LoadingDots(enabled: Boolean, modifier: Modifier = Modifier) {
    val phase = remember { mutableStateOf(0) }
    if (enabled) LaunchedEffect(Unit) { while (true) { kotlinx.coroutines.delay(300); phase.value = (phase.value + 1) % 3 } }
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        repeat(3) { i ->
            val on = enabled && phase.value == i
            Box(Modifier.width(8.dp).height(8.dp).clip(RoundedCornerShape(50)).background(if (on) ThemeState.accentColor else ThemeState.mutedTextColor.copy(alpha = if (enabled) 0.6f else 0.3f)))
        }
    }
}

/** Pôster de um item numa lista (MediaItemSlot): o clique abre o item. */
@Composable
fun showMediaItem(item: MediaItemData, onClick: () -> Unit) {
    app.tv.ui.mediaItemTile(item, onClick, Modifier, null)
}

// --- player3 (wave 7) ---

/**
 * Guia curto de um canal, lido uma vez por canal: [requested] marca o canal ao começar (outra
 * chamada para o mesmo canal não lê de novo), [loading] fica ligado enquanto a leitura corre e
 * [programs] recebe até [limit] programas (vazio se a leitura falhar).
 */
internal suspend fun prefetchShortEpg(
    programs: androidx.compose.runtime.snapshots.SnapshotStateMap<String, List<com.cyratra.tv.data.EpgProgram>>,
    loading: androidx.compose.runtime.snapshots.SnapshotStateMap<String, Boolean>,
    requested: androidx.compose.runtime.snapshots.SnapshotStateMap<String, Boolean>,
    vm: HomeViewModel,
    item: MediaItemData,
    limit: Int,
) {
    if (requested.containsKey(item.id)) return
    requested[item.id] = true
    loading[item.id] = true
    val result = try {
        vm.repository.shortEpg(item, limit)
    } catch (e: kotlinx.coroutines.CancellationException) {
        // Cancelada antes do fim: o canal pode ser pedido de novo.
        requested.remove(item.id)
        throw e
    } catch (e: Exception) {
        emptyList()
    } finally {
        loading.remove(item.id)
    }
    programs[item.id] = result
}

// --- playerB (wave 8) ---

/**
 * Lista das categorias de séries num painel: uma entrada por categoria (a escolhida no modelo fica
 * marcada), depois "Voltar". Com [enabled] desligado, as entradas não escolhem nada.
 */
@Composable
internal fun SeriesCategoryList(
    title: String,
    categories: List<com.cyratra.tv.data.MediaCategory>,
    vm: HomeViewModel,
    enabled: Boolean,
    onSelect: (com.cyratra.tv.data.MediaCategory) -> Unit,
    focusRequester: FocusRequester,
    onBack: () -> Unit,
) {
    SidePanel(title, "Voltar fecha o menu", 248.dp) {
        categories.forEachIndexed { index, category ->
            MenuOption(
                category.name,
                { if (enabled) onSelect(category) },
                if (index == 0) Modifier.focusRequester(focusRequester) else Modifier,
                category.id == vm.seriesCategoryId.value
            )
        }
        MenuOption("Voltar", onBack)
    }
}

// --- browse (wave 8) ---

/**
 * Popup de busca (vm.busy; SearchContentLambda o abre): o conteúdo é o de
 * PanelContent modo 1, o painel centrado sobre o fundo escurecido, com o foco ligado.
 */
@Composable
internal fun BrowseDialog(state: HomeViewModel, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss, properties = androidx.compose.ui.window.DialogProperties(usePlatformDefaultWidth = false)) {
        PanelContent(state, onDismiss, 1).invoke(currentComposer, 0)
    }
}

/** O painel de busca em tela cheia, fora do diálogo: escolher um resultado fecha e abre o item. */
@Composable
internal fun BrowseScreen(state: HomeViewModel, onDismiss: () -> Unit) {
    BrowsePanel(state, false, onDismiss) { onDismiss(); openItem(state, it) }
}

/** Conteúdo do painel de busca: o campo e os resultados; escolher um resultado chama [onOpen]. */
@Composable
internal fun BrowsePanel(state: HomeViewModel, inDialog: Boolean, onDismiss: () -> Unit, onOpen: (MediaItemData) -> Unit) {
    val input = remember { FocusRequester() }
    val inputFocused = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize()) {
        val query = state.searchText
        // O campo mostra a dica "Digite o que deseja procurar" enquanto vazio (SearchScreenContent).
        @Suppress("UNCHECKED_CAST")
        Box(Modifier.focusRequester(input)) { FormField("Buscar", query, decoration = { inner -> SearchScreenContent(5, query as MutableState<Any?>).invoke(inner) }) }
        Spacer(Modifier.height(12.dp))
        // As seções Filmes, TV e Séries (CategoryRowContent tipos 0, 1, 2); subir de uma fileira volta ao campo.
        val results = searchCatalog(state, query.value).groupBy { it.type }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            listOf(MediaType.MOVIE, MediaType.LIVE, MediaType.SERIES).forEachIndexed { kind, type ->
                item { CategoryRowContent(results[type].orEmpty(), state, inDialog, onOpen, type.name.lowercase(), null, inputFocused, input, kind).invoke(this, currentComposer, 0) }
            }
        }
    }
}
