/*
 * Backend stand-in routes for the home dashboard, settings, property information, announcements and
 * updates. The dashboard counters are counted from the tenant's stored inquiries ("inquiry" area)
 * and unpaid invoices ("billing" area, through BillingRoutes); the promo banners are the "feeds" area's promos; the rest lives in
 * the "home" seed area. A new photo or language is stored on the account, so the profile shows it.
 */
package co.ixnotor.stub.backend;

import static co.ixnotor.stub.backend.BackendState.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class HomeRoutes {
    /** Announcements per page. */
    static final int PER_PAGE = 5;
    private static final String[] STATUSES = {"new", "reschedule", "in_progress", "confirmed", "assigned", "process",
            "received", "inspection", "work_done"};

    private HomeRoutes() {
    }

    static void register(BackendStub backend) {
        BackendState state = backend.state;

        // ---- Dashboard ----
        backend.route("GET", "api/dashboard/counts", r -> {
            String tenantId = BackendState.ownTenant(r.user(), r.required("tenant_id"));
            JsonObject byStatus = new JsonObject();
            for (String status : STATUSES) {
                byStatus.addProperty(status, 0);
            }
            // Helpdesk tickets are kept with the inquiries but are not counted as inquiries.
            for (JsonElement element : state.list("inquiry", "inquiries")) {
                JsonObject inquiry = element.getAsJsonObject();
                String status = text(inquiry, "status").toLowerCase(Locale.ROOT).replace('-', '_').replace(' ', '_');
                if (tenantId.equals(text(inquiry, "tenant_id")) && byStatus.has(status)
                        && !InquiryDetailRoutes.HELPDESK.equals(text(inquiry, "request_type_id"))) {
                    byStatus.addProperty(status, byStatus.get(status).getAsInt() + 1);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("out_standing", BillingRoutes.rupiah(BillingRoutes.tenantOutstanding(state, tenantId)));
            data.add("by_status", byStatus);
            return BackendStub.ok("Counts", data);
        });
        backend.route("GET", "api/dashboard/promo-banners", r -> {
            r.user();
            JsonArray ads = new JsonArray();
            for (JsonElement element : state.list("feeds", "promos")) {
                JsonObject promo = element.getAsJsonObject();
                JsonObject banner = new JsonObject();
                for (String key : new String[]{"id", "image", "ads_name", "ads_detail"}) {
                    banner.add(key, promo.get(key));
                }
                ads.add(banner);
            }
            JsonObject data = new JsonObject();
            data.add("ads", ads);
            return BackendStub.ok("Promo banners", data);
        });

        // ---- Announcements (the detail is served with the feeds) and updates ----
        backend.route("GET", "api/announcements", r -> {
            BackendState.ownTenant(r.user(), r.required("tenant_id"));
            List<JsonObject> announcements = new ArrayList<>();
            for (JsonElement element : state.list("home", "announcements")) {
                announcements.add(element.getAsJsonObject());
            }
            announcements.sort(Comparator.comparing((JsonObject a) -> text(a, "start_date")).reversed());
            int page = r.param("page") == null ? 1 : Math.max(1, Integer.parseInt(r.param("page")));
            int lastPage = Math.max(1, (announcements.size() + PER_PAGE - 1) / PER_PAGE);
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * PER_PAGE; i < Math.min(announcements.size(), page * PER_PAGE); i++) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "subject", "start_date", "content"}) {
                    row.add(key, announcements.get(i).get(key));
                }
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("current_page", page);
            data.addProperty("last_page", lastPage);
            data.add("data", rows);
            return BackendStub.ok("Announcements", data);
        });
        backend.route("GET", "api/updates", r -> {
            String tenantId = BackendState.ownTenant(r.user(), r.required("tenant_id"));
            List<JsonObject> updates = new ArrayList<>();
            for (JsonElement element : state.list("home", "updates")) {
                if (tenantId.equals(text(element.getAsJsonObject(), "tenant_id"))) {
                    updates.add(element.getAsJsonObject());
                }
            }
            updates.sort(Comparator.comparing((JsonObject u) -> text(u, "created_at")).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject update : updates) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"message", "notif_image", "is_read", "request_id"}) {
                    row.add(key, update.get(key));
                }
                row.addProperty("diff_hour", ago(text(update, "created_at")));
                rows.add(row);
            }
            return BackendStub.ok("Updates", rows);
        });

        // ---- Property information ----
        backend.route("GET", "api/property-documents/{slug}", r -> {
            BackendState.ownTenant(r.user(), r.required("tenant_id"));
            JsonObject document = BackendState.require(state.list("home", "documents"), "slug", r.param("slug"),
                    "Document not found.");
            JsonObject data = new JsonObject();
            data.add("file", document.get("file"));
            return BackendStub.ok(text(document, "title"), data);
        });
        backend.route("GET", "api/property", r -> {
            BackendState.ownTenant(r.user(), r.required("tenant_id"));
            return BackendStub.ok("Property", state.area("home").getAsJsonObject("property"));
        });
        backend.route("GET", "api/emergency-contacts", r -> {
            BackendState.ownTenant(r.user(), r.required("tenant_id"));
            JsonObject data = new JsonObject();
            data.add("emergency_contacts", state.list("home", "emergency_contacts"));
            return BackendStub.ok("Emergency contacts", data);
        });

        // ---- Settings ----
        backend.route("GET", "api/languages", r -> {
            r.user();
            return BackendStub.ok("Languages", state.list("home", "languages"));
        });
        backend.route("PUT", "api/profile/language", r -> {
            JsonObject account = r.user();
            JsonObject language = BackendState.require(state.list("home", "languages"), "id", r.required("language_id"),
                    "The selected language is invalid.");
            account.add("language_id", language.get("id"));
            account.add("language_iso_code", language.get("iso_code"));
            account.add("language_caption", language.get("caption"));
            return BackendStub.ok("Your language has been changed.", AccountRoutes.profile(state, account, null));
        });
        backend.route("POST", "api/profile/photo", r -> {
            JsonObject account = r.user();
            Request.Upload image = r.files.get("image");
            if (image == null || image.fileName.isEmpty() || image.bytes.length == 0) {
                throw new BackendStub.Fail("The image field is required.");
            }
            account.addProperty("image_profile_fullpath", "/" + r.keep("profiles/" + image.fileName, image));
            return BackendStub.ok("Your photo has been changed.", null);
        });
        backend.route("POST", "api/auth/logout", r -> {
            r.user();
            state.revokeToken(r.header("Authorization").replaceFirst("^Bearer\\s+", ""));
            return BackendStub.ok("You have been logged out.", null);
        });
    }



    /** "Just now", "3 hours ago" or "2 days ago". */
    private static String ago(String createdAt) {
        long hours = Duration.between(LocalDateTime.parse(createdAt, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                LocalDateTime.now()).toHours();
        if (hours < 1) {
            return "Just now";
        }
        long amount = hours < 24 ? hours : hours / 24;
        return amount + (hours < 24 ? " hour" : " day") + (amount == 1 ? "" : "s") + " ago";
    }
}
