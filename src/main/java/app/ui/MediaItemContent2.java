package app.ui;

import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.player.LunaPlayerViewKt;
import app.data.sports.ThemeState;
import app.tv.ui.MediaImagesKt;
import app.screen.BrowseState;

import java.util.List;

/**
 * MediaItemContent2 — cartão de média com duas camadas sobrepostas:
 *
 *   Camada 1 — Se a lista do estado estiver vazia, mostra a imagem do item
 *     (com o indicador "18+" por cima quando locked é falso); caso contrário
 *     mostra o leitor de pré-visualização com o primeiro elemento da lista
 *     e os restantes.
 *
 *   Camada 2 — Uma miniatura do item, alinhada e com fundo escuro, por cima.
 */
public final class MediaItemContent2 implements l6.f_2 {
    public final MediaItemData item;
    public final boolean locked;
    public final BrowseState viewModel;
    public final v0.z0_2 eventsState;
    public final v0.z0_2 playerHolder;

    public MediaItemContent2(MediaItemData item,
                             boolean locked,
                             BrowseState viewModel,
                             v0.z0_2 eventsState,
                             v0.z0_2 playerHolder) {
        this.item = item;
        this.locked = locked;
        this.viewModel = viewModel;
        this.eventsState = eventsState;
        this.playerHolder = playerHolder;
    }

    @Override
    public final Object invoke(Object o, Object composer, Object i) {
        boolean cardSelected = (Boolean) o;
        v0.k_2 composerRef = (v0.k_2) composer;
        int changed = (Integer) i;
        // When neither bit of mask 6 is set, bit 4 or bit 2 is added from i(cardSelected). This is
        // the same bit rule as the other cards.
        if ((changed & 6) == 0) {
            changed |= ((v0.g0_2) composerRef).i(cardSelected) ? 4 : 2;
        }
        boolean shouldCompose = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        v0.g0_2 thisComposer = (v0.g0_2) composerRef;
        androidx.recyclerview.widget.d_2 applierRef = thisComposer.a;
        if (thisComposer.U(forceFlag, shouldCompose)) {

            // Fundo do card: cantos arredondados e contorno que depende da seleção
            y.z_2 fill = y.u0_2.c;
            float cornerRadius = 11;
            m1.q_2 clippedMod = q1.f_2.a(fill, e0.e_2.a(cornerRadius));
            long backgroundColor = t1.t_2.b;
            t1.o0_2 rectShape = t1.c0_2.b;
            // Selection changes both the border width (1.5 against 1) and its colour. The same
            // radius of 11 drives the clip and the border, so their corners match.
            m1.q_2 twoLayerMod = s.m_2.g(s.m_2.e(clippedMod, backgroundColor, rectShape),
                    cardSelected ? (float) 1.5 : 1,
                    cardSelected ? t1.c0_2.d(4278249078L)
                            : t1.t_2.b(ThemeState.getSelectedColor(), 0.55F),
                    e0.e_2.a(cornerRadius));

            m1.g_2 alignment = m1.b_2.d;
            k2.q0_2 boxMeter = y.m_2.d(alignment, false);
            long compositeKey = thisComposer.T;
            int cKey = (int) (compositeKey ^ compositeKey >>> 32);
            v0.n1_2 cLocals = thisComposer.m();
            m1.q_2 cMod = m1.a_2.c(twoLayerMod, composerRef);
            m2.g_2.a.getClass();
            m2.z_2 nodeFactory = m2.f_2.b;
            // This box is closed by the last q(true) below; both layers are its children.
            thisComposer.f0();
            if (thisComposer.S) thisComposer.l(nodeFactory);
            else thisComposer.p0();
            m2.e_2 setMeasurePolicy = m2.f_2.e;
            v0.q_2.G(boxMeter, setMeasurePolicy, composerRef);
            m2.e_2 setLocals = m2.f_2.d;
            v0.q_2.G(cLocals, setLocals, composerRef);
            Integer boxedKey = cKey;
            m2.e_2 setKey = m2.f_2.f;
            v0.q_2.G(boxedKey, setKey, composerRef);
            m2.d_2 applyKey = m2.f_2.g;
            v0.q_2.C(composerRef, applyKey);
            m2.e_2 setModifier = m2.f_2.c;
            v0.q_2.G(cMod, setModifier, composerRef);

            // === Camada 1: imagem do item OU leitor de pré-visualização ===
            boolean empty = ((List) eventsState.getValue()).isEmpty();
            k2.v0_2 contentScale = k2.g_2.b;
            if (empty) {
                thisComposer.c0(1119128414);
                MediaImagesKt.MediaItemImage(item, fill,
                        true, contentScale, composerRef, MediaItemData.$stable | 0xdb0, 0);

                // The 18+ overlay is shown only when locked is false.
                if (!locked) {
                    // Indicador de restrição de idade sobre fundo escurecido
                    thisComposer.c0(1119289180);
                    m1.q_2 overlayLayerMod = s.m_2.e(fill, t1.c0_2.d(2952790016L), rectShape);
                    k2.q0_2 overlayMeter = y.m_2.d(m1.b_2.h, false);
                    long overlayCompositeKey = thisComposer.T;
                    int overlayKey = (int) (overlayCompositeKey ^ overlayCompositeKey >>> 32);
                    v0.n1_2 overlayLocals = thisComposer.m();
                    m1.q_2 overlayMod = m1.a_2.c(overlayLayerMod, composerRef);
                    thisComposer.f0();
                    if (thisComposer.S) thisComposer.l(nodeFactory);
                    else thisComposer.p0();
                    v0.q_2.G(overlayMeter, setMeasurePolicy, composerRef);
                    v0.q_2.G(overlayLocals, setLocals, composerRef);
                    m1.n_2.v(overlayKey, composerRef, setKey, composerRef, applyKey);
                    v0.q_2.G(overlayMod, setModifier, composerRef);

                    z4.l_2.b("18+ \u2022 OK PARA DESBLOQUEAR", null, t1.t_2.c, j3.q_2.Q(10), b3.l_2.i, 0L, null, 0L,
                            0, false, 0, 0, null, null, composerRef, 200070, 0, 131026);

                    thisComposer.q(true);
                    thisComposer.q(false);
                } else {
                    // This empty c0/q(false) pair keeps the group structure the same shape on both
                    // sides of locked.
                    thisComposer.c0(1119597661);
                    thisComposer.q(false);
                }
                thisComposer.q(false);
            } else {
                // Leitor de pré-visualização: primeiro elemento + restantes
                thisComposer.c0(1119643107);

                // Reached only when the list is non-empty.
                String channelId = (String) x5.m_2.j0((List) eventsState.getValue());
                List shareableEvents = x5.m_2.g0((List) eventsState.getValue());
                // Read on every pass, so a preference change applies the next time this content
                // runs.
                boolean autoStart = viewModel.repository.getPreferences().livePreviewAutoPlay();

                Object getter = thisComposer.R();
                // A new getter is built from playerHolder only when the stored value equals
                // v0.j_2.a, and is then stored with m0. Otherwise the stored value is passed on as
                // is.
                if (getter == v0.j_2.a) {
                    getter = new androidx.media3.ui.compose.b_2(9, playerHolder);
                    thisComposer.m0(getter);
                }
                LunaPlayerViewKt.LunaPlayerView(channelId, shareableEvents, fill,
                        autoStart, 0L, false, false, true, true, null, null,
                        (l6.c_2) getter, composerRef, 113246592, 48, 1648);

                thisComposer.q(false);
            }

            // === Camada 2: miniatura do item sobre fundo escuro ===
            m1.q_2 thumbBgMod = y.a_2.j(s.m_2.e(
                    q1.f_2.a(y.u0_2.h(y.a_2.j(y.q_2.b.align(m1.m_2.a, alignment), 8), 44), e0.e_2.a(7)),
                    t1.c0_2.d(3288797211L),
                    rectShape), 4);

            k2.q0_2 topMeter = y.m_2.d(alignment, false);
            long topCompositeKey = thisComposer.T;
            int tKey = (int) (topCompositeKey ^ topCompositeKey >>> 32);
            v0.n1_2 tLocals = thisComposer.m();
            m1.q_2 tMod = m1.a_2.c(thumbBgMod, composerRef);
            thisComposer.f0();
            if (thisComposer.S) thisComposer.l(nodeFactory);
            else thisComposer.p0();
            v0.q_2.G(topMeter, setMeasurePolicy, composerRef);
            v0.q_2.G(tLocals, setLocals, composerRef);
            m1.n_2.v(tKey, composerRef, setKey, composerRef, applyKey);
            v0.q_2.G(tMod, setModifier, composerRef);

            // Unlike the first image call (true, 0xdb0, 0), this call passes false, 0xc30 and 4.
            MediaImagesKt.MediaItemImage(item, fill,
                    false, contentScale, composerRef, MediaItemData.$stable | 0xc30, 4);

            // The first q(true) closes the thumbnail box, and the second closes the outer box
            // opened above.
            thisComposer.q(true);
            thisComposer.q(true);
        } else {
            thisComposer.X();
        }
        return w5.n_2.a;
    }
}
