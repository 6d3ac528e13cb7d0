/*
 * Backend stand-in routes for visitors: expected guests, the blacklist, history and check-out.
 * Every visitor of the "visitor" seed area belongs to a tenant; the lists answer the visitors of
 * the signed-in account's units (the app sends no tenant with them). A guest is upcoming until the
 * check-out is recorded, then it is history. Opening a visitor marks it read.
 */
package co.ixnotor.stub.backend;

import static co.ixnotor.stub.backend.BackendState.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class VisitorRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] LIST_KEYS = {"id", "name", "type", "blacklist_reason", "read", "visitor_image",
            "eta_date", "eta_time", "check_in"};
    private static final String[] HISTORY_KEYS = {"id", "name", "type", "check_in", "check_out", "read", "visitor_image"};
    private static final String[] DETAIL_KEYS = {"id", "type", "name", "blacklist_reason", "visitor_image", "added_by",
            "phone_number", "plate_number", "id_number", "number_of_companion", "purpose", "eta_date", "eta_time",
            "check_in", "check_out"};

    private VisitorRoutes() {
    }

    static void register(BackendStub backend) {
        BackendState state = backend.state;
        backend.route("GET", "api/visitors/upcoming", r -> {
            List<JsonObject> guests = visitors(state, r, "GUEST", false);
            guests.sort(Comparator.comparing(v -> text(v, "eta_date") + " " + text(v, "eta_time")));
            return BackendStub.ok("Upcoming visitors", rows(guests, LIST_KEYS));
        });
        backend.route("GET", "api/visitors/blacklist", r -> {
            List<JsonObject> people = visitors(state, r, "BLACKLIST", false);
            people.sort(Comparator.comparing((JsonObject v) -> text(v, "created_at")).reversed());
            return BackendStub.ok("Blacklist", rows(people, LIST_KEYS));
        });
        backend.route("GET", "api/visitors/history", r -> {
            List<JsonObject> visits = visitors(state, r, "GUEST", true);
            visits.sort(Comparator.comparing((JsonObject v) -> text(v, "check_out")).reversed());
            JsonObject data = new JsonObject();
            data.add("visitors", rows(visits, HISTORY_KEYS));
            return BackendStub.ok("Visitor history", data);
        });
        backend.route("GET", "api/visitors/{id}", r -> {
            JsonObject visitor = own(state, r);
            visitor.addProperty("read", "1");
            return BackendStub.ok("Visitor detail", rows(List.of(visitor), DETAIL_KEYS).get(0));
        });
        backend.route("DELETE", "api/visitors/{id}", r -> {
            JsonObject visitor = own(state, r);
            if ("GUEST".equals(text(visitor, "type")) && !text(visitor, "check_in").isEmpty()) {
                throw new BackendStub.Fail("A visitor who has checked in can't be deleted.");
            }
            state.list("visitor", "visitors").remove(visitor);
            return BackendStub.ok("The visitor has been deleted.", null);
        });
        backend.route("POST", "api/visitors/{id}/check-out", r -> {
            JsonObject visitor = own(state, r);
            String time = r.required("check_out_time");
            parse(() -> LocalDateTime.parse(time, TIME), "check out time");
            if (!"GUEST".equals(text(visitor, "type")) || text(visitor, "check_in").isEmpty()) {
                throw new BackendStub.Fail("The visitor hasn't checked in.");
            }
            if (!text(visitor, "check_out").isEmpty()) {
                throw new BackendStub.Fail("The visitor has already checked out.");
            }
            visitor.addProperty("check_out", time);
            return BackendStub.ok("The visitor has checked out.", null);
        });
        backend.route("POST", "api/visitors/upcoming", r -> {
            JsonObject visitor = create(state, r, "guest");
            visitor.addProperty("phone_number", r.required("phone_number"));
            String date = r.required("eta_date");
            String time = r.required("eta_time");
            parse(() -> LocalDate.parse(date), "eta date");
            visitor.addProperty("eta_date", date);
            visitor.addProperty("eta_time", parse(() -> LocalTime.parse(time), "eta time").withNano(0)
                    .format(DateTimeFormatter.ofPattern("HH:mm:ss")));
            for (String key : new String[]{"plate_number", "number_of_companion", "purpose"}) {
                visitor.addProperty(key, r.param(key) == null ? "" : r.param(key));
            }
            return BackendStub.ok("The visitor has been added.", null);
        });
        backend.route("POST", "api/visitors/blacklist", r -> {
            JsonObject visitor = create(state, r, "blacklist");
            visitor.addProperty("blacklist_reason", r.param("blacklist_reason") == null ? "" : r.param("blacklist_reason"));
            return BackendStub.ok("The person has been added to the blacklist.", null);
        });
    }

    /** The tenant ids of the signed-in account's units. */
    private static List<String> tenants(Request r) {
        List<String> tenants = new ArrayList<>();
        for (JsonElement unit : r.user().getAsJsonArray("units")) {
            tenants.add(text(unit.getAsJsonObject(), "tenant_id"));
        }
        return tenants;
    }

    /** The account's visitors of the type; for guests, those checked out or those not. */
    private static List<JsonObject> visitors(BackendState state, Request r, String type, boolean checkedOut) {
        List<String> tenants = tenants(r);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.list("visitor", "visitors")) {
            JsonObject visitor = element.getAsJsonObject();
            if (tenants.contains(text(visitor, "tenant_id")) && type.equals(text(visitor, "type"))
                    && (type.equals("BLACKLIST") || checkedOut != text(visitor, "check_out").isEmpty())) {
                found.add(visitor);
            }
        }
        return found;
    }

    /** The visitor of the path's id, when it is one of the account's units'. */
    private static JsonObject own(BackendState state, Request r) {
        JsonObject visitor = BackendState.require(state.list("visitor", "visitors"), "id", r.param("id"), "Visitor not found.");
        if (!tenants(r).contains(text(visitor, "tenant_id"))) {
            throw new BackendStub.Fail("Visitor not found.");
        }
        return visitor;
    }

    /** Stores a new visitor or blacklist entry with the fields both forms send and its photo. */
    private static JsonObject create(BackendState state, Request r, String type) {
        JsonObject account = r.user();
        String tenantId = r.required("tenant_id");
        if (!tenants(r).contains(tenantId)) {
            throw new BackendStub.Fail("Unit not found.");
        }
        if (!type.equals(r.required("type"))) {
            throw new BackendStub.Fail("The selected type is invalid.");
        }
        JsonObject visitor = new JsonObject();
        visitor.addProperty("id", String.valueOf(state.nextId()));
        visitor.addProperty("tenant_id", tenantId);
        visitor.addProperty("type", type.toUpperCase());
        visitor.addProperty("name", r.required("name"));
        for (String key : new String[]{"location", "requester", "key"}) {
            visitor.addProperty(key, r.param(key));
        }
        visitor.addProperty("added_by", text(account, "full_name"));
        Request.Upload photo = r.files.get("visitor_image");
        if (photo == null || photo.fileName.isEmpty() || photo.bytes.length == 0) {
            visitor.add("visitor_image", JsonNull.INSTANCE);
        } else {
            visitor.addProperty("visitor_image", r.keep("visitors/" + photo.fileName, photo));
        }
        visitor.addProperty("eta_date", "0000-00-00");
        visitor.addProperty("eta_time", "00:00:00");
        visitor.add("check_in", JsonNull.INSTANCE);
        visitor.add("check_out", JsonNull.INSTANCE);
        visitor.addProperty("read", "1");
        visitor.addProperty("created_at", LocalDateTime.now().format(TIME));
        state.list("visitor", "visitors").add(visitor);
        return visitor;
    }

    private static JsonArray rows(List<JsonObject> visitors, String[] keys) {
        JsonArray rows = new JsonArray();
        for (JsonObject visitor : visitors) {
            JsonObject row = new JsonObject();
            for (String key : keys) {
                row.add(key, visitor.has(key) ? visitor.get(key).deepCopy() : JsonNull.INSTANCE);
            }
            rows.add(row);
        }
        return rows;
    }

    private interface Parse<T> {
        T get();
    }

    private static <T> T parse(Parse<T> parse, String field) {
        try {
            return parse.get();
        } catch (DateTimeParseException e) {
            throw new BackendStub.Fail("The " + field + " is not a valid date or time.");
        }
    }

}
