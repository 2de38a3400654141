package com.cyratra.tv.data

suspend fun refreshMatchesAsync() {
    try {
        // If the fetch throws, the flow is never assigned, so collectors receive no new emission.
        FootballService._matchesFlow.value = FootballService.fetchLiveMatchesFromApi()
    } catch (_: Exception) { /* Eski veriyi koru — uygulama kapanmaz */ }
}
