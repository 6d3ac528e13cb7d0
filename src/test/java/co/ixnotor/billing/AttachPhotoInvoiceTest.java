/*
 * The proof of transfer (AttachPhotoInvoiceActivity): uploaded with its caption,
 * drawn on, saved and cropped first, and an uploaded one viewed read-only.
 */
package co.ixnotor.billing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AttachPhotoInvoiceActivity;
import co.ixnotor.ixnotor.activity.MainActivity;

import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AttachPhotoInvoiceTest extends BillingTestBase {
    private AttachPhotoInvoiceActivity screen;

    /** Opens the editor as PayInvoiceActivity does with the picked photo. */
    private void open(String invoiceId) throws Exception {
        // The extras go as name and value pairs. "active" marks a freshly picked photo to edit and
        // send. totalPayment 755000 and the invoice id become the amount and the invoice of the
        // manual payment that the upload creates.
        screen = start(AttachPhotoInvoiceActivity.class, "imagePath", image("transfer.png").getAbsolutePath(),
                "newImage", "active", "totalPayment", 755000, "invoiceId", invoiceId);
    }

    /**
     * The caption is typed before the button is clicked because the stored attachment's caption,
     * checked later, is read from this field when the upload runs.
     */
    private void upload(String caption) {
        ((EditText) screen.findViewById(R.id.et_caption)).setText(caption);
        click(screen.findViewById(R.id.btn_caption));
    }

    @Test
    public void uploadsTheProofWithItsCaption() throws Exception {
        open("501");
        assertEquals(string(R.string.title_editor_photo), text(screen, R.id.tv_title));
        upload("May service charge");
        // The expected text is the dialog's title, then " | ", then its body. A successful upload
        // uses the app name as its title.
        assertEquals(string(R.string.app_name) + " | Your proof of transfer has been sent. The finance team will confirm it.", awaitMessage());
        JsonObject transfer = lastPayment();
        assertEquals("manual", transfer.get("type").getAsString());
        assertEquals(755000, transfer.get("amount").getAsInt());
        // A new manual transfer is stored with status_confirm "0". This agrees with the message
        // saying the finance team has yet to confirm it.
        assertEquals("0", transfer.get("status_confirm").getAsString());
        JsonObject proof = transfer.getAsJsonArray("attachments").get(0).getAsJsonObject();
        assertEquals("May service charge", proof.get("caption").getAsString());
        // The stored filename is the payments folder, then the new payment's id, a dash and the
        // picked file's name. The id is read back from the stored payment because it is only known
        // once the upload has created it.
        assertEquals("payments/" + transfer.get("id").getAsString() + "-transfer.png", proof.get("filename").getAsString());
        closeMessage();
        // Closing the success message sends the resident to the main screen with an empty
        // startMain extra and ends the editor.
        assertEquals("", started(screen, MainActivity.class).getStringExtra("startMain"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void drawsUndoesRedoesSavesAndCropsBeforeUploading() throws Exception {
        open("501");
        // Drawing mode shows the canvas and the colour picker and hides the comment row, so no
        // caption can be sent mid-drawing.
        click(screen.findViewById(R.id.relative_draw));
        assertEquals(View.VISIBLE, visibility(screen, R.id.photo_editor_view));
        assertEquals(View.VISIBLE, visibility(screen, R.id.frame_color_layout));
        assertEquals(View.GONE, visibility(screen, R.id.linear_comment));
        click(screen.findViewById(R.id.relative_undo));
        click(screen.findViewById(R.id.relative_redo));
        click(screen.findViewById(R.id.relative_save));
        // Saving the drawing finishes asynchronously. The test polls until the plain photo view is
        // back instead of asserting right away. After that, the save button hides and the comment
        // row returns.
        await("the drawing to be saved", () -> visibility(screen, R.id.photo_view) == View.VISIBLE);
        assertEquals(View.GONE, visibility(screen, R.id.relative_save));
        assertEquals(View.VISIBLE, visibility(screen, R.id.linear_comment));

        // The crop button launches CropImageActivity. Robolectric never runs it, so the test reads
        // the launched intent and answers it itself.
        click(screen.findViewById(R.id.relative_crop));
        Intent crop = started(screen, CropImageActivity.class);
        // The crop screen hands back the cropped file the way the cropper does.
        Uri cropped = Uri.fromFile(image("cropped.png"));
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("crop_image_result_uri", cropped));
        assertEquals(View.VISIBLE, visibility(screen, R.id.photo_view));
        upload("Cropped");
        awaitMessage();
        // Only the suffix is compared because the prefix holds the new payment's id.
        // "-cropped.png" shows that the cropped file replaced transfer.png before the upload.
        assertTrue(lastPayment().getAsJsonArray("attachments").get(0).getAsJsonObject().get("filename").getAsString().endsWith("-cropped.png"));
    }

    @Test
    public void anUploadedProofIsShownReadOnly() {
        // "showImage" opens an already uploaded proof from the media host. No invoice or amount
        // extras are passed because nothing can be sent from this view.
        screen = start(AttachPhotoInvoiceActivity.class, "imagePath", string(R.string.host_media) + "/payments/604-water-may.jpg", "newImage", "showImage");
        assertEquals(string(R.string.title_display_image), text(screen, R.id.tv_title));
        assertEquals(View.VISIBLE, visibility(screen, R.id.photo_view));
        assertEquals(View.GONE, visibility(screen, R.id.linear_editor));
        assertEquals(View.GONE, visibility(screen, R.id.relative_comment));
    }

    @Test
    public void aProofForAPaidInvoiceIsRefused() throws Exception {
        // Invoice 503 is one of the seeded paid invoices, so the backend refuses any new proof for
        // it.
        open("503");
        upload("April again");
        assertEquals(string(R.string.title_error_attachment_invoice) + " | Invoice INV/HH/2024/04/0101 has already been paid.", awaitMessage());
        // The seeded data holds four payments, so a count still at 4 shows that the refused upload
        // stored nothing.
        assertEquals(4, payments().size());
    }
}
