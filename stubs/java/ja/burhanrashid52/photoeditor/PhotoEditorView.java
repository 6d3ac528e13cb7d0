// Stand-in for the PhotoEditor library, which the registry doesn't serve: the view that shows
// the source image (getSource()) with a drawing layer over it, where PhotoEditor's brush draws
// strokes from the user's touches.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stacks a fit-centred image view under a full-size stroke layer. While drawing is enabled, the
 * layer turns each touch gesture, from down to up, into a round-capped path smoothed through the
 * midpoints of successive touch points, and stores the paths in order. Finishing a stroke empties
 * the undone list, and a cancelled gesture drops the unfinished stroke.
 */
public class PhotoEditorView extends RelativeLayout {

    private final ImageView source;
    final DrawingView drawingView;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        source.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(source, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        drawingView = new DrawingView(context);
        addView(drawingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getSource() {
        return source;
    }

    /** One brush stroke: its path in this view's coordinates and the paint it was drawn with. */
    static class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    /** The layer the strokes are drawn on; it takes touches only while drawing is on. */
    static class DrawingView extends View {

        final List<Stroke> strokes = new ArrayList<>();
        final List<Stroke> undone = new ArrayList<>();
        boolean drawingEnabled;
        float brushSize;
        int brushColor = 0xFF000000;
        private Stroke current;
        private float lastX;
        private float lastY;

        DrawingView(Context context) {
            super(context);
            brushSize = 10 * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (Stroke stroke : strokes) {
                canvas.drawPath(stroke.path, stroke.paint);
            }
            if (current != null) {
                canvas.drawPath(current.path, current.paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!drawingEnabled) {
                return false;
            }
            float x = event.getX();
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStrokeWidth(brushSize);
                    paint.setColor(brushColor);
                    current = new Stroke(new Path(), paint);
                    current.path.moveTo(x, y);
                    // A dot for a tap without a move.
                    current.path.lineTo(x + 0.1f, y);
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (current != null) {
                        current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (current != null) {
                        current.path.lineTo(x, y);
                        strokes.add(current);
                        undone.clear();
                        current = null;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    current = null;
                    break;
                default:
                    break;
            }
            lastX = x;
            lastY = y;
            invalidate();
            return true;
        }
    }
}
