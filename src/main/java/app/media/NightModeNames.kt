/*
 * Lets a property delegate to a map from name to mode, built on first read from two resource
 * arrays.
 */
package app.media

import android.content.Context
import com.none.tom.exiferaser.R
import kotlin.reflect.KProperty

/**
 * The night modes the app offers, as a delegated property: each name it shows mapped to its mode,
 * read from the app's resources (night_mode_names, night_mode_values) on first use.
 */
class NightModeNames(private val context: Context) {
    private val modes by lazy {
        val names = context.resources.getStringArray(R.array.night_mode_names)
        // zip pairs the arrays by position and stops at the shorter one. A repeated name keeps its
        // last mode.
        names.zip(context.resources.getIntArray(R.array.night_mode_values).toList()).toMap()
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Map<String, Int> = modes
}
