package app

import androidx.recyclerview.widget.RecyclerView
import app.decor.CarouselItemDecoration
import app.media2.AppActivityComponent
import com.google.android.material.carousel.CarouselLayoutManager
import com.none.tom.exiferaser.R
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsOnHiltsComponentAndViewModelFactoryAndShowsTheCarousel() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertTrue(activity.application is App)
        assertTrue(activity.injected)
        val component = activity.generatedComponent()
        assertTrue(component is AppActivityComponent)
        assertSame(component, activity.generatedComponent())
        assertTrue(activity.defaultViewModelProviderFactory is HiltViewModelFactory)

        val carousel = activity.findViewById<RecyclerView>(R.id.carousel)!!
        assertTrue(carousel.layoutManager is CarouselLayoutManager)
        assertTrue(carousel.getItemDecorationAt(0) is CarouselItemDecoration)
    }
}
