// Stand-in for a tip-overlay library ("highlight") that no registry serves, written small: lays a
// dimmed overlay with a hole around a view over the activity's content, and a tip layout beside it.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class HighLight {

    /** Places a tip: sets out to its top-left corner, in the overlay's coordinates. */
    public interface OnPosCallback {
        void getPos(RectF target, int tipWidth, int tipHeight, float density, PointF out);
    }

    /** Cuts the lit shape around the target out of the dimmed overlay (the path is filled even-odd). */
    public interface LightShape {
        void addTo(Path path, RectF target);
    }

    private static final class Tip {
        final View view;
        final int layoutId;
        final OnPosCallback pos;
        final LightShape shape;

        Tip(View view, int layoutId, OnPosCallback pos, LightShape shape) {
            this.view = view;
            this.layoutId = layoutId;
            this.pos = pos;
            this.shape = shape;
        }
    }

    private final Activity activity;
    private final List<Tip> tips = new ArrayList<>();
    private boolean autoRemove = true;
    private Overlay overlay;
    private int current = -1;

    /** context must be the Activity whose content the tips go over. */
    public HighLight(Context context) {
        activity = (Activity) context;
    }

    /** true (the default): a tap on the overlay takes it away. */
    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight addHighLight(View view, int layoutId, OnPosCallback pos, LightShape shape) {
        tips.add(new Tip(view, layoutId, pos, shape));
        return this;
    }

    /** Shows the first tip added; does nothing while showing or with no tip. */
    public HighLight show() {
        if (isShowing() || tips.isEmpty()) {
            return this;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        overlay = new Overlay(activity);
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> {
            if (autoRemove) {
                remove();
            }
        });
        content.addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showTip(0);
        return this;
    }

    public boolean isShowing() {
        return overlay != null && overlay.getParent() != null;
    }

    /** Whether a tip added after the one showing is left. */
    public boolean isNext() {
        return isShowing() && current < tips.size() - 1;
    }

    /** Goes to the next tip, or takes the overlay away after the last one. */
    public HighLight next() {
        if (isNext()) {
            showTip(current + 1);
        } else {
            remove();
        }
        return this;
    }

    public void remove() {
        if (isShowing()) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
        current = -1;
    }

    private void showTip(int index) {
        current = index;
        Tip tip = tips.get(index);
        overlay.removeAllViews();
        overlay.tip = tip;
        overlay.tipView = LayoutInflater.from(activity).inflate(tip.layoutId, overlay, false);
        overlay.addView(overlay.tipView);
        overlay.requestLayout();
        overlay.invalidate();
    }

    /** Dims everything but the tip's shape and lays the tip view where its OnPosCallback says. */
    private static final class Overlay extends FrameLayout {
        private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF target = new RectF();
        private final PointF at = new PointF();
        Tip tip;
        View tipView;

        Overlay(Context context) {
            super(context);
            dim.setColor(0xB3000000);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (tip == null || tipView == null) {
                return;
            }
            int[] viewAt = new int[2];
            int[] overlayAt = new int[2];
            tip.view.getLocationInWindow(viewAt);
            getLocationInWindow(overlayAt);
            float x = viewAt[0] - overlayAt[0];
            float y = viewAt[1] - overlayAt[1];
            target.set(x, y, x + tip.view.getWidth(), y + tip.view.getHeight());
            int w = tipView.getMeasuredWidth();
            int h = tipView.getMeasuredHeight();
            at.set(target.right, target.top);
            if (tip.pos != null) {
                tip.pos.getPos(target, w, h, getResources().getDisplayMetrics().density, at);
            }
            tipView.layout(Math.round(at.x), Math.round(at.y), Math.round(at.x) + w, Math.round(at.y) + h);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (tip != null && tip.shape != null) {
                tip.shape.addTo(path, target);
            }
            canvas.drawPath(path, dim);
            super.dispatchDraw(canvas);
        }
    }
}
