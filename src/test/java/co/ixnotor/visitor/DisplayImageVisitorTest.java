/*
 * The visitor photo screen: DisplayImageVisitorActivity opened by the add-visitor
 * form to crop, draw on and caption the picked photo, and opened read-only.
 */
package co.ixnotor.visitor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AddVisitorActivity;
import co.ixnotor.ixnotor.activity.DisplayImageVisitorActivity;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test writes its own white JPEG files into the app cache with photo, so no image resources
 * are needed; screens are driven by clicks, and results are passed between activities by hand
 * through the Robolectric shadows.
 */
public class DisplayImageVisitorTest extends VisitorTestBase {

    /** A white photo of the size, saved as a JPEG in the cache dir. */
    private String photo(String name, int width, int height) throws Exception {
        // ARGB_8888 with eraseColor gives a uniform white image, so the only visible change in the
        // file later comes from the drawing.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The try-with-resources closes the stream before the path is returned, so the JPEG at
            // quality 95 is fully written when the screen reads it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }

    private static void layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor to exactly 720 by 1280 pixels whatever its content wants,
        // giving child views a real size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0; the event goes straight to the
        // view and is not recycled.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Depth-first search for the first Button whose text equals the label exactly, visiting
     * children in order; returns null when none matches.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return (Button) view;
        }
        // The instanceof check sits in the loop condition, so a leaf view that is not the wanted
        // button skips the loop and returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void cropsDrawsAndCaptionsAndTheEditReachesTheUpload() throws Exception {
        AddVisitorActivity form = start(AddVisitorActivity.class);
        click(form.findViewById(R.id.iv_add_photo));
        pickImage(form, photo("door.jpg", 400, 300));
        // The intent the form launched is kept: it opens the screen here and is reused later as
        // the request intent when the result is handed back to the form.
        Intent opened = started(form, DisplayImageVisitorActivity.class);
        DisplayImageVisitorActivity screen = start(DisplayImageVisitorActivity.class, opened);
        assertEquals(string(R.string.title_editor_photo), text(screen, R.id.tv_title));
        assertEquals(View.VISIBLE, visibility(screen, R.id.linear_editor));

        // Crop: the cropper hands back a new file.
        click(screen.findViewById(R.id.relative_crop));
        Intent cropping = started(screen, CropImageActivity.class);
        CropImageActivity cropper = start(CropImageActivity.class, cropping);
        // The cropper's confirm button is found by its label, since the test has no id for it.
        click(button(cropper.getWindow().getDecorView(), "Crop"));
        // The cropper's result code and intent are delivered to the screen by hand, as if the
        // cropper had returned.
        shadowOf(screen).receiveResult(cropping, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(View.VISIBLE, visibility(screen, R.id.photo_view));
        File cropped = new File(CropImage.getActivityResult(shadowOf(cropper).getResultIntent()).getUri().getPath());
        // The cropped bytes are kept so the later check can prove that the drawing changed this
        // same file.
        byte[] beforeDrawing = Files.readAllBytes(cropped.toPath());
        // Draw a black line across the middle of the cropped photo and save it.
        click(screen.findViewById(R.id.relative_draw));
        // Without a layout pass the editor's width and height read below would still be zero, and
        // every touch would land at the origin.
        layOut(screen);
        PhotoEditorView editor = screen.findViewById(R.id.photo_editor_view);
        float middle = editor.getHeight() / 2f;
        // Down at the left edge, a move to half the width, up at the right edge, all at half the
        // height; an editor 600 wide would get x = 0, 300 and 600.
        touch(editor, MotionEvent.ACTION_DOWN, 0, middle);
        touch(editor, MotionEvent.ACTION_MOVE, editor.getWidth() / 2f, middle);
        touch(editor, MotionEvent.ACTION_UP, editor.getWidth(), middle);
        click(screen.findViewById(R.id.relative_save));
        // Saving finishes asynchronously; the save button being hidden marks that it is done.
        await("the drawing to be saved", () -> visibility(screen, R.id.relative_save) == View.GONE);

        // A second photo, then the caption sends both back to the form.
        click(screen.findViewById(R.id.iv_add_image));
        pickImage(screen, photo("car.jpg", 200, 200));
        // Two items: the cropped and edited photo plus the newly picked one.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_add_image)).getAdapter().getItemCount());
        ((EditText) screen.findViewById(R.id.et_caption)).setText("Front door");
        click(screen.findViewById(R.id.btn_caption));
        // The same result code 14 is fed to the form below when this result is returned.
        assertEquals(14, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());

        assertEquals(2, AddVisitorActivity.addImageModelList.size());
        // The caption lands on index 1, the photo added last; the list is static and is cleared
        // before each test.
        assertEquals("Front door", AddVisitorActivity.addImageModelList.get(1).getNote());
        // The form holds the cropped file, which the drawing was saved over.
        File edited = new File(AddVisitorActivity.addImageModelList.get(0).getPathImage());
        assertEquals(cropped, edited);
        assertFalse(Arrays.equals(beforeDrawing, Files.readAllBytes(edited.toPath())));

        // The data is null, so the two rows counted next can only come from the shared static
        // list.
        shadowOf(form).receiveResult(opened, 14, null);
        assertEquals(2, count(form.findViewById(R.id.rv_add_image)));
        click(form.findViewById(R.id.rb_blacklist));
        ((EditText) form.findViewById(R.id.et_blacklist_name)).setText("Joko Susilo");
        click(form.findViewById(R.id.btn_submit));
        awaitMessage();
        // The stored image path ends with the edited file's name, which shows that the upload sent
        // the drawn-over crop.
        assertEquals("visitors/" + edited.getName(), storedNamed("Joko Susilo").get("visitor_image").getAsString());
    }

    @Test
    public void showsAPhotoReadOnly() throws Exception {
        // The extras open the screen with an existing path and newImage set to showImage, which is
        // the read-only case checked below.
        DisplayImageVisitorActivity screen = start(DisplayImageVisitorActivity.class,
                "imagePath", photo("visitor.jpg", 120, 160), "newImage", "showImage");
        assertEquals(string(R.string.title_display_image), text(screen, R.id.tv_title));
        assertEquals(View.GONE, visibility(screen, R.id.linear_editor));
        assertEquals(View.GONE, visibility(screen, R.id.iv_add_image));
        assertEquals(View.GONE, visibility(screen, R.id.relative_comment));
        assertEquals(View.VISIBLE, visibility(screen, R.id.photo_view));
        // The image is loaded asynchronously, so the test waits for a drawable instead of
        // asserting at once.
        await("the photo", () -> ((ImageView) screen.findViewById(R.id.photo_view)).getDrawable() != null);
        // assertNotEquals accepts either GONE or INVISIBLE for the editor.
        assertNotEquals(View.VISIBLE, visibility(screen, R.id.photo_editor_view));
    }
}
