package app.settings

import app.theme.AppPath

/** The night mode that the settings screen shows while none is saved: AppPath's default. */
const val DefaultWebViewWarmGraceSeconds = AppPath.defaultNightMode
