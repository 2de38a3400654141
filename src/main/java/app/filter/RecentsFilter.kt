/*
 * Uses one case-insensitive regex to decide whether a media item or a category counts as adult.
 * When hide is true, the list helpers drop the matching entries; when it is false, they return the
 * same list unchanged.
 */
package app.filter

import com.cyratra.tv.data.MediaCategory
import com.cyratra.tv.data.MediaItemData

/** Filtro de conteúdo adulto, por palavras no nome do item ou da categoria. */
object RecentsFilter {
    /**
     * The regex matches anywhere in the text, so "Canais +18" and "18+ Filmes" both match. "porn"
     * and "erótic" have no closing boundary, so longer words that start with them match too.
     */
    private val ADULT = Regex("""(?i)(\badult[oa]?s?\b|\bxxx\b|\+ ?18\b|\b18 ?\+|\bporn|\ber[oó]tic|\bhentai\b|\bsexy\b)""")

    fun isAdult(item: MediaItemData): Boolean =
        ADULT.containsMatchIn(item.categoryName) || ADULT.containsMatchIn(item.name)

    fun isAdult(category: MediaCategory): Boolean = ADULT.containsMatchIn(category.name)

    fun matches(item: MediaItemData): Boolean = isAdult(item)

    fun filterItems(items: List<MediaItemData>, hide: Boolean): List<MediaItemData> =
        if (hide) items.filterNot(::isAdult) else items

    fun filterCategories(categories: List<MediaCategory>, hide: Boolean): List<MediaCategory> =
        if (hide) categories.filterNot(::isAdult) else categories

    /** Itens ou categorias, conforme o tipo de cada elemento. */
    fun <T> filter(list: List<T>, hide: Boolean): List<T> = if (!hide) list else list.filterNot {
        // Elements of any other type are kept, so unrelated lists pass through unfiltered.
        when (it) {
            is MediaItemData -> isAdult(it)
            is MediaCategory -> isAdult(it)
            else -> false
        }
    }
}
