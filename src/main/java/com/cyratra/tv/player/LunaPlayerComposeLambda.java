/*
 * Composable callback shared by four screens: the player tech overlay, subtitle text, an option
 * dropdown and a league header. The kind field picks the target. The first constructor stores a
 * Modifier in argument, for kinds 0 and 1. The second stores a function type there, for kinds 2
 * and above. invoke casts subject and argument to the types its kind expects.
 */
package com.cyratra.tv.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.cyratra.tv.sports.SportsEngine;

import java.util.List;

import l6.ClickAction;
import l6.Function1;
import l6.Function2;

import app.tv.tasks.Modifier;

import app.tv.ui.ScreenComponentsKt;

import app.ui.SettingsScreen;
import app.ui.SportsHubScreens;

import v0.ComposeUtils;
import v0.Composer;

import w5.FunctionType;
import w5.Unit;

public final class LunaPlayerComposeLambda implements Function2 {
    public final int kind;
    public final Object subject;
    /**
     * For kind 1 this carries the changed flags passed to SubtitleText. For kinds 2 and up it is
     * the int argument of the target, and flags holds the changed flags.
     */
    public final int index;
    public final Object argument;
    public final int flags;

    public LunaPlayerComposeLambda(Object subject, Modifier modifier, int index, int flags, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.argument = modifier;
        this.index = index;
        this.flags = flags;
    }

    @Override // l6.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The Composer and raw int flags are passed on unchanged; the other kinds build
                // their flags from the stored values.
                return LunaPlayerViewKt.RenderPlayerTechOverlay$lambda$19((ExoPlayer) this.subject, (Modifier) this.argument, this.index, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                Composer composer = (Composer) obj;
                // Bit 0 is set on index, not flags, before updateChangedFlags, and flags is passed
                // as the last argument.
                ScreenComponentsKt.SubtitleText((String) this.subject, (Modifier) this.argument, composer, ComposeUtils.updateChangedFlags(this.index | 1), this.flags);
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) obj;
                int changedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
                // argument must hold a Function1 here, so this kind needs the second constructor.
                SettingsScreen.OptionDropdown((List) this.subject, this.index, (Function1) this.argument, composer2, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int changedFlags2 = ComposeUtils.updateChangedFlags(this.flags | 1);
                // Any kind above 2 lands here and casts subject to SportLeague and argument to
                // ClickAction.
                SportsHubScreens.leagueHeader((SportsEngine.SportLeague) this.subject, this.index, (ClickAction) this.argument, composer3, changedFlags2);
                return Unit.INSTANCE;
        }
    }

    public LunaPlayerComposeLambda(Object subject, int index, FunctionType function, int flags, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.index = index;
        this.argument = function;
        this.flags = flags;
    }
}
