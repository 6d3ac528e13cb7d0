// Stand-in for the ColorSeekBar library, which the registry doesn't serve: a bar whose thumb
// picks a colour along a gradient, with an optional second bar for transparency (left opaque,
// right clear); each move is reported to the OnColorChangeListener.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Maps a thumb position from 0 to maxPosition onto a fraction of the COLORS gradient, blending the
 * two neighbouring colours in colorAt: position 50 of 100 gives 0.5 × 7 = 3.5, so halfway from
 * green to cyan, rgb(0, 255, 128). On the alpha row, position 0 gives alpha 255 and maxPosition
 * gives 0. A touch picks the row from the Y of ACTION_DOWN, turns X into a clamped position,
 * redraws and reports getColor() to the listener.
 */
public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private int maxPosition = 100;
    private int colorBarPosition;
    private int alphaBarPosition;
    private boolean showAlphaBar;
    private float barHeight;
    private float thumbHeight;
    private float barMargin;
    private boolean touchingAlphaBar;
    private OnColorChangeListener onColorChangeListener;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    /**
     * The attribute set is only passed to View here, unlike the library, which reads its own
     * layout attributes such as showAlphaBar and barHeight from it; here they stay at their
     * defaults until the setters are called.
     */
    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        barHeight = 5 * density;
        thumbHeight = 20 * density;
        barMargin = 5 * density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.DKGRAY);
        strokePaint.setStrokeWidth(density);
    }

    public void setMaxPosition(int maxPosition) {
        this.maxPosition = Math.max(1, maxPosition);
        invalidate();
    }

    public void setColorBarPosition(int position) {
        colorBarPosition = clamp(position);
        invalidate();
    }

    public void setAlphaBarPosition(int position) {
        alphaBarPosition = clamp(position);
        invalidate();
    }

    public void setShowAlphaBar(boolean show) {
        showAlphaBar = show;
        requestLayout();
        invalidate();
    }

    /** Sizes are in dp. */
    public void setBarHeight(float dp) {
        barHeight = dp * density;
        requestLayout();
    }

    public void setThumbHeight(float dp) {
        thumbHeight = dp * density;
        requestLayout();
    }

    public void setBarMargin(float dp) {
        barMargin = dp * density;
        requestLayout();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        onColorChangeListener = listener;
    }

    /** The picked colour, with the alpha bar's transparency when that bar is shown. */
    public int getColor() {
        int color = colorAt(colorBarPosition / (float) maxPosition);
        int alpha = showAlphaBar ? 255 - Math.round(255f * alphaBarPosition / maxPosition) : 255;
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(thumbHeight + (showAlphaBar ? barMargin + thumbHeight : 0))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = barLeft();
        float right = getWidth() - getPaddingRight() - thumbHeight / 2;
        if (right <= left) {
            return;
        }
        drawBar(canvas, left, right, rowCenter(false), COLORS, colorBarPosition);
        if (showAlphaBar) {
            int color = colorAt(colorBarPosition / (float) maxPosition);
            drawBar(canvas, left, right, rowCenter(true),
                    new int[]{color | 0xFF000000, color & 0x00FFFFFF}, alphaBarPosition);
        }
    }

    private void drawBar(Canvas canvas, float left, float right, float centerY, int[] colors, int position) {
        barPaint.setShader(new LinearGradient(left, 0, right, 0, colors, null, Shader.TileMode.CLAMP));
        RectF bar = new RectF(left, centerY - barHeight / 2, right, centerY + barHeight / 2);
        canvas.drawRoundRect(bar, barHeight / 2, barHeight / 2, barPaint);
        float x = left + (right - left) * position / maxPosition;
        thumbPaint.setColor(getColor());
        canvas.drawCircle(x, centerY, thumbHeight / 2 - density, thumbPaint);
        canvas.drawCircle(x, centerY, thumbHeight / 2 - density, strokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchingAlphaBar = showAlphaBar && event.getY() > getPaddingTop() + thumbHeight + barMargin / 2;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        float left = barLeft();
        float width = getWidth() - getPaddingRight() - thumbHeight / 2 - left;
        if (width <= 0) {
            return true;
        }
        int position = clamp(Math.round((event.getX() - left) / width * maxPosition));
        if (touchingAlphaBar) {
            alphaBarPosition = position;
        } else {
            colorBarPosition = position;
        }
        invalidate();
        if (onColorChangeListener != null) {
            onColorChangeListener.onColorChangeListener(colorBarPosition, alphaBarPosition, getColor());
        }
        return true;
    }

    private float barLeft() {
        return getPaddingLeft() + thumbHeight / 2;
    }

    private float rowCenter(boolean alphaRow) {
        return getPaddingTop() + thumbHeight / 2 + (alphaRow ? thumbHeight + barMargin : 0);
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(maxPosition, position));
    }

    /** The gradient's colour at a fraction 0..1 of the bar, opaque. */
    private static int colorAt(float fraction) {
        float scaled = Math.max(0f, Math.min(1f, fraction)) * (COLORS.length - 1);
        int index = Math.min((int) scaled, COLORS.length - 2);
        float t = scaled - index;
        int from = COLORS[index];
        int to = COLORS[index + 1];
        return Color.rgb(
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }
}
