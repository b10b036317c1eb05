package app.settings

import app.theme.ThemeDefaults

/** The night mode that the settings screen shows while none is saved: ThemeDefaults's default. */
const val DefaultNightMode = ThemeDefaults.defaultNightMode
