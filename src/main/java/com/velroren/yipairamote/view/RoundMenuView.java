package com.velroren.yipairamote.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Round direction pad: a ring of sectors around an optional centre button.
 * <p>
 * The pad is the circle centred in the view with radius min(width, height) / 2. Angles are in
 * degrees measured clockwise from 3 o'clock, as Canvas draws arcs (y grows downwards). With n
 * sectors each spans 360 / n, and sector i (in the order of addRoundMenu) is centred on
 * 90 + i * 360 / n: sector 0 is centred at the bottom (6 o'clock) and the others follow
 * clockwise. For four sectors that is 0 bottom, 1 left, 2 top, 3 right, each covering 45 degrees
 * on either side of its direction. The screens add their keys as k+1, k+2, k, k+3 with OK at k+4,
 * which in the usual up, down, left, right, OK key order is down, left, up, right.
 * <p>
 * After setCoreMenu, points at a distance of at most radiusRate * radius from the centre belong to
 * the centre button; the ring is the rest of the circle. A touch outside the circle is not taken.
 * A tap calls the listener of the part it went down and up in, and that part is drawn in its
 * select colour while the finger stays on it.
 */
public class RoundMenuView extends View {

    /** Clockwise angle of sector 0's middle: straight down. */
    private static final float START_ANGLE = 90f;
    private static final int NONE = -1;
    private static final int CORE = -2;

    public static class RoundMenu {
        /** Fill while not pressed. */
        public int solidColor = Color.TRANSPARENT;
        /** Fill while pressed. */
        public int selectSolidColor;
        /** Outline of the sector. */
        public int strokeColor;
        /** Drawn pointing right before it is turned outward, so an arrow to the right fits. */
        public Bitmap icon;
        public View.OnClickListener onClickListener;
    }

    private List<RoundMenu> mRoundMenus = new ArrayList<>();

    private boolean mHasCore;
    private int mCoreColor;
    private int mCoreSelectColor;
    private int mCoreStrokeColor;
    private int mCoreStrokeSize;
    private double mCoreRadiusRate;
    private Bitmap mCoreBitmap;
    private View.OnClickListener mCoreListener;

    /** The part shown pressed: a sector index, CORE or NONE. */
    private int mPressed = NONE;

    private Paint mFillPaint;
    private Paint mStrokePaint;
    private Paint mBitmapPaint;
    private float mStrokeWidth;
    private Path mPath = new Path();
    private RectF mOval = new RectF();
    private RectF mInnerOval = new RectF();
    private RectF mDst = new RectF();

    public RoundMenuView(Context context) {
        this(context, null);
    }

    public RoundMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStrokeWidth = getResources().getDisplayMetrics().density;
        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFillPaint.setStyle(Paint.Style.FILL);
        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    /**
     * Adds a sector after the existing ones; the ring is then shared evenly again.
     */
    public void addRoundMenu(RoundMenu roundMenu) {
        if (roundMenu == null)
            return;
        mRoundMenus.add(roundMenu);
        invalidate();
    }

    /**
     * Sets the centre button. radiusRate is the centre's radius over the pad's radius; strokeSize
     * is in pixels, and 0 draws no outline.
     */
    public void setCoreMenu(int color, int selectColor, int strokeColor, int strokeSize,
                            double radiusRate, Bitmap bitmap, View.OnClickListener listener) {
        mHasCore = true;
        mCoreColor = color;
        mCoreSelectColor = selectColor;
        mCoreStrokeColor = strokeColor;
        mCoreStrokeSize = strokeSize;
        mCoreRadiusRate = radiusRate;
        mCoreBitmap = bitmap;
        mCoreListener = listener;
        invalidate();
    }

    private float getRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float getCoreRadius() {
        return mHasCore ? (float) (getRadius() * mCoreRadiusRate) : 0f;
    }

    /**
     * The part under the point: CORE, a sector index, or NONE outside the circle (or on the ring
     * when no sector was added).
     */
    private int findTarget(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        double distance = Math.sqrt(dx * dx + dy * dy);
        float radius = getRadius();
        if (radius <= 0 || distance > radius)
            return NONE;
        if (mHasCore && distance <= getCoreRadius())
            return CORE;
        int count = mRoundMenus.size();
        if (count == 0)
            return NONE;
        float sweep = 360f / count;
        // atan2 with y downwards already gives the clockwise angle from 3 o'clock.
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        double fromStart = angle - (START_ANGLE - sweep / 2f);
        fromStart = ((fromStart % 360) + 360) % 360;
        int index = (int) (fromStart / sweep);
        return Math.min(index, count - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int target = findTarget(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (target == NONE)
                    return false;
                mPressed = target;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Sliding off the pressed part cancels the tap.
                if (mPressed != NONE && target != mPressed) {
                    mPressed = NONE;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                int pressed = mPressed;
                mPressed = NONE;
                invalidate();
                if (pressed != NONE && pressed == target)
                    click(pressed);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mPressed = NONE;
                invalidate();
                return true;
        }
        return true;
    }

    private void click(int target) {
        View.OnClickListener listener;
        if (target == CORE) {
            listener = mCoreListener;
        } else {
            listener = mRoundMenus.get(target).onClickListener;
        }
        if (listener != null)
            listener.onClick(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getRadius();
        if (radius <= 0)
            return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float coreRadius = getCoreRadius();
        float half = mStrokeWidth / 2f;
        mOval.set(cx - radius + half, cy - radius + half, cx + radius - half, cy + radius - half);
        mInnerOval.set(cx - coreRadius, cy - coreRadius, cx + coreRadius, cy + coreRadius);

        int count = mRoundMenus.size();
        float sweep = count == 0 ? 0 : 360f / count;
        for (int i = 0; i < count; i++) {
            RoundMenu menu = mRoundMenus.get(i);
            float middle = START_ANGLE + i * sweep;
            float start = middle - sweep / 2f;
            // A ring segment, so a transparent centre does not show the sector edges.
            mPath.reset();
            if (coreRadius > 0) {
                mPath.arcTo(mOval, start, sweep, true);
                mPath.arcTo(mInnerOval, start + sweep, -sweep);
            } else {
                mPath.moveTo(cx, cy);
                mPath.arcTo(mOval, start, sweep);
            }
            mPath.close();
            mFillPaint.setColor(mPressed == i ? menu.selectSolidColor : menu.solidColor);
            canvas.drawPath(mPath, mFillPaint);
            mStrokePaint.setColor(menu.strokeColor);
            mStrokePaint.setStrokeWidth(mStrokeWidth);
            canvas.drawPath(mPath, mStrokePaint);

            if (menu.icon != null) {
                double rad = Math.toRadians(middle);
                float distance = (coreRadius + radius) / 2f;
                canvas.save();
                canvas.translate(cx + (float) (distance * Math.cos(rad)),
                        cy + (float) (distance * Math.sin(rad)));
                canvas.rotate(middle);
                drawCentred(canvas, menu.icon, (radius - coreRadius) / 2f);
                canvas.restore();
            }
        }

        if (mHasCore) {
            mFillPaint.setColor(mPressed == CORE ? mCoreSelectColor : mCoreColor);
            canvas.drawCircle(cx, cy, coreRadius, mFillPaint);
            if (mCoreStrokeSize > 0) {
                mStrokePaint.setColor(mCoreStrokeColor);
                mStrokePaint.setStrokeWidth(mCoreStrokeSize);
                canvas.drawCircle(cx, cy, coreRadius - mCoreStrokeSize / 2f, mStrokePaint);
            }
            if (mCoreBitmap != null) {
                canvas.save();
                canvas.translate(cx, cy);
                drawCentred(canvas, mCoreBitmap, coreRadius);
                canvas.restore();
            }
        }
    }

    /**
     * Draws the bitmap centred on the canvas origin, scaled down if its larger side exceeds
     * maxSize.
     */
    private void drawCentred(Canvas canvas, Bitmap bitmap, float maxSize) {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float larger = Math.max(w, h);
        if (larger > maxSize && larger > 0) {
            float scale = maxSize / larger;
            w *= scale;
            h *= scale;
        }
        mDst.set(-w / 2f, -h / 2f, w / 2f, h / 2f);
        canvas.drawBitmap(bitmap, null, mDst, mBitmapPaint);
    }
}
