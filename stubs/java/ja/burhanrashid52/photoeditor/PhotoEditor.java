// Stand-in for the PhotoEditor library, which the registry doesn't serve: a brush on a
// PhotoEditorView (colour, size, undo, redo) that saves the source image with the strokes drawn
// on it to a file.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PhotoEditor {

    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView photoEditorView;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.photoEditorView = photoEditorView;
        }

        /** Text is not offered by this stand-in, so the flag changes nothing. */
        public Builder setPinchTextScalable(boolean pinchTextScalable) {
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(context, photoEditorView);
        }
    }

    private final float density;
    private final PhotoEditorView photoEditorView;
    private final PhotoEditorView.DrawingView drawingView;

    private PhotoEditor(Context context, PhotoEditorView photoEditorView) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.photoEditorView = photoEditorView;
        this.drawingView = photoEditorView.drawingView;
    }

    public void setBrushDrawingMode(boolean brushDrawingMode) {
        drawingView.drawingEnabled = brushDrawingMode;
    }

    /** The stroke width in dp, for the strokes drawn from now on. */
    public void setBrushSize(float size) {
        drawingView.brushSize = size * density;
    }

    public void setBrushColor(int color) {
        drawingView.brushColor = color;
    }

    public void undo() {
        if (!drawingView.strokes.isEmpty()) {
            drawingView.undone.add(drawingView.strokes.remove(drawingView.strokes.size() - 1));
            drawingView.invalidate();
        }
    }

    public void redo() {
        if (!drawingView.undone.isEmpty()) {
            drawingView.strokes.add(drawingView.undone.remove(drawingView.undone.size() - 1));
            drawingView.invalidate();
        }
    }

    /**
     * Draws the strokes onto the source bitmap at its own size and writes it to imagePath (PNG
     * for a .png name, JPEG otherwise); the listener hears back on the main thread. Once saved,
     * the strokes are in the file, so the drawing layer is cleared.
     */
    public void saveAsFile(final String imagePath, final OnSaveListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final Bitmap composed;
        try {
            composed = compose();
        } catch (RuntimeException e) {
            mainHandler.post(() -> listener.onFailure(e));
            return;
        }
        new Thread(() -> {
            try (OutputStream out = new FileOutputStream(imagePath)) {
                Bitmap.CompressFormat format = imagePath.toLowerCase().endsWith(".png")
                        ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                if (!composed.compress(format, 100, out)) {
                    throw new IOException("Cannot encode " + imagePath);
                }
                mainHandler.post(() -> {
                    drawingView.strokes.clear();
                    drawingView.undone.clear();
                    drawingView.invalidate();
                    listener.onSuccess(imagePath);
                });
            } catch (final Exception e) {
                mainHandler.post(() -> listener.onFailure(e));
            }
        }).start();
    }

    private Bitmap compose() {
        ImageView source = photoEditorView.getSource();
        Drawable drawable = source.getDrawable();
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            Bitmap result = ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
            // The strokes are in view coordinates; the inverse of the image's matrix brings them
            // onto the drawable, then its size is scaled to the bitmap's.
            Matrix toView = new Matrix(source.getImageMatrix());
            toView.postTranslate(source.getPaddingLeft(), source.getPaddingTop());
            Matrix inverse = new Matrix();
            toView.invert(inverse);
            inverse.postScale(result.getWidth() / (float) drawable.getIntrinsicWidth(),
                    result.getHeight() / (float) drawable.getIntrinsicHeight());
            Canvas canvas = new Canvas(result);
            canvas.concat(inverse);
            for (PhotoEditorView.Stroke stroke : drawingView.strokes) {
                canvas.drawPath(stroke.path, stroke.paint);
            }
            return result;
        }
        // No bitmap to draw on: save what the view shows.
        if (photoEditorView.getWidth() == 0 || photoEditorView.getHeight() == 0) {
            throw new IllegalStateException("Nothing to save: the editor has no image and no size");
        }
        Bitmap result = Bitmap.createBitmap(photoEditorView.getWidth(), photoEditorView.getHeight(), Bitmap.Config.ARGB_8888);
        photoEditorView.draw(new Canvas(result));
        return result;
    }
}
