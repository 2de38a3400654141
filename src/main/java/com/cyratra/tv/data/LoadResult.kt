package com.cyratra.tv.data

/**
 * Resultado de um carregamento de catálogo.
 *
 * @param catalog Catálogo carregado com sucesso (null em falha)
 * @param error   Mensagem de erro (null em sucesso)
 */
data class LoadResult(
    val catalog: Catalog? = null,
    val error: String? = null
)
