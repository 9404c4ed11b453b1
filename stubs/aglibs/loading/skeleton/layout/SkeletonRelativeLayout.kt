// Stand-in for the skeleton-loading library's SkeletonRelativeLayout: while loading, its children
// are covered by plain blocks in the shimmer's base colour.
package aglibs.loading.skeleton.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.ui.shimmer.ShimmerBase

class SkeletonRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val shimmer = BlockShimmer(this)

    private val blockPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val blockBounds = RectF()

    private var loading = false

    fun startLoading() {
        loading = true
        shimmer.prepare()
        shimmer.start()
        invalidate()
    }

    // Stops loading: the sweep ends and the blocks are removed.
    fun a() {
        loading = false
        shimmer.animator.cancel()
        shimmer.rects.clear()
        invalidate()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Loading may be asked for before the first layout, when every child is still empty.
        if (loading) {
            shimmer.prepare()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!loading) {
            return
        }
        blockPaint.color = shimmer.baseColor
        for (rect in shimmer.rects) {
            if (shimmer.roundedCorners) {
                blockBounds.set(rect)
                canvas.drawRoundRect(blockBounds, shimmer.cornerRadius, shimmer.cornerRadius, blockPaint)
            } else {
                canvas.drawRect(rect, blockPaint)
            }
        }
    }

    private class BlockShimmer(private val layout: SkeletonRelativeLayout) : ShimmerBase(layout) {

        init {
            // Nothing sweeps until startLoading() is called.
            autoStart = false
        }

        override fun prepare() {
            rects.clear()
            for (i in 0 until layout.childCount) {
                val child = layout.getChildAt(i)
                if (child.visibility == View.VISIBLE) {
                    rects.add(Rect(child.left, child.top, child.right, child.bottom))
                }
            }
        }

        override fun start() {
            animator.start()
        }
    }
}
