/*
 * Streams an XMLTV document through a pull parser and groups its programme elements by channel id.
 * For each programme it reads the start and stop attributes with a hand-written timestamp parser
 * and collects title and desc text from child elements. It keeps the entry only when it has a
 * channel and a title and falls inside a window around the current time. Channels keep first-seen
 * order, each channel is capped at a fixed number of entries, and every list is sorted by start
 * time before it is returned.
 */
package com.cyratra.tv.data

import android.util.Xml

import java.io.InputStream
import java.util.Calendar
import java.util.TimeZone

import org.xmlpull.v1.XmlPullParser

object XmlTvParser {

    /**
     * The cap applies in document order before sorting, so programmes that appear late in the file
     * are dropped first.
     */
    private const val MAX_PROGRAMS_PER_CHANNEL = 120

    // Parses an XMLTV timestamp ("yyyyMMddHHmmss +hhmm") to UTC millis; 0 when invalid.
    private fun parseXmlTvFast(s: String?): Long {
        if (s == null || s.length < 14) return 0L
        val year   = parseDigits(s, 0, 4)
        val month  = parseDigits(s, 4, 2)
        val day    = parseDigits(s, 6, 2)
        val hour   = parseDigits(s, 8, 2)
        val minute = parseDigits(s, 10, 2)
        val second = parseDigits(s, 12, 2)
        if (year < 1970 || month !in 1..12 || day !in 1..31
            || hour !in 0..23 || minute !in 0..59 || second !in 0..59) return 0L

        // The offset starts after the first space past the fourteen digits, or right at index 14
        // when there is no space, so a trailing " +0130" gives idx 15.
        var idx = s.indexOf(' ', 14).let { if (it < 0) 14 else it + 1 }
        var tzOffsetMs = 0L
        if (s.length >= idx + 5) {
            val sign = s[idx]
            if (sign == '+' || sign == '-') {
                val tzH = parseDigits(s, idx + 1, 2)
                val tzM = parseDigits(s, idx + 3, 2)
                if (tzH in 0..14 && tzM in 0..59) {
                    // For +0130 this is (1*60+30)*60000 = 5,400,000 ms.
                    tzOffsetMs = (tzH * 60 + tzM) * 60_000L
                    if (sign == '-') tzOffsetMs = -tzOffsetMs
                }
            }
        }

        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(year, month - 1, day, hour, minute, second)
        }
        // Subtracting the offset turns local time into UTC, so 12:00 at +0130 becomes 10:30 UTC.
        return cal.timeInMillis - tzOffsetMs
    }

    private fun parseDigits(s: String, start: Int, len: Int): Int {
        var result = 0
        for (i in start until start + len) {
            val c = s[i]
            // A -1 result fails the caller's range checks, which makes the whole timestamp
            // invalid.
            if (c !in '0'..'9') return -1
            result = result * 10 + (c - '0')
        }
        return result
    }

    // Programmes that ended less than 4 hours ago are still kept.
    private const val EXPIRED_TOLERANCE_MS = 4 * 60 * 60 * 1000L

    fun parse(stream: InputStream): Map<String, List<EpgProgram>> {
        val programMap = LinkedHashMap<String, ArrayList<EpgProgram>>()
        val parser = Xml.newPullParser()

        val reader = java.io.BufferedReader(java.io.InputStreamReader(stream, java.nio.charset.StandardCharsets.UTF_8), 65_536)
        parser.setInput(reader)

        val nowMs = System.currentTimeMillis()
        val cutoffMs = nowMs - EXPIRED_TOLERANCE_MS

        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG && parser.name == "programme") {
                val channelId = parser.getAttributeValue(null, "channel") ?: ""
                val start = parseXmlTvFast(parser.getAttributeValue(null, "start"))
                val stop  = parseXmlTvFast(parser.getAttributeValue(null, "stop"))
                var title = ""
                var desc  = ""

                // depth counts nested unknown elements so that the loop stops at the programme's
                // own end tag, and nextText consumes the end tags of title and desc itself.
                var depth = 1
                while (depth > 0) {
                    when (parser.next()) {
                        XmlPullParser.START_TAG -> {
                            when (parser.name) {
                                "title" -> title = parser.nextText()
                                "desc"  -> desc  = parser.nextText()
                                else -> depth++
                            }
                        }
                        XmlPullParser.END_TAG -> depth--
                        XmlPullParser.END_DOCUMENT -> break
                    }
                }

                // A stop or start of 0 means the time did not parse, and such a programme is never
                // excluded by that bound.
                val stopOk  = stop == 0L || stop >= cutoffMs
                // Skip programmes that started more than 28 hours ago.
                val startOk = start == 0L || start >= nowMs - 28 * 3_600_000L

                if (channelId.isNotBlank() && title.isNotBlank() && stopOk && startOk) {
                    val bucket = programMap.getOrPut(channelId) { ArrayList(24) }
                    if (bucket.size < MAX_PROGRAMS_PER_CHANNEL) {
                        bucket += EpgProgram(
                            channelId   = channelId,
                            title       = title.trim(),
                            description = desc.trim(),
                            startMillis = start,
                            endMillis   = stop
                        )
                    }
                }
            }
            eventType = parser.next()
        }

        val result = LinkedHashMap<String, List<EpgProgram>>(programMap.size * 4 / 3, 0.75f)
        for ((id, list) in programMap) {
            list.trimToSize()
            // sortedBy is stable, so programmes with equal starts keep document order, and
            // unparsed starts of 0 sort first.
            result[id] = list.sortedBy { it.startMillis }
        }
        return result
    }
}
