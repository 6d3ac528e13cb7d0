/*
 * Property information: the information section (InformationFragment), InformationPropertyActivity
 * and AboutPropertyActivity: the documents download from the stand-in and open as PDFs, the property with its facilities, and the
 * emergency contacts go to the dialer.
 */
package co.ixnotor.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AboutPropertyActivity;
import co.ixnotor.ixnotor.activity.InformationPropertyActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.OpenPdfFileActivity;
import co.ixnotor.ixnotor.fragment.InformationFragment;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InformationTest extends HomeTestBase {

    @Test
    public void informationSectionOpensTheDocumentsTheAboutPageAndTheDialer() throws Exception {
        MainActivity main = openMain();
        // section clicks the drawer row and idles the main looper, so the fragment read back is
        // the one now placed in the main frame.
        assertTrue(section(main, R.id.relative_menu_information) instanceof InformationFragment);
        // The rows show once their data is stored, on the next refresh.
        assertEquals(View.GONE, main.findViewById(R.id.relative_house_rules).getVisibility());
        IxnotorPreference preference = new IxnotorPreference(app);
        // The three stored values are written by the app's own load, so the test polls until none
        // is null; refreshing before that would leave the rows hidden.
        await("the stored information", () -> preference.getHouseRules() != null
                && preference.getEmergencyProcedure() != null && preference.getEmergencyContact() != null);
        // Pulling the swipe layout runs the section's refresh, which reads the stored values again
        // and makes all three rows visible.
        pull(main.findViewById(R.id.swipe_layout_information));
        for (int row : new int[]{R.id.relative_house_rules, R.id.relative_emergency_procedure, R.id.relative_emergency_contact}) {
            assertEquals(View.VISIBLE, main.findViewById(row).getVisibility());
        }

        click(main.findViewById(R.id.relative_house_rules));
        // started checks that the row asked for the PDF viewer and returns its intent; the extras
        // carry a title key and a document URL built from the host_app string.
        Intent rules = started(main, OpenPdfFileActivity.class);
        assertEquals("houseRule", rules.getStringExtra("openPdfTitle"));
        assertEquals(string(R.string.host_app) + "/documents/house-rules.pdf", rules.getStringExtra("fileHouseRule"));
        // The file loader downloads it from the stand-in (the host setting) and hands it to the viewer.
        OpenPdfFileActivity pdf = start(OpenPdfFileActivity.class, rules);
        // The progress bar going to GONE marks the end of the download, and only then is the file
        // expected under the app's files directory.
        await("the download", () -> pdf.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        File file = new File(app.getFilesDir(), "IXNOTOR_PDF/house-rules.pdf");
        // Reading the saved bytes and checking the PDF header shows that real content was written,
        // not just that the file exists.
        assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("%PDF-"));
        // Each document row puts its URL under its own extra key, here fileEmergencyProcedure
        // rather than fileHouseRule.
        click(main.findViewById(R.id.relative_emergency_procedure));
        assertEquals(string(R.string.host_app) + "/documents/emergency-procedure.pdf",
                started(main, OpenPdfFileActivity.class).getStringExtra("fileEmergencyProcedure"));
        click(main.findViewById(R.id.relative_about_property));
        // The about row passes the MyProperty extra with the same fixed value that the about-page
        // test below starts with.
        assertEquals("NO_SAAS", started(main, AboutPropertyActivity.class).getStringExtra("MyProperty"));

        // A number with no "+" or leading 0 is dialled as international.
        click(main.findViewById(R.id.relative_emergency_contact));
        // Picks the second entry of the contact list; the confirm dialog then shows the number in
        // the international form it will be dialled in, with the "+" added.
        pickFromList(1);
        assertEquals(" | +6221555010", awaitMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        Intent dial = awaitStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+6221555010", dial.getDataString());
    }

    @Test
    public void propertyInformationShowsItsRowsAndOpensThem() {
        // Started directly with title and tenantId extras: the title shows as given, while the
        // document rows only appear once their data loads.
        InformationPropertyActivity info = start(InformationPropertyActivity.class, "title", "Maple Court", "tenantId", "1");
        assertEquals("Maple Court", text(info, R.id.tv_title));
        await("the documents", () -> info.findViewById(R.id.relative_house_rules).getVisibility() == View.VISIBLE
                && info.findViewById(R.id.relative_emergency_procedure).getVisibility() == View.VISIBLE);
        click(info.findViewById(R.id.relative_house_rules));
        // On this screen the URL is built from host_portal, not host_app as in the drawer section,
        // so the two screens take their document links from different host settings.
        assertEquals(string(R.string.host_portal) + "/documents/house-rules.pdf",
                started(info, OpenPdfFileActivity.class).getStringExtra("fileHouseRule"));
        click(info.findViewById(R.id.relative_about_property));
        // The tenantId extra is passed on to the about screen unchanged.
        assertEquals("1", started(info, AboutPropertyActivity.class).getStringExtra("tenantId"));
    }

    @Test
    public void anotherResidentsUnitShowsTheServerMessage() {
        // Tenant "2" is not the signed-in resident's unit, so the screen shows its error title
        // followed by the server's message.
        start(InformationPropertyActivity.class, "title", "Maple Court", "tenantId", "2");
        assertEquals(string(R.string.title_error_appartment_info) + " | Unit not found.", awaitMessage());
    }

    @Test
    public void aboutPropertyShowsThePropertyAndItsFacilities() {
        // With both extras set, the page loads the property by tenantId and fills in the name,
        // address, description and facility list.
        AboutPropertyActivity about = start(AboutPropertyActivity.class, "MyProperty", "NO_SAAS", "tenantId", "1");
        await("the property", () -> "Maple Court".equals(text(about, R.id.tv_property_name)));
        assertEquals("12 Harbor Street, Harbor Heights", text(about, R.id.tv_address));
        // trim drops surrounding whitespace, so only the description's words are compared.
        assertEquals("Two residential towers with a garden, a pool and a gym.", text(about, R.id.tv_description).trim());
        RecyclerView facilities = about.findViewById(R.id.rv_facilities);
        assertEquals(3, count(facilities));
        // The first facility row holds name, days and hours in three separate views, joined here
        // so one assertion checks them all.
        View pool = row(facilities, 0);
        assertEquals("Swimming Pool | Tuesday - Sunday | 06:00 - 20:00",
                text(pool, R.id.tv_title) + " | " + text(pool, R.id.tv_date) + " | " + text(pool, R.id.tv_time));
    }
}
