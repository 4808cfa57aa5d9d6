/*
 * Custom view that maps values in 18..99 linearly onto the padded track and draws a grey line, a
 * coloured segment between the two thumbs and the thumbs themselves. A touch-down picks the nearer
 * thumb. Each move updates that thumb with the clamped value, redraws and notifies the listener.
 * Up or cancel ends the drag. setRange stores both values as given and does not notify, so callers
 * must pass min ≤ max within 18..99.
 */
package cn.vmore.cl.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A range bar over 18..99 with two thumbs. Dragging a thumb reports the selected range through
 * OnRangeListener; the left value never passes the right one.
 */
public class DoubleSlideSeekBar extends View {

    private static final int MIN = 18;
    private static final int MAX = 99;

    public interface OnRangeListener {
        void onRange(float leftValue, float rightValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius of 10 dp in pixels, which also insets the track at both ends so a thumb at
     * either extreme stays inside the padding.
     */
    private final float radius;
    private float leftValue = MIN;
    private float rightValue = MAX;
    /** The thumb being dragged: 0 none, 1 left, 2 right. */
    private int dragging;
    private OnRangeListener onRangeListener;

    public DoubleSlideSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSlideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * getResources().getDisplayMetrics().density;
        // Line thickness is a third of the radius, e.g. 10 px on a density-3 screen where the
        // radius is 30 px.
        paint.setStrokeWidth(radius / 3);
    }

    public void setRange(int min, int max) {
        leftValue = min;
        rightValue = max;
        invalidate();
    }

    public void setOnRangeListener(OnRangeListener onRangeListener) {
        this.onRangeListener = onRangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height fits one thumb diameter plus vertical padding, and resolveSize lets
        // an exact or smaller parent size win.
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float startX() {
        return getPaddingLeft() + radius;
    }

    private float endX() {
        return getWidth() - getPaddingRight() - radius;
    }

    private float toX(float value) {
        // Linear map: on a track from 30 to 1000 px, value 58 lands at 30 + 40 * 970 / 81 ≈ 509
        // px.
        return startX() + (value - MIN) * (endX() - startX()) / (MAX - MIN);
    }

    private float toValue(float x) {
        float value = MIN + (x - startX()) * (MAX - MIN) / (endX() - startX());
        return Math.max(MIN, Math.min(MAX, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(startX(), y, endX(), y, paint);
        paint.setColor(Color.rgb(0x57, 0xae, 0xf5));
        canvas.drawLine(toX(leftValue), y, toX(rightValue), y, paint);
        canvas.drawCircle(toX(leftValue), y, radius, paint);
        canvas.drawCircle(toX(rightValue), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(x - toX(leftValue));
                float toRight = Math.abs(x - toX(rightValue));
                // When the thumbs meet, the side of the touch picks the one that can move there.
                if (toLeft < toRight || (toLeft == toRight && x < toX(leftValue))) {
                    dragging = 1;
                } else {
                    dragging = 2;
                }
                // Returning true on down claims the gesture, which is needed to receive the MOVE
                // events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) {
                    // Capping at the other thumb keeps left ≤ right, so the thumbs can meet but
                    // not cross.
                    leftValue = Math.min(toValue(x), rightValue);
                } else if (dragging == 2) {
                    rightValue = Math.max(toValue(x), leftValue);
                }
                invalidate();
                if (onRangeListener != null) {
                    onRangeListener.onRange(leftValue, rightValue);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
