/*
 * Toggles one team of a sport event through AstraEnginePrefs.toggleFavoriteTeam. Kind 0 uses the
 * home team and any other kind uses the away team. The team name passes through
 * SportsEngine.normalize first, so the stored key is the normalized form. Events whose getSolo
 * returns true are left unchanged.
 */
package app.ui;

import android.content.Context;

import com.cyratra.tv.data.AstraEnginePrefs;
import com.cyratra.tv.sports.SportsEngine;

public final class ToggleFavoriteAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SportsEngine.SportEvent event;
    public final Context context;

    public ToggleFavoriteAction(SportsEngine.SportEvent event, Context context, int kind) {
        this.kind = kind;
        this.event = event;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    SportsEngine.SportEvent event = this.event;
                    // Solo events return at once without touching preferences.
                    if (!event.getSolo()) {
                        AstraEnginePrefs prefs = AstraEnginePrefs.INSTANCE;
                        SportsEngine engine = SportsEngine.INSTANCE;
                        String name = event.getHome().getName();
                        // Both branches normalize the name the same way, so one team name maps to
                        // the same key whether toggled from the home side or the away side.
                        String normalized = engine.normalize(name);
                        prefs.toggleFavoriteTeam(this.context, normalized);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    SportsEngine.SportEvent event2 = this.event;
                    if (!event2.getSolo()) {
                        AstraEnginePrefs prefs2 = AstraEnginePrefs.INSTANCE;
                        SportsEngine engine2 = SportsEngine.INSTANCE;
                        // Only the away team's name is read here; the home team is left as it is.
                        String name2 = event2.getAway().getName();
                        String normalized2 = engine2.normalize(name2);
                        prefs2.toggleFavoriteTeam(this.context, normalized2);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
