/*
 * Runs an endlessly looping 0-to-1 animation that sweeps a line across a view, and holds the
 * shimmer settings that subclasses read. Construction puts the view on a software layer, builds
 * the paints and the animator, then posts a call to start() if autoStart is set. Each frame moves
 * a vertical line across the view's width and invalidates the view so it redraws. Subclasses
 * supply start and prepare.
 */
package app.ui.shimmer

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

internal abstract class ShimmerBase(private val view: View) :
    ValueAnimator.AnimatorUpdateListener {

    internal enum class Duration {
        SHORT {
            override fun getDurationMillis(): Int = 800
        },

        MEDIUM {
            override fun getDurationMillis(): Int = 1300
        },

        LONG {
            override fun getDurationMillis(): Int = 2000
        };

        abstract fun getDurationMillis(): Int

        companion object
    }

    internal var clipEnabled = false

    internal var paused = false

    /**
     * The default of 1300 equals MEDIUM's value.
     */
    internal var durationMillis = 1300
        set(value) {
            field = value
            animator.duration = value.toLong()
        }

    internal var autoStart = true

    internal var showShimmer = true

    internal var baseColor = Color.rgb(230, 230, 230)

    internal var angle = 30f

    internal var gradientWidth = 50f

    internal var widthRatio = 0.2f

    internal var repeating = true

    internal var roundedCorners = true

    internal var shimmerColor = -1

    internal var highlightColor = -1

    internal var cornerRadius = 10f

    abstract fun start()

    internal fun isAnimating(): Boolean {
        return animator.isRunning
    }

    abstract fun prepare()

    private val fillPaint: Paint

    private val strokePaint: Paint

    internal val rects = ArrayList<Rect>()

    private val fillPath = Path()

    private val linePath = Path()

    internal val animator: ValueAnimator

    private var progress = 0f

    init {
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            // With RESTART, progress jumps from 1 back to 0 at the start of each cycle.
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            repeatMode = ValueAnimator.RESTART
            // durationMillis's setter passes later assignments on to the animator.
            duration = durationMillis.toLong()
            addUpdateListener(this@ShimmerBase)
        }

        // Posting delays start() until the subclass has finished constructing and its setters have
        // run, so autoStart is read at that later time.
        view.post {
            if (autoStart) {
                start()
            }
        }
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast holds because the animator was built with ofFloat.
        progress = animator.animatedValue as Float

        val width = view.width
        val height = view.height

        // The interpolator eases progress, so the line moves slowly near both edges. For example,
        // a width of 400 at progress 0.25 gives x = 100.
        val x = width * progress

        linePath.reset()
        linePath.moveTo(x, 0f)
        linePath.lineTo(x, height.toFloat())

        view.invalidate()
    }
}
