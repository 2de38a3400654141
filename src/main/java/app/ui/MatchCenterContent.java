/*
 * Draws one of two screens from a single l6.e_2 object: a full-screen radio visualizer when phase
 * is 0, or a sports match-center panel otherwise. Each constructor fixes phase and stores its
 * arguments in the shared Object and boolean fields, and invoke casts them back by phase, so what
 * a field holds depends on which constructor built the instance. Both branches follow the same
 * pattern. They check the change bits, then open nested layout blocks with f0 and close them with
 * q(true), emitting text, buttons and images inside. Callbacks and handlers are created only when
 * R yields the empty sentinel, and are then passed to m0. The visualizer turns effect index,
 * level, auto mode, playing and connecting into canvas and labels, while the match center turns a
 * SportEvent and a channel list into a panel whose buttons call the stored callbacks.
 */
package app.ui;

import app.theme.TvColors;
import app.widgets.FocusButtons;
import app.widgets.ListContentLambda;

import coil3.compose.SingletonAsyncImageKt;

import com.cyratra.tv.radio.RadioStation;
import com.cyratra.tv.sports.SportsEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is one of two screen variants chosen at construction; the field names fit the
 * match-center variant, and the visualizer variant reuses the same fields for other values.
 */
public final class MatchCenterContent implements l6.e_2 {

    /**
     * Selects the branch in invoke. The first constructor sets 0 (visualizer), the second sets 1
     * (match center), and invoke treats any non-zero value as the match center.
     */
    public final int phase;
    /**
     * Phase 0 stores the focus state here; phase 1 stores the SportEvent, which invoke
     * dereferences without a null check.
     */
    public final Object primary;
    /**
     * Phase 0 stores the auto-mode state; phase 1 stores the channel list, whose emptiness decides
     * both the caption and whether the list is drawn.
     */
    public final Object secondary;
    /**
     * Phase 0 stores the effect-index state; phase 1 stores the callback handed to each channel
     * row.
     */
    public final Object callbackA;
    /**
     * Used by both variants: the visualizer passes it to a.a_2.a and to the back button, and the
     * match center passes it to the "Fechar" button.
     */
    public final l6.a_2 onBack;
    /**
     * Phase 0: whether audio is playing, which picks the status dot colour and text. Phase 1:
     * whether the home team is a favourite.
     */
    public final boolean favoriteFlag;
    /**
     * Phase 0 stores the auto-timer state; phase 1 stores the home-favourite toggle callback.
     */
    public final Object onFavorite;
    /**
     * Phase 0: the connecting flag, which overrides the playing text. Phase 1: whether the away
     * team is a favourite.
     */
    public final boolean secondaryFavoriteFlag;
    /**
     * Phase 0 stores the back button's focus requester; phase 1 stores the away-favourite toggle
     * callback.
     */
    public final Object onLeague;
    /**
     * Phase 0 stores the audio level state; phase 1 stores the optional "show table" callback,
     * which may be null.
     */
    public final Object onChannel;
    /**
     * Phase 0 stores the RadioStation, which must be non-null because invoke reads its favicon and
     * name; phase 1 stores the channel-picker callback.
     */
    public final Object onTable;

    /**
     * Builds the visualizer variant. invoke later casts each Object field back to exactly the type
     * given here, so storing values of other types would throw ClassCastException during
     * composition rather than here.
     */
    public MatchCenterContent(l6.a_2 action, v0.z0_2 focusState, v0.z0_2 autoModeState, v0.x0_2 effectIndexState, v0.x0_2 autoTimerState, boolean playing, r1.u_2 backFocusRequester, v0.w0_2 levelState, RadioStation radioStation, boolean connecting) {
        this.phase = 0;
        this.onBack = action;
        this.primary = focusState;
        this.secondary = autoModeState;
        this.callbackA = effectIndexState;
        this.onFavorite = autoTimerState;
        this.favoriteFlag = playing;
        this.onLeague = backFocusRequester;
        this.onChannel = levelState;
        this.onTable = radioStation;
        this.secondaryFavoriteFlag = connecting;
    }

    /**
     * Builds the match-center variant. The event and list must be non-null because invoke calls
     * methods on both, while onShowTable may be null and only hides the table button.
     */
    public MatchCenterContent(SportsEngine.SportEvent sportEvent, List list, l6.c_2 onChannelSelected, l6.a_2 action, boolean homeFavorite, l6.a_2 onHomeFavorite, boolean awayFavorite, l6.a_2 onAwayFavorite, l6.a_2 onShowTable, l6.a_2 onPickChannel) {
        this.phase = 1;
        this.primary = sportEvent;
        this.secondary = list;
        this.callbackA = onChannelSelected;
        this.onBack = action;
        this.favoriteFlag = homeFavorite;
        this.onFavorite = onHomeFavorite;
        this.secondaryFavoriteFlag = awayFavorite;
        this.onLeague = onAwayFavorite;
        this.onChannel = onShowTable;
        this.onTable = onPickChannel;
    }

    /**
     * Called with the composer and a boxed Integer of change bits; a null changedArg would throw
     * on unboxing. Both branches return w5.n_2.a whether they emitted content or took the X path.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Values returned by R are compared with this sentinel to decide whether a handler or
        // lambda must be created and passed to m0.
        v0.c_2 emptyValue = v0.j_2.a;
        t1.o0_2 rectangleShape = t1.c0_2.b;
        m1.m_2 modifier = m1.m_2.a;
        switch (this.phase) {
            case 0: {
                v0.z0_2 focusState = (v0.z0_2) this.primary;
                v0.z0_2 autoModeState = (v0.z0_2) this.secondary;
                v0.x0_2 effectIndexState = (v0.x0_2) this.callbackA;
                v0.x0_2 autoTimerState = (v0.x0_2) this.onFavorite;
                r1.u_2 backFocusRequester = (r1.u_2) this.onLeague;
                v0.w0_2 levelState = (v0.w0_2) this.onChannel;
                RadioStation station = (RadioStation) this.onTable;
                v0.k_2 composer = (v0.k_2) composerArg;
                int changed = (Integer) changedArg;
                // Only the low two bits matter: changed = 2 gives 2 & 3 = 2 and so false, while 0,
                // 1 or 3 give true; U receives this together with changed & 1.
                boolean shouldCompose = (changed & 3) != 2;
                v0.g0_2 composerImpl = (v0.g0_2) composer;
                // When U returns false, only X runs and none of the layout below is emitted.
                if (composerImpl.U(changed & 1, shouldCompose)) {
                    l6.a_2 back = this.onBack;
                    a.a_2.a(false, back, composer, 0, 1);
                    y.z_2 fillMaxSize = y.u0_2.c;
                    m1.q_2 background = s.m_2.e(fillMaxSize, t1.t_2.b, rectangleShape);
                    // The key handler gets the same four state objects that the chip actions below
                    // receive, so keyboard input and chips act on shared state.
                    Object keyHandler = composerImpl.R();
                    if (keyHandler == emptyValue) {
                        keyHandler = new VisualizerKeyHandler(focusState, effectIndexState, autoTimerState, autoModeState);
                        composerImpl.m0(keyHandler);
                    }
                    // The root box carries fill-size, background and the key handler together;
                    // every other element of this screen is emitted inside it.
                    m1.q_2 rootModifier = e2.d_2.e(background, (l6.c_2) keyHandler);
                    m1.g_2 topStart = m1.b_2.d;
                    k2.q0_2 rootPolicy = y.m_2.d(topStart, false);
                    long rootHash = composerImpl.T;
                    v0.n1_2 rootLocals = composerImpl.m();
                    m1.q_2 rootMaterialized = m1.a_2.c(rootModifier, composer);
                    m2.g_2.a.getClass();
                    m2.z_2 nodeFactory = m2.f_2.b;
                    composerImpl.f0();
                    // Folds the 64-bit value into an int by XOR-ing its high and low halves. For
                    // example, 0x0000000100000002 becomes 0x...00000003 before the cast, giving
                    // key 3.
                    int rootKey = (int) (rootHash ^ rootHash >>> 32);
                    // Whichever arm runs, the measure policy, locals, composite key and modifier
                    // are then set in this fixed order; every nested block below repeats the same
                    // sequence.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    m2.e_2 setMeasurePolicy = m2.f_2.e;
                    v0.q_2.G(rootPolicy, setMeasurePolicy, composer);
                    m2.e_2 setLocals = m2.f_2.d;
                    v0.q_2.G(rootLocals, setLocals, composer);
                    Integer rootKeyBoxed = rootKey;
                    m2.e_2 setCompositeKey = m2.f_2.f;
                    v0.q_2.G(rootKeyBoxed, setCompositeKey, composer);
                    m2.d_2 applyCompositeKey = m2.f_2.g;
                    v0.q_2.C(composer, applyCompositeKey);
                    m2.e_2 setModifier = m2.f_2.c;
                    v0.q_2.G(rootMaterialized, setModifier, composer);
                    // VisualizerCanvas is the first child of the root box, so the gradient, back
                    // button and text emitted after it are layered above it.
                    v0.f1_2 effectIndex = (v0.f1_2) effectIndexState;
                    int effect = effectIndex.g();
                    float level = ((v0.e1_2) levelState).g();
                    boolean playing = this.favoriteFlag;
                    RadioVisualizer.VisualizerCanvas(effect, level, playing, composer, 0);
                    // The first two gradient stops share one colour, and the last two come from
                    // the packed constants passed to c and d.
                    long baseColor = t1.t_2.f;
                    t1.t_2 shadeTop = new t1.t_2(baseColor);
                    t1.t_2 shadeUpper = new t1.t_2(baseColor);
                    long shadeMidColor = t1.c0_2.c(1191182336);
                    t1.t_2 shadeMid = new t1.t_2(shadeMidColor);
                    long shadeBottomColor = t1.c0_2.d(3288334336L);
                    // Darkening gradient drawn over the visualizer
                    y.m_2.a(s.m_2.d(fillMaxSize, q.q_2.l(10, u0.b_2.C(new t1.t_2[]{shadeTop, shadeUpper, shadeMid, new t1.t_2(shadeBottomColor)}))), composer, 6);
                    y.q_2 boxScope = y.q_2.b;
                    m1.q_2 backAligned = boxScope.align(modifier, topStart);
                    // This 24 is reused as the back button's padding, as an argument to
                    // FocusScaleButton, and as the bottom padding of the control row.
                    float edgePadding = 24;
                    // The back button's modifier chains padding, a size of 48 and
                    // backFocusRequester, so focus can be sent to this button through that
                    // requester.
                    FocusButtons.FocusScaleButton(back, r1.d_2.j(y.u0_2.h(y.a_2.j(backAligned, edgePadding), 48), backFocusRequester), edgePadding, 1.06F, 0.0F, false, null, false,
                            null, RadioComposables.backButtonContent, composer, 805506432, 464);
                    // The centre column stacks artwork, name and status, centred horizontally, in
                    // the middle of the root box.
                    m1.g_2 center = m1.b_2.h;
                    m1.q_2 centerAligned = boxScope.align(modifier, center);
                    m1.e_2 centerHorizontally = m1.b_2.p;
                    y.q_2 verticalArrangement = y.g_2.c;
                    y.v columnPolicy = y.t_2.a(verticalArrangement, centerHorizontally, composer, 48);
                    long columnHash = composerImpl.T;
                    int columnKey = (int) (columnHash ^ columnHash >>> 32);
                    v0.n1_2 columnLocals = composerImpl.m();
                    m1.q_2 columnMaterialized = m1.a_2.c(centerAligned, composer);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    v0.q_2.G(columnPolicy, setMeasurePolicy, composer);
                    v0.q_2.G(columnLocals, setLocals, composer);
                    m1.n_2.v(columnKey, composer, setCompositeKey, composer, applyCompositeKey);
                    v0.q_2.G(columnMaterialized, setModifier, composer);
                    // The artwork tile is 178 square with corner radius 26; the same radius is
                    // used for its clip and its border so the edges line up.
                    m1.q_2 artSize = y.u0_2.h(modifier, 178);
                    float artCorner = 26;
                    m1.q_2 artBackground = s.m_2.e(q1.f_2.a(artSize, e0.e_2.a(artCorner)), t1.c0_2.d(2819033616L), rectangleShape);
                    long contentColor = t1.t_2.c;
                    // A border one unit wide in the content colour at 18% alpha outlines the tile.
                    m1.q_2 artFrame = s.m_2.g(artBackground, 1, t1.t_2.b(contentColor, 0.18F), e0.e_2.a(artCorner));
                    k2.q0_2 artPolicy = y.m_2.d(center, false);
                    long artHash = composerImpl.T;
                    int artKey = (int) (artHash ^ artHash >>> 32);
                    v0.n1_2 artLocals = composerImpl.m();
                    m1.q_2 artMaterialized = m1.a_2.c(artFrame, composer);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    v0.q_2.G(artPolicy, setMeasurePolicy, composer);
                    v0.q_2.G(artLocals, setLocals, composer);
                    m1.n_2.v(artKey, composer, setCompositeKey, composer, applyCompositeKey);
                    v0.q_2.G(artMaterialized, setModifier, composer);
                    // Station artwork, or a radio icon when there is no favicon
                    if (!t6.i_2.V(station.getFavicon())) {
                        composerImpl.c0(-1433228302);
                        // Coil's AsyncImage loads the favicon value as its model and uses the
                        // station name as the content description, inset 22 from the tile edges.
                        SingletonAsyncImageKt.AsyncImage_10Xjiaw(station.getFavicon(), station.getName(), y.a_2.j(fillMaxSize, 22), null, null, null, k2.g_2.b, 0.0F, null, 0, false, composer, 1573248, 0, 1976);
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(-1432863215);
                        // The fallback icon is 78 square and tinted with the content colour; the
                        // c0 keys of the two arms differ, and each arm closes with q(false).
                        z4.g_2.b(s2.d_2.m(), null, y.u0_2.h(modifier, 78), contentColor, composer, 3504);
                        composerImpl.q(false);
                    }
                    // Closes the artwork box opened above.
                    composerImpl.q(true);
                    y.a_2.c(y.u0_2.e(modifier, 16), composer);
                    String name = station.getName();
                    long nameColor = TvColors.textPrimary;
                    long nameSize = j3.q_2.Q(25);
                    b3.l_2 boldWeight = b3.l_2.j;
                    // The station name is drawn at size 25 in bold, in the primary text colour.
                    z4.l_2.b(name, null, nameColor, nameSize, boldWeight, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120786);
                    y.a_2.c(y.u0_2.e(modifier, 6), composer);
                    y.d_2 statusSpacing = y.g_2.g(8);
                    m1.f_2 centerVertically = m1.b_2.n;
                    // The status row places its dot and text 8 apart, centred vertically.
                    y.s0 statusPolicy = y.r0.a(statusSpacing, centerVertically, composer, 54);
                    long statusHash = composerImpl.T;
                    int statusKey = (int) (statusHash ^ statusHash >>> 32);
                    v0.n1_2 statusLocals = composerImpl.m();
                    m1.q_2 statusMaterialized = m1.a_2.c(modifier, composer);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    v0.q_2.G(statusPolicy, setMeasurePolicy, composer);
                    v0.q_2.G(statusLocals, setLocals, composer);
                    m1.n_2.v(statusKey, composer, setCompositeKey, composer, applyCompositeKey);
                    v0.q_2.G(statusMaterialized, setModifier, composer);
                    // The status dot is 7 square; its colour is one constant while playing and
                    // TvColors.textMuted otherwise, and it ignores the connecting flag.
                    y.m_2.a(s.m_2.e(q1.f_2.a(y.u0_2.h(modifier, 7), e0.e_2.a), playing ? t1.c0_2.d(4281918362L) : TvColors.textMuted, rectangleShape), composer, 0);
                    // Connecting takes precedence: with connecting true and playing true the text
                    // is "Conectando…". Only when connecting is false does playing pick "Tocando
                    // agora" or "Pausado".
                    z4.l_2.b(this.secondaryFavoriteFlag ? "Conectando…" : playing ? "Tocando agora" : "Pausado", null, t1.t_2.b(contentColor, 0.82F), j3.q_2.Q(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    // The two closes end the status row and then the centre column, in that order.
                    composerImpl.q(true);
                    composerImpl.q(true);
                    // The info block is aligned with m1.b_2.f and offset by the padding values
                    // given to y.a_2.n.
                    m1.q_2 infoModifier = y.a_2.n(boxScope.align(modifier, m1.b_2.f), 0.0F, 25, 28, 0.0F, 9);
                    y.v infoPolicy = y.t_2.a(verticalArrangement, m1.b_2.q, composer, 48);
                    long infoHash = composerImpl.T;
                    int infoKey = (int) (infoHash ^ infoHash >>> 32);
                    v0.n1_2 infoLocals = composerImpl.m();
                    m1.q_2 infoMaterialized = m1.a_2.c(infoModifier, composer);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    v0.q_2.G(infoPolicy, setMeasurePolicy, composer);
                    v0.q_2.G(infoLocals, setLocals, composer);
                    m1.n_2.v(infoKey, composer, setCompositeKey, composer, applyCompositeKey);
                    v0.q_2.G(infoMaterialized, setModifier, composer);
                    z4.l_2.b("30 VISUALIZAÇÕES CLÁSSICAS", null, t1.t_2.b(contentColor, 0.5F), j3.q_2.Q(8), boldWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
                    // The effect label reads effectIndex.g() again, the same read that chose the
                    // canvas effect, so label and canvas follow one state value.
                    z4.l_2.b((String) RadioVisualizer.EFFECT_NAMES.get(effectIndex.g()), null, t1.t_2.b(contentColor, 0.94F), j3.q_2.Q(13), b3.l_2.i, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                    // The mode line reads the auto-mode state: true shows "Automático • 15 s",
                    // false shows "Manual".
                    String str = ((Boolean) autoModeState.getValue()).booleanValue() ? "Automático • 15 s" : "Manual";
                    z4.l_2.b(str, null, t1.t_2.b(contentColor, 0.54F), j3.q_2.Q(8), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    composerImpl.q(true);
                    // The control row sits at m1.b_2.k with bottom padding edgePadding, and its
                    // chips are spaced 12 apart.
                    m1.q_2 controlsModifier = y.a_2.n(boxScope.align(modifier, m1.b_2.k), 0.0F, 0.0F, 0.0F, edgePadding, 7);
                    y.s0 controlsPolicy = y.r0.a(y.g_2.g(12), centerVertically, composer, 54);
                    long controlsHash = composerImpl.T;
                    int controlsKey = (int) (controlsHash ^ controlsHash >>> 32);
                    v0.n1_2 controlsLocals = composerImpl.m();
                    m1.q_2 controlsMaterialized = m1.a_2.c(controlsModifier, composer);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    v0.q_2.G(controlsPolicy, setMeasurePolicy, composer);
                    v0.q_2.G(controlsLocals, setLocals, composer);
                    m1.n_2.v(controlsKey, composer, setCompositeKey, composer, applyCompositeKey);
                    v0.q_2.G(controlsMaterialized, setModifier, composer);
                    // Each chip gets a focus lambda built from focusState with its own integer
                    // (23, 24, 22) and a click action; each of these objects is created only when
                    // R returns the sentinel.
                    Object previousFocus = composerImpl.R();
                    if (previousFocus == emptyValue) {
                        previousFocus = new androidx.media3.ui.compose.b_2(23, focusState);
                        composerImpl.m0(previousFocus);
                    }
                    l6.c_2 onPreviousFocus = (l6.c_2) previousFocus;
                    Object previousClick = composerImpl.R();
                    if (previousClick == emptyValue) {
                        // The "‹" chip's step action is built with final argument 1 and the "›"
                        // chip's with 0; the other arguments are the same three states.
                        previousClick = new EffectStepAction(autoModeState, effectIndexState, autoTimerState, 1);
                        composerImpl.m0(previousClick);
                    }
                    RadioVisualizer.ControlChip("‹", onPreviousFocus, (l6.a_2) previousClick, composer, 438);
                    // The AUTO chip label gains a check mark while auto mode is on, reading the
                    // same state as the mode line above.
                    String autoLabel = ((Boolean) autoModeState.getValue()).booleanValue() ? "AUTO ✓" : "AUTO";
                    Object autoFocus = composerImpl.R();
                    if (autoFocus == emptyValue) {
                        autoFocus = new androidx.media3.ui.compose.b_2(24, focusState);
                        composerImpl.m0(autoFocus);
                    }
                    l6.c_2 onAutoFocus = (l6.c_2) autoFocus;
                    Object autoClick = composerImpl.R();
                    if (autoClick == emptyValue) {
                        // The AUTO click action receives both the auto-mode and auto-timer states.
                        autoClick = new b0.i_2(22, autoModeState, autoTimerState);
                        composerImpl.m0(autoClick);
                    }
                    RadioVisualizer.ControlChip(autoLabel, onAutoFocus, (l6.a_2) autoClick, composer, 432);
                    Object nextFocus = composerImpl.R();
                    if (nextFocus == emptyValue) {
                        nextFocus = new androidx.media3.ui.compose.b_2(22, focusState);
                        composerImpl.m0(nextFocus);
                    }
                    l6.c_2 onNextFocus = (l6.c_2) nextFocus;
                    Object nextClick = composerImpl.R();
                    if (nextClick == emptyValue) {
                        nextClick = new EffectStepAction(autoModeState, effectIndexState, autoTimerState, 0);
                        composerImpl.m0(nextClick);
                    }
                    RadioVisualizer.ControlChip("›", onNextFocus, (l6.a_2) nextClick, composer, 438);
                    // Closes the control row; the hint text below is a direct child of the root
                    // box.
                    composerImpl.q(true);
                    long hintColor = t1.t_2.b(contentColor, 0.42F);
                    long hintSize = j3.q_2.Q(8);
                    // The hint is aligned with m1.b_2.l in muted white at 42% alpha and size 8.
                    z4.l_2.b("← → trocar efeito   •   BACK voltar à rádio", y.a_2.n(boxScope.align(modifier, m1.b_2.l), 0.0F, 0.0F, edgePadding, 10, 3), hintColor, hintSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056);
                    // Closes the root box opened at the start of this branch.
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return w5.n_2.a;
            }
            default: {
                // Reached for any phase other than 0; the casts assume the second constructor's
                // argument types.
                SportsEngine.SportEvent event = (SportsEngine.SportEvent) this.primary;
                List channels = (List) this.secondary;
                l6.c_2 onChannelSelected = (l6.c_2) this.callbackA;
                l6.a_2 onHomeFavorite = (l6.a_2) this.onFavorite;
                l6.a_2 onAwayFavorite = (l6.a_2) this.onLeague;
                l6.a_2 onShowTable = (l6.a_2) this.onChannel;
                l6.a_2 onPickChannel = (l6.a_2) this.onTable;
                v0.k_2 composer = (v0.k_2) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                v0.g0_2 composerImpl = (v0.g0_2) composer;
                if (composerImpl.U(forceFlag, shouldCompose)) {
                    // The panel is 660 wide with corner radius 20. A background and a one-unit
                    // border share the clip shape, and the modifier adds padding 24 last.
                    m1.q_2 panelWidth = y.u0_2.k(modifier, 660);
                    float panelCorner = 20;
                    m1.q_2 panelModifier = y.a_2.j(s.m_2.g(s.m_2.e(q1.f_2.a(panelWidth, e0.e_2.a(panelCorner)), t1.c0_2.d(4111603763L), rectangleShape), 1,
                            t1.c0_2.c(1090519039), e0.e_2.a(panelCorner)), 24);
                    // Panel children are stacked 14 apart.
                    y.v panelPolicy = y.t_2.a(y.g_2.g(14), m1.b_2.o, composer, 6);
                    long panelHash = composerImpl.T;
                    int panelKey = (int) (panelHash ^ panelHash >>> 32);
                    v0.n1_2 panelLocals = composerImpl.m();
                    m1.q_2 panelMaterialized = m1.a_2.c(panelModifier, composer);
                    m2.g_2.a.getClass();
                    m2.z_2 nodeFactory = m2.f_2.b;
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    m2.e_2 setMeasurePolicy = m2.f_2.e;
                    v0.q_2.G(panelPolicy, setMeasurePolicy, composer);
                    m2.e_2 setLocals = m2.f_2.d;
                    v0.q_2.G(panelLocals, setLocals, composer);
                    Integer panelKeyBoxed = panelKey;
                    m2.e_2 setCompositeKey = m2.f_2.f;
                    v0.q_2.G(panelKeyBoxed, setCompositeKey, composer);
                    m2.d_2 applyCompositeKey = m2.f_2.g;
                    v0.q_2.C(composer, applyCompositeKey);
                    m2.e_2 setModifier = m2.f_2.c;
                    v0.q_2.G(panelMaterialized, setModifier, composer);
                    m1.q_2 headerWidth = y.u0_2.c(modifier, 1.0F);
                    m1.f_2 centerVertically = m1.b_2.n;
                    y.s0 headerPolicy = y.r0.a(y.g_2.e, centerVertically, composer, 54);
                    long headerHash = composerImpl.T;
                    int headerKey = (int) (headerHash ^ headerHash >>> 32);
                    v0.n1_2 headerLocals = composerImpl.m();
                    m1.q_2 headerMaterialized = m1.a_2.c(headerWidth, composer);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    v0.q_2.G(headerPolicy, setMeasurePolicy, composer);
                    v0.q_2.G(headerLocals, setLocals, composer);
                    m1.n_2.v(headerKey, composer, setCompositeKey, composer, applyCompositeKey);
                    v0.q_2.G(headerMaterialized, setModifier, composer);
                    // The header title joins "Match Center · " with the league name and is drawn
                    // in the accent colour.
                    String title = m1.n_2.o("Match Center · ", event.getLeagueName());
                    long titleColor = TvColors.getAccent();
                    long titleSize = j3.q_2.Q(13);
                    b3.l_2 boldWeight = b3.l_2.j;
                    z4.l_2.b(title, null, titleColor, titleSize, boldWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    // "Fechar" invokes onBack directly from the field rather than from a local
                    // copy.
                    MatchCenterWidgets.PillButton("Fechar", null, false, null, this.onBack, composer, 390, 10);
                    composerImpl.q(true);
                    // Solo events show only their display title; other events get a three-column
                    // row of home team, score and away team.
                    if (!event.getSolo()) {
                        composerImpl.c0(481331861);
                        m1.q_2 teamsWidth = y.u0_2.c(modifier, 1.0F);
                        y.s0 teamsPolicy = y.r0.a(y.g_2.a, centerVertically, composer, 48);
                        long teamsHash = composerImpl.T;
                        int teamsKey = (int) (teamsHash ^ teamsHash >>> 32);
                        v0.n1_2 teamsLocals = composerImpl.m();
                        m1.q_2 teamsMaterialized = m1.a_2.c(teamsWidth, composer);
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        v0.q_2.G(teamsPolicy, setMeasurePolicy, composer);
                        v0.q_2.G(teamsLocals, setLocals, composer);
                        m1.n_2.v(teamsKey, composer, setCompositeKey, composer, applyCompositeKey);
                        v0.q_2.G(teamsMaterialized, setModifier, composer);
                        // The home and away columns each take weight 1, sharing the width left
                        // after the 190-wide score column.
                        m1.q_2 homeWeight = v0.h1_2.n(1.0F);
                        m1.e_2 centerHorizontally = m1.b_2.p;
                        float columnSpacing = 6;
                        y.v homePolicy = y.t_2.a(y.g_2.g(columnSpacing), centerHorizontally, composer, 54);
                        long homeHash = composerImpl.T;
                        int homeKey = (int) (homeHash ^ homeHash >>> 32);
                        v0.n1_2 homeLocals = composerImpl.m();
                        m1.q_2 homeMaterialized = m1.a_2.c(homeWeight, composer);
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        v0.q_2.G(homePolicy, setMeasurePolicy, composer);
                        v0.q_2.G(homeLocals, setLocals, composer);
                        m1.n_2.v(homeKey, composer, setCompositeKey, composer, applyCompositeKey);
                        v0.q_2.G(homeMaterialized, setModifier, composer);
                        // Both team badges are drawn at size 56, using the team logo and
                        // abbreviation.
                        String logo = event.getHome().getLogo();
                        String abbr = event.getHome().getAbbr();
                        float logoSize = 56;
                        MatchCenterWidgets.TeamBadge(logo, abbr, logoSize, composer, 384);
                        String homeName = event.getHome().getName();
                        long contentColor = t1.t_2.c;
                        z4.l_2.b(homeName, null, contentColor, j3.q_2.Q(13), boldWeight, 0L, new i3.k_2(3), 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130514);
                        // The favourite flag sets the label ("Favorito" or "Favoritar"), the icon
                        // and the selected state of the pill together.
                        boolean homeFavorite = this.favoriteFlag;
                        String str = homeFavorite ? "Favorito" : "Favoritar";
                        MatchCenterWidgets.PillButton(str, homeFavorite ? s2.d_2.r() : s1.f_2.v(), homeFavorite, null, onHomeFavorite, composer, 0, 8);
                        composerImpl.q(true);
                        m1.q_2 scoreWidth = y.u0_2.k(modifier, 190);
                        y.v scorePolicy = y.t_2.a(y.g_2.g(columnSpacing), centerHorizontally, composer, 54);
                        long scoreHash = composerImpl.T;
                        int scoreKey = (int) (scoreHash ^ scoreHash >>> 32);
                        v0.n1_2 scoreLocals = composerImpl.m();
                        m1.q_2 scoreMaterialized = m1.a_2.c(scoreWidth, composer);
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        v0.q_2.G(scorePolicy, setMeasurePolicy, composer);
                        v0.q_2.G(scoreLocals, setLocals, composer);
                        m1.n_2.v(scoreKey, composer, setCompositeKey, composer, applyCompositeKey);
                        v0.q_2.G(scoreMaterialized, setModifier, composer);
                        MatchCenterWidgets.EventStatus(event, composer, SportsEngine.SportEvent.$stable | 0x30);
                        String scoreText;
                        // State 0 shows "vs". Otherwise each null score becomes "0": a null home
                        // score with away "1" passes "0", " – ", "1" to p.
                        if (event.getState() == 0) {
                            scoreText = "vs";
                        } else {
                            String homeScore = event.getHome().getScore();
                            String homeShown = homeScore == null ? "0" : homeScore;
                            String awayScore = event.getAway().getScore();
                            scoreText = m1.n_2.p(homeShown, " – ", awayScore != null ? awayScore : "0");
                        }
                        z4.l_2.b(scoreText, null, contentColor, j3.q_2.Q(30), b3.l_2.k, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                        // The venue line is emitted only when V returns false for the venue, under
                        // its own c0 key; each arm ends at the shared q(false).
                        if (!t6.i_2.V(event.getVenue())) {
                            composerImpl.c0(1334089269);
                            z4.l_2.b(event.getVenue(), null, TvColors.textMuted, j3.q_2.Q(10), null, 0L, new i3.k_2(3), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130546);
                        } else {
                            composerImpl.c0(-1592824895);
                        }
                        composerImpl.q(false);
                        // Broadcasts, when present, are joined with ", " after a "TV: " prefix at
                        // size 9.5; an empty list emits only the empty group.
                        if (!event.getBroadcasts().isEmpty()) {
                            composerImpl.c0(1334093919);
                            z4.l_2.b(m1.n_2.o("TV: ", x5.m_2.n0(event.getBroadcasts(), ", ", null, null, null, 62)), null, t1.c0_2.d(4290807036L), j3.q_2.P(9.5), null, 0L, new i3.k_2(3), 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 130546);
                        } else {
                            composerImpl.c0(-1592640383);
                        }
                        composerImpl.q(false);
                        composerImpl.q(true);
                        m1.q_2 awayWeight = v0.h1_2.n(1.0F);
                        y.v awayPolicy = y.t_2.a(y.g_2.g(columnSpacing), centerHorizontally, composer, 54);
                        long awayHash = composerImpl.T;
                        int awayKey = (int) (awayHash ^ awayHash >>> 32);
                        v0.n1_2 awayLocals = composerImpl.m();
                        m1.q_2 awayMaterialized = m1.a_2.c(awayWeight, composer);
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        v0.q_2.G(awayPolicy, setMeasurePolicy, composer);
                        v0.q_2.G(awayLocals, setLocals, composer);
                        m1.n_2.v(awayKey, composer, setCompositeKey, composer, applyCompositeKey);
                        v0.q_2.G(awayMaterialized, setModifier, composer);
                        MatchCenterWidgets.TeamBadge(event.getAway().getLogo(), event.getAway().getAbbr(), logoSize, composer, 384);
                        z4.l_2.b(event.getAway().getName(), null, contentColor, j3.q_2.Q(13), boldWeight, 0L, new i3.k_2(3), 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130514);
                        // The away pill mirrors the home one but reads secondaryFavoriteFlag and
                        // calls onAwayFavorite.
                        boolean awayFavorite = this.secondaryFavoriteFlag;
                        String str2 = awayFavorite ? "Favorito" : "Favoritar";
                        MatchCenterWidgets.PillButton(str2, awayFavorite ? s2.d_2.r() : s1.f_2.v(), awayFavorite, null, onAwayFavorite, composer, 0, 8);
                        a0.x_2.M(composerImpl, true, true, false);
                    } else {
                        // The solo title is drawn at size 18 in bold, inside its own c0/q(false)
                        // group.
                        composerImpl.c0(483494328);
                        z4.l_2.b(event.getDisplayTitle(), null, t1.t_2.c, j3.q_2.Q(18), boldWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                        composerImpl.q(false);
                    }
                    // The action row spans the full width with buttons 10 apart.
                    m1.q_2 actionsWidth = y.u0_2.c(modifier, 1.0F);
                    y.s0 actionsPolicy = y.r0.a(y.g_2.g(10), m1.b_2.m, composer, 6);
                    long actionsHash = composerImpl.T;
                    int actionsKey = (int) (actionsHash ^ actionsHash >>> 32);
                    v0.n1_2 actionsLocals = composerImpl.m();
                    m1.q_2 actionsMaterialized = m1.a_2.c(actionsWidth, composer);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    v0.q_2.G(actionsPolicy, setMeasurePolicy, composer);
                    v0.q_2.G(actionsLocals, setLocals, composer);
                    m1.n_2.v(actionsKey, composer, setCompositeKey, composer, applyCompositeKey);
                    v0.q_2.G(actionsMaterialized, setModifier, composer);
                    // A null onShowTable hides the table button but still emits an empty
                    // c0/q(false) group under a different key.
                    if (onShowTable != null) {
                        composerImpl.c0(-2075144485);
                        // Lazily built and cached "Outlined.Leaderboard" icon
                        z1.f_2 leaderboardIcon = s2.d_2.o;
                        // The first time the static field is null, the icon is built from the path
                        // commands below in a 24-by-24 box; later calls on any instance reuse the
                        // stored value.
                        if (leaderboardIcon == null) {
                            z1.e_2 builder = new z1.e_2("Outlined.Leaderboard", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = z1.h0_2.a;
                            t1.u0_2 fill = new t1.u0_2(t1.t_2.b);
                            t1.w0_2 path = new t1.w0_2(10);
                            path.n(16.0F, 11.0F);
                            path.w(3.0F);
                            path.i(8.0F);
                            path.x(6.0F);
                            path.i(2.0F);
                            path.x(12.0F);
                            path.j(20.0F);
                            path.w(11.0F);
                            path.i(16.0F);
                            path.b();
                            path.n(10.0F, 5.0F);
                            path.j(4.0F);
                            path.x(14.0F);
                            path.j(-4.0F);
                            path.w(5.0F);
                            path.b();
                            path.n(4.0F, 11.0F);
                            path.j(4.0F);
                            path.x(8.0F);
                            path.i(4.0F);
                            path.w(11.0F);
                            path.b();
                            path.n(20.0F, 19.0F);
                            path.j(-4.0F);
                            path.x(-6.0F);
                            path.j(4.0F);
                            path.w(19.0F);
                            path.b();
                            z1.e_2.a(builder, (ArrayList) path.a_3, fill, 14336);
                            leaderboardIcon = builder.b();
                            s2.d_2.o = leaderboardIcon;
                        }
                        // The table button passes onShowTable, which is non-null in this branch.
                        MatchCenterWidgets.ActionButton("Ver Tabela da Liga", leaderboardIcon, false, onShowTable, composer, 390);
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(-2075001296);
                        composerImpl.q(false);
                    }
                    // Lazily built and cached "Outlined.Tune" icon
                    z1.f_2 tuneIcon = u0.a_2.a;
                    // Same build-once pattern as the leaderboard icon, stored in the static field
                    // u0.a_2.a.
                    if (tuneIcon == null) {
                        z1.e_2 builder = new z1.e_2("Outlined.Tune", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = z1.h0_2.a;
                        t1.u0_2 fill = new t1.u0_2(t1.t_2.b);
                        t1.w0_2 path = new t1.w0_2(10);
                        path.n(3.0F, 17.0F);
                        path.x(2.0F);
                        path.j(6.0F);
                        path.x(-2.0F);
                        path.l(3.0F, 17.0F);
                        path.b();
                        path.n(3.0F, 5.0F);
                        path.x(2.0F);
                        path.j(10.0F);
                        path.l(13.0F, 5.0F);
                        path.l(3.0F, 5.0F);
                        path.b();
                        path.n(13.0F, 21.0F);
                        path.x(-2.0F);
                        path.j(8.0F);
                        path.x(-2.0F);
                        path.j(-8.0F);
                        path.x(-2.0F);
                        path.j(-2.0F);
                        path.x(6.0F);
                        path.j(2.0F);
                        path.b();
                        path.n(7.0F, 9.0F);
                        path.x(2.0F);
                        path.l(3.0F, 11.0F);
                        path.x(2.0F);
                        path.j(4.0F);
                        path.x(2.0F);
                        path.j(2.0F);
                        path.l(9.0F, 9.0F);
                        path.l(7.0F, 9.0F);
                        path.b();
                        path.n(21.0F, 13.0F);
                        path.x(-2.0F);
                        path.l(11.0F, 11.0F);
                        path.x(2.0F);
                        path.j(10.0F);
                        path.b();
                        path.n(15.0F, 9.0F);
                        path.j(2.0F);
                        path.l(17.0F, 7.0F);
                        path.j(4.0F);
                        path.l(21.0F, 5.0F);
                        path.j(-4.0F);
                        path.l(17.0F, 3.0F);
                        path.j(-2.0F);
                        path.x(6.0F);
                        path.b();
                        z1.e_2.a(builder, (ArrayList) path.a_3, fill, 14336);
                        tuneIcon = builder.b();
                        u0.a_2.a = tuneIcon;
                    }
                    // The channel picker button is always shown, unlike the table button.
                    MatchCenterWidgets.ActionButton("Escolher / Corrigir Canal", tuneIcon, false, onPickChannel, composer, 390);
                    // Closes the action row.
                    composerImpl.q(true);
                    // A non-empty list gives a caption with its size; for 3 channels, l receives
                    // the prefix, 3 and "):". An empty list shows a fixed hint naming the picker
                    // button.
                    z4.l_2.b(!channels.isEmpty() ? v0.h1_2.l("Canais compatíveis na sua lista (", channels.size(), "):") : "Nenhum canal casado automaticamente — clique em Escolher / Corrigir Canal.", null, TvColors.textPrimary, j3.q_2.P(11.5), b3.l_2.i, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    if (!channels.isEmpty()) {
                        composerImpl.c0(484472006);
                        // The channel list has height 140 and row spacing 6.
                        m1.q_2 listHeight = y.u0_2.e(modifier, 140);
                        y.d_2 listSpacing = y.g_2.g(6);
                        // The non-short-circuit | makes both j and h run on every pass, even when
                        // the first already returns true.
                        boolean inputsChanged = composerImpl.j(channels) | composerImpl.h(onChannelSelected);
                        Object listContent = composerImpl.R();
                        if (inputsChanged || listContent == emptyValue) {
                            // A new row lambda is created when either input changed or R returned
                            // the sentinel, and then stored with m0.
                            listContent = new ListContentLambda(channels, onChannelSelected, 4);
                            composerImpl.m0(listContent);
                        }
                        a.a_2.d(listHeight, null, null, listSpacing, null, null, false, null, (l6.c_2) listContent, composer, 24582, 494);
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(485716501);
                        composerImpl.q(false);
                    }
                    // Closes the panel column opened at the start of this branch.
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return w5.n_2.a;
            }
        }
    }
}
