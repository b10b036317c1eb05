/*
 * Draws RecyclerView item decorations in one of two modes chosen by the constructor. The
 * no-argument constructor builds a debug mode that draws one vertical line for each keyline in the
 * list held in cachedRect, using a Paint. The Context constructor builds a divider mode that reads
 * a Drawable from the theme. It reserves the drawable's height under each item in getItemOffsets
 * and paints it along each item's bottom edge in onDraw. The fields divider and cachedRect change
 * type with the mode, so each method switches on variant before casting them.
 */
package app.decor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.none.tom.exiferaser.R;

import e5.f_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselItemDecoration extends RecyclerView.ItemDecoration {
  // 0: keyline debug drawing, 1: list divider drawing
  public final int variant;
  /**
   * In divider mode this is a Rect reused for every child's decorated bounds. In debug mode it is
   * the keyline list that onDrawOver iterates.
   */
  public Object cachedRect;
  /**
   * A Paint in debug mode and a Drawable in divider mode.
   */
  public final Object divider;

  public CarouselItemDecoration() {
    this.variant = 0;
    this.divider = new Paint();
    // Starts as an empty, unmodifiable keyline list, so onDrawOver draws nothing until it is replaced.
    this.cachedRect = Collections.unmodifiableList(new ArrayList<>());
    ((Paint) this.divider).setStrokeWidth(5.0F);
    ((Paint) this.divider).setColor(-65281);
  }

  public CarouselItemDecoration(Context context) {
    this.variant = 1;
    this.cachedRect = new Rect();
    // Reads one theme attribute. If the theme gives no drawable for it, construction fails with
    // IllegalStateException.
    TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(new int[]{16843284});
    f_2.y("obtainStyledAttributes(...)", typedArrayObtainStyledAttributes);
    Drawable drawable = typedArrayObtainStyledAttributes.getDrawable(0);
    if (drawable == null) {
      throw new IllegalStateException("".toString());
    }
    this.divider = drawable;
    // The TypedArray is recycled only after the drawable has been taken out, because it cannot be
    // read once recycled.
    typedArrayObtainStyledAttributes.recycle();
  }

  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    switch (this.variant) {
      case 1:
        f_2.z("outRect", outRect);
        f_2.z("view", view);
        f_2.z("parent", parent);
        f_2.z("state", state);
        // Reserves the divider's intrinsic height below every item, so the drawing in onDraw has room.
        outRect.set(0, 0, 0, ((Drawable) this.divider).getIntrinsicHeight());
        return;
      default:
        super.getItemOffsets(outRect, view, parent, state);
        return;
    }
  }

  @Override
  public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    switch (this.variant) {
      case 1:
        f_2.z("c", c);
        f_2.z("parent", parent);
        f_2.z("state", state);
        // Without a layout manager there are no decorated bounds to measure, so nothing is drawn.
        if (parent.getLayoutManager() == null) {
          return;
        }
        c.save();
        int iPaddingLeft = 0;
        int width = 0;
        // When the list clips to its padding, dividers span only the width inside the left and
        // right padding, and the canvas is clipped to match. Otherwise they span the full width.
        if (parent.getClipToPadding()) {
          int paddingLeft = parent.getPaddingLeft();
          width = parent.getWidth() - parent.getPaddingRight();
          c.clipRect(paddingLeft, parent.getPaddingTop(), width, parent.getHeight() - parent.getPaddingBottom());
          iPaddingLeft = paddingLeft;
        } else {
          width = parent.getWidth();
        }
        // The last child is skipped, so n visible children get n - 1 dividers.
        int childCount = parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
          View child = parent.getChildAt(i);
          parent.getLayoutManager().getDecoratedBoundsWithMargins(child, (Rect) this.cachedRect);
          float translationY = child.getTranslationY();
          // Math.round would turn NaN into 0, so a NaN translation is rejected instead.
          if (Float.isNaN(translationY)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
          }
          // The divider's bottom follows the item's decorated bottom plus its rounded vertical
          // translation, so it moves with animating items. Example: bottom 200 and translation
          // 10.4 give 210, and an intrinsic height of 2 makes the divider span 208 to 210.
          int dividerBottom = Math.round(translationY) + ((Rect) this.cachedRect).bottom;
          Drawable drawable = (Drawable) this.divider;
          drawable.setBounds(iPaddingLeft, dividerBottom - drawable.getIntrinsicHeight(), width, dividerBottom);
          drawable.draw(c);
        }
        // Undoes the clip so that later drawing on this canvas is not affected.
        c.restore();
        return;
      default:
        return;
    }
  }

  @Override
  public final void onDrawOver(Canvas c, RecyclerView parent) {
    switch (this.variant) {
      case 0: {
        Paint paint = (Paint) this.divider;
        // The stroke width comes from a dimension resource and replaces the constructor's width on
        // every draw.
        paint.setStrokeWidth(parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (DebugKeyline keyline : (List<DebugKeyline>) this.cachedRect) {
          // Blends the two debug colors with a fixed ratio.
          float inverseRatio = 1.0F - 0.0F;
          // With the ratio fixed at 0.0, each channel equals the first color's channel and the
          // second color adds nothing.
          float startAlpha = Color.alpha(-65281) * inverseRatio;
          float alpha = Color.alpha(-16776961) * 0.0F + startAlpha;
          float startRed = Color.red(-65281) * inverseRatio;
          float red = Color.red(-16776961) * 0.0F + startRed;
          float startGreen = Color.green(-65281) * inverseRatio;
          float green = Color.green(-16776961) * 0.0F + startGreen;
          float startBlue = Color.blue(-65281) * inverseRatio;
          paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) (Color.blue(-16776961) * 0.0F + startBlue)));
          float top = ((CarouselLayoutManager) parent.getLayoutManager()).getPaddingTop();
          RecyclerView.LayoutManager layoutManager = (CarouselLayoutManager) parent.getLayoutManager();
          // Each line is drawn at x = 0, from the layout manager's top padding down to its height
          // minus its bottom padding.
          c.drawLine(0.0F, top, 0.0F, layoutManager.getHeight() - layoutManager.getPaddingBottom(), paint);
        }
        return;
      }
      default:
        return;
    }
  }
}
