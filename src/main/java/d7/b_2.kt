/*
 * Packs many separate function bodies into one three-argument function object. caseId, fixed at
 * construction, picks the branch of invoke that runs, and captured holds the one object that
 * branch works with. Branches 0, 1, 12 and the fallback forward a completion cause or a position
 * to the captured object. Branch 3 checks a proposed start/end selection, applies it and reports
 * whether it did. The other branches take a composer in p1 and a changed bitmask in p2, build UI
 * through the composer, and return Unit or a built value. Each branch casts its arguments to the
 * types it expects, so a wrong argument type throws ClassCastException even where the value is
 * never used.
 */
package d7

import android.content.Context

import androidx.compose.ui.input.pointer.PointerInputEventHandler

import c3.z_2

import com.cyratra.tv.R
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.EpisodeData
import com.cyratra.tv.data.UserProfile

import app.input.m1_2
import app.input.r1_2

import g2.m0_2

import app.tv.tasks.m_2
import app.tv.tasks.q_2

import n2.p1_2

import q0.b1_2
import q0.e1_2

import app.tv.ui.u1_2
import app.tv.ui.y_2

import t1.c0_2
import t1.t_2

import app.ui.c5_2
import app.ui.d8
import app.ui.i5_2

import v0.g0_2
import v0.p2
import v0.x0_2
import v0.z0_2

import v6.x_2

import w5.n_2

import x2.d0_2
import x2.l0_2

import y.r_2
import y.s_2
import y.u0_2

// Several merged lambda bodies; caseId selects which one runs.
class b_2(
    @JvmField val caseId: Int,
    @JvmField val captured: Any?,
) : l6.f_2<Any?, Any?, Any?, Any?> {

    /**
     * Fixes caseId at 0, so an object built from a d_2 always runs the first branch with that d_2
     * as captured. The second argument is discarded.
     */
    constructor(owner: d_2, ignored: c_2?) : this(0, owner)

    /**
     * The three values read first are shared by several branches. empty is the sentinel that marks
     * a remembered slot as unfilled, and unit is the result of every branch that produces nothing.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val modifier = m_2.a
        val empty = v0.j_2.a
        val unit = n_2.a

        when (caseId) {

            // cause, value and context are only cast. On the captured d_2, the slot reached
            // through d_2.h is set to null first, so g(null) already sees it cleared.
            0 -> {
                val mutex = captured as d_2
                val cause = p0 as Throwable?
                val value = p1 as n_2?
                val context = p2 as a6.h_2?
                d_2.h.set(mutex, null)
                mutex.g(null)
                return unit
            }

            // The arguments are only cast; the one effect is calling c() on the captured i_2.
            1 -> {
                val item = captured as i_2
                val cause = p0 as Throwable?
                val value = p1 as n_2?
                val context = p2 as a6.h_2?
                item.c()
                return unit
            }

            2 -> {
                val target = captured as m1_2
                val base = p0 as q_2?
                val composer = p1 as v0.k_2
                p2 as Int
                val composerImpl = composer as g0_2
                // Opens a group under a fixed key. The q(false) just before the return closes it,
                // and the two calls must stay paired.
                composerImpl.c0(-102778667)
                var scopeValue = com.cyratra.tv.R()
                // A read value identical to the empty sentinel means nothing is stored yet. In
                // that case a fresh value is built with v0.q_2.m and stored through m0; otherwise
                // the read value is reused.
                if (scopeValue === empty) {
                    scopeValue = v0.q_2.m(composerImpl)
                    composerImpl.m0(scopeValue)
                }
                val scope = scopeValue as x_2
                var holderValue = com.cyratra.tv.R()
                if (holderValue === empty) {
                    holderValue = v0.q_2.w(null)
                    composerImpl.m0(holderValue)
                }
                val holder = holderValue as z0_2
                val targetState = v0.q_2.E(target, composerImpl)
                val keyChanged = composerImpl.h(null)
                var effect = com.cyratra.tv.R()
                // The effect is rebuilt when h(null) reports a change or the slot is empty. It
                // closes over holder, the same object later passed to r1_2.
                if (keyChanged || effect === empty) {
                    effect = androidx.media3.ui.compose.b_2(2, holder)
                    composerImpl.m0(effect)
                }
                v0.q_2.d(null, effect as l6.c_2<*, *>, composerImpl)
                // The non-short-circuit or makes all three checks run on every pass. The sequence
                // of composer reads therefore stays the same whichever input changed; with || a
                // true first check would skip the other two.
                val inputsChanged = composerImpl.j(scope) or composerImpl.h(null) or composerImpl.h(targetState)
                var handlerValue = com.cyratra.tv.R()
                if (inputsChanged || handlerValue === empty) {
                    handlerValue = r1_2(scope, holder, targetState)
                    composerImpl.m0(handlerValue)
                }
                val handler = handlerValue as PointerInputEventHandler
                // Unlike most branches, this one returns the wrapped handler to the caller instead
                // of Unit.
                val result = m0_2(null, null, handler, 6)
                composerImpl.q(false)
                return result
            }

            3 -> {
                val manager = captured as o0.e_2
                var start = p0 as Int
                var end = p1 as Int
                val fromTouch = p2 as Boolean

                // Indices that come from touch are used as given. All others are first mapped
                // through manager.k.g, start and end separately.
                if (!fromTouch) {
                    start = manager.k.g(start)
                }
                if (!fromTouch) {
                    end = manager.k.g(end)
                }

                val changed: Boolean
                // When manager.i is false, no selection work happens and the result is false.
                if (manager.i) {
                    val selection = manager.g.b
                    l0_2.c
                    // The current selection is packed into one long: the high 32 bits hold start
                    // and the low 32 bits hold end. For example, (5L shl 32) or 9 means 5..9, so a
                    // request for 5 and 9 changes nothing and returns false.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Both ends must lie within 0..length of the current text, in either
                        // order. With length 10, a request for 3 and 12 fails this check: the
                        // state is reset and the result is false.
                        if (minOf(start, end) >= 0 && maxOf(start, end) <= manager.g.a.e.length) {
                            // A non-touch request with a non-empty range calls h(true). A touch
                            // request, or an empty range, instead resets the state with t(false)
                            // and q(None).
                            if (!fromTouch && start != end) {
                                manager.l.h(true)
                            } else {
                                val state = manager.l
                                state.t(false)
                                state.q(f0.l0_2.None)
                            }
                            // Publishes the new selection by passing manager.h.v a z_2 built from
                            // the current text and the range d0_2.b(start, end). Only this path
                            // returns true.
                            manager.h.v.invoke(z_2(manager.g.a, d0_2.b(start, end), null))
                            changed = true
                        } else {
                            val state = manager.l
                            state.t(false)
                            state.q(f0.l0_2.None)
                            changed = false
                        }
                    } else {
                        changed = false
                    }
                } else {
                    changed = false
                }
                return changed
            }

            4 -> {
                val fieldState = captured as b1_2
                val base = p0 as q_2
                val composer = p1 as v0.k_2
                p2 as Int
                val composerImpl = composer as g0_2
                composerImpl.c0(1980580247)
                // Reads the current density from the composer once per pass; it keys the size
                // callback below.
                val density = composerImpl.a(p1_2.h) as j3.c_2
                var sizeValue = com.cyratra.tv.R()
                if (sizeValue === empty) {
                    // The size holder starts at j3.l_2(0L) and then persists across passes,
                    // because it is only created while the slot is empty.
                    sizeValue = v0.q_2.w(j3.l_2(0L))
                    composerImpl.m0(sizeValue)
                }
                val size = sizeValue as z0_2
                val stateChanged = composerImpl.j(fieldState)
                var positionValue = com.cyratra.tv.R()
                // The position lambda depends on fieldState, so a different field state rebuilds
                // it. Both this lambda and the callback below receive the same size holder, so
                // they share that state.
                if (stateChanged || positionValue === empty) {
                    positionValue = b0.i_2(12, fieldState, size)
                    composerImpl.m0(positionValue)
                }
                val position = positionValue as l6.a_2<*>
                val densityChanged = composerImpl.h(density)
                var sizeCallback = com.cyratra.tv.R()
                // The size callback is keyed on density alone; a new density rebuilds it with the
                // same size holder.
                if (densityChanged || sizeCallback === empty) {
                    sizeCallback = e1_2(density, size, 0)
                    composerImpl.m0(sizeCallback)
                }
                val onSizeChanged = sizeCallback as l6.c_2<*, *>
                q0.m0_2.a
                // Both lambdas are combined in g3.a_2 and attached to the incoming base through
                // m1.a_2.a; that result is what this branch returns.
                val result = m1.a_2.a(base, g3.a_2(1, position, onSizeChanged))
                composerImpl.q(false)
                return result
            }

            5 -> {
                val progress = captured as p2
                val scope = p0 as r_2
                val composer = p1 as v0.k_2
                var changed = p2 as Int
                // When neither bit in mask 6 is set, the caller left scope's status open. It is
                // filled in here: 4 if h(scope) reports a change, otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (!(composer as g0_2).h(scope)) 2 else 4
                }
                // A masked value of exactly 18 signals nothing to redo. For example, changed = 18
                // gives shouldCompose false, while changed = 4 gives 4 and composes.
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as g0_2
                if (composerImpl.U(changed and 1, shouldCompose)) {
                    // The startup background drawable is drawn first, so the progress bar below is
                    // laid over it.
                    val background = s2.d_2.v(R.drawable.astra4k_startup_bg, composer, 0)
                    val fillMax = u0_2.c
                    val flags = y1.b_2.`$stable` or 0x61b0
                    s.m_2.b(background, "Astra4K", fillMax, null, k2.g_2.e, 0.0f, composer, flags, 104)
                    val boxScope = scope as s_2
                    val constraints = boxScope.b
                    val density = boxScope.a
                    // Bar position and size are fractions of the available box.
                    val left = boxScope.a() * 0.34375f
                    // top and height come from j3.a_2.g(constraints) converted by density.I when
                    // j3.a_2.c allows it, and infinity otherwise. With 720, top is 472.5 and
                    // height about 16.25.
                    val top = (if (j3.a_2.c(constraints)) density.I(j3.a_2.g(constraints)) else Float.POSITIVE_INFINITY) * 0.65625f
                    val width = boxScope.a() * 0.3125f
                    val height = (if (j3.a_2.c(constraints)) density.I(j3.a_2.g(constraints)) else Float.POSITIVE_INFINITY) * 0.022569444f
                    // The progress state's value is read through Number, so any numeric type
                    // stored there becomes a Float.
                    s5.b1_2.o(
                        (progress.value as Number).toFloat(),
                        u0_2.e(u0_2.k(y.a_2.i(left, top), width), height),
                        composer,
                        0
                    )
                } else {
                    // When U declines, no content is emitted and X is called instead.
                    composerImpl.X()
                }
                return unit
            }

            6 -> {
                val viewModel = captured as r5.x_2
                p0 as a0.c_2
                val composer = p1 as v0.k_2
                val changed = p2 as Int
                // Here the mask is 0x11 against 16. changed = 16 skips to X, while 17 or 0
                // compose.
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as g0_2
                if (composerImpl.U(changed and 1, shouldCompose)) {
                    // The callback depends only on the captured view model, so it is rebuilt only
                    // when j reports that object changed.
                    val viewModelChanged = composerImpl.j(viewModel)
                    var callback = com.cyratra.tv.R()
                    if (viewModelChanged || callback === empty) {
                        callback = t5.h_2(viewModel, 0)
                        composerImpl.m0(callback)
                    }
                    u1_2.b(null, callback as l6.c_2<*, *>, composer, 0)
                } else {
                    composerImpl.X()
                }
                return unit
            }

            7 -> {
                val profile = captured as UserProfile
                val focused = p0 as Boolean
                val composer = p1 as v0.k_2
                var changed = p2 as Int
                // The status of focused is merged into changed only when the caller left mask 6
                // clear. A true i(focused) adds 4; otherwise 2 is added.
                if ((changed and 6) == 0) {
                    changed = changed or if (!(composer as g0_2).i(focused)) 2 else 4
                }
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as g0_2
                if (composerImpl.U(changed and 1, shouldCompose)) {
                    val fillMax = u0_2.c
                    val corner = 18f
                    val clipped = q1.f_2.a(fillMax, e0.e_2.a(corner))
                    val brush: t1.g0_2
                    // Focus picks one of two fixed two-color gradients. Both use the same
                    // remaining brush arguments, so only the colors differ.
                    if (focused) {
                        val topColor = c0_2.d(2286692985L)
                        val topStop = t_2(topColor)
                        val bottomColor = c0_2.c(1715555448)
                        val colors = u0.b_2.C(arrayOf(topStop, t_2(bottomColor)))
                        brush = t1.g0_2(colors, null, 0L, 9187343241974906880L)
                    } else {
                        val topColor = c0_2.c(1243030586)
                        val topStop = t_2(topColor)
                        val bottomColor = c0_2.c(672143915)
                        val colors = u0.b_2.C(arrayOf(topStop, t_2(bottomColor)))
                        brush = t1.g0_2(colors, null, 0L, 9187343241974906880L)
                    }
                    // The card is the clipped gradient with a border of width 1 and an 18-corner
                    // shape, then 12 of padding. The border color also depends on focus.
                    val card = y.a_2.j(
                        s.m_2.g(
                            s.m_2.d(clipped, brush), 1f,
                            if (focused) c0_2.d(4290349055L) else c0_2.c(1442840575), e0.e_2.a(corner)
                        ), 12f
                    )
                    val centered = m1.b_2.p
                    val column = y.t_2.a(y.g_2.d, centered, composer, 54)
                    val groupKey = composerImpl.T
                    // The long group key is folded to an int by xoring its halves. For example,
                    // 0x0000000100000002 gives 0x100000003, which truncates to 3.
                    val keyHash = (groupKey xor (groupKey ushr 32)).toInt()
                    val locals = composerImpl.m()
                    val materialized = m1.a_2.c(card, composer)
                    val factory = m2.f_2.b
                    composerImpl.f0()
                    // When S is set, the node is created from factory through l. Otherwise p0
                    // runs, and the following G calls update the existing node.
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.p0()
                    }
                    // The layout policy, locals, folded key, C step and materialized modifier are
                    // applied in this order for every node opened in this file.
                    v0.q_2.G(column, m2.f_2.e, composer)
                    v0.q_2.G(locals, m2.f_2.d, composer)
                    v0.q_2.G(keyHash, m2.f_2.f, composer)
                    v0.q_2.C(composer, m2.f_2.g)
                    v0.q_2.G(materialized, m2.f_2.c, composer)
                    // The avatar index is drawn at 144, followed by a spacer of 10 and then the
                    // profile name at text size 18.
                    t5.d_2.l(profile.avatarIndex, 144, composer, 48)
                    y.a_2.c(u0_2.e(modifier, 10f), composer)
                    z4.l_2.b(
                        profile.name, null, t_2.c, j3.q_2.Q(18), b3.l_2.i, 0L, null, 0L, 0, false, 1, 0,
                        null, null, composer, 200064, 3072, 122834
                    )
                    // Closes the node opened by f0 above; every f0 here needs exactly one q(true).
                    composerImpl.q(true)
                } else {
                    composerImpl.X()
                }
                return unit
            }

            8 -> {
                val data = captured as EpisodeData
                val focused = p0 as Boolean
                val composer = p1 as v0.k_2
                var changed = p2 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (!(composer as g0_2).i(focused)) 2 else 4
                }
                val shouldCompose = (changed and 0x13) != 18
                val skipBit = changed and 1
                val composerImpl = composer as g0_2
                val applier = composerImpl.a
                if (composerImpl.U(skipBit, shouldCompose)) {
                    val fillMax = u0_2.c
                    val clipped = q1.f_2.a(fillMax, e0.e_2.a(9f))
                    // A focused card gets a fixed color; an unfocused one uses u5.f_2.g(). Both
                    // are painted with the same rectangle shape after the 9-corner clip.
                    val background = if (focused) c0_2.d(4279570474L) else u5.f_2.g()
                    val rectangle = c0_2.b
                    val card = s.m_2.e(clipped, background, rectangle)
                    val topArrangement = y.g_2.c
                    val startAlignment = m1.b_2.o
                    val column = y.t_2.a(topArrangement, startAlignment, composer, 0)
                    val columnKey = composerImpl.T
                    val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                    val columnLocals = composerImpl.m()
                    val columnModifier = m1.a_2.c(card, composer)
                    val factory = m2.f_2.b
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.p0()
                    }
                    val setPolicy = m2.f_2.e
                    v0.q_2.G(column, setPolicy, composer)
                    val setLocals = m2.f_2.d
                    v0.q_2.G(columnLocals, setLocals, composer)
                    val hash: Int = columnHash
                    val setHash = m2.f_2.f
                    v0.q_2.G(hash, setHash, composer)
                    val applyHash = m2.f_2.g
                    v0.q_2.C(composer, applyHash)
                    val setModifier = m2.f_2.c
                    v0.q_2.G(columnModifier, setModifier, composer)

                    // Thumbnail box
                    val imageBox = u0_2.e(u0_2.c(modifier, 1.0f), 96f)
                    val topStart = m1.b_2.d
                    val boxPolicy = y.m_2.d(topStart, false)
                    val boxKey = composerImpl.T
                    val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                    val boxLocals = composerImpl.m()
                    val boxModifier = m1.a_2.c(imageBox, composer)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.p0()
                    }
                    v0.q_2.G(boxPolicy, setPolicy, composer)
                    v0.q_2.G(boxLocals, setLocals, composer)
                    // Same node setup as the G/C sequence in the profile card, passed as one call
                    // with the folded key.
                    m1.n_2.v(boxHash, composer, setHash, composer, applyHash)
                    v0.q_2.G(boxModifier, setModifier, composer)
                    // The image gets the remote URL, a local resource and the title, and fills its
                    // box.
                    s5.d_2.b(data.imageUrl, data.localImageRes, data.title, fillMax, composer, 27648)
                    val watched = data.watched
                    val boxScope = y.q_2.b
                    // Each side of this choice opens a group with its own key and closes it with
                    // q(false). The group count therefore stays the same whether or not the
                    // episode is watched.
                    if (watched) {
                        composerImpl.c0(1362617874)
                        val badgeAligned = boxScope.align(modifier, topStart)
                        val badgePadding = 6f
                        val badge = y.a_2.k(
                            s.m_2.e(
                                q1.f_2.a(y.a_2.j(badgeAligned, badgePadding), e0.e_2.a(5f)),
                                c0_2.d(3642369588L), rectangle
                            ),
                            badgePadding, 3f
                        )
                        val badgePolicy = y.m_2.d(topStart, false)
                        val badgeKey = composerImpl.T
                        val badgeHash = (badgeKey xor (badgeKey ushr 32)).toInt()
                        val badgeLocals = composerImpl.m()
                        val badgeModifier = m1.a_2.c(badge, composer)
                        composerImpl.f0()
                        if (composerImpl.S) {
                            composerImpl.l(factory)
                        } else {
                            composerImpl.p0()
                        }
                        v0.q_2.G(badgePolicy, setPolicy, composer)
                        v0.q_2.G(badgeLocals, setLocals, composer)
                        m1.n_2.v(badgeHash, composer, setHash, composer, applyHash)
                        v0.q_2.G(badgeModifier, setModifier, composer)
                        z4.l_2.b(
                            "\u2713 ASSISTIDO", null, t_2.c, j3.q_2.Q(7), b3.l_2.j, 0L, null, 0L, 0, false, 0,
                            0, null, null, composer, 200070, 0, 131026
                        )
                        // q(true) closes the badge node and q(false) closes the watched group;
                        // swapping them would unbalance the nesting.
                        composerImpl.q(true)
                        composerImpl.q(false)
                    } else {
                        composerImpl.c0(1363010923)
                        composerImpl.q(false)
                    }
                    // The track is drawn only for progress strictly above 0. Zero, negative values
                    // and NaN all take the empty branch.
                    if (data.progress > 0.0f) {
                        composerImpl.c0(1363063344)
                        val barAligned = u0_2.c(boxScope.align(modifier, m1.b_2.j), 1.0f)
                        val barHeight = 3f
                        val track = s.m_2.e(u0_2.e(barAligned, barHeight), c0_2.d(4280693322L), rectangle)
                        val trackPolicy = y.m_2.d(topStart, false)
                        val trackKey = composerImpl.T
                        val trackHash = (trackKey xor (trackKey ushr 32)).toInt()
                        val trackLocals = composerImpl.m()
                        val trackModifier = m1.a_2.c(track, composer)
                        composerImpl.f0()
                        if (composerImpl.S) {
                            composerImpl.l(factory)
                        } else {
                            composerImpl.p0()
                        }
                        v0.q_2.G(trackPolicy, setPolicy, composer)
                        v0.q_2.G(trackLocals, setLocals, composer)
                        m1.n_2.v(trackHash, composer, setHash, composer, applyHash)
                        v0.q_2.G(trackModifier, setModifier, composer)
                        // The fill passes progress through j3.q_2.y with bounds 0 and 1 before
                        // using it as the fill's fraction.
                        y.m_2.a(
                            s.m_2.e(
                                u0_2.e(u0_2.c(modifier, j3.q_2.y(data.progress, 0.0f, 1.0f)), barHeight),
                                u5.f_2.d(), rectangle
                            ),
                            composer, 0
                        )
                        composerImpl.q(true)
                        composerImpl.q(false)
                    } else {
                        composerImpl.c0(1363335307)
                        composerImpl.q(false)
                    }
                    // Closes the thumbnail box. The watched and progress nodes inside it were
                    // already closed.
                    composerImpl.q(true)

                    // Title and duration
                    val infoPadding = y.a_2.k(modifier, 8f, 5f)
                    val infoColumn = y.t_2.a(topArrangement, startAlignment, composer, 0)
                    val infoKey = composerImpl.T
                    val infoHash = (infoKey xor (infoKey ushr 32)).toInt()
                    val infoLocals = composerImpl.m()
                    val infoModifier = m1.a_2.c(infoPadding, composer)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.p0()
                    }
                    v0.q_2.G(infoColumn, setPolicy, composer)
                    v0.q_2.G(infoLocals, setLocals, composer)
                    m1.n_2.v(infoHash, composer, setHash, composer, applyHash)
                    v0.q_2.G(infoModifier, setModifier, composer)
                    // Joins the episode number and title, so episode 3 titled Pilot shows "E3 •
                    // Pilot".
                    z4.l_2.b(
                        "E" + data.episode + " \u2022 " + data.title, null, t_2.c, j3.q_2.Q(10),
                        b3.l_2.h, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120, 120786
                    )
                    // The duration text comes from c5_2.e, with "--:--" as its second argument.
                    z4.l_2.b(
                        c5_2.e(data.duration, "--:--"), null, u5.f_2.l, j3.q_2.Q(9), null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 3072, 0, 131058
                    )
                    // The first q(true) closes the title column and the second closes the outer
                    // card column, matching the two f0 calls still open.
                    composerImpl.q(true)
                    composerImpl.q(true)
                } else {
                    composerImpl.X()
                }
                return unit
            }

            9 -> {
                val onClick = captured as l6.a_2<*>
                p0 as a0.c_2
                val composer = p1 as v0.k_2
                val changed = p2 as Int
                val shouldCompose = (changed and 0x11) != 16
                val skipBit = changed and 1
                val composerImpl = composer as g0_2
                if (composerImpl.U(skipBit, shouldCompose)) {
                    // The captured lambda is passed directly as the click action. Unlike the other
                    // branches, nothing is remembered here.
                    y_2.a(
                        onClick, u0_2.e(u0_2.c(modifier, 1.0f), 40f), 10, 0.0f, 0.0f, false, null, false, null,
                        t5.d_2.v, composer, 805503408, 472
                    )
                } else {
                    composerImpl.X()
                }
                return unit
            }

            10 -> {
                val context = captured as Context
                p0 as a0.c_2
                val composer = p1 as v0.k_2
                val changed = p2 as Int
                val shouldCompose = (changed and 0x11) != 16
                val skipBit = changed and 1
                val composerImpl = composer as g0_2
                if (composerImpl.U(skipBit, shouldCompose)) {
                    // The switch's checked flag is read from AstraEnginePrefs.sportsMiniScoreOn on
                    // each pass in which this body runs.
                    val icon = s1.f_2.p()
                    val sportsMiniScoreOn = AstraEnginePrefs.sportsMiniScoreOn
                    val contextChanged = composerImpl.j(context)
                    var onToggle = com.cyratra.tv.R()
                    if (contextChanged || onToggle === empty) {
                        // The toggle action depends only on the captured context, so it is rebuilt
                        // only when j reports a new context.
                        onToggle = q5.a_2(context, 28)
                        composerImpl.m0(onToggle)
                    }
                    d8.q("", icon, sportsMiniScoreOn, null, onToggle as l6.a_2<*>, composer, 6, 8)
                } else {
                    composerImpl.X()
                }
                return unit
            }

            11 -> {
                val visibleState = captured as x0_2
                p0 as a0.c_2
                val composer = p1 as v0.k_2
                val changed = p2 as Int
                val shouldCompose = (changed and 0x11) != 16
                val skipBit = changed and 1
                val composerImpl = composer as g0_2
                if (composerImpl.U(skipBit, shouldCompose)) {
                    val icon = s1.f_2.r()
                    var onClick = com.cyratra.tv.R()
                    // This action is built once and never rebuilt, because no key is checked, even
                    // if the captured visible state object changes.
                    if (onClick === empty) {
                        onClick = i5_2(visibleState, 4)
                        composerImpl.m0(onClick)
                    }
                    d8.q("", icon, false, null, onClick as l6.a_2<*>, composer, 24966, 8)
                } else {
                    composerImpl.X()
                }
                return unit
            }

            12 -> {
                val handleState = captured as f0.x0_2
                val previous = p0 as g2.x_2?
                val current = p1 as g2.x_2
                val offset = p2 as s1.b_2?
                val position = current.c
                // Only current.c is used: the new position is handed to handleState.e.a along with
                // q0.y_2.d. previous and offset are only cast.
                handleState.e.a(position, q0.y_2.d)
                return unit
            }

            else -> {
                // Any caseId not matched above lands here, including negative ones. The cause is
                // forwarded to the captured a0.h_2, and p1 is never read.
                val handler = captured as a0.h_2
                val cause = p0 as Throwable?
                val context = p2 as a6.h_2?
                handler.invoke(cause)
                return unit
            }
        }
    }
}
