/*
 * Checks CombinedFlow, collected through h_2 on Dispatchers.Default. Given the settings store's
 * data and a key number, it yields one stored setting. Given any flow with a comparer and -1, it
 * passes values through but drops each one the comparer calls equal to the last value passed on.
 */
package app.media

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import y5.h_2

@RunWith(RobolectricTestRunner::class)
class CombinedFlowTest {
    @Suppress("UNCHECKED_CAST")
    private fun Flow<*>.onDefault() = h_2(this, Dispatchers.Default, -3, BufferOverflow.SUSPEND) as Flow<Any?>

    @Test
    fun mapsTheStoresSettingAndDropsRepeatsOnAnotherDispatcher() = runBlocking {
        val settings = createAppSettings(RuntimeEnvironment.getApplication(), Dispatchers.IO)
        assertEquals(true, DisplayNameSuffixTask(settings, "_clean")(this))
        assertEquals("_clean", CombinedFlow(settings.dataStore.data, settings, 8).onDefault().first())
        // Key 8 reads the suffix just written. Key 9 has nothing stored and gives null.
        assertEquals(null, CombinedFlow(settings.dataStore.data, settings, 9).onDefault().first())

        val sameParity = { a: Any?, b: Any? -> (a as Int) % 2 == (b as Int) % 2 }
        // Parity trace: 1 passes, 3 matches 1 and is dropped, 2 passes, 4 matches 2 and is
        // dropped, and 5 passes.
        assertEquals(listOf(1, 2, 5), CombinedFlow(flowOf(1, 3, 2, 4, 5), sameParity, -1).onDefault().toList())
    }
}
