// Stand-in for the Android Image Cropper library, which the registry doesn't serve: an image
// view with a crop frame the user drags by its corners or moves whole; getCroppedImage() gives
// the framed part of the bitmap.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    private final RectF cropRect = new RectF();
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchRadius;
    private final float minSize;
    private boolean frameReset = true;
    // Which corner is dragged (0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left), 4 when
    // the frame is moved, -1 when nothing.
    private int dragging = -1;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minSize = 32 * density;
        shadePaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * density);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        frameReset = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        frameReset = true;
    }

    /** The framed part of the image at the bitmap's own size, or null when there is no bitmap. */
    public Bitmap getCroppedImage() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if (frameReset || cropRect.isEmpty()) {
            return bitmap;
        }
        Matrix inverse = new Matrix();
        toView().invert(inverse);
        // From the drawable's size to the bitmap's, in case they differ by density.
        inverse.postScale(bitmap.getWidth() / (float) drawable.getIntrinsicWidth(),
                bitmap.getHeight() / (float) drawable.getIntrinsicHeight());
        RectF region = new RectF(cropRect);
        inverse.mapRect(region);
        int left = Math.max(0, Math.round(region.left));
        int top = Math.max(0, Math.round(region.top));
        int right = Math.min(bitmap.getWidth(), Math.round(region.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(region.bottom));
        if (right <= left || bottom <= top) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF image = imageBounds();
        if (image == null) {
            return;
        }
        if (frameReset) {
            cropRect.set(image);
            frameReset = false;
        }
        canvas.drawRect(0, 0, getWidth(), cropRect.top, shadePaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF image = imageBounds();
        if (image == null || frameReset) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = cornerAt(x, y);
                if (dragging < 0 && cropRect.contains(x, y)) {
                    dragging = 4;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                drag(x, y, image);
                invalidate();
                break;
            default:
                dragging = -1;
                break;
        }
        lastX = x;
        lastY = y;
        return dragging >= 0;
    }

    private void drag(float x, float y, RectF image) {
        switch (dragging) {
            case 0:
                cropRect.left = clamp(x, image.left, cropRect.right - minSize);
                cropRect.top = clamp(y, image.top, cropRect.bottom - minSize);
                break;
            case 1:
                cropRect.right = clamp(x, cropRect.left + minSize, image.right);
                cropRect.top = clamp(y, image.top, cropRect.bottom - minSize);
                break;
            case 2:
                cropRect.right = clamp(x, cropRect.left + minSize, image.right);
                cropRect.bottom = clamp(y, cropRect.top + minSize, image.bottom);
                break;
            case 3:
                cropRect.left = clamp(x, image.left, cropRect.right - minSize);
                cropRect.bottom = clamp(y, cropRect.top + minSize, image.bottom);
                break;
            case 4:
                float dx = clamp(x - lastX, image.left - cropRect.left, image.right - cropRect.right);
                float dy = clamp(y - lastY, image.top - cropRect.top, image.bottom - cropRect.bottom);
                cropRect.offset(dx, dy);
                break;
            default:
                break;
        }
    }

    private int cornerAt(float x, float y) {
        float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= touchRadius) {
                return i;
            }
        }
        return -1;
    }

    /** Maps bitmap coordinates to this view's coordinates. */
    private Matrix toView() {
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    /** Where the image is drawn in this view, or null without an image. */
    private RectF imageBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        toView().mapRect(bounds);
        return bounds;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
