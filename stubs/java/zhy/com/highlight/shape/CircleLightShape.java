// Stand-in for a tip-overlay library ("highlight") that no registry serves: a round hole around
// the view.
package zhy.com.highlight.shape;

import android.graphics.Path;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class CircleLightShape implements HighLight.LightShape {

    /** A circle on the view's centre that just takes in its corners. */
    @Override
    public void addTo(Path path, RectF target) {
        float radius = (float) Math.hypot(target.width(), target.height()) / 2f;
        path.addCircle(target.centerX(), target.centerY(), radius, Path.Direction.CW);
    }
}
