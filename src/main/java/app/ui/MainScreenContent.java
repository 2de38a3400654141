/*
 * Forwards the settings screen's state to SettingsScreen.SettingsItems. The constructor captures
 * preferences, a context, browse and source state, an update manager, a coroutine scope, a
 * selected index and sixteen further state holders. invoke passes all twenty-four of them in one
 * call, followed by the item scope, composer and flags it receives. Nothing is computed here, so
 * the work lies in keeping the argument order in step with SettingsItems.
 */
package app.ui;

import android.content.Context;

import app.screen.BrowseState;
import com.cyratra.tv.data.LunaPreferences;
import com.cyratra.tv.data.SourceConfig;
import com.cyratra.tv.update.AppUpdateManager;

import java.util.List;

public final class MainScreenContent implements l6.f_2 {
    public final LunaPreferences lunaPreferences;
    public final Context context;
    public final BrowseState browseState;
    public final SourceConfig sourceConfig;
    public final List list;
    public final AppUpdateManager appUpdateManager;
    public final v6.x_2 coroutineScope;
    public final v0.x0_2 selectedIndex;
    public final v0.z0_2 activeDialog;
    public final v0.z0_2 state;
    public final v0.z0_2 browsePrefs;
    public final v0.z0_2 refreshState;
    public final v0.z0_2 unapprovedConfirmRequest;
    public final v0.z0_2 helper;
    public final v0.z0_2 yoloMode;
    public final v0.z0_2 sourceConfigState;
    public final v0.z0_2 sourceNotice;
    public final v0.z0_2 allCategoryItems;
    public final v0.z0_2 currentSourceConfig;
    public final v0.z0_2 bundledMaxConnections;
    public final v0.z0_2 connectionState;
    public final v0.z0_2 maxConnections;
    public final v0.z0_2 epgProgress;
    public final v0.z0_2 lastAutoRefreshKey;

    /**
     * Sixteen parameters share the type v0.z0_2, so the compiler cannot catch two of them being
     * swapped. This order must stay matched to the field assignments below and to the
     * SettingsItems call.
     */
    public MainScreenContent(LunaPreferences lunaPreferences, Context context, BrowseState browseState, SourceConfig sourceConfig, List list, AppUpdateManager appUpdateManager, v6.x_2 coroutineScope, v0.x0_2 selectedIndex,
            v0.z0_2 activeDialog, v0.z0_2 state, v0.z0_2 browsePrefs, v0.z0_2 refreshState, v0.z0_2 unapprovedConfirmRequest, v0.z0_2 helper, v0.z0_2 yoloMode, v0.z0_2 sourceConfigState,
            v0.z0_2 sourceNotice, v0.z0_2 allCategoryItems, v0.z0_2 currentSourceConfig, v0.z0_2 bundledMaxConnections, v0.z0_2 connectionState, v0.z0_2 maxConnections, v0.z0_2 epgProgress, v0.z0_2 lastAutoRefreshKey) {
        this.lunaPreferences = lunaPreferences;
        this.context = context;
        this.browseState = browseState;
        this.sourceConfig = sourceConfig;
        this.list = list;
        this.appUpdateManager = appUpdateManager;
        this.coroutineScope = coroutineScope;
        this.selectedIndex = selectedIndex;
        this.activeDialog = activeDialog;
        this.state = state;
        this.browsePrefs = browsePrefs;
        this.refreshState = refreshState;
        this.unapprovedConfirmRequest = unapprovedConfirmRequest;
        this.helper = helper;
        this.yoloMode = yoloMode;
        this.sourceConfigState = sourceConfigState;
        this.sourceNotice = sourceNotice;
        this.allCategoryItems = allCategoryItems;
        this.currentSourceConfig = currentSourceConfig;
        this.bundledMaxConnections = bundledMaxConnections;
        this.connectionState = connectionState;
        this.maxConnections = maxConnections;
        this.epgProgress = epgProgress;
        this.lastAutoRefreshKey = lastAutoRefreshKey;
    }

    /**
     * Expects an a0.c_2, a v0.k_2 and an Integer. A wrong type throws ClassCastException, and a
     * null third argument fails when it is unboxed to int.
     */
    @Override
    public final Object invoke(Object a, Object a2, Object a3)
    {
        a0.c_2 itemScope = (a0.c_2) a;
        v0.k_2 composer = (v0.k_2) a2;
        int flags = (Integer) a3;
        // The captured fields come first, in constructor order, then the three invoke arguments;
        // flags reaches SettingsItems unchanged.
        SettingsScreen.SettingsItems(lunaPreferences, context, browseState, sourceConfig, list, appUpdateManager, coroutineScope, selectedIndex, activeDialog, state, browsePrefs, refreshState, unapprovedConfirmRequest, helper, yoloMode, sourceConfigState, sourceNotice, allCategoryItems, currentSourceConfig, bundledMaxConnections, connectionState, maxConnections, epgProgress, lastAutoRefreshKey, itemScope, composer, flags);
        return w5.n_2.a;
    }
}
