package com.cyratra.tv.data

import android.content.Context
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.nio.charset.StandardCharsets

/**
 * Persiste o [Catalog] em um arquivo binário próprio, via [DataOutputStream]/[DataInputStream].
 *
 * Validade: cabeçalho (magic + versão) + assinatura da fonte (hash SHA-256 da config, em vez da senha em texto puro — ainda assim
 * qualquer alteração invalida o cache) + idade máxima do arquivo. Qualquer divergência cai num `return null`; erro de I/O ou
 * arquivo truncado/corrompido também retorna null (e, no formato atual, o arquivo é apagado) — nunca um catálogo parcial.
 */
class CatalogDiskCache(context: Context) {
    /**
     * Only this current-format file is written by save() and removed by clear(); the legacy files
     * below are never touched by this class.
     */
    private val file = File(context.filesDir, "astra_catalog_v8.bin")
    // Arquivos de versões anteriores do formato interno, lidos só por [loadLegacy].
    private val legacyV7 = File(context.filesDir, "astra_catalog_v7.bin")
    private val legacyV6 = File(context.filesDir, "astra_catalog_v6.bin")
    private val legacyV5 = File(context.filesDir, "astra_catalog_v5.bin")

    /**
     * Deleta o cache persistido. Tolerante a falha como o resto desta classe: se não der para apagar, o `load()` seguinte
     * ainda valida a assinatura da fonte (via [sourceSignature]) e cai num download completo se ela não bater.
     */
    fun clear() {
        // Only the current-format file is removed; the legacy files stay and can still be read by
        // loadLegacy().
        runCatching { file.delete() }
    }

    /**
     * A truncated or corrupt file is deleted here; a header or signature mismatch just returns
     * null and leaves the file in place.
     */
    fun load(config: SourceConfig, maxAgeMs: Long): Catalog? =
        loadFromFile(file, VERSION, config, maxAgeMs, deleteOnMismatch = true)

    /**
     * Carrega o catálogo deixado por qualquer versão anterior do formato e junta as seções mais completas.
     * Os arquivos legados nunca são apagados aqui.
     */
    fun loadLegacy(config: SourceConfig, maxAgeMs: Long): Catalog? {
        val legacy = sequenceOf(
            loadFromFile(legacyV7, LEGACY_V7, config, maxAgeMs, deleteOnMismatch = false),
            loadFromFile(legacyV6, LEGACY_V6, config, maxAgeMs, deleteOnMismatch = false),
            loadFromFile(legacyV5, LEGACY_V5, config, maxAgeMs, deleteOnMismatch = false),
        )
        // The fold starts from null, so the first loaded file (v7) becomes preferred, and on equal
        // sizes the newer format wins. Example: v7 with 100 live items and v6 with 120 gives v6's
        // live list and live categories.
        return legacy.fold(null as Catalog?, ::mergeRicherSections)
    }

    fun save(config: SourceConfig, catalog: Catalog) {
        // Everything is written to a temporary file first, so a failure mid-write never leaves a
        // half-written cache under the real name.
        val temp = File(file.parentFile, file.name + ".tmp")
        runCatching {
            DataOutputStream(BufferedOutputStream(FileOutputStream(temp), 64 * 1024)).use { out ->
                out.writeInt(MAGIC)
                out.writeInt(VERSION)
                out.writeStringSafe(sourceSignature(config))
                writeCatalog(out, catalog)
                out.flush()
            }
            // The old file is removed first so the rename does not run into an existing target.
            if (file.exists()) file.delete()
            if (!temp.renameTo(file)) {
                // Se o rename falhar, copia o arquivo (não atômico) para não perder o cache.
                temp.copyTo(file, overwrite = true)
                temp.delete()
            }
        }.onFailure {
            runCatching { temp.delete() }
        }
    }

    /**
     * Lê e valida [source]. Divergência de magic, versão ou assinatura da fonte só retorna null. Um erro na leitura
     * (arquivo truncado/corrompido) também retorna null e, com [deleteOnMismatch], apaga o arquivo.
     */
    private fun loadFromFile(source: File, version: Int, config: SourceConfig, maxAgeMs: Long, deleteOnMismatch: Boolean): Catalog? {
        // A file of 16 bytes or less cannot hold magic, version and a signature, so it is rejected
        // without being deleted.
        if (!source.exists() || source.length() <= 16L) return null
        // Age comes from the file's modification time; a time in the future gives a negative age
        // and passes this check.
        if (System.currentTimeMillis() - source.lastModified() > maxAgeMs) return null
        val result = runCatching {
            DataInputStream(BufferedInputStream(FileInputStream(source), 64 * 1024)).use { input ->
                if (input.readInt() != MAGIC || input.readInt() != version) return null
                val signature = input.readStringSafe() ?: return null
                if (signature != sourceSignature(config)) return null
                readCatalog(input)
            }
        }
        // Only exceptions reach this branch, such as EOFException from a truncated file or from
        // the length and count checks.
        return result.getOrNull() ?: run {
            if (deleteOnMismatch) runCatching { source.delete() }
            null
        }
    }

    /** Junta o melhor de cada seção: a seção com mais itens ganha; em empate, vence [preferred]. */
    private fun mergeRicherSections(preferred: Catalog?, other: Catalog?): Catalog? {
        if (preferred == null) return other
        if (other == null) return preferred
        // Each category list travels with its item list, so categories always match the items they
        // come from.
        val livePreferred = preferred.live.size >= other.live.size
        val moviesPreferred = preferred.movies.size >= other.movies.size
        val seriesPreferred = preferred.series.size >= other.series.size
        return Catalog(
            liveCategories = if (livePreferred) preferred.liveCategories else other.liveCategories,
            movieCategories = if (moviesPreferred) preferred.movieCategories else other.movieCategories,
            seriesCategories = if (seriesPreferred) preferred.seriesCategories else other.seriesCategories,
            live = if (livePreferred) preferred.live else other.live,
            movies = if (moviesPreferred) preferred.movies else other.movies,
            series = if (seriesPreferred) preferred.series else other.series,
        )
    }

    /**
     * Hash (não a senha/credencial em texto puro) da origem — qualquer mudança em servidor/usuário/senha/URL invalida o cache,
     * mas o arquivo em disco não expõe a credencial em si.
     */
    private fun sourceSignature(config: SourceConfig): String {
        // username and password are not trimmed, so surrounding whitespace in them changes the
        // signature.
        val raw = listOf(
            config.type.name,
            config.server.trim(),
            config.username,
            config.password,
            config.m3uUrl.trim(),
            config.epgUrl.trim(),
        ).joinToString("\u0001")
        // 32 digest bytes become 64 lowercase hex characters.
        return MessageDigest.getInstance("SHA-256")
            .digest(raw.toByteArray(StandardCharsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }

    /**
     * The field order here and in readCatalog, writeItem/readItem and writeEpisode/readEpisode
     * must match exactly. Any change to the layout needs a new VERSION.
     */
    private fun writeCatalog(out: DataOutputStream, catalog: Catalog) {
        out.writeCategories(catalog.liveCategories)
        out.writeCategories(catalog.movieCategories)
        out.writeCategories(catalog.seriesCategories)
        out.writeItems(catalog.live)
        out.writeItems(catalog.movies)
        out.writeItems(catalog.series)
    }

    private fun readCatalog(input: DataInputStream) = Catalog(
        liveCategories = input.readCategories(),
        movieCategories = input.readCategories(),
        seriesCategories = input.readCategories(),
        live = input.readItems(),
        movies = input.readItems(),
        series = input.readItems(),
    )

    /** Comprimento em bytes UTF-8 seguido dos bytes; `-1` representa null. Comprimento máximo plausível para detectar corrupção. */
    private fun DataOutputStream.writeStringSafe(value: String?) {
        if (value == null) { writeInt(-1); return }
        val bytes = value.toByteArray(StandardCharsets.UTF_8)
        writeInt(bytes.size)
        write(bytes)
    }

    private fun DataInputStream.readStringSafe(): String? {
        val length = readInt()
        if (length == -1) return null
        // Negative lengths other than -1, and lengths over 10 MiB, are treated as corruption, so
        // the whole load fails instead of allocating.
        if (length < 0 || length > MAX_STRING_BYTES) throw EOFException("String inválida no cache")
        val bytes = ByteArray(length)
        readFully(bytes)
        return String(bytes, StandardCharsets.UTF_8)
    }

    private fun DataOutputStream.writeCategories(categories: List<MediaCategory>) {
        writeInt(categories.size)
        categories.forEach { category ->
            writeStringSafe(category.id)
            writeStringSafe(category.name)
            // Enums are stored by ordinal, so reordering MediaType entries changes what existing
            // files mean.
            writeInt(category.type.ordinal)
        }
    }

    private fun DataInputStream.readCategories(): List<MediaCategory> {
        val count = readCount()
        return ArrayList<MediaCategory>(count).apply {
            repeat(count) {
                // A null id or name comes back as an empty string, so null and "" are not told
                // apart after reloading.
                val id = readStringSafe().orEmpty()
                val name = readStringSafe().orEmpty()
                // An ordinal outside the current MediaType entries falls back to MOVIE instead of
                // failing the load.
                val type = MediaType.entries.getOrElse(readInt()) { MediaType.MOVIE }
                add(MediaCategory(id, name, type))
            }
        }
    }

    private fun DataOutputStream.writeItems(items: List<MediaItemData>) {
        writeInt(items.size)
        items.forEach { writeItem(it) }
    }

    private fun DataInputStream.readItems(): List<MediaItemData> {
        val count = readCount(max = MAX_ITEMS)
        return ArrayList<MediaItemData>(count).apply { repeat(count) { add(readItem()) } }
    }

    private fun DataOutputStream.writeItem(item: MediaItemData) {
        writeStringSafe(item.id)
        writeStringSafe(item.name)
        writeInt(item.type.ordinal)
        writeStringSafe(item.sourceId)
        writeStringSafe(item.categoryId)
        writeStringSafe(item.categoryName)
        writeStringSafe(item.imageUrl)
        // NO_INT marks a null Int, so a real value of Int.MIN_VALUE would read back as null.
        writeInt(item.localImageRes ?: NO_INT)
        writeStringSafe(item.backdropUrl)
        writeInt(item.localBackdropRes ?: NO_INT)
        writeStringSafe(item.streamUrl)
        writeStringSafe(item.containerExtension)
        writeStringSafe(item.description)
        writeDouble(item.rating)
        writeStringSafe(item.year)
        writeStringSafe(item.genre)
        writeStringSafe(item.duration)
        writeStringSafe(item.ageRating)
        writeStringSafe(item.cast)
        writeStringSafe(item.director)
        writeStringSafe(item.audio)
        writeStringSafe(item.subtitles)
        writeStringSafe(item.trailerUrl)
        writeInt(item.seasonsCount)
        writeInt(item.season ?: NO_INT)
        writeInt(item.episode ?: NO_INT)
        writeStringSafe(item.episodeTitle)
        writeStringSafe(item.epgChannelId)
        writeBoolean(item.isNew)
        writeInt(item.embeddedEpisodes.size)
        item.embeddedEpisodes.forEach { writeEpisode(it) }
    }

    private fun DataInputStream.readItem(): MediaItemData {
        val id = readStringSafe().orEmpty()
        val name = readStringSafe().orEmpty()
        val type = MediaType.entries.getOrElse(readInt()) { MediaType.MOVIE }
        val sourceId = readStringSafe().orEmpty()
        val categoryId = readStringSafe().orEmpty()
        val categoryName = readStringSafe().orEmpty()
        val imageUrl = readStringSafe()
        // Only imageUrl, backdropUrl and streamUrl keep null; the other text fields are read back
        // as empty strings.
        val localImageRes = readInt().takeIf { it != NO_INT }
        val backdropUrl = readStringSafe()
        val localBackdropRes = readInt().takeIf { it != NO_INT }
        val streamUrl = readStringSafe()
        val containerExtension = readStringSafe().orEmpty()
        val description = readStringSafe().orEmpty()
        val rating = readDouble()
        val year = readStringSafe().orEmpty()
        val genre = readStringSafe().orEmpty()
        val duration = readStringSafe().orEmpty()
        val ageRating = readStringSafe().orEmpty()
        val cast = readStringSafe().orEmpty()
        val director = readStringSafe().orEmpty()
        val audio = readStringSafe().orEmpty()
        val subtitles = readStringSafe().orEmpty()
        val trailerUrl = readStringSafe().orEmpty()
        val seasonsCount = readInt()
        val season = readInt().takeIf { it != NO_INT }
        val episode = readInt().takeIf { it != NO_INT }
        val episodeTitle = readStringSafe().orEmpty()
        val epgChannelId = readStringSafe().orEmpty()
        val isNew = readBoolean()
        // Episode counts have their own limit, separate from the item limit.
        val embeddedCount = readCount(max = MAX_EPISODES_PER_SERIES)
        val embeddedEpisodes = ArrayList<EpisodeData>(embeddedCount).apply { repeat(embeddedCount) { add(readEpisode()) } }
        return MediaItemData(
            id = id, name = name, type = type, sourceId = sourceId, categoryId = categoryId, categoryName = categoryName,
            imageUrl = imageUrl, localImageRes = localImageRes, backdropUrl = backdropUrl, localBackdropRes = localBackdropRes,
            streamUrl = streamUrl, containerExtension = containerExtension, description = description, rating = rating,
            year = year, genre = genre, duration = duration, ageRating = ageRating, cast = cast, director = director,
            audio = audio, subtitles = subtitles, trailerUrl = trailerUrl, seasonsCount = seasonsCount, season = season,
            episode = episode, episodeTitle = episodeTitle, epgChannelId = epgChannelId, isNew = isNew,
            embeddedEpisodes = embeddedEpisodes,
        )
    }

    private fun DataOutputStream.writeEpisode(episode: EpisodeData) {
        writeStringSafe(episode.id)
        writeStringSafe(episode.title)
        writeStringSafe(episode.description)
        writeInt(episode.season)
        writeInt(episode.episode)
        writeStringSafe(episode.duration)
        writeStringSafe(episode.imageUrl)
        writeInt(episode.localImageRes ?: NO_INT)
        writeStringSafe(episode.streamUrl)
    }

    private fun DataInputStream.readEpisode() = EpisodeData(
        id = readStringSafe().orEmpty(),
        title = readStringSafe().orEmpty(),
        description = readStringSafe().orEmpty(),
        season = readInt(),
        episode = readInt(),
        duration = readStringSafe().orEmpty(),
        imageUrl = readStringSafe(),
        localImageRes = readInt().takeIf { it != NO_INT },
        streamUrl = readStringSafe().orEmpty(),
    )

    /** Contagens lidas do disco são validadas (corrupção/cache adulterado não força alocação absurda). */
    private fun DataInputStream.readCount(max: Int = MAX_CATEGORIES): Int {
        // A bad count throws, so a damaged file is rejected before ArrayList pre-allocates its
        // capacity.
        val count = readInt()
        if (count < 0 || count > max) throw EOFException("Quantidade inválida no cache: $count")
        return count
    }

    private companion object {
        private const val MAGIC = 0x41535452 // "ASTR"
        private const val VERSION = 8
        // Versões anteriores do formato, lidas só por [loadLegacy].
        private const val LEGACY_V7 = 7
        private const val LEGACY_V6 = 6
        private const val LEGACY_V5 = 5
        private const val MAX_CATEGORIES = 20_000
        private const val MAX_ITEMS = 500_000
        private const val MAX_EPISODES_PER_SERIES = 20_000
        private const val MAX_STRING_BYTES = 10 * 1024 * 1024
        private const val NO_INT = Int.MIN_VALUE
    }
}
