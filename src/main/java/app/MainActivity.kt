package app

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.decor.CarouselItemDecoration
import app.decor.DebugKeyline
import app.media2.HiltComponentActivity
import com.google.android.material.carousel.CarouselLayoutManager
import com.none.tom.exiferaser.R

/** The main screen: the image sources in a carousel. Hilt's component and view-model factory come from its base. */
class MainActivity : HiltComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val carousel = findViewById<RecyclerView>(R.id.carousel)!!
        carousel.layoutManager = CarouselLayoutManager()
        // The keyline form, given the one keyline it draws: the carousel's start.
        carousel.addItemDecoration(CarouselItemDecoration().apply { cachedRect = listOf(DebugKeyline()) })
    }
}
