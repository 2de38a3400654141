package app.ui

import app.screen.BrowseState
import app.tv.ui.TvComponents

class HomeSectionItem(
    val items: List<*>,
    val navigator: BrowseState,
    val actions: r1.u_2,
    val kind: Int
) : l6.f_2 {
    /**
     * kind 0 is the movie section, 1 the series section, and any other value the continue-watching
     * row. Each passes its own kind on to ChannelRowsContent. p3 must be an Int, not just any
     * Number.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as a0.c_2
                val composer = p2 as v0.k_2
                val flags = p3 as Int
                // Only bits 0x10 and 0x1 matter. shouldCompose is false only when 0x10 is set and
                // 0x1 is clear, so flags 16 gives false and 17 gives true.
                val shouldCompose = (flags and 0x11) != 16
                val forceBit = flags and 1
                val composerImpl = composer as v0.g0_2
                if (composerImpl.U(forceBit, shouldCompose)) {
                    val rowConstraints = m1.b_2.n
                    val modifier = m1.m_2.a
                    val fillMax = y.u0_2.c(modifier, 1.0f)
                    val spaceSize = 6f
                    val aligned = y.a_2.n(fillMax, 0.0f, 4f, 0.0f, spaceSize, 5)
                    val row = y.r0.a(y.g_2.a, rowConstraints, composer, 48)
                    val densityProvider = composerImpl.T
                    // Folds the high 32 bits into the low 32 before truncating. For the 64-bit
                    // value 0x1_00000002 the key is 1 xor 2 = 3.
                    val densityKey = (densityProvider xor (densityProvider ushr 32)).toInt()
                    val densityRef = composerImpl.m()
                    val layoutBlock = m1.a_2.c(aligned, composer)
                    val nodeFactory = m2.f_2.b
                    // f0() opens the header block that q(true) closes below; the emoji and title
                    // are emitted between them.
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    v0.q_2.G(row, m2.f_2.e, composer)
                    v0.q_2.G(densityRef, m2.f_2.d, composer)
                    v0.q_2.G(densityKey, m2.f_2.f, composer)
                    v0.q_2.C(composer, m2.f_2.g)
                    v0.q_2.G(layoutBlock, m2.f_2.c, composer)
                    z4.l_2.b(
                        "\ud83d\udd25", null, 0L, j3.q_2.Q(16), null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3078, 0, 131062
                    )
                    y.a_2.c(y.u0_2.k(modifier, spaceSize), composer)
                    z4.l_2.b(
                        "Filmes em alta", null, t1.t_2.c, j3.q_2.Q(16), b3.l_2.j, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 200070, 0, 131026
                    )
                    // The header is closed before the empty check, so the empty message and the
                    // list come after it, not inside it.
                    composerImpl.q(true)
                    val sectionItems = items
                    // An empty list shows a message instead of the list. Each branch opens its own
                    // c0 key and closes it with q(false).
                    if (sectionItems.isEmpty()) {
                        composerImpl.c0(-425434961)
                        EmptyStateMessages.EmptyMessage("Nenhum filme encontrado no cat\u00e1logo.", composer, 54)
                        composerImpl.q(false)
                    } else {
                        composerImpl.c0(-425302405)
                        val rowSpacing = y.g_2.g(10f)
                        // Movies and series give the list 200f here, while the continue-watching
                        // row uses 126f.
                        val spaceModifier = y.u0_2.e(modifier, 200f)
                        val updateCallback = composerImpl.j(sectionItems)
                        val navigator = this.navigator
                        val dependencies = updateCallback or composerImpl.j(navigator)
                        val actions = this.actions
                        val changed = dependencies or composerImpl.h(actions)
                        var rowListener = composerImpl.R()
                        // rowListener is recreated when items, navigator or actions differ, or
                        // when R() yields v0.j_2.a. The kind passed to ChannelRowsContent must
                        // match this section.
                        if (changed || rowListener == v0.j_2.a) {
                            rowListener = ChannelRowsContent(sectionItems, navigator, actions, 0)
                            composerImpl.m0(rowListener)
                        }
                        a.a_2.f(spaceModifier, null, null, rowSpacing, null, null, false, null, rowListener as l6.c_2, composer, 24582, 494)
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.X()
                }
                return w5.n_2.a
            }
            1 -> {
                p1 as a0.c_2
                val composer = p2 as v0.k_2
                val flags = p3 as Int
                val shouldCompose = (flags and 0x11) != 16
                val forceBit = flags and 1
                val composerImpl = composer as v0.g0_2
                if (composerImpl.U(forceBit, shouldCompose)) {
                    val rowConstraints = m1.b_2.n
                    val modifier = m1.m_2.a
                    val fillMax = y.u0_2.c(modifier, 1.0f)
                    val spaceSize = 6f
                    // This matches the movie branch except that the third argument is 6f instead
                    // of 4f.
                    val aligned = y.a_2.n(fillMax, 0.0f, spaceSize, 0.0f, spaceSize, 5)
                    val row = y.r0.a(y.g_2.a, rowConstraints, composer, 48)
                    val densityProvider = composerImpl.T
                    val densityKey = (densityProvider xor (densityProvider ushr 32)).toInt()
                    val densityRef = composerImpl.m()
                    val layoutBlock = m1.a_2.c(aligned, composer)
                    val nodeFactory = m2.f_2.b
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    v0.q_2.G(row, m2.f_2.e, composer)
                    v0.q_2.G(densityRef, m2.f_2.d, composer)
                    v0.q_2.G(densityKey, m2.f_2.f, composer)
                    v0.q_2.C(composer, m2.f_2.g)
                    v0.q_2.G(layoutBlock, m2.f_2.c, composer)
                    z4.l_2.b(
                        "\ud83d\udd25", null, 0L, j3.q_2.Q(16), null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3078, 0, 131062
                    )
                    y.a_2.c(y.u0_2.k(modifier, spaceSize), composer)
                    z4.l_2.b(
                        "S\u00e9ries em alta", null, t1.t_2.c, j3.q_2.Q(16), b3.l_2.j, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 200070, 0, 131026
                    )
                    composerImpl.q(true)
                    val sectionItems = items
                    if (sectionItems.isEmpty()) {
                        composerImpl.c0(-232503729)
                        EmptyStateMessages.EmptyMessage("Nenhuma s\u00e9rie encontrada no cat\u00e1logo.", composer, 54)
                        composerImpl.q(false)
                    } else {
                        composerImpl.c0(-232369747)
                        val rowSpacing = y.g_2.g(10f)
                        val spaceModifier = y.u0_2.e(modifier, 200f)
                        val updateCallback = composerImpl.j(sectionItems)
                        val navigator = this.navigator
                        val dependencies = updateCallback or composerImpl.j(navigator)
                        val actions = this.actions
                        val changed = dependencies or composerImpl.h(actions)
                        var rowListener = composerImpl.R()
                        if (changed || rowListener == v0.j_2.a) {
                            rowListener = ChannelRowsContent(sectionItems, navigator, actions, 1)
                            composerImpl.m0(rowListener)
                        }
                        a.a_2.f(spaceModifier, null, null, rowSpacing, null, null, false, null, rowListener as l6.c_2, composer, 24582, 494)
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.X()
                }
                return w5.n_2.a
            }
            else -> {
                p1 as a0.c_2
                val composer = p2 as v0.k_2
                val flags = p3 as Int
                val shouldCompose = (flags and 0x11) != 16
                val forceBit = flags and 1
                val composerImpl = composer as v0.g0_2
                if (composerImpl.U(forceBit, shouldCompose)) {
                    // This section has no empty check and no header block, so an empty items still
                    // builds a list with zero entries.
                    TvComponents.SectionTitle("Continue Assistindo", null, composer, 6, 6)
                    val modifier = m1.m_2.a
                    y.a_2.c(y.u0_2.e(modifier, 4f), composer)
                    val rowSpacing = y.g_2.g(10f)
                    val spaceModifier = y.u0_2.e(modifier, 126f)
                    val sectionItems = items
                    val updateCallback = composerImpl.j(sectionItems)
                    val navigator = this.navigator
                    val dependencies = updateCallback or composerImpl.j(navigator)
                    val actions = this.actions
                    val changed = dependencies or composerImpl.h(actions)
                    var rowListener = composerImpl.R()
                    if (changed || rowListener == v0.j_2.a) {
                        rowListener = ChannelRowsContent(sectionItems, navigator, actions, 2)
                        composerImpl.m0(rowListener)
                    }
                    a.a_2.f(spaceModifier, null, null, rowSpacing, null, null, false, null, rowListener as l6.c_2, composer, 24582, 494)
                } else {
                    composerImpl.X()
                }
                return w5.n_2.a
            }
        }
    }
}
