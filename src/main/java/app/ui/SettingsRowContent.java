/*
 * Renders one row of a settings lazy list, with the row type picked by kind: 0 for theme presets,
 * 1 for colour presets and any other value for font presets. Each branch records whether the lazy
 * scope and index changed, skips when the composer allows it, and otherwise reads the preset at
 * the index. A preset is drawn as selected when its id equals the selected-value state, and its
 * click callback is cached in a composer slot keyed on the preset and the preferences. The three
 * branches differ only in preset type, group key, callback variant and the SettingsScreen option
 * they call.
 */
package app.ui;

import app.compose.util.LazyItemScope;
import app.core.Unit;
import app.data.sports.ColorPreset;
import app.data.sports.FontPreset;
import app.data.sports.ThemePreset;
import app.functions.ClickAction;
import app.functions.FourArgAction;
import app.runtime.ComposeEmptyMarker;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.MutableState;
import com.cyratra.tv.data.LunaPreferences;

import java.util.List;

public final class SettingsRowContent implements FourArgAction {
    /**
     * Selects the branch: 0 and 1 pick their own case, and every other value goes to the
     * font-preset case.
     */
    public final int kind;
    /**
     * Must hold the preset type that matches kind; a mismatch fails with ClassCastException at the
     * cast.
     */
    public final List items;
    public final LunaPreferences preferences;
    public final MutableState selectedValue;

    public SettingsRowContent(List items, LunaPreferences preferences, MutableState selectedValue, int kind) {
        this.kind = kind;
        this.items = items;
        this.preferences = preferences;
        this.selectedValue = selectedValue;
    }

    @Override
    public final Object invoke(Object scopeRaw, Object indexRaw, Object composerRaw, Object changedRaw) {
        int groupKey;
        switch (kind) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) scopeRaw;
                int index = ((Number) indexRaw).intValue();
                Composer composer = (Composer) composerRaw;
                int changed = ((Number) changedRaw).intValue();
                // Bits 1–2 report on the scope and bits 4–5 on the index; when the caller left
                // them unset the composer is asked: 4 or 32 means changed, 2 or 16 means the same.
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).changedObject((Object) scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
                }
                // Mask 147 keeps bits 0, 1, 4 and 7, and skipping is only possible when they read
                // 146: scope same (2), index same (16), bit 128 set and bit 0 clear. Example:
                // changed 146 allows skipping, while changed 18 still runs the body.
                boolean notSkipping = (changed & 147) != 146;
                int maskedChanged = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                boolean shouldRecompose = composerImpl.shouldUpdate(maskedChanged, notSkipping);
                if (shouldRecompose) {
                    // The index comes from the lazy list; a value outside items makes get throw.
                    ThemePreset item = (ThemePreset) items.get(index);
                    ComposerImpl c = (ComposerImpl) composer;
                    // Each branch has its own group key, so switching kind gives a different group
                    // rather than reusing the other branch's slots.
                    groupKey = -1475538835;
                    c.startReplaceGroup(groupKey);
                    // Selected only on exact id equality; a null selected value never matches,
                    // because equals(null) is false.
                    boolean cached = item.id.equals((String) this.selectedValue.getValue());
                    boolean valueChanged = c.changedInstance(item);
                    LunaPreferences pref = this.preferences;
                    // Single | so both changedInstance calls run every time and keep slot reads
                    // aligned.
                    boolean shouldRecompose2 = valueChanged | c.changedInstance(pref);
                    Object settingsValue = c.rememberedValue();
                    // The EMPTY marker means the slot was never written, so the first composition
                    // always builds the callback.
                    if (shouldRecompose2 || settingsValue == ComposeEmptyMarker.EMPTY) {
                        // Captures the item, preferences and selected-value state; the last
                        // argument picks the behaviour variant, which differs by branch (5 here, 6
                        // for colours, 4 for fonts).
                        settingsValue = new ActionCallback(item, pref, this.selectedValue, 5);
                        c.updateRememberedValue(settingsValue);
                    }
                    SettingsScreen.ThemeOption(item, cached, (ClickAction) settingsValue, composer, 0);
                    // Closes the replace group opened with groupKey above.
                    c.endGroup(false);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                LazyItemScope scope = (LazyItemScope) scopeRaw;
                int index = ((Number) indexRaw).intValue();
                Composer composer = (Composer) composerRaw;
                int changed = ((Number) changedRaw).intValue();
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).changedObject((Object) scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
                }
                boolean notSkipping = (changed & 147) != 146;
                int maskedChanged = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                boolean shouldRecompose = composerImpl.shouldUpdate(maskedChanged, notSkipping);
                if (shouldRecompose) {
                    // Same flow as the theme case, but with colour presets and their own group key
                    // and callback variant.
                    ColorPreset item = (ColorPreset) items.get(index);
                    ComposerImpl c = (ComposerImpl) composer;
                    groupKey = 342488449;
                    c.startReplaceGroup(groupKey);
                    boolean cached = item.id.equals((String) this.selectedValue.getValue());
                    boolean valueChanged = c.changedInstance(item);
                    LunaPreferences pref = this.preferences;
                    boolean shouldRecompose2 = valueChanged | c.changedInstance(pref);
                    Object settingsValue = c.rememberedValue();
                    if (shouldRecompose2 || settingsValue == ComposeEmptyMarker.EMPTY) {
                        settingsValue = new ActionCallback(item, pref, this.selectedValue, 6);
                        c.updateRememberedValue(settingsValue);
                    }
                    SettingsScreen.ColorOption(item, cached, (ClickAction) settingsValue, composer, 0);
                    c.endGroup(false);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                LazyItemScope scope = (LazyItemScope) scopeRaw;
                int index = ((Number) indexRaw).intValue();
                Composer composer = (Composer) composerRaw;
                int changed = ((Number) changedRaw).intValue();
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).changedObject((Object) scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
                }
                boolean notSkipping = (changed & 147) != 146;
                int maskedChanged = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                boolean shouldRecompose = composerImpl.shouldUpdate(maskedChanged, notSkipping);
                if (shouldRecompose) {
                    // Same flow again for font presets; any kind other than 0 or 1 lands here.
                    FontPreset item = (FontPreset) items.get(index);
                    ComposerImpl c = (ComposerImpl) composer;
                    groupKey = 685198427;
                    c.startReplaceGroup(groupKey);
                    boolean cached = item.id.equals((String) this.selectedValue.getValue());
                    boolean valueChanged = c.changedInstance(item);
                    LunaPreferences pref = this.preferences;
                    boolean shouldRecompose2 = valueChanged | c.changedInstance(pref);
                    Object settingsValue = c.rememberedValue();
                    if (shouldRecompose2 || settingsValue == ComposeEmptyMarker.EMPTY) {
                        settingsValue = new ActionCallback(item, pref, this.selectedValue, 4);
                        c.updateRememberedValue(settingsValue);
                    }
                    SettingsScreen.FontOption(item, cached, (ClickAction) settingsValue, composer, 0);
                    c.endGroup(false);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
