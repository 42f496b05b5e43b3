package com.velroren.yipairamote.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index of the letters A to Z, drawn top to bottom in equal cells. Touching or sliding
 * over it reports the letter under the finger; letting go calls onReset.
 */
public class QuickIndexBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnLetterChangeListen {
        void onLetterChange(String letter);

        void onReset();
    }

    private Paint mPaint;
    private Rect mTextBounds = new Rect();
    private OnLetterChangeListen mListener;
    /**
     * Index of the letter last reported during the current touch, or -1 outside a touch, so a
     * letter is reported only when it changes.
     */
    private int mTouchIndex = -1;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setOnLetterChangeListener(OnLetterChangeListen listener) {
        this.mListener = listener;
    }

    private float getCellHeight() {
        return getHeight() / (float) LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = getCellHeight();
        for (int i = 0; i < LETTERS.length; i++) {
            String letter = LETTERS[i];
            mPaint.getTextBounds(letter, 0, letter.length(), mTextBounds);
            // Each letter is centred in its cell.
            float x = (getWidth() - mPaint.measureText(letter)) / 2f;
            float y = cellHeight * i + (cellHeight + mTextBounds.height()) / 2f;
            mPaint.setFakeBoldText(i == mTouchIndex);
            canvas.drawText(letter, x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cellHeight = getCellHeight();
                if (cellHeight <= 0)
                    break;
                // A finger above or below the bar counts as the first or last letter.
                int index = (int) (event.getY() / cellHeight);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != mTouchIndex) {
                    mTouchIndex = index;
                    if (mListener != null)
                        mListener.onLetterChange(LETTERS[index]);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchIndex = -1;
                if (mListener != null)
                    mListener.onReset();
                invalidate();
                break;
        }
        return true;
    }
}
