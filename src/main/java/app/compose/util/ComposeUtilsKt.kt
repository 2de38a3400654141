/*
 * Top-level helpers for string building and warning logs, intrinsic size measurement, unit and
 * size conversion through a density object, and adding items to list scopes. Each measurement
 * helper wraps one measurable, or every child of a list, in a k2.i_2 tagged with Min or Max and
 * with Width or Height. It then measures under constraints built from i and returns only the width
 * or height of the result. The conversion helpers share two checks: the Sp unit check and the
 * packed-NaN sentinel that passes through unchanged.
 */
package app.compose.util

import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.util.Log

import c0.c1_2
import c0.p0_2

import g2.r0

import k2.q0_2
import k2.t0
import k2.u0_2

/**
 * The prefix is placed first even though it is the second parameter; value is turned into text
 * through its toString.
 */
fun concatObject(value: f7.f0_2, prefix: String): String {
    return prefix + value
}

fun concatLong(prefix: String, value: Long): String {
    return prefix + value
}

/**
 * Returns the builder's whole content, not just the appended part: a builder holding "a" with i=3
 * and c='x' gives "a3x".
 */
fun appendIntChar(builder: StringBuilder, i: Int, c: Char): String {
    return builder.append(i).append(c).toString()

}

fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String {
    return builder.append(first).append(second).toString()

}

/**
 * Returns the StringBuilder itself, not a String, so callers must call toString to get the text.
 */
fun concatFiveStrings(part1: String, part2: String, part3: String, part4: String, part5: String) =
    StringBuilder(part1).append(part2).append(part3).append(part4).append(part5)


/**
 * The new node is handed to composer.m0 before it is returned, so the caller gets the same
 * instance the composer received.
 */
fun createWith(composer: v0.g0_2): r1.u_2 {
    val node = r1.u_2()
    composer.m0(node)
    return node
}

fun verifyInts(i: Int, i1: Int, i2: Int, i4: Int, i5: Int) {
    e2.d_2.a(i)
    e2.d_2.a(i1);
    e2.d_2.a(i2)
    e2.d_2.a(i4)
    e2.d_2.a(i5);

}

/**
 * Keys are written in argument order, so when both keys are equal the second value wins: key "a"
 * with 1 then 2 leaves map["a"] == 2.
 */
fun putTwoEntries(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
    map[firstKey] = firstValue;
    map[secondKey] = secondValue
}

/**
 * Any non-null argument throws ClassCastException; only null returns normally.
 */
fun requireNull(o: Any?) {
    o?.let { throw ClassCastException() };
}

/**
 * The tag is the last parameter here but the first argument to Log.w; the int is appended to the
 * message as decimal text.
 */
fun logWarningWithInt(message: String, value: Int, tag: String) {
    Log.w(tag, message + (value))
}

fun logWarning(message: String, detail: String, tag: String) {
    Log.w(tag, message + (detail))
}

fun appendFourStrings(builder: StringBuilder, part1: String, part2: String, part3: String, part4: String) {
    builder.append(part1);
    builder.append(part2);
    builder.append(part3);
    builder.append(part4)
}

fun writeThreeBooleans(composer: v0.g0_2, first: Boolean, second: Boolean, third: Boolean) {
    composer.q(first);
    composer.q(second);
    composer.q(third)
}

/**
 * The value of e.f is read between k1.u_2.h and k1.u_2.l, and the finally block runs the restore
 * even when getValue or the cast throws.
 */
fun resolveValueAt(holder: a0.c0_2, i: Int): p0_2 {
    val e = holder.e as a0.g0_2
    val snapshot = k1.u_2.e()
    val readObserver = snapshot?.e()
    val previousSnapshot = k1.u_2.h(snapshot)
    val value: a0.v
    try {
        value = (e.f.getValue() as a0.v)
    } finally {
        k1.u_2.l(snapshot, previousSnapshot, readObserver)
    }

    // The lookup gets the index, the field j of the read value, e.d, and a new a0.i_2 built from
    // the same index and value.
    return e.p.a(i, value.j, e.d, a0.i_2(i, value));


}




/**
 * The measurable is tagged Max and Height, and i is the second argument to j3.b_2.b. The width
 * variants put i fourth and pass 7 instead of 13 as the last argument.
 */
fun intrinsicMaxHeight(measurer: k2.y_2, scope: k2.r_2, measurable: k2.q_2, i: Int) =

    measurer.measure_3p2s80s(
        k2.v(
            scope,
            scope.layoutDirection

        ), k2.i_2(
            measurable,
            t0.Max,
            u0_2.Height, 1
        ), j3.b_2.b(
            0,
            i, 0,

            0,
            13
        )
    ).height

/**
 * Builds one Max/Height wrapper per child, in list order, in a list sized up front; an empty list
 * is measured with no children.
 */
fun maxHeightOfChildren(measurer: q0_2, scope: k2.r_2, list: List<k2.q_2>, i: Int) =
    measurer.measure_3p2s80s(
        k2.v(
            scope,
            scope.layoutDirection
        ),
        ArrayList<k2.i_2>(
            list.size
        ).apply {
            // The indexed while loop reads list[i1] directly and creates no iterator.
            val size = list.size
            var i1 = 0
            while (i1 < size) {
                add(
                    k2.i_2(
                        list[i1],
                        k2.s_2.Max,
                        k2.t_2.Height,
                        0
                    )
                )

                i1++
            }

        }, j3.b_2.b(
            0,
            i,
            0,

            0,
            13
        )
    ).height

/**
 * Same as intrinsicMaxHeight, except the tag is Width, i is the fourth constraint argument and the
 * result's width is returned.
 */
fun intrinsicMaxWidth(measurer: k2.y_2, scope: k2.r_2, measurable: k2.q_2, i: Int) =

    measurer.measure_3p2s80s(
        k2.v(
            scope,
            scope.layoutDirection

        ), k2.i_2(
            measurable,
            t0.Max,
            u0_2.Width, 1
        ), j3.b_2.b(
            0,

            0,
            0,

            i,
            7
        )
    ).width

fun maxWidthOfChildren(
    measurer: q0_2,
    scope: k2.r_2,
    list: List<k2.q_2>,
    i: Int
) =
    measurer.measure_3p2s80s(
        k2.v(
            scope,
            scope.layoutDirection
        ),
        ArrayList<k2.i_2>(
            list.size
        ).apply {
            val size = list.size
            var i1 = 0
            while (i1 < size) {
                add(
                    k2.i_2(
                        list[i1],
                        k2.s_2.Max,
                        k2.t_2.Width,
                        0
                    )
                )

                i1++
            }

        }, j3.b_2.b(
            0,
            0,
            0,

            i,
            7
        )
    ).width




/**
 * With both values i3.b_2, the primary's a is kept and a NaN amount is taken from the fallback:
 * primary (a, NaN) with fallback amount 4 gives (a, 4). If only one side is i3.b_2, that side is
 * returned unchanged. If neither is, primary.b combines them.
 */
fun mergeWithFallback(fallback: i3.o_2, primary: i3.o_2): i3.o_2 {
    val isPrimaryFixed = primary is i3.b_2

    return if (isPrimaryFixed && fallback is i3.b_2) {
        val fixed = primary as i3.b_2
        val amount = fixed.b
        i3.b_2(
            fixed.a,
            if (amount.isNaN()
            ) (fallback as i3.b_2).b else amount
        )
    } else if (isPrimaryFixed && fallback !is i3.b_2) {

        primary
    } else if (!isPrimaryFixed && fallback is i3.b_2) {
        fallback
    } else {
        primary.b(androidx.media3.ui.compose.state.e_2(13, fallback))

    }


}

/**
 * Same shape as intrinsicMaxHeight with the Min tag.
 */
fun intrinsicMinHeight(measurer: k2.y_2, scope: k2.r_2, measurable: k2.q_2, i: Int) =
    measurer.measure_3p2s80s(
        k2.v(
            scope,
            scope.layoutDirection
        ), k2.i_2(
            measurable,
            t0.Min,
            u0_2.Height, 1
        ), j3.b_2.b(
            0,
            i, 0,

            0,
            13
        )
    ).height

/**
 * Children are wrapped in list order with Min and Height, each with 0 as the last wrapper
 * argument.
 */
fun minHeightOfChildren(
    measurer: q0_2,
    scope: k2.r_2,
    list: List<k2.q_2>,
    i: Int
) =
    measurer.measure_3p2s80s(
        k2.v(
            scope,
            scope.layoutDirection
        ),
        ArrayList<k2.i_2>(
            list.size
        ).apply {
            val size = list.size
            var i1 = 0
            while (i1 < size) {
                add(
                    k2.i_2(
                        list[i1],
                        k2.s_2.Min,
                        k2.t_2.Height,
                        0
                    )
                )

                i1++
            }

        }, j3.b_2.b(
            0,
            i,
            0,

            0,
            13
        )
    ).height

fun intrinsicMinWidth(measurer: k2.y_2, scope: k2.r_2, measurable: k2.q_2, i: Int) =
    measurer.measure_3p2s80s(
        k2.v(
            scope,
            scope.layoutDirection
        ), k2.i_2(
            measurable,
            t0.Min,
            u0_2.Width, 1
        ), j3.b_2.b(
            0,

            0,
            0,

            i,
            7
        )
    ).width

/**
 * Min/Width list variant; i goes in the fourth constraint slot.
 */
fun minWidthOfChildren(measurer: q0_2, scope: k2.r_2, list: List<k2.q_2>, i: Int) =
    measurer.measure_3p2s80s(
        k2.v(
            scope,
            scope.layoutDirection
        ),
        ArrayList<k2.i_2>(
            list.size
        ).apply {
            val size = list.size
            var i1 = 0
            while (i1 < size) {
                add(
                    k2.i_2(
                        list[i1],
                        k2.s_2.Min,
                        k2.t_2.Width,
                        0
                    )
                )

                i1++
            }

        }, j3.b_2.b(
            0,

            0,
            0,
            i,
            7
        )
    ).width

fun checkOwnerForCreate(owner: LifecycleOwner) {}

fun checkOwnerForStart(owner: LifecycleOwner) {}

fun checkOwnerForResume(owner: LifecycleOwner) {}

fun checkOwnerForPause(owner: LifecycleOwner) {}

/**
 * An infinite result of either sign becomes Int.MAX_VALUE. Otherwise Math.round rounds half up, so
 * 2.5 gives 3 and NaN gives 0.
 */
fun toPxRoundedInt(f: Float, density: j3.c_2): Int {
    val f1 = density.R(f)
    return if (f1.isInfinite()) Int.MAX_VALUE else Math.round(f1)


}

/**
 * The identity check against m1.m_2.a returns first itself, so no wrapper is allocated for that
 * value.
 */
fun combineModifiers(first: m1.q_2, other: m1.q_2) =
    if (other === m1.m_2.a) first else m1.i_2(
        first,
        other
    )

/**
 * When N() is at least 1.03, a non-null entry from k3.b_2.a converts the value; otherwise the
 * value is scaled linearly, so 10 with N() = 1.0 gives 10. The Sp check calls j3.i_2.b, and the
 * method goes on only if that call returns.
 */
fun convertSpToPx(l: Long, density: j3.c_2): Float {
    // 0x100000000 is the unit type of Sp values.
    if (!j3.r_2.a(j3.p_2.b(l), 4294967296L)) {
        j3.i_2.b("Only Sp can convert to Px")
    }
    return if (density.N() >= 1.03f) (k3.b_2.a(density.N())?.b(j3.p_2.c(l)) ?: (j3.p_2.c(l) * density.N()))
    else (j3.p_2.c(
        l
    ) * density.N())


}

/**
 * The high 32 bits and the low 32 bits are each read as a float, converted by density.K, and
 * packed again by n6.a_2.a.
 */
fun toDpSize(l: Long, density: j3.c_2): Long {
    // Both halves holding NaN bits mark the unspecified value.
    return if (l != 9205357640488583168L) n6.a_2.a(
        density.K(Float.fromBits((l shr 32).toInt())),
        density.K(Float.fromBits((l and 4294967295L).toInt()))
    ) else 9205357640488583168L
}

/**
 * Goes through density.q and then density.R instead of the table used by convertSpToPx.
 */
fun spToPxViaDp(l: Long, density: j3.c_2): Float {
    if (!j3.r_2.a(j3.p_2.b(l), 4294967296L)) {
        j3.i_2.b("Only Sp can convert to Px")
    }
    return density.R(density.q(l))
}

/**
 * Masking the low half keeps a negative float's sign-extended bits out of the high half when the
 * two values are packed.
 */
fun toPxSize(l: Long, density: j3.c_2): Long {
    return if (l != 9205357640488583168L) {
        val f = density.R(Float.fromBits((l shr 32).toInt()))
        val f1 = density.R(Float.fromBits((l and 4294967295L).toInt()))
        (f.toRawBits().toLong() shl 32) or (f1.toRawBits()
            .toLong() and 4294967295L)
    } else {
        9205357640488583168L
    }
}

/**
 * The inverse of convertSpToPx: it divides by N(), or uses k3.b_2.a's a when N() is at least 1.03,
 * and tags the result with the Sp unit.
 */
fun toTextUnitFromSp(f: Float, density: j3.c_2): Long {
    return j3.q_2.V(
        4294967296L,
        (
                if (density.N() >= 1.03f)
                    k3.b_2.a(density.N())?.a(f) ?: (f / density.N()) else (
                        f / density.N()
                        )
                )
    )
}

fun r0.withMainContext(
    callback: c6.a_2
): Any? {
    return b(g2.p_2.Main, callback)
}

/**
 * When bit 0 of i is set, any passed key is ignored. A null key adds no a0.h_2, and one entry is
 * passed to b with count 1.
 */
fun a0.k_2.addOptionalTagItem(
    key: String?,
    content: g1.i_2,
    i: Int
) {
    var key1 = key
    // Bit 0 of the mask: the key was left at its default.
    if ((i and 1) != 0) {
        key1 = null
    }

    val intervals: c1_2 = b
    intervals.a(
        1,
        a0.g_2(

            if (key1 != null) a0.h_2(
                0,
                key1
            ) else null,
            a0.i_2(
                0
            ),
            g1.i_2(
                -857469575,
                true,
                a0.j_2(
                    0,
                    content
                )
            )
        )
    )
}

fun a0.k_2.addItem(count: Int, key: l6.c_2, content: g1.i_2) {
    p(count, key, a0.y_2.d, content)
}

/**
 * Always passes 15 and a null key.
 */
fun b0.g_2.addFixedItem(content: g1.i_2) {
    p(15, null, b0.q_2.d, content)
}

/**
 * Wraps the index by the list size: i=7 on three items gives index 1. An empty list throws
 * ArithmeticException, and a negative i gives a negative index.
 */
fun <T> getCyclicElement(i: Int, list: List<T>): T {
    return list[i % list.size]
}

/**
 * With prefix "(", first 2, separator "," and second 5 the result is "(2,5)".
 */
fun formatIndexedPair(first: Int, second: Int, prefix: String, separator: String): String {
    return prefix + first + separator + second
}
