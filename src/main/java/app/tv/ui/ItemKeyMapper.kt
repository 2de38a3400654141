package app.tv.ui

import com.cyratra.tv.data.MediaCategory
import com.cyratra.tv.data.MediaItemData

/**
 * Chave (key) dos itens das listas preguiçosas. kind só identifica o ponto de uso.
 *
 * Com selector e items, recebe o índice e devolve selector(items[índice]). Sem eles, recebe o
 * próprio item e devolve a sua chave: o id de um MediaItemData ou de uma MediaCategory, ou o item
 * tal como está.
 */
class ItemKeyMapper(
    private val kind: Int,
    private val selector: ((Any?) -> Any?)?,
    private val items: List<*>?,
) : (Any?) -> Any? {

    constructor(kind: Int) : this(kind, null, null)

    override fun invoke(arg: Any?): Any? {
        if (selector != null && items != null) {
            // O índice chega como Number; toInt trunca.
            return selector.invoke(items[(arg as Number).toInt()])
        }
        return when (arg) {
            is MediaItemData -> arg.id
            is MediaCategory -> arg.id
            else -> arg
        }
    }
}
