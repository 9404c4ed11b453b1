/*
 * Draws a DashedLineView into a bitmap and checks its pixels: grey dashes with gaps on the middle
 * line and nothing on the parallel edge, first horizontally, then vertically after a setter call.
 */
package ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import de.tallanix.vpn.TestSupport;

/**
 * Native graphics mode rasterizes real pixels, which getPixel then reads back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashedLineViewTest {

    @Before
    public void setUp() {
        TestSupport.resetApp();
    }

    private static Bitmap draw(DashedLineView view, int w, int h) {
        // EXACTLY specs give the view the bitmap's size; at 200x40 the middle row is y=20.
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Along the line: some pixels grey, some transparent (dashed); the edge parallel to it stays clear. */
    private static void assertDashed(Bitmap b, boolean vertical) {
        int length = vertical ? b.getHeight() : b.getWidth();
        boolean grey = false, gap = false;
        for (int i = 0; i < length; i++) {
            int mid = vertical ? b.getPixel(b.getWidth() / 2, i) : b.getPixel(i, b.getHeight() / 2);
            // Only exact colour matches count; pixels of any other colour are neither grey nor a
            // gap.
            grey |= mid == Color.GRAY;
            gap |= mid == Color.TRANSPARENT;
            assertEquals(Color.TRANSPARENT, vertical ? b.getPixel(0, i) : b.getPixel(i, 0));
        }
        // A solid line fails the gap check, and an empty view fails the grey one.
        assertTrue("grey dash on the middle line", grey);
        assertTrue("gap on the middle line", gap);
    }

    @Test
    public void drawsDashedLineAlongTheMiddle() {
        DashedLineView view = new DashedLineView(RuntimeEnvironment.getApplication());
        assertDashed(draw(view, 200, 40), false);
        // Reusing the view tests that the setter alone switches direction; 40x200 puts the middle
        // column at x=20.
        view.setOrientation(DashedLineView.Orientation.VERTICAL);
        assertDashed(draw(view, 40, 200), true);
    }
}
