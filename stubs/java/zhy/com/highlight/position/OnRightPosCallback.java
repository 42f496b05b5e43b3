// Stand-in for a tip-overlay library ("highlight") that no registry serves: puts the tip to the
// right of the view.
package zhy.com.highlight.position;

import android.graphics.PointF;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class OnRightPosCallback implements HighLight.OnPosCallback {

    private final float offsetDp;

    /** offset: the gap between the view's right edge and the tip, in dp. */
    public OnRightPosCallback(float offset) {
        offsetDp = offset;
    }

    /** Left edge at the view's right plus the offset; centred on the view's height, not above the top. */
    @Override
    public void getPos(RectF target, int tipWidth, int tipHeight, float density, PointF out) {
        out.set(target.right + offsetDp * density, Math.max(0f, target.centerY() - tipHeight / 2f));
    }
}
