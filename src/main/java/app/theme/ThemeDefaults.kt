/*
 * Holds the app's theme defaults, which the settings read through DefaultNightMode.
 */
package app.theme

object ThemeDefaults {
    /** The night mode used while none is saved: AppCompatDelegate's MODE_NIGHT_FOLLOW_SYSTEM. */
    const val defaultNightMode = -1
}
