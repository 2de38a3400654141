/*
 * Fetches ESPN scoreboard JSON for each enabled league, turns it into SportEvent values, caches
 * it, and serves sorted day lists, standings, date labels and matches against IPTV channels.
 * fetchDay starts one fetchLeague per enabled league on the IO dispatcher, with at most six
 * running at once under fetchLimiter. Each fetchLeague call writes its parsed list into
 * eventCache, and peekDay then reads those same entries back, removes duplicates and sorts them,
 * so peekDay only sees what an earlier fetch stored. parseScoreboard picks one of five parsers
 * from SportLeague.kind and also fills leagueLogos along the way. Standings use their own path
 * with a ten-minute cache, and channel matching runs every name through the memoized normalize.
 */
package com.cyratra.tv.sports

import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.AstraHttpPool
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/**
 * Dados de esportes ao vivo a partir do scoreboard da ESPN.
 *
 * Cobre futebol, basquete, futebol americano, hóquei, beisebol, tênis, F1, UFC/MMA e golfe.
 * Filtra ligas habilitadas, marca "meus times" favoritos, casa eventos com canais da grade
 * IPTV e traz a classificação (standings) dos campeonatos.
 */
object SportsEngine {

    /**
     * Every key here except "all", "live", "favs" and "channels" equals the sportKey of at least
     * one entry in LEAGUES.
     */
    data class SportCategory(val key: String, val label: String)

    /** Tipo de escoreboard retornado pela ESPN — define como parsear. */
    const val KIND_TEAM = 0    // times (mandante × visitante)
    /**
     * parseScoreboard sends kinds 1 to 4 to their own parsers and any other value, KIND_TEAM
     * included, to parseTeams. fetchLeague and peekDay test for KIND_TEAM to choose between the
     * dated scoreboard and the current one.
     */
    const val KIND_TENNIS = 1  // atletas, jogo a jogo
    const val KIND_RACE = 2    // F1 / corridas (vários pilotos por sessão)
    const val KIND_FIGHT = 3   // lutas (MMA), atletas em 2 lados
    const val KIND_GOLF = 4    // torneio com vários golfistas

    /**
     * path serves as the ESPN URL segment, the prefix of every eventCache key and each event's
     * leaguePath. Ranks are shared across sports: NBA and Serie A Italiana are both 10, so peekDay
     * breaks such ties by start time.
     */
    data class SportLeague(
        val name: String,
        val path: String,
        val sportKey: String,
        val kind: Int = KIND_TEAM,
        /** Popular rank (1 = top). Soccer leagues use 1–19; other sports 10–25. */
        val popularRank: Int = 99
    )

    /** Competidor de corrida/torneio (F1, golfe). */
    data class SportEntrant(
        val pos: String,
        val name: String,
        val value: String,   // tempo/placar conforme o esporte
        val extra: String
    )

    /**
     * parseTeam builds this for team sports and parseAthlete builds it for tennis and MMA. Golf
     * and race events carry an all-empty placeholder instead. score is null when ESPN sends a
     * blank score, and in tennis it is the count of sets won.
     */
    data class SportTeam(
        val name: String,
        val shortName: String,
        val abbr: String,
        val logo: String?,
        val score: String?,
        val winner: Boolean = false,
        /** Cartel/recorde. */
        val record: String? = null,
        /** Cor do time na ESPN (hex). */
        val colorHex: String? = null
    )

    /**
     * Every statistic stays a string exactly as statVal returns it, and "-" stands for a statistic
     * that was not found.
     */
    data class StandingRow(
        val rank: Int,
        val teamName: String,
        val logo: String?,
        val played: String,
        val wins: String,
        val draws: String,
        val losses: String,
        val diff: String,
        val points: String
    )

    /**
     * state comes only from stateOf, so it is always 0, 1 or 2. startEpochSec is 0 when
     * parseDateSec could not read the date, and the formatters then show placeholders.
     */
    data class SportEvent(
        val id: String,
        val leagueName: String,
        val leaguePath: String,
        val sportKey: String,
        val startEpochSec: Long,
        val state: Int,            // 0 = pré, 1 = ao vivo, 2 = encerrado
        val statusDetail: String,
        val home: SportTeam,       // no KIND_TEAM: mandante · em esportes solo: atleta 1
        val away: SportTeam,       // no KIND_TEAM: visitante · em esportes solo: atleta 2
        val venue: String = "",
        val note: String = "",
        val broadcasts: List<String> = emptyList(),
        val groupHeader: String = "",
        /** true = esporte "solo" todos contra todos (corrida, golfe). */
        val solo: Boolean = false,
        /** Título do card solo (GP etc.). */
        val title: String = "",
        /** Competidores do esporte "solo". */
        val field: List<SportEntrant> = emptyList(),
        /** Fim do evento (epoch sec), 0 quando desconhecido. Se maior que o início, o evento
         *  conta para todos os dias entre início e fim. */
        val endEpochSec: Long = 0L
    ) {
        // The league path is part of the key because ids from different leagues could collide.
        // peekDay deduplicates on it, and the channel map and the manual channel map are both
        // keyed by it, for example "soccer/eng.1|<event id>".
        val key get() = "$leaguePath|$id"
        val isLive get() = state == 1
        val isFinished get() = state == 2

        // Team events always use the two short names, even when one is blank. Solo events use
        // title and fall back to groupHeader. parseGolf sets title to the tournament name, and
        // parseRace sets it to "GP name — session label".
        val displayTitle: String
            get() = if (!solo) "${home.shortName} × ${away.shortName}"
            else if (title.isNotBlank()) title else groupHeader
    }

    val SPORTS = listOf(
        SportCategory("all", "Todos"),
        SportCategory("live", "Ao Vivo"),
        SportCategory("favs", "Meus Times"),
        SportCategory("soccer", "Futebol"),
        SportCategory("basketball", "Basquete"),
        SportCategory("nfl", "NFL"),
        SportCategory("nhl", "NHL"),
        SportCategory("mlb", "MLB"),
        SportCategory("tennis", "Tênis"),
        SportCategory("f1", "Fórmula 1"),
        SportCategory("ufc", "UFC / MMA"),
        SportCategory("golf", "Golfe"),
        SportCategory("channels", "Canais Esportivos")
    )

    /**
     * Paths are unique, so leagueRank's firstOrNull finds exactly one entry. enabledLeagues keeps
     * this order, which is also the order in which fetches are launched. Conference League is
     * listed before Premier League but ranks 14, below it.
     */
    val LEAGUES = listOf(
        SportLeague("Brasileirão Série A", "soccer/bra.1", "soccer", KIND_TEAM, 1),
        SportLeague("Brasileirão Série B", "soccer/bra.2", "soccer", KIND_TEAM, 2),
        SportLeague("Copa do Brasil", "soccer/bra.copa_do_brazil", "soccer", KIND_TEAM, 3),
        SportLeague("Copa Libertadores", "soccer/conmebol.libertadores", "soccer", KIND_TEAM, 4),
        SportLeague("Copa Sul-Americana", "soccer/conmebol.sudamericana", "soccer", KIND_TEAM, 5),
        SportLeague("UEFA Champions League", "soccer/uefa.champions", "soccer", KIND_TEAM, 6),
        SportLeague("UEFA Europa League", "soccer/uefa.europa", "soccer", KIND_TEAM, 7),
        SportLeague("Conference League", "soccer/uefa.europa.conf", "soccer", KIND_TEAM, 14),
        SportLeague("Premier League", "soccer/eng.1", "soccer", KIND_TEAM, 8),
        SportLeague("La Liga", "soccer/esp.1", "soccer", KIND_TEAM, 9),
        SportLeague("Serie A Italiana", "soccer/ita.1", "soccer", KIND_TEAM, 10),
        SportLeague("Bundesliga", "soccer/ger.1", "soccer", KIND_TEAM, 11),
        SportLeague("Ligue 1", "soccer/fra.1", "soccer", KIND_TEAM, 12),
        SportLeague("Primeira Liga", "soccer/por.1", "soccer", KIND_TEAM, 13),
        SportLeague("Eredivisie", "soccer/ned.1", "soccer", KIND_TEAM, 15),
        SportLeague("FA Cup", "soccer/eng.fa", "soccer", KIND_TEAM, 16),
        SportLeague("Copa del Rey", "soccer/esp.copa_del_rey", "soccer", KIND_TEAM, 17),
        SportLeague("MLS", "soccer/usa.1", "soccer", KIND_TEAM, 18),
        SportLeague("Liga MX", "soccer/mex.1", "soccer", KIND_TEAM, 19),
        SportLeague("NBA", "basketball/nba", "basketball", KIND_TEAM, 10),
        SportLeague("WNBA", "basketball/wnba", "basketball", KIND_TEAM, 22),
        SportLeague("NFL", "football/nfl", "nfl", KIND_TEAM, 11),
        SportLeague("NHL", "hockey/nhl", "nhl", KIND_TEAM, 15),
        SportLeague("MLB", "baseball/mlb", "mlb", KIND_TEAM, 16),
        SportLeague("ATP Tênis", "tennis/atp", "tennis", KIND_TENNIS, 17),
        SportLeague("WTA Tênis", "tennis/wta", "tennis", KIND_TENNIS, 18),
        SportLeague("Fórmula 1", "racing/f1", "f1", KIND_RACE, 12),
        SportLeague("UFC / MMA", "mma/ufc", "ufc", KIND_FIGHT, 13),
        SportLeague("PGA Tour Golfe", "golf/pga", "golf", KIND_GOLF, 25)
    )

    // Conexão dedicada com timeouts curtos: uma requisição morta custa segundos, não minutos.
    internal val fastHttp: OkHttpClient by lazy {
        // newBuilder derives from the shared client, so it keeps that client's connection pool and
        // settings and only the two timeouts change. The client is built on first use.
        AstraHttpPool.client.newBuilder()
            .connectTimeout(7, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    /** Limita buscas paralelas à ESPN. */
    internal val fetchLimiter = Semaphore(6)

    /** Logo de liga extraída do scoreboard, indexada pelo path da liga. */
    val leagueLogos = ConcurrentHashMap<String, String>()

    /**
     * The key is "path|today", "path|yyyyMMdd" or "path|now", and the value pairs the fetch time
     * in milliseconds with the unfiltered parsed list. Day filtering happens when the entry is
     * read, so a single "now" entry serves any day offset for leagues that are not team leagues.
     */
    private val eventCache = ConcurrentHashMap<String, Pair<Long, List<SportEvent>>>()

    /**
     * Keyed by league path. fetchStandings stores only non-empty results and serves them for ten
     * minutes.
     */
    internal val standingsCache = ConcurrentHashMap<String, Pair<Long, List<StandingRow>>>()

    /**
     * Maps raw text to its normalized form. normalize clears the whole map once it passes 20,000
     * entries instead of evicting entries one by one.
     */
    private val normCache = ConcurrentHashMap<String, String>()

    /**
     * Matches the combining marks that NFD splits off accented letters, so "ã" becomes "a" once
     * they are removed.
     */
    private val RX_MARKS = Regex("\\p{M}+")
    /**
     * Runs after lowercasing, so any character outside a–z, 0–9 and the space, such as "-" or ".",
     * becomes a space.
     */
    private val RX_NONALNUM = Regex("[^a-z0-9 ]")
    private val RX_SPACES = Regex("\\s+")

    /** Normaliza nome de time para matching com grade IPTV. Memoizado. */
    fun normalize(text: String): String = normCache.getOrPut(text) {
        // The clear runs inside getOrPut's default block, so the value computed next is stored in
        // the freshly emptied map.
        if (normCache.size > 20_000) normCache.clear()
        // Example: "São Paulo FC" lowercases to "são paulo fc", NFD splits off the tilde, the mark
        // is stripped to give "sao paulo fc", and the result is trimmed. "Atlético-MG" ends up as
        // "atletico mg".
        Normalizer.normalize(text.lowercase(Locale.ROOT), Normalizer.Form.NFD)
            .replace(RX_MARKS, "")
            .replace(RX_NONALNUM, " ")
            .replace(RX_SPACES, " ")
            .trim()
    }

    /** Palavras genéricas de nomes/abreviações de clubes — não servem para casar
     *  um time com o canal que o transmite (ex.: "United" casaria City × United). */
    private val GENERIC_WORDS = setOf(
        "fc", "sc", "ec", "ac", "cr", "se", "real", "club", "clube", "city", "united",
        "atletico", "athletic", "sporting", "inter", "new", "los", "san", "sao", "the", "esporte"
    )

    /**
     * Whole-word and case-insensitive. isSportChannel applies it to both the category and the
     * channel name, so "SporTV 2 FHD" matches through "sportv".
     */
    private val SPORT_CHANNEL_RX = Regex(
        "\\b(esportes?|sports?|sportv|premiere|combate|caze\\s?tv|nosso\\s?futebol|band\\s?sports|tnt\\s?sports|espn|fox\\s?sports|dazn|eurosport|bein\\s?sports|sky\\s?sports|nba|nfl|nhl|mlb|ufc|f1|formula\\s?1|ppv|futebol|tennis|tenis|golf|golfe|luta|fight)\\b",
        RegexOption.IGNORE_CASE
    )

    /**
     * peekDay sorts these leagues ahead of all others within the same state group, before
     * popularRank is compared.
     */
    private val BRAZIL_SA_LEAGUES = setOf(
        "soccer/bra.1", "soccer/bra.2", "soccer/bra.copa_do_brazil",
        "soccer/conmebol.libertadores", "soccer/conmebol.sudamericana"
    )
    /**
     * Keys are ESPN competition type abbreviations. parseRace shows any abbreviation missing here
     * unchanged.
     */
    private val F1_SESSIONS = mapOf(
        "FP1"    to "Treino Livre 1",
        "FP2"    to "Treino Livre 2",
        "FP3"    to "Treino Livre 3",
        "Qual"   to "Classificação",
        "Race"   to "Corrida",
        "SS"     to "Sprint Shootout",
        "Sprint" to "Corrida Sprint"
    )

    /**
     * A getter rather than a stored value, so each call reads the current default zone and a zone
     * change takes effect on the next call.
     */
    private val tzLocal: TimeZone get() = TimeZone.getDefault()

    /** Keywords de um time para casar com canais: formas normalizadas do shortName/name
     *  e a primeira e a última palavra específica do nome completo
     *  ("Man City" / "Manchester City" → ["man city", "manchester city", "manchester"]). */
    internal fun teamKeywords(team: SportTeam): List<String> {
        // Holds up to four keywords: the short name, the full name, and the first and last
        // distinctive words.
        val out = ArrayList<String>(4)
        val sh = normalize(team.shortName)
        val nm = normalize(team.name)
        // Normalized names shorter than three characters are dropped, because they would match too
        // many channel names as whole words.
        if (sh.length >= 3) out.add(sh)
        if (nm.length >= 3) out.add(nm)
        // Example for "Manchester United" / "Man United": "united" is generic and is filtered out,
        // so "manchester" is both first and last, and distinct() returns ["man united",
        // "manchester united", "manchester"].
        val distinctive = nm.split(' ').filter { it.length >= 5 && it !in GENERIC_WORDS }
        distinctive.firstOrNull()?.let { out.add(it) }
        distinctive.lastOrNull()?.let { out.add(it) }
        return out.distinct()
    }

    /** true quando [word] aparece como palavra inteira em [text]: "rb bragantino" casa em
     *  "rb bragantino fhd". */
    internal fun containsWord(text: String, word: String): Boolean =
        " $text ".contains(" $word ")

    /** Converte string ISO-8601 da ESPN para epoch seconds. */
    private fun parseDateSec(iso: String): Long {
        // The patterns are tried from the minute-only form up to milliseconds, and a pattern that
        // fails throws and moves on to the next. A new SimpleDateFormat is made per attempt, in
        // UTC, because the 'Z' suffix is matched as a literal and not as a zone.
        val patterns = listOf("yyyy-MM-dd'T'HH:mm'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        for (p in patterns) {
            try {
                val f = SimpleDateFormat(p, Locale.US)
                f.timeZone = TimeZone.getTimeZone("UTC")
                f.parse(iso)?.let { return it.time / 1000L }
            } catch (_: Throwable) {}
        }
        // Reached on blank or unreadable input. The 0 then counts as an unknown time everywhere:
        // the formatters print placeholders and isTodayEpoch returns false.
        return 0L
    }

    /** Abreviações ESPN → português para status. */
    private fun translateStatus(detail: String, state: Int): String {
        // The prefix checks are case-sensitive and the "contains" checks are not, and the first
        // branch that matches wins. "HT" gives "Intervalo" and "Postponed" gives "Adiado". A blank
        // detail gets a default only for states 1 and 2, so a blank pre-game detail stays blank,
        // and anything else, such as a clock string, passes through trimmed.
        val s = detail.trim()
        return when {
            s.startsWith("FT") || s.startsWith("Final") -> "Encerrado"
            s.startsWith("HT") || s.startsWith("Halftime") -> "Intervalo"
            s.contains("Postponed", true) -> "Adiado"
            s.contains("Canceled", true) || s.contains("Cancelled", true) -> "Cancelado"
            state == 1 && s.isBlank() -> "Ao Vivo"
            state == 2 && s.isBlank() -> "Encerrado"
            else -> s
        }
    }

    /**
     * Null-safe, and it skips array elements that are not objects, so the parsers can chain
     * optJSONArray without null checks.
     */
    private fun JSONArray?.objs(): List<JSONObject> {
        if (this == null) return emptyList()
        return (0 until length()).mapNotNull { optJSONObject(it) }
    }

    /**
     * Unknown paths get 99, which places them after every listed league in peekDay's rank
     * comparison.
     */
    fun leagueRank(path: String): Int =
        LEAGUES.firstOrNull { it.path == path }?.popularRank ?: 99

    fun formatStartTime(epochSec: Long): String {
        // 0 or a negative value is the "unknown" result of parseDateSec. A new formatter is made
        // on each call and uses the device's default zone.
        if (epochSec <= 0L) return "--:--"
        return SimpleDateFormat("HH:mm", Locale("pt", "BR")).run {
            timeZone = TimeZone.getDefault(); format(Date(epochSec * 1000))
        }
    }

    /**
     * Yesterday, today and tomorrow get words, and every other day gets "dd/MM • HH:mm".
     */
    fun formatCardDateTime(epochSec: Long): String {
        if (epochSec <= 0L) return "--:--"
        val now = Calendar.getInstance(TimeZone.getDefault())
        val eventCal = Calendar.getInstance(TimeZone.getDefault()).apply {
            timeInMillis = epochSec * 1000
        }
        val hora = formatStartTime(epochSec)
        // Diferença em dias só dentro do mesmo ano; fora disso vale a data curta
        val diffDias = if (now.get(Calendar.YEAR) == eventCal.get(Calendar.YEAR)) {
            // DAY_OF_YEAR is compared only within the same year. An event on the last day of the
            // previous year gets 99 instead of -1 and therefore falls to the short-date form.
            eventCal.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR)
        } else 99

        return when (diffDias) {
            -1 -> "ONTEM • $hora"
            0 -> "HOJE • $hora"
            1 -> "AMANHÃ • $hora"
            else -> "${formatShortDate(epochSec)} • $hora"
        }
    }

    fun formatShortDate(epochSec: Long): String {
        // Uses the same unknown-time rule and local zone as formatStartTime.
        if (epochSec <= 0L) return "--/--"
        return SimpleDateFormat("dd/MM", Locale("pt", "BR")).run {
            timeZone = TimeZone.getDefault(); format(Date(epochSec * 1000))
        }
    }

    /** true quando o epoch cai hoje na timezone local. */
    fun isTodayEpoch(epochSec: Long): Boolean {
        // Compares year and day-of-year in the default zone, so the result depends on the zone in
        // force when it is called.
        if (epochSec <= 0L) return false
        val now = Calendar.getInstance(TimeZone.getDefault())
        val cal = Calendar.getInstance(TimeZone.getDefault()).apply { timeInMillis = epochSec * 1000 }
        return now.get(Calendar.YEAR) == cal.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Every soccer league in LEAGUES starts with "soccer/". Other sports never reach
     * fetchStandings through this check.
     */
    fun hasStandings(leaguePath: String): Boolean = leaguePath.startsWith("soccer/")

    fun isBrazilianOrSouthAmerican(path: String): Boolean = path in BRAZIL_SA_LEAGUES

    /**
     * Race and golf events have placeholder teams and are never favorites. Tennis and MMA events
     * are not marked solo, so their athletes' normalized names are checked like team names.
     */
    fun isFavoriteEvent(event: SportEvent): Boolean {
        if (event.solo) return false
        return AstraEnginePrefs.isTeamFavorite(normalize(event.home.name)) ||
            AstraEnginePrefs.isTeamFavorite(normalize(event.away.name))
    }

    /** Evento ao vivo do placar flutuante: o de um time favorito, senão o primeiro ao vivo do dia. */
    suspend fun featuredLiveEvent(): SportEvent? {
        // Goes through fetchDay, so this hits the network unless today's cache entries are less
        // than 60 seconds old.
        val live = fetchDay(0).filter { it.isLive }
        return live.firstOrNull { isFavoriteEvent(it) } ?: live.firstOrNull()
    }

    /**
     * Only LIVE items qualify, and a match in either the category or the name is enough.
     */
    fun isSportChannel(item: MediaItemData): Boolean =
        item.type == MediaType.LIVE &&
            (SPORT_CHANNEL_RX.containsMatchIn(item.categoryName) || SPORT_CHANNEL_RX.containsMatchIn(item.name))

    fun filterSportChannels(liveChannels: List<MediaItemData>): List<MediaItemData> =
        liveChannels.filter { isSportChannel(it) }

    /**
     * Keeps the order of LEAGUES. A league disabled after its data was fetched drops out of
     * peekDay too, because peekDay iterates this list.
     */
    fun enabledLeagues(): List<SportLeague> =
        LEAGUES.filter { AstraEnginePrefs.isLeagueEnabled(it.path) }

    /** Data "yyyyMMdd" local deslocada em [dayOffset] dias. */
    fun ymd(dayOffset: Int, nowMs: Long = System.currentTimeMillis()): String {
        // Calendar.add carries over month and year boundaries, so offset -1 on the first of a
        // month gives the last day of the previous month. MONTH is zero-based, hence the +1. The
        // yyyyMMdd output is both ESPN's dates parameter and the format onDay parses.
        val cal = Calendar.getInstance(tzLocal)
        cal.timeInMillis = nowMs
        cal.add(Calendar.DAY_OF_YEAR, dayOffset)
        return String.format(
            Locale.US, "%04d%02d%02d",
            cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * Offsets -1, 0 and 1 get fixed words. Any other offset gets the pt-BR short weekday and
     * dd/MM, with the first letter capitalized.
     */
    fun dayLabel(offset: Int): String = when (offset) {
        -1 -> "Ontem"
        0 -> "Hoje"
        1 -> "Amanhã"
        else -> {
            val cal = Calendar.getInstance(tzLocal).apply { add(Calendar.DAY_OF_YEAR, offset) }
            SimpleDateFormat("EEE dd/MM", Locale("pt", "BR")).apply { timeZone = tzLocal }
                .format(cal.time)
                .replaceFirstChar { it.uppercase() }
        }
    }

    /**
     * The same offset rule as dayLabel, but with a full weekday name and the date always appended.
     */
    fun dayHeaderLabel(offset: Int): String {
        val cal = Calendar.getInstance(tzLocal).apply { add(Calendar.DAY_OF_YEAR, offset) }
        val date = SimpleDateFormat("dd/MM", Locale("pt", "BR")).apply { timeZone = tzLocal }.format(cal.time)
        return when (offset) {
            -1 -> "Ontem • $date"
            0 -> "Jogos de Hoje • $date"
            1 -> "Amanhã • $date"
            else -> {
                val weekday = SimpleDateFormat("EEEE", Locale("pt", "BR")).apply { timeZone = tzLocal }
                    .format(cal.time)
                    .replaceFirstChar { it.uppercase() }
                "$weekday • $date"
            }
        }
    }

    /**
     * Three modes: today (offset 0) uses the current scoreboard filtered to today's window; a team
     * league on any other day uses the dated scoreboard with no filter; other leagues on other
     * days use the current scoreboard filtered by onDay. isToday is true only in the second mode.
     */
    internal fun fetchLeague(league: SportLeague, date: String, ttlMs: Long, todayOnly: Boolean): List<SportEvent> {
        // Ligas de times usam o scoreboard datado; as demais, o scoreboard corrente filtrado pelo dia.
        val isToday = !todayOnly && league.kind == KIND_TEAM
        // The trailing if/else binds to the whole remainder of the line. Keys come out as
        // "path|today", "path|yyyyMMdd" or "path|now", and peekDay rebuilds exactly these keys, so
        // both places must change together.
        val cacheKey = league.path + "|" + if (todayOnly) "today" else if (isToday) date else "now"
        val now = System.currentTimeMillis()
        val stale = eventCache[cacheKey]
        // A hit needs a positive ttl and an age below it. fetchDay passes 0 when forced, so a
        // forced call always goes to the network. The cached list is unfiltered, so the same
        // filter as a fresh fetch is applied.
        if (stale != null && ttlMs > 0 && now - stale.first < ttlMs) {
            return if (todayOnly) filterTodayWindow(stale.second)
                else if (isToday) stale.second else stale.second.filter { onDay(it, date) }
        }
        val url = if (isToday) {
            "https://site.api.espn.com/apis/site/v2/sports/${league.path}/scoreboard?dates=$date"
        } else {
            "https://site.api.espn.com/apis/site/v2/sports/${league.path}/scoreboard"
        }
        // Any exception, including a parse error thrown from parseScoreboard, falls back to the
        // old list or an empty one.
        val events = runCatching {
            val req = Request.Builder().url(url).header("User-Agent", AstraEnginePrefs.effectiveUserAgent()).build()
            fastHttp.newCall(req).execute().use { response ->
                if (!response.isSuccessful) return@use stale?.second ?: emptyList()
                val body = response.body?.string().orEmpty()
                if (body.isBlank()) emptyList() else parseScoreboard(body, league)
            }
        }.getOrElse { stale?.second ?: emptyList() }
        // The timestamp is renewed even when events came from the stale fallback, so after a
        // failed request that old list is served for another full TTL.
        eventCache[cacheKey] = now to events
        return if (todayOnly) filterTodayWindow(events) else if (isToday) events else events.filter { onDay(it, date) }
    }

    /** Eventos que começam no dia local de hoje, mais os que estão ao vivo. */
    private fun filterTodayWindow(events: List<SportEvent>): List<SportEvent> {
        // The window runs from local midnight for 86,400 seconds. A live event passes no matter
        // when it started, so a game that began late yesterday and is still running stays on
        // today's list.
        if (events.isEmpty()) return emptyList()
        val now = Calendar.getInstance(tzLocal).apply {
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }
        val startSec = now.timeInMillis / 1000
        val endSec = startSec + 86399
        return events.filter {
            it.isLive || startSec <= it.startEpochSec && it.startEpochSec <= endSec
        }
    }

    /** Busca os eventos do dia das ligas habilitadas e devolve a lista ordenada do cache. */
    suspend fun fetchDay(dayOffset: Int, force: Boolean = false): List<SportEvent> = withContext(Dispatchers.IO) {
        // Today uses the "today" cache mode. A 60-second TTL spares repeat network calls, and
        // force sets it to 0. The lists returned by awaitAll are discarded, and the result comes
        // from peekDay reading the cache each fetchLeague just filled.
        val date = ymd(dayOffset)
        val ttl = if (force) 0L else 60_000L
        enabledLeagues().map { league ->
            async { fetchLimiter.withPermit { fetchLeague(league, date, ttl, dayOffset == 0) } }
        }.awaitAll()
        peekDay(dayOffset)
    }

    /** Classificação da liga, com cache por path. */
    suspend fun fetchStandings(leaguePath: String): List<StandingRow> = withContext(Dispatchers.IO) {
        // A cached entry younger than ten minutes is returned directly. Only the network call
        // holds a fetchLimiter permit.
        val now = System.currentTimeMillis()
        standingsCache[leaguePath]?.let { if (now - it.first < 600_000L) return@withContext it.second }
        val rows = runCatching {
            fetchLimiter.withPermit {
                val req = Request.Builder()
                    .url("https://site.api.espn.com/apis/v2/sports/$leaguePath/standings")
                    .header("User-Agent", AstraEnginePrefs.effectiveUserAgent())
                    .build()
                fastHttp.newCall(req).execute().use { response ->
                    if (response.isSuccessful) parseStandings(response.body?.string().orEmpty()) else emptyList()
                }
            }
        }.getOrDefault(emptyList())
        // Empty results, whether from failure or an empty table, are not cached, so the next call
        // tries the network again.
        if (rows.isNotEmpty()) standingsCache[leaguePath] = now to rows
        rows
    }

    /** Canais casados para cada evento, indexados pela chave do evento. */
    suspend fun buildChannelMatchMap(
        events: List<SportEvent>,
        liveChannels: List<MediaItemData>,
        sportChannels: List<MediaItemData>
    ): Map<String, List<MediaItemData>> = withContext(Dispatchers.Default) {
        // Runs on Default because matching is CPU-only string work. Passing sportChannels avoids
        // filtering the channel list again for every event, and duplicate event keys keep the last
        // mapping.
        events.associate { it.key to matchChannelsForEvent(it, liveChannels, sportChannels) }
    }

    /** Eventos do dia já em cache: sem duplicatas, ao vivo primeiro, depois América do Sul,
     *  popularidade da liga e horário. */
    fun peekDay(dayOffset: Int): List<SportEvent> {
        // Rebuilds the same cache keys and filters that fetchLeague uses but never fetches, so
        // leagues without a cache entry are skipped.
        val date = ymd(dayOffset)
        val todayOnly = dayOffset == 0
        val all = ArrayList<SportEvent>()
        for (league in enabledLeagues()) {
            val cacheKey = if (todayOnly) league.path + "|today"
                else league.path + "|" + if (league.kind == KIND_TEAM) date else "now"
            val events = eventCache[cacheKey]?.second ?: continue
            all.addAll(
                if (todayOnly) filterTodayWindow(events)
                else if (league.kind != KIND_TEAM) events.filter { onDay(it, date) }
                else events
            )
        }
        // distinctBy keeps the first copy in enabled-league order. The sort puts live events
        // first, then scheduled, then finished; then Brazilian and South American leagues, then
        // popularRank, then start time. A live NBA game comes before a scheduled Brasileirão game,
        // and NBA and Serie A (both rank 10) are ordered by kickoff.
        return all.distinctBy { it.key }.sortedWith(
            compareBy(
                { if (it.isLive) 0 else if (it.state == 0) 1 else 2 },
                { if (isBrazilianOrSouthAmerican(it.leaguePath)) 0 else 1 },
                { leagueRank(it.leaguePath) },
                { it.startEpochSec }
            )
        )
    }

    /** Canais da grade que provavelmente transmitem o evento: escolha manual, nomes dos
     *  dois times, emissoras informadas pela ESPN e, por fim, marcas típicas da competição. */
    fun matchChannelsForEvent(
        event: SportEvent,
        liveChannels: List<MediaItemData>,
        sportChannels: List<MediaItemData>? = null
    ): List<MediaItemData> {
        // With no channels the result is empty, even when a manual mapping exists.
        if (liveChannels.isEmpty()) return emptyList()
        // Keyed by channel id, so a channel found by several rules appears once, at the position
        // of its first rule.
        val out = LinkedHashMap<String, MediaItemData>()
        // The manual choice goes first, but only if that id is still present among the live
        // channels.
        AstraEnginePrefs.sportsManualChannelMap[event.key]?.let { manualId ->
            liveChannels.firstOrNull { it.id == manualId }?.let { out[it.id] = it }
        }
        val sports = sportChannels ?: liveChannels.filter { isSportChannel(it) }
        // Falls back to every live channel when none look like sports channels.
        val pool = if (sports.isNotEmpty()) sports else liveChannels

        // Both teams' keywords must appear as whole words in the channel name. A normalized name
        // such as "premiere flamengo x palmeiras" matches Flamengo vs Palmeiras.
        if (!event.solo && event.home.name.isNotBlank() && event.away.name.isNotBlank()) {
            val homeKw = teamKeywords(event.home)
            val awayKw = teamKeywords(event.away)
            for (ch in pool) {
                val n = normalize(ch.name)
                if (homeKw.any { containsWord(n, it) } && awayKw.any { containsWord(n, it) }) {
                    out.putIfAbsent(ch.id, ch)
                }
            }
        }

        // Unlike team keywords, broadcast names match as plain substrings, so "ESPN" normalized to
        // "espn" matches "espn 2 hd".
        val bcKeys = event.broadcasts.map { normalize(it) }.filter { it.length >= 3 }
        if (bcKeys.isNotEmpty()) {
            for (ch in pool) {
                val n = normalize(ch.name)
                if (bcKeys.any { n.contains(it) }) out.putIfAbsent(ch.id, ch)
            }
        }

        // League path prefixes are tested before sportKey. Soccer outside these prefixes, NHL, MLB
        // and golf all use the default list.
        val brands = when {
            event.leaguePath.startsWith("soccer/bra") -> listOf("premiere", "sportv", "globo", "caze", "record")
            event.leaguePath.startsWith("soccer/conmebol") -> listOf("espn", "paramount", "globo", "sbt")
            event.leaguePath.startsWith("soccer/uefa") -> listOf("tnt", "space", "max", "espn", "sbt")
            event.sportKey == "basketball" -> listOf("nba", "espn", "prime", "band")
            event.sportKey == "nfl" -> listOf("nfl", "espn", "rede tv")
            event.sportKey == "ufc" -> listOf("ufc", "combate", "fight")
            event.sportKey == "f1" -> listOf("band", "f1", "formula", "sportv")
            event.sportKey == "tennis" -> listOf("espn", "sportv", "tennis")
            else -> listOf("espn", "sportv", "dazn", "tnt")
        }
        // Brand words are used only when fewer than four channels were found so far. They match as
        // substrings, and the search stops once eight are collected.
        if (out.size < 4) {
            for (brand in brands) {
                for (ch in pool) {
                    if (!normalize(ch.name).contains(brand)) continue
                    out.putIfAbsent(ch.id, ch)
                    if (out.size >= 8) break
                }
                // The inner break only leaves the channel loop, so the brand loop needs its own
                // check.
                if (out.size >= 8) break
            }
        }
        // The first three steps have no cap, so more than eight can get here, and this cuts the
        // list to ten.
        return out.values.take(10).toList()
    }

    /**
     * The day window is [local midnight, next midnight). An event counts when it starts before the
     * window ends and its end is at or after the window start, so a tournament running Thursday to
     * Sunday appears on Friday. Without a valid endEpochSec the start time acts as the end.
     */
    private fun onDay(event: SportEvent, date: String): Boolean {
        val dsdf = SimpleDateFormat("yyyyMMdd", Locale.US)
        dsdf.timeZone = tzLocal
        // An unparseable date gives 0 as the day start, which compares against the epoch.
        val startOfDay = runCatching { dsdf.parse(date)?.time }.getOrNull()?.div(1000) ?: 0L
        val nextDay = startOfDay + 86400L
        val end = if (event.endEpochSec > event.startEpochSec) event.endEpochSec else event.startEpochSec
        return event.startEpochSec < nextDay && end >= startOfDay
    }

    /**
     * Takes the first of "athlete" or "roster". The name falls back from displayName to fullName,
     * and the short name falls back to the name. The flag image serves as the logo, and abbr is
     * always empty.
     */
    private fun parseAthlete(comp: JSONObject, scoreLine: String?): SportTeam {
        val ath = comp.optJSONObject("athlete") ?: comp.optJSONObject("roster")
        val name = ath?.optString("displayName").orEmpty().ifBlank { ath?.optString("fullName").orEmpty() }
        val sh = ath?.optString("shortName").orEmpty().ifBlank { name }
        val logo = ath?.optJSONObject("flag")?.optString("href")?.ifBlank { null }
        val record = comp.optJSONArray("records")?.optJSONObject(0)?.optString("summary")?.ifBlank { null }
        return SportTeam(
            name = name, shortName = sh, abbr = "", logo = logo,
            score = scoreLine, winner = comp.optBoolean("winner", false), record = record
        )
    }

    /**
     * Flattens the names arrays of all broadcast objects, dropping blanks and keeping the first
     * occurrence of each name in order.
     */
    private fun parseBroadcasts(comp: JSONObject): List<String> {
        val out = mutableListOf<String>()
        for (bc in comp.optJSONArray("broadcasts").objs()) {
            val names = bc.optJSONArray("names") ?: continue
            (0 until names.length()).map { names.optString(it) }.filter { it.isNotBlank() }.forEach { out.add(it) }
        }
        return out.distinct()
    }

    /**
     * One event per competition (bout), with the first two competitors by order. runCatching is
     * per bout, so one malformed bout is skipped without losing the rest of the card.
     */
    private fun parseFight(root: JSONObject, league: SportLeague): List<SportEvent> {
        val events = mutableListOf<SportEvent>()
        for (ev in root.optJSONArray("events").objs()) {
            for (comp in ev.optJSONArray("competitions").objs()) {
                runCatching {
                    val comps = comp.optJSONArray("competitors").objs().sortedBy { it.optInt("order") }
                    if (comps.size < 2) return@runCatching
                    val status = comp.optJSONObject("status")
                    val type = status?.optJSONObject("type")
                    val state = stateOf(type)
                    val a = parseAthlete(comps[0], null)
                    val b = parseAthlete(comps[1], null)
                    // Bouts with an unnamed fighter are dropped.
                    if (a.name.isBlank() || b.name.isBlank()) return@runCatching
                    val note = comp.optJSONObject("type")?.optString("abbreviation").orEmpty()
                    events.add(SportEvent(
                        id = comp.optString("id"), leagueName = league.name, leaguePath = league.path,
                        sportKey = league.sportKey,
                        startEpochSec = parseDateSec(comp.optString("date").ifBlank { ev.optString("date") }),
                        state = state,
                        statusDetail = translateStatus(type?.optString("shortDetail").orEmpty(), state),
                        home = a, away = b, venue = comp.optJSONObject("venue")?.optString("fullName").orEmpty(),
                        note = note, broadcasts = listOfNotNull(comp.optString("broadcast").takeIf { it.isNotBlank() }),
                        groupHeader = ev.optString("name"), solo = false
                    ))
                }
            }
        }
        return events
    }

    /**
     * One event per tournament, built from its first competition. The field is the first 25
     * competitors by order, and endDate is kept so onDay counts every day of the tournament.
     */
    private fun parseGolf(root: JSONObject, league: SportLeague): List<SportEvent> {
        val events = mutableListOf<SportEvent>()
        val placeholderHome = SportTeam("", "", "", null, null)
        for (ev in root.optJSONArray("events").objs()) {
            runCatching {
                val comp = ev.optJSONArray("competitions")?.optJSONObject(0) ?: return@runCatching
                // Status is read from the competition first and then from the event. statusDetail
                // uses the long detail string, while the other parsers use shortDetail.
                val status = comp.optJSONObject("status") ?: ev.optJSONObject("status")
                val type = status?.optJSONObject("type")
                val field = comp.optJSONArray("competitors").objs()
                    .sortedBy { it.optInt("order") }
                    .take(25)
                    .map { c ->
                        val ath = c.optJSONObject("athlete")
                        // Order is shown as the position only when it is positive, and otherwise
                        // left blank.
                        val pos = c.optInt("order", 0).takeIf { it > 0 }?.toString().orEmpty()
                        val value = c.optString("score")
                        SportEntrant(
                            pos = pos,
                            name = ath?.optString("displayName").orEmpty().ifBlank { ath?.optString("fullName").orEmpty() },
                            value = value, extra = ""
                        )
                    }
                    .filter { it.name.isNotBlank() }
                val state = stateOf(type)
                val endEpoch = parseDateSec(ev.optString("endDate"))
                events.add(SportEvent(
                    id = ev.optString("id"), leagueName = league.name, leaguePath = league.path,
                    sportKey = league.sportKey,
                    startEpochSec = parseDateSec(ev.optString("date")),
                    state = state,
                    statusDetail = translateStatus(type?.optString("detail").orEmpty(), state),
                    home = placeholderHome, away = placeholderHome,
                    venue = comp.optJSONObject("venue")?.optString("fullName").orEmpty(), note = "",
                    broadcasts = emptyList(), groupHeader = ev.optString("name"),
                    solo = true, title = ev.optString("name"), field = field,
                    endEpochSec = endEpoch
                ))
            }
        }
        return events
    }

    /**
     * Each session (practice, qualifying, race) becomes its own event. The field is the first 20
     * competitors by order with no time value, and venue is the circuit name.
     */
    private fun parseRace(root: JSONObject, league: SportLeague): List<SportEvent> {
        val events = mutableListOf<SportEvent>()
        val placeholder = SportTeam("", "", "", null, null)
        for (ev in root.optJSONArray("events").objs()) {
            val circuit = ev.optJSONObject("circuit")?.optString("fullName").orEmpty()
            for (comp in ev.optJSONArray("competitions").objs()) {
                runCatching {
                    val type = comp.optJSONObject("status")?.optJSONObject("type")
                    val abbr = comp.optJSONObject("type")?.optString("abbreviation").orEmpty()
                    val field = comp.optJSONArray("competitors").objs()
                        .sortedBy { it.optInt("order") }
                        .take(20)
                        .map { c ->
                            val pos = c.optInt("order", 0).takeIf { it > 0 }?.toString().orEmpty()
                            val name = c.optJSONObject("athlete")?.optString("displayName").orEmpty()
                                .ifBlank { c.optJSONObject("athlete")?.optString("fullName").orEmpty() }
                            SportEntrant(pos = pos, name = name, value = "", extra = "")
                        }
                        .filter { it.name.isNotBlank() }
                    val state = stateOf(type)
                    events.add(SportEvent(
                        id = comp.optString("id").ifBlank { ev.optString("id") + abbr },
                        leagueName = league.name, leaguePath = league.path, sportKey = league.sportKey,
                        startEpochSec = parseDateSec(comp.optString("date")),
                        state = state,
                        statusDetail = translateStatus(type?.optString("shortDetail").orEmpty(), state),
                        home = placeholder, away = placeholder, venue = circuit,
                        note = F1_SESSIONS[abbr] ?: abbr,
                        broadcasts = parseBroadcasts(comp),
                        groupHeader = ev.optString("name"), solo = true,
                        title = "${ev.optString("name")} — ${F1_SESSIONS[abbr] ?: abbr}",
                        field = field
                    ))
                }
            }
        }
        return events
    }

    /**
     * The JSONObject constructor throws on invalid JSON, and fetchLeague's runCatching catches it.
     * The league logo is stored before parsing.
     */
    private fun parseScoreboard(body: String, league: SportLeague): List<SportEvent> {
        val root = JSONObject(body)
        root.optJSONArray("leagues")?.optJSONObject(0)
            ?.optJSONArray("logos")?.optJSONObject(0)
            ?.optString("href")?.takeIf { it.isNotBlank() }
            ?.let { leagueLogos[league.path] = it }
        return when (league.kind) {
            KIND_TENNIS -> parseTennis(root, league)
            KIND_RACE -> parseRace(root, league)
            KIND_FIGHT -> parseFight(root, league)
            KIND_GOLF -> parseGolf(root, league)
            else -> parseTeams(root, league)
        }
    }

    /** Coleta recursivamente as entradas da classificação (incluindo grupos) e ordena
     *  pela posição. */
    internal fun parseStandings(body: String): List<StandingRow> {
        // collect takes the entries at each node and then recurses into children, so grouped
        // tables are flattened in traversal order.
        if (body.isBlank()) return emptyList()
        val entries = mutableListOf<JSONObject>()
        fun collect(node: JSONObject) {
            node.optJSONObject("standings")?.optJSONArray("entries")?.let { arr ->
                for (i in 0 until arr.length()) arr.optJSONObject(i)?.let { entries.add(it) }
            }
            node.optJSONArray("children")?.let { arr ->
                for (i in 0 until arr.length()) arr.optJSONObject(i)?.let { collect(it) }
            }
        }
        collect(JSONObject(body))
        // The index counts dropped entries too, and it serves as the rank only when there is no
        // "rank" stat. sortedBy is stable, so two groups each ranked 1 to 4 come out as 1, 1, 2, 2
        // and so on, in group order.
        return entries.mapIndexedNotNull { index, entry ->
            val team = entry.optJSONObject("team") ?: return@mapIndexedNotNull null
            val stats = entry.optJSONArray("stats")
            val logo = team.optJSONArray("logos")?.optJSONObject(0)?.optString("href")?.ifBlank { null }
            StandingRow(
                rank = statVal(stats, "rank").toIntOrNull() ?: (index + 1),
                teamName = team.optString("displayName"),
                logo = logo,
                played = statVal(stats, "gamesPlayed"),
                wins = statVal(stats, "wins"),
                draws = statVal(stats, "ties", "draws"),
                losses = statVal(stats, "losses"),
                diff = statVal(stats, "pointDifferential", "pointsDifferential"),
                points = statVal(stats, "points")
            )
        }.sortedBy { it.rank }
    }

    /**
     * The logo tries the single "logo" string first and then the first entry of "logos". A blank
     * score becomes null, and the color is kept exactly as ESPN sends it.
     */
    private fun parseTeam(competitor: JSONObject): SportTeam {
        val team = competitor.optJSONObject("team")
        val name = team?.optString("displayName").orEmpty()
        val short = team?.optString("shortDisplayName").orEmpty().ifBlank { name }
        val scoreRaw = competitor.optString("score", "")
        val score = scoreRaw.ifBlank { null }
        val record = competitor.optJSONArray("records")?.optJSONObject(0)
            ?.optString("summary")?.ifBlank { null }
        val logo = team?.optString("logo")?.ifBlank { null }
            ?: team?.optJSONArray("logos")?.optJSONObject(0)
                ?.optString("href")?.ifBlank { null }
        return SportTeam(
            name = name,
            shortName = short,
            abbr = team?.optString("abbreviation").orEmpty(),
            logo = logo,
            score = score,
            winner = competitor.optBoolean("winner", false),
            record = record,
            colorHex = team?.optString("color")?.ifBlank { null }
        )
    }

    /**
     * One event per scoreboard event, using its first competition. Home and away come from the
     * homeAway field, or from list position when that field is missing, and events with fewer than
     * two competitors are skipped. Status is read at the event level.
     */
    private fun parseTeams(root: JSONObject, league: SportLeague): List<SportEvent> {
        val events = mutableListOf<SportEvent>()
        for (ev in root.optJSONArray("events").objs()) {
            runCatching {
                val comp = ev.optJSONArray("competitions")?.optJSONObject(0) ?: return@runCatching
                val competitors = comp.optJSONArray("competitors").objs()
                val home = competitors.firstOrNull { it.optString("homeAway") == "home" } ?: competitors.getOrNull(0) ?: return@runCatching
                val away = competitors.firstOrNull { it.optString("homeAway") == "away" } ?: competitors.getOrNull(1) ?: return@runCatching
                val status = ev.optJSONObject("status")
                val type = status?.optJSONObject("type")
                val state = stateOf(type)
                events.add(SportEvent(
                    id = ev.optString("id"), leagueName = league.name, leaguePath = league.path,
                    sportKey = league.sportKey,
                    startEpochSec = parseDateSec(ev.optString("date")),
                    state = state,
                    statusDetail = translateStatus(type?.optString("shortDetail").orEmpty(), state),
                    home = parseTeam(home), away = parseTeam(away),
                    venue = comp.optJSONObject("venue")?.optString("fullName").orEmpty(),
                    note = comp.optJSONArray("notes")?.optJSONObject(0)?.optString("headline").orEmpty(),
                    broadcasts = parseBroadcasts(comp), groupHeader = "", solo = false
                ))
            }
        }
        return events
    }

    /**
     * Walks tournaments, then groupings, then competitions. groupHeader joins the tournament name
     * and the round with " · " when the round is known.
     */
    private fun parseTennis(root: JSONObject, league: SportLeague): List<SportEvent> {
        val events = mutableListOf<SportEvent>()
        for (tour in root.optJSONArray("events").objs()) {
            for (grouping in tour.optJSONArray("groupings").objs()) {
                val round = grouping.optJSONObject("grouping")?.optString("displayName").orEmpty()
                for (comp in grouping.optJSONArray("competitions").objs()) {
                    runCatching {
                        val comps = comp.optJSONArray("competitors").objs()
                            .sortedBy { it.optInt("order") }
                        if (comps.size < 2) return@runCatching
                        val status = comp.optJSONObject("status")
                        val type = status?.optJSONObject("type")
                        val state = stateOf(type)
                        // Before the start, state 0 leaves the score null. After that, the score
                        // is the number of sets won, counted from linescores flagged as won.
                        val a = parseAthlete(comps[0], if (state == 0) null else tennisSets(comps[0]).toString())
                        val b = parseAthlete(comps[1], if (state == 0) null else tennisSets(comps[1]).toString())
                        if (a.name.isBlank() || b.name.isBlank()) return@runCatching
                        events.add(SportEvent(
                            id = comp.optString("id"), leagueName = league.name, leaguePath = league.path,
                            sportKey = league.sportKey,
                            startEpochSec = parseDateSec(comp.optString("date")),
                            state = state,
                            statusDetail = translateStatus(type?.optString("shortDetail").orEmpty(), state),
                            home = a, away = b,
                            venue = comp.optJSONObject("venue")?.optString("fullName").orEmpty(),
                            note = comp.optJSONObject("round")?.optString("displayName").orEmpty(),
                            broadcasts = emptyList(),
                            groupHeader = tour.optString("name") + if (round.isNotBlank()) " · $round" else "",
                            solo = false
                        ))
                    }
                }
            }
        }
        return events
    }

    /** Sets vencidos pelo atleta. */
    private fun tennisSets(comp: JSONObject): Int =
        comp.optJSONArray("linescores").objs().count { it.optBoolean("winner") }

    /**
     * Keys are tried in priority order, each over all stats, matching on either name or type.
     * displayValue is preferred; otherwise a numeric value prints as a whole number when it has no
     * fraction, so 3.0 gives "3" and 1.5 gives "1.5". "-" means no stat was found.
     */
    private fun statVal(stats: JSONArray?, vararg keys: String): String {
        if (stats == null) return "-"
        for (k in keys) {
            for (i in 0 until stats.length()) {
                val stat = stats.optJSONObject(i) ?: continue
                if (stat.optString("name") == k || stat.optString("type") == k) {
                    val dv = stat.optString("displayValue", "")
                    if (dv.isNotBlank()) return dv
                    if (stat.has("value")) {
                        val v = stat.optDouble("value")
                        return if (v == Math.floor(v)) v.toLong().toString() else v.toString()
                    }
                }
            }
        }
        return "-"
    }

    /**
     * Anything other than "in" or "post", including "pre", a missing type or null, counts as 0
     * (not started).
     */
    private fun stateOf(type: JSONObject?): Int = when (type?.optString("state")) {
        "in" -> 1
        "post" -> 2
        else -> 0
    }

}
