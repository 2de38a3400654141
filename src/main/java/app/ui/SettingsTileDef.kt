package app.ui

/**
 * Display data for one settings tile.
 */
data class SettingsTileDef(
    @JvmField val icon: z1.f_2,
    @JvmField val title: String,
    @JvmField val subtitle: String
)
