package app.ui

import app.screen.HomeViewModel
import com.cyratra.tv.data.MediaItemData

/**
 * Clique num cartão das fileiras do início: guarda o cartão escolhido (id com prefixo da fileira) e
 * abre o item. kind só identifica a fileira (0 filmes, 1 séries, 2 continuar assistindo).
 */
internal class RowCardClickAction(
    private val vm: HomeViewModel,
    private val stableId: String,
    private val item: MediaItemData,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        vm.selectedLiveId.value = stableId
        openItem(vm, item)
    }
}

/** Toque longo (menu) num cartão das fileiras: abre as opções do item (vm.pendingError). */
internal class RowCardAction(
    private val vm: HomeViewModel,
    private val item: MediaItemData,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        vm.pendingError.value = item
    }
}
