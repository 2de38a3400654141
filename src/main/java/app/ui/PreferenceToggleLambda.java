/*
 * Flips one Boolean UI state and saves the new value to LunaPreferences, picking the setting by
 * kind. Kind 0 is auto-resume of the last played item, 1 is auto-play, 2 is live preview
 * auto-play, and any other kind is hide adult content.
 */
package app.ui;

import com.cyratra.tv.data.LunaPreferences;

public final class PreferenceToggleLambda implements l6.a_2 {
    public final int kind;
    public final LunaPreferences preferences;
    /**
     * Must hold a non-null Boolean, since each branch unboxes it.
     */
    public final v0.z0_2 state;

    public PreferenceToggleLambda(LunaPreferences lunaPreferences, v0.z0_2 mutableState, int i) {
        this.kind = i;
        this.preferences = lunaPreferences;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // One instance holds one state and one kind, so each instance controls a single setting.
        switch (this.kind) {
            case 0:
                v0.z0_2 mutableState = this.state;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                // The state is written first and then read back, so the preference always gets the
                // new value: if it was true, false is stored.
                this.preferences.setAutoResumeLastPlayed(((Boolean) mutableState.getValue()).booleanValue());
                break;
            case 1:
                v0.z0_2 mutableState2 = this.state;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                this.preferences.setAutoPlay(((Boolean) mutableState2.getValue()).booleanValue());
                break;
            case 2:
                v0.z0_2 mutableState3 = this.state;
                mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                this.preferences.setLivePreviewAutoPlay(((Boolean) mutableState3.getValue()).booleanValue());
                break;
            default:
                v0.z0_2 mutableState4 = this.state;
                mutableState4.setValue(Boolean.valueOf(!((Boolean) mutableState4.getValue()).booleanValue()));
                this.preferences.setHideAdultContent(((Boolean) mutableState4.getValue()).booleanValue());
                break;
        }
        return w5.n_2.a;
    }
}
