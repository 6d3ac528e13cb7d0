/*
 * Backend stand-in routes for creating inquiries of every type: the inquiry types with their
 * services, rooms and sub-categories, the price lists (housekeeping and daily needs), facilities and
 * their bookings, vehicle types and the tenant's vehicles, the partner merchants, and one create
 * route per type.
 *
 * A create checks the sender's unit, the type and what the type needs, then stores the inquiry in
 * inquiry.inquiries in the shape InquiryDetailRoutes describes (status "new", a new request_id):
 * every field sent, the detail's nested parts (building_request, facility_booking,
 * security_access, loading_request), the uploaded photos as media with their notes, and for priced
 * types an approved billing priced from the seeded lists, so the inquiry can be paid from its
 * detail. A facility booking occupies its slots: the bookings route reads them back.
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
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class InquiryRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private InquiryRoutes() {
    }

    /** What one create route adds to the stored inquiry once the common checks have passed. */
    private interface Form {
        void fill(JsonObject type, JsonObject inquiry);
    }

    static void register(BackendStub backend) {
        BackendState state = backend.state;

        backend.route("GET", "api/inquiry-types", r -> {
            BackendState.ownTenant(r.user(), r.required("tenant_id"));
            // helpdesk=true asks for the helpdesk type alone; the app asks for every type (false).
            boolean helpdesk = "true".equals(r.param("helpdesk"));
            JsonArray types = new JsonArray();
            for (JsonElement type : state.list("inquiry", "inquiry_types")) {
                if (!helpdesk || InquiryDetailRoutes.HELPDESK.equals(text(type.getAsJsonObject(), "id"))) {
                    types.add(type.deepCopy());
                }
            }
            return BackendStub.ok("Inquiry types", types);
        });
        backend.route("GET", "api/inquiry-types/{id}/detail-types", r -> {
            r.user();
            return BackendStub.ok("Detail types", where(state.list("inquiry", "detail_types"), "request_type_id", type(state, r.param("id")).get("id")));
        });
        backend.route("GET", "api/inquiry-types/{id}/prices", r -> {
            r.user();
            JsonArray prices = where(state.list("inquiry", "prices"), "request_type_id", type(state, r.param("id")).get("id"));
            // With a unit type: the cleaning-unit prices of that type alone.
            return BackendStub.ok("Prices", r.query.containsKey("unit_type") ? where(prices, "unit_type_id", r.query.get("unit_type")) : prices);
        });
        backend.route("GET", "api/facilities", r -> {
            r.user();
            return BackendStub.ok("Facilities", where(state.list("inquiry", "facilities"), "is_active", r.required("is_active")));
        });
        backend.route("GET", "api/facility-bookings", r -> {
            r.user();
            BackendState.require(state.list("inquiry", "facilities"), "facility_id", r.required("facility_id"), "Facility not found.");
            LocalDate day = date(r.required("date"), DateTimeFormatter.ofPattern("dd-MM-yyyy"), "date");
            JsonArray booked = new JsonArray();
            for (JsonObject booking : bookings(state, r.param("facility_id"), day.format(DAY))) {
                JsonObject slot = new JsonObject();
                slot.addProperty("start_time", text(booking, "start_time").substring(0, 5));
                slot.addProperty("end_time", text(booking, "end_time").substring(0, 5));
                booked.add(slot);
            }
            return BackendStub.ok("Booked times", booked);
        });
        backend.route("GET", "api/vehicle-types", r -> {
            r.user();
            return BackendStub.ok("Vehicle types", where(state.list("inquiry", "vehicle_types"), "is_active", r.required("is_active")));
        });
        backend.route("GET", "api/tenants/{id}/vehicles", r -> {
            String tenantId = BackendState.ownTenant(r.user(), r.param("id"));
            JsonArray vehicles = new JsonArray();
            for (JsonElement vehicle : where(state.list("inquiry", "vehicles"), "tenant_id", tenantId)) {
                if (text(vehicle.getAsJsonObject(), "type").equalsIgnoreCase(r.required("type"))) {
                    vehicles.add(vehicle);
                }
            }
            return BackendStub.ok("Vehicles", vehicles);
        });
        backend.route("GET", "api/merchants", r -> {
            BackendState.ownTenant(r.user(), r.required("tenant_id"));
            List<JsonElement> merchants = new ArrayList<>();
            state.list("inquiry", "merchants").forEach(merchant -> merchants.add(merchant.deepCopy()));
            merchants.sort(Comparator.comparingInt(merchant -> Integer.parseInt(text(merchant.getAsJsonObject(), "order"))));
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            merchants.forEach(list::add);
            data.add("merchants", list);
            return BackendStub.ok("Merchants", data);
        });

        backend.route("POST", "api/inquiries/engineering", r -> create(state, r, "13", (type, inquiry) -> {
            JsonObject child = null;
            for (JsonElement service : type.getAsJsonArray("services")) {
                if ("1".equals(text(service.getAsJsonObject(), "is_publish"))) {
                    JsonObject found = BackendState.find(service.getAsJsonObject().getAsJsonArray("childs"),
                            "request_detail_type_id", r.param("request_detail_type_id"));
                    child = found == null ? child : found;
                }
            }
            if (child == null) {
                throw new BackendStub.Fail("Please choose a service type.");
            }
            inquiry.add("type_name", child.get("type_name"));
            inquiry.addProperty("pref_time", prefTime(r));
            JsonArray areas = new JsonArray();
            for (String id : r.param("area_id") == null ? new String[0] : r.param("area_id").split(",")) {
                if (!id.isEmpty()) {
                    JsonObject area = new JsonObject();
                    area.add("area_name", BackendState.require(type.getAsJsonArray("areas"), "id", id, "Room not found.").get("area_name"));
                    areas.add(area);
                }
            }
            if (areas.size() > 0) {
                JsonObject buildingRequest = new JsonObject();
                buildingRequest.add("areas", areas);
                inquiry.add("building_request", buildingRequest);
            }
            inquiry.add("media", photos(r));
        }));
        backend.route("POST", "api/inquiries/housekeeping", r -> create(state, r, "4", (type, inquiry) -> {
            JsonObject price = price(state, "4", r.required("hk_request_price_id"));
            inquiry.addProperty("type_name", serviceName(type, text(price, "request_detail_type_id"), text(price, "name")));
            inquiry.addProperty("pref_time", prefTime(r));
            inquiry.add("media", photos(r));
            JsonArray lines = new JsonArray();
            lines.add(line(state, text(price, "name"), text(price, "price"), "1"));
            bill(state, inquiry, lines);
        }));
        backend.route("POST", "api/inquiries/access-card", r -> create(state, r, "5", (type, inquiry) -> {
            JsonObject service = service(type, r.param("service_id"));
            inquiry.add("type_name", service.get("service_name"));
            String cards = r.param("number_of_cards") == null ? "" : r.param("number_of_cards");
            if (cards.isEmpty() && (r.param("card_number") == null || r.param("card_number").isEmpty())) {
                throw new BackendStub.Fail("Please fill in the number of cards or the card number.");
            }
            if (!cards.isEmpty() && !cards.matches("[1-9][0-9]*")) {
                throw new BackendStub.Fail("The number of cards must be a number above zero.");
            }
            JsonObject securityAccess = new JsonObject();
            securityAccess.addProperty("number_of_cards", cards.isEmpty() ? "0" : cards);
            securityAccess.addProperty("card_number", r.param("card_number"));
            inquiry.add("security_access", securityAccess);
        }));
        backend.route("POST", "api/inquiries/facility-booking", r -> create(state, r, "9", (type, inquiry) -> {
            JsonObject facility = BackendState.require(where(state.list("inquiry", "facilities"), "is_active", "1"),
                    "facility_id", r.required("facility_id"), "Facility not found.");
            LocalDate day = date(r.required("event_date"), DAY, "event date");
            LocalTime start = time(r.required("start_time"));
            LocalTime end = time(r.required("end_time"));
            if (day.isBefore(LocalDate.now().plusDays(Long.parseLong(text(facility, "min_day_booking"))))
                    || day.isAfter(LocalDate.now().plusDays(Long.parseLong(text(facility, "max_day_booking"))))) {
                throw new BackendStub.Fail(text(facility, "facility_name") + " can't be booked for that day.");
            }
            String weekday = day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
            if (!text(facility, "operation_days").contains(weekday)) {
                throw new BackendStub.Fail(text(facility, "facility_name") + " is closed on " + weekday + ".");
            }
            if (!start.isBefore(end) || start.isBefore(time(text(facility, "operational_hours_min")))
                    || end.isAfter(time(text(facility, "operational_hours_max")))) {
                throw new BackendStub.Fail("Please choose a time within the opening hours.");
            }
            for (JsonObject booked : bookings(state, text(facility, "facility_id"), day.format(DAY))) {
                if (start.isBefore(time(text(booked, "end_time"))) && time(text(booked, "start_time")).isBefore(end)) {
                    throw new BackendStub.Fail(text(facility, "facility_name") + " is already booked at that time.");
                }
            }
            inquiry.add("type_name", facility.get("facility_name"));
            JsonObject booking = new JsonObject();
            booking.add("facility_id", facility.get("facility_id"));
            booking.add("facility_name", facility.get("facility_name"));
            booking.addProperty("event_date", day.format(DAY));
            booking.addProperty("start_time", r.param("start_time"));
            booking.addProperty("end_time", r.param("end_time"));
            booking.addProperty("event_name", r.required("event_name"));
            booking.addProperty("event_description", r.param("event_description"));
            inquiry.add("facility_booking", booking);
            JsonArray lines = new JsonArray();
            for (JsonElement item : items(r)) {
                boolean room = text(item.getAsJsonObject(), "request_price_id").equals(text(facility, "request_price_id"));
                lines.add(line(state, text(item.getAsJsonObject(), "name"), room ? text(facility, "price") : "0",
                        quantity(text(item.getAsJsonObject(), "qty"))));
            }
            bill(state, inquiry, lines);
        }));
        backend.route("POST", "api/inquiries/daily-need", r -> create(state, r, "12", (type, inquiry) -> {
            JsonArray lines = new JsonArray();
            for (JsonElement item : items(r)) {
                JsonObject price = price(state, "12", text(item.getAsJsonObject(), "request_price_id"));
                lines.add(line(state, text(price, "name"), text(price, "price"), quantity(text(item.getAsJsonObject(), "qty"))));
                if (!inquiry.has("type_name")) {
                    inquiry.addProperty("type_name", serviceName(type, text(price, "request_detail_type_id"), text(price, "name")));
                }
            }
            if (lines.size() == 0) {
                throw new BackendStub.Fail("Please choose at least one item.");
            }
            bill(state, inquiry, lines);
        }));
        backend.route("POST", "api/inquiries/loading-unloading", r -> create(state, r, "7", (type, inquiry) -> {
            inquiry.add("type_name", service(type, r.param("service_id")).get("service_name"));
            inquiry.addProperty("pref_time", prefTime(r));
            JsonObject loading = new JsonObject();
            loading.addProperty("name", r.required("pic_name"));
            loading.addProperty("id_numbers", r.required("pic_id_number"));
            loading.addProperty("phone", r.required("pic_phone"));
            loading.add("items", items(r));
            inquiry.add("loading_request", loading);
        }));
        backend.route("POST", "api/inquiries/renovation", r -> create(state, r, "15", (type, inquiry) -> {
            inquiry.add("type_name", service(type, r.param("service_id")).get("service_name"));
            r.required("pic_name");
            r.required("pic_phone");
            period(r);
        }));
        backend.route("POST", "api/inquiries/vehicle-registration", r -> create(state, r, "20", (type, inquiry) -> {
            JsonObject detail = BackendState.require(where(state.list("inquiry", "detail_types"), "request_type_id", type.get("id")),
                    "request_detail_type_id", r.param("request_detail_type_id"), "Please choose a detail.");
            BackendState.require(where(state.list("inquiry", "vehicle_types"), "is_active", "1"), "name",
                    capitalized(r.required("vehicle_type")), "Vehicle type not found.");
            if (!"72".equals(text(detail, "request_detail_type_id"))) {
                BackendState.require(where(state.list("inquiry", "vehicles"), "tenant_id", inquiry.get("tenant_id")),
                        "id", r.required("customer_vehicle_id"), "Vehicle not found.");
            }
            if (!"70".equals(text(detail, "request_detail_type_id"))) {
                r.required("vehicle_new_plat_number");
            }
            inquiry.add("type_name", detail.get("type_name"));
        }));
        backend.route("POST", "api/inquiries/emergency-access", r -> create(state, r, "22", (type, inquiry) -> {
            // The form names no service: the notice is filed under the type's own.
            JsonObject service = type.getAsJsonArray("services").get(0).getAsJsonObject();
            inquiry.add("request_detail_type_id", service.get("service_id"));
            inquiry.add("type_name", service.get("service_name"));
            r.required("description");
        }));
        backend.route("POST", "api/inquiries/move-out", r -> create(state, r, "16", (type, inquiry) -> {
            inquiry.add("type_name", service(type, r.param("service_id")).get("service_name"));
            date(r.required("move_out_date"), DAY, "move out date");
        }));
        backend.route("POST", "api/inquiries/vacation-leave", r -> create(state, r, "21", (type, inquiry) -> {
            inquiry.add("type_name", service(type, r.param("service_id")).get("service_name"));
            period(r);
        }));
    }

    /**
     * Checks the unit and the type, stores every field sent with the inquiry's own fields, lets the
     * form add its part and answers the new request id.
     */
    private static Object create(BackendState state, Request r, String typeId, Form form) {
        JsonObject account = r.user();
        String tenantId = BackendState.ownTenant(account, r.required("tenant_id"));
        JsonObject type = type(state, r.param("request_type_id"));
        if (!typeId.equals(text(type, "id"))) {
            throw new BackendStub.Fail("Inquiry type not found.");
        }
        String id = String.valueOf(state.nextId());
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JsonObject inquiry = new JsonObject();
        for (Map.Entry<String, JsonElement> field : r.json().entrySet()) {
            inquiry.add(field.getKey(), field.getValue());
        }
        r.fields.forEach(inquiry::addProperty);
        inquiry.addProperty("request_id", id);
        inquiry.addProperty("tenant_id", tenantId);
        inquiry.add("user_id", account.get("user_id"));
        inquiry.addProperty("wo_number", "WO-" + LocalDate.now().format(DateTimeFormatter.ofPattern("yyMM")) + "-" + String.format("%04d", Integer.parseInt(id)));
        inquiry.add("request_type_id", type.get("id"));
        inquiry.add("request_type_name", type.get("name"));
        inquiry.addProperty("request_detail_type_id", r.param(r.param("service_id") != null ? "service_id" : "request_detail_type_id"));
        inquiry.addProperty("status", "new");
        inquiry.add("pref_time", JsonNull.INSTANCE);
        inquiry.addProperty("work_summary", "");
        inquiry.addProperty("ratings", "0");
        inquiry.addProperty("created_at", now);
        inquiry.addProperty("updated_at", now);
        inquiry.add("assign_staff_pic", JsonNull.INSTANCE);
        inquiry.add("media", new JsonArray());
        inquiry.add("billings", new JsonArray());
        for (String part : new String[]{"building_request", "facility_booking", "security_access", "loading_request"}) {
            inquiry.add(part, JsonNull.INSTANCE);
        }
        inquiry.add("messages", new JsonArray());
        inquiry.remove("type_name");
        form.fill(type, inquiry);
        state.list("inquiry", "inquiries").add(inquiry);

        JsonObject data = new JsonObject();
        data.addProperty("request_id", id);
        data.addProperty("tenant_id", tenantId);
        data.addProperty("need_paid", inquiry.getAsJsonArray("billings").size() > 0 ? "1" : "0");
        return BackendStub.ok("Your inquiry has been sent.", data);
    }

    /** An active inquiry type. */
    private static JsonObject type(BackendState state, String id) {
        return BackendState.require(where(state.list("inquiry", "inquiry_types"), "is_active", "1"), "id", id, "Inquiry type not found.");
    }

    private static JsonObject service(JsonObject type, String serviceId) {
        return BackendState.require(type.getAsJsonArray("services"), "service_id", serviceId, "Please choose a service type.");
    }

    private static String serviceName(JsonObject type, String serviceId, String otherwise) {
        JsonObject service = BackendState.find(type.getAsJsonArray("services"), "service_id", serviceId);
        return service == null ? otherwise : text(service, "service_name");
    }

    private static JsonObject price(BackendState state, String typeId, String priceId) {
        return BackendState.require(where(state.list("inquiry", "prices"), "request_type_id", typeId), "request_price_id", priceId, "Item not found.");
    }

    /** A billing line of a new inquiry, unpaid and chosen for payment. */
    private static JsonObject line(BackendState state, String name, String price, String qty) {
        JsonObject line = new JsonObject();
        line.addProperty("billing_detail_id", String.valueOf(state.nextId()));
        line.addProperty("name", name);
        line.addProperty("price", price);
        line.addProperty("qty", qty);
        line.addProperty("has_paid", "0");
        line.addProperty("flag", 1);
        return line;
    }

    /** The resident confirmed the bill when sending the inquiry, so it is stored approved. */
    private static void bill(BackendState state, JsonObject inquiry, JsonArray lines) {
        long total = 0;
        for (JsonElement line : lines) {
            total += Long.parseLong(text(line.getAsJsonObject(), "price")) * Long.parseLong(text(line.getAsJsonObject(), "qty"));
        }
        if (total == 0) {
            return;
        }
        JsonObject billing = new JsonObject();
        billing.addProperty("billing_id", String.valueOf(state.nextId()));
        billing.addProperty("total_bill", String.valueOf(total));
        billing.addProperty("status", "billing-approved");
        billing.addProperty("reason", "");
        billing.add("billing_detail", lines);
        inquiry.getAsJsonArray("billings").add(billing);
    }

    /** The uploaded photo1..photo3 (an empty part is no photo) with their notes. */
    private static JsonArray photos(Request r) {
        JsonArray media = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            Request.Upload photo = r.files.get("photo" + i);
            if (photo != null && !photo.fileName.isEmpty()) {
                JsonObject medium = new JsonObject();
                medium.addProperty("media_url", r.fileUrl(r.keep("inquiries/" + photo.fileName, photo)));
                medium.addProperty("note", r.param("photo" + i + "_note"));
                media.add(medium);
            }
        }
        return media;
    }

    private static JsonArray items(Request r) {
        JsonArray items = r.json().getAsJsonArray("items");
        return items == null ? new JsonArray() : items;
    }

    /** The active bookings of a facility on a day (yyyy-MM-dd), in time order. */
    private static List<JsonObject> bookings(BackendState state, String facilityId, String day) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.list("inquiry", "inquiries")) {
            JsonElement booking = element.getAsJsonObject().get("facility_booking");
            if (booking != null && booking.isJsonObject() && !"cancelled".equals(text(element.getAsJsonObject(), "status"))
                    && facilityId.equals(text(booking.getAsJsonObject(), "facility_id"))
                    && day.equals(text(booking.getAsJsonObject(), "event_date"))) {
                found.add(booking.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparing(booking -> text(booking, "start_time")));
        return found;
    }

    /** The preferred time, which must be a whole date and time. */
    private static String prefTime(Request r) {
        String prefTime = r.required("pref_time");
        try {
            LocalDateTime.parse(prefTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        } catch (DateTimeParseException e) {
            throw new BackendStub.Fail("Please choose both a date and a time.");
        }
        return prefTime;
    }

    /** date_start to date_finish, the finish not before the start. */
    private static void period(Request r) {
        LocalDate start = date(r.required("date_start"), DAY, "start date");
        if (date(r.required("date_finish"), DAY, "finish date").isBefore(start)) {
            throw new BackendStub.Fail("The finish date must not be before the start date.");
        }
    }

    private static LocalDate date(String value, DateTimeFormatter format, String name) {
        try {
            return LocalDate.parse(value, format);
        } catch (DateTimeParseException e) {
            throw new BackendStub.Fail("The " + name + " is not a valid date.");
        }
    }

    private static LocalTime time(String value) {
        try {
            return LocalTime.parse(value.length() > 5 ? value : value + ":00");
        } catch (DateTimeParseException e) {
            throw new BackendStub.Fail("The time " + value + " is not valid.");
        }
    }

    private static String quantity(String qty) {
        if (!qty.matches("[1-9][0-9]*")) {
            throw new BackendStub.Fail("The quantity must be a number above zero.");
        }
        return qty;
    }

    private static String capitalized(String name) {
        return name.isEmpty() ? name : name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1).toLowerCase(Locale.ROOT);
    }

    /** The objects of the list whose field equals the value (compared as text), as copies. */
    private static JsonArray where(JsonArray list, String field, Object value) {
        String wanted = value instanceof JsonElement ? ((JsonElement) value).getAsString() : String.valueOf(value);
        JsonArray found = new JsonArray();
        for (JsonElement element : list) {
            if (wanted.equals(text(element.getAsJsonObject(), field))) {
                found.add(element.deepCopy());
            }
        }
        return found;
    }


}
