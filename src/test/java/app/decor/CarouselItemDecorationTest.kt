/*
 * Lays out three 50-pixel rows in a 100 by 1000 RecyclerView with CarouselItemDecoration added. It
 * then checks the space the decoration reserves and where the divider is drawn. One divider
 * drawable serves every row, so after drawing, its bounds hold the last ones set.
 */
package app.decor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CarouselItemDecorationTest {
    @Test
    fun dividerFormReservesItsHeightAndDrawsNoneBelowTheLastChild() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 3
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(100, 50) }) {}
        }
        val decoration = CarouselItemDecoration(context)
        val divider = decoration.divider as Drawable
        // The divider's own height is used as the expected offset, so the test holds for any
        // positive value.
        val height = divider.intrinsicHeight
        assertTrue(height > 0)
        list.addItemDecoration(decoration)
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 1000)
        assertEquals(3, list.childCount)

        val bounds = Rect()
        list.layoutManager!!.getDecoratedBoundsWithMargins(list.getChildAt(1), bounds)
        // Decorated bounds add the divider height below the 50-pixel row.
        assertEquals(50 + height, bounds.height())

        // With a divider height of 2, row 0 spans 0 to 52 and row 1 spans 52 to 104. Row 1's
        // divider is therefore drawn at 102 to 104, and row 2 draws none.
        list.draw(Canvas(Bitmap.createBitmap(100, 1000, Bitmap.Config.ARGB_8888)))
        // The last divider drawn is the middle child's, just above its decorated bottom.
        assertEquals(Rect(0, bounds.bottom - height, 100, bounds.bottom), divider.bounds)
    }
}
