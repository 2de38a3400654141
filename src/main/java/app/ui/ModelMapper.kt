/*
 * Packs many unrelated one-argument conversions into a single function object, with kind choosing
 * the conversion. Kinds 0 to 2 derive sort values from a sport event, 3 to 7 join a list into a
 * dash-separated key, and 8 checks for the leanback feature. Most of the remaining kinds rebuild
 * objects from saved primitives or lists, casting the input to the shape each kind expects. A
 * value of the wrong shape fails with a ClassCastException, and a list that is too short fails
 * when indexed.
 */
package app.ui

import android.content.Context
import com.cyratra.tv.sports.SportsEngine

/**
 * Groups several single-argument lambdas; [kind] picks which one runs.
 * Covers sport event sort keys, row key builders and restoring saved text values.
 */
class ModelMapper(val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val event = value as SportsEngine.SportEvent
                event.startEpochSec
            }

            1 -> {
                val event = value as SportsEngine.SportEvent
                // Returns 0 for leagues the check accepts and 1 otherwise, so those events come
                // first in an ascending sort.
                if (SportsEngine.isBrazilianOrSouthAmerican(event.leaguePath)) 0 else 1
            }

            2 -> {
                val event = value as SportsEngine.SportEvent
                SportsEngine.leagueRank(event.leaguePath)
            }

            // Each element passes through the selector of the given kind before joining. A
            // two-element list becomes a string of the form x-y, and an empty list gives an empty
            // string.
            3 -> (value as List<Any?>).joinToString("-", transform = KeyPartSelector(11))
            4 -> (value as List<Any?>).joinToString("-", transform = KeyPartSelector(12))
            5 -> (value as List<Any?>).joinToString("-", transform = KeyPartSelector(6))
            6 -> (value as List<Any?>).joinToString("-", transform = KeyPartSelector(13))
            7 -> (value as List<Any?>).joinToString("-", transform = KeyPartSelector(7))

            8 -> {
                val composer = value as g1.m_2
                val context = v0.q_2.B(composer, n2.n0_2.b) as Context
                // Picks one of two values depending on whether the device reports the leanback
                // feature, which Android sets on TV devices.
                if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                    u.b_2.c
                } else {
                    u.d_2.b
                }
            }

            9 -> true

            10 -> {
                (value as v0.b1_2).a?.invoke()
                Unit
            }

            // A safe cast, so any other type yields null instead of throwing.
            11 -> value as? v6.t_2

            12 -> value !is x2.t_2

            // For fields 2 and 5 the text is [2, 5).
            13 -> {
                val range = value as x2.q_2
                "[${range.b}, ${range.c})"
            }

            14 -> {
                val list = value as List<Any?>
                val restore = x2.c0_2.h.f as (Any?) -> Any?
                val first = list[0]
                // In the four-slot list, false and null both mean an absent entry and become null.
                // Any other entry goes through the restore function.
                val firstStyle = if (first == false || first == null) null else restore(first) as x2.e0_2
                val second = list[1]
                val secondStyle = if (second == false || second == null) null else restore(second) as x2.e0_2
                val third = list[2]
                val thirdStyle = if (third == false || third == null) null else restore(third) as x2.e0_2
                val fourth = list[3]
                val fourthStyle = if (fourth == false || fourth == null) null else restore(fourth) as x2.e0_2
                x2.k0_2(firstStyle, secondStyle, thirdStyle, fourthStyle)
            }

            15 -> {
                val list = value as List<Any?>
                val second = list[1]
                val spans = if (second == false || second == null) null
                else (x2.c0_2.a.f as (Any?) -> Any?).invoke(second) as List<Any?>
                // A null text fails the non-null assertion below with a NullPointerException.
                val text = list[0] as String?
                x2.g_2(spans, text!!)
            }

            16 -> i3.l_2(value as Int)

            17 -> {
                val list = value as List<Float>
                i3.p_2(list[0], list[1])
            }

            18 -> {
                val list = value as List<Any>
                val first = list[0]
                val restore = x2.c0_2.v.e
                // Both entries are required, because a null entry reaches the non-null assertion
                // and throws.
                val firstLine = (if (first != null) restore.invoke(first) as j3.p_2 else null)!!.a
                val second = list[1]
                val restLine = (if (second != null) restore.invoke(second) as j3.p_2 else null)!!.a
                i3.q_2(firstLine, restLine)
            }

            19 -> b3.l_2(value as Int)

            20 -> i3.a_2(value as Float)

            21 -> {
                val list = value as List<Any>
                val x = (list[0] as Int?)!!
                val y = (list[1] as Int?)!!
                x2.l0_2(x2.d0_2.b(x, y))
            }

            22 -> {
                val list = value as List<Any>
                val first = list[0]
                val color = (if (first != null) {
                    // false stands for an unspecified color
                    if (first == false) t1.t_2(t1.t_2.g) else t1.t_2(t1.c0_2.c(first as Int))
                } else {
                    null
                })!!.a
                val second = list[1]
                val offsetSaver = x2.c0_2.x
                val offset = (if (second != null) offsetSaver.e.invoke(second) as s1.b_2 else null)!!.a
                // The third entry is a Float and must be present.
                val blurRadius = (list[2] as Float?)!!
                t1.r0(color, offset, blurRadius)
            }

            23 -> i3.k_2(value as Int)

            24 -> {
                val list = value as List<Any?>
                val text = (list[0] as String?)!!
                val second = list[1]
                val style = if (second == false || second == null) null
                else (x2.c0_2.i.f as (Any?) -> Any?).invoke(second) as x2.k0_2
                x2.l_2(text, style)
            }

            25 -> i3.m_2(value as Int)

            26 -> i3.d_2(value as Int)

            27 -> {
                val list = value as List<Any>
                val result = ArrayList<x2.e_2>(list.size)
                // Builds a list of the same size. A false or null element becomes null and then
                // fails the assertion, so every element must have been saved.
                for (index in 0 until list.size) {
                    val element = list[index]
                    val saver = x2.c0_2.b
                    val restored = if (element == false || element == null) null
                    else (saver.f as (Any?) -> Any?).invoke(element) as x2.e_2
                    result.add(restored!!)
                }
                result
            }

            // Any kind above 28 falls to the last branch, which expects an Int.
            28 -> b3.j_2(value as Int)

            else -> b3.k_2(value as Int)
        }
    }
}
