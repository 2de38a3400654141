package app.callback

import app.screen.HomeViewModel

/**
 * Referência ligada a um membro (índice, deslocamento) do receiver; kind escolhe qual:
 * 1 ao vivo, 2 filmes, 3 séries (posição da lista de categorias).
 */
class ScrollUpdateFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val vm = this.receiver as HomeViewModel
        val index = p1 as Int
        val offset = p2 as Int
        when (kind) {
            1 -> vm.updateLiveCategoryScroll(index, offset)
            2 -> vm.updateMovieCategoryScroll(index, offset)
            else -> vm.updateSeriesCategoryScroll(index, offset)
        }
        return Unit
    }
}
