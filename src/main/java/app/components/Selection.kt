package app.components

import androidx.compose.runtime.MutableIntState

// Seleção das opções do diálogo de continuar (KeyEventHandler): sem progresso, a opção 0
// (continuar) não existe e a seleção fica em reiniciar.
fun updateSelection(hasProgress: Boolean, selection: MutableIntState, index: Int) {
    selection.intValue = if (!hasProgress && index == 0) 1 else index
}
