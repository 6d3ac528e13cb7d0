/*
 * Backend stand-in routes for the partner cleaning service: the backend's calls on behalf of the
 * merchant (api/kliknclean/...), answered {success, message, data}, and the merchant API itself
 * under kliknclean/, answered {code, message, data}. Every call carries the merchant code and key,
 * checked against the seeded merchant. Orders are priced from the seeded price lists, building
 * types, branches and promos; time slots come from the seed, less the ones booked by running orders.
 */
package co.ixnotor.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class KliknCleanRoutes {
    static final String RUNNING = "Sedang Diproses";
    static final String DONE = "Selesai";
    static final String CANCELLED = "Dibatalkan";

    private KliknCleanRoutes() {
    }

    static void register(BackendStub backend) {
        BackendState state = backend.state;

        // ---- the backend's calls (Bearer token) ----
        backend.route("GET", "api/kliknclean/service-types", r -> {
            r.user();
            merchant(state, r);
            return BackendStub.ok("Service types", state.list("kliknclean", "service_types"));
        });

        backend.route("GET", "api/kliknclean/packet-prices", r -> {
            r.user();
            merchant(state, r);
            String serviceTypeId = r.required("service_type_id");
            BackendState.require(state.list("kliknclean", "service_types"), "id", serviceTypeId, "Unknown service type.");
            JsonArray items = new JsonArray();
            for (JsonElement element : state.list("kliknclean", "items")) {
                JsonObject item = element.getAsJsonObject();
                if (item.get("service_type_id").getAsString().equals(serviceTypeId)) {
                    items.add(pick(item, "item_id", "name", "price", "item_value"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            data.add("brands", "04".equals(serviceTypeId) ? state.list("kliknclean", "ac_brands") : new JsonArray());
            JsonObject body = BackendStub.ok("Packet prices", data);
            body.addProperty("code", 200);
            return body;
        });

        backend.route("GET", "api/kliknclean/order-detail", r -> {
            r.user();
            merchant(state, r);
            JsonObject order = order(state, r.required("phone"), r.required("order_id"));
            JsonObject data = pick(order, "status", "booked_date", "order_code", "confirmed", "payment", "payment_status",
                    "base_price", "transport_fee", "additional_charges", "discount", "cleaner_avatar", "cleaner_name",
                    "travel_time", "arrive_time", "history");
            JsonObject serviceType = serviceType(state, order.get("service_type_id").getAsString());
            data.add("service_name", serviceType.get("name"));
            data.add("service_image", serviceType.get("image"));
            data.add("contact_number", state.area("kliknclean").getAsJsonObject("merchant").get("contact_number"));
            return BackendStub.ok("Order detail", data);
        });

        // ---- the merchant API (no token; merchant code and key in every call) ----
        backend.route("GET", "kliknclean/promos", r -> {
            merchant(state, r);
            JsonArray promos = new JsonArray();
            for (JsonElement promo : state.list("kliknclean", "promos")) {
                promos.add(pick(promo.getAsJsonObject(), "promo_code", "name"));
            }
            return merchantOk("Promos", promos);
        });

        backend.route("GET", "kliknclean/building-types", r -> {
            merchant(state, r);
            JsonArray types = new JsonArray();
            for (JsonElement type : state.list("kliknclean", "building_types")) {
                types.add(pick(type.getAsJsonObject(), "id", "name"));
            }
            return merchantOk("Building types", types);
        });

        backend.route("GET", "kliknclean/payment-methods", r -> {
            merchant(state, r);
            JsonArray methods = new JsonArray();
            for (JsonElement method : state.list("kliknclean", "payment_methods")) {
                methods.add(pick(method.getAsJsonObject(), "id", "name"));
            }
            return merchantOk("Payment methods", methods);
        });

        backend.route("POST", "kliknclean/schedules/available", r -> {
            merchant(state, r);
            serviceType(state, r.required("service_type_id"));
            String date = r.required("date");
            JsonObject items = items(r);
            // The work must end by closing time: the items' values are their minutes.
            int minutes = 0;
            for (Map.Entry<String, JsonElement> item : items.entrySet()) {
                minutes += Integer.parseInt(item.getValue().getAsString());
            }
            int closing = minutes(state.area("kliknclean").getAsJsonObject("merchant").get("closing_time").getAsString());
            JsonArray slots = new JsonArray();
            for (JsonElement slot : state.list("kliknclean", "time_slots")) {
                String time = slot.getAsString();
                if (minutes(time) + minutes <= closing && !booked(state, date + " " + time + ":00")) {
                    JsonObject free = new JsonObject();
                    free.addProperty("time_slot", time);
                    free.addProperty("date_time", date + " " + time + ":00");
                    free.addProperty("selected", false);
                    slots.add(free);
                }
            }
            if (slots.size() == 0) {
                throw new BackendStub.Fail("404", "No free time slots on " + date + ".");
            }
            return merchantOk("Available time slots", slots);
        });

        backend.route("POST", "kliknclean/orders/price", r -> {
            merchant(state, r);
            return merchantOk("Order price", price(state, r));
        });

        backend.route("POST", "kliknclean/orders", r -> {
            merchant(state, r);
            JsonObject price = price(state, r);
            String bookedAt = r.required("booked_at").trim();
            if (!bookedAt.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) {
                throw new BackendStub.Fail("Please choose the schedule.");
            }
            if (booked(state, bookedAt + ":00")) {
                throw new BackendStub.Fail("The time slot " + bookedAt + " is no longer free.");
            }
            JsonObject method = BackendState.require(state.list("kliknclean", "payment_methods"), "id",
                    r.param("payment_method_id"), "Please choose a payment method.");
            JsonObject brands = r.json().has("brands_items") && r.json().get("brands_items").isJsonObject()
                    ? r.json().getAsJsonObject("brands_items") : null;
            if (brands != null) {
                for (Map.Entry<String, JsonElement> brand : brands.entrySet()) {
                    BackendState.require(state.list("kliknclean", "ac_brands"), "brand_id", brand.getValue().getAsString(), "Unknown AC brand.");
                }
            }
            int id = state.nextId();
            JsonObject order = new JsonObject();
            order.addProperty("order_id", String.valueOf(id));
            order.addProperty("order_code", UUID.nameUUIDFromBytes(("order " + id).getBytes()).toString().substring(0, 8).toUpperCase(Locale.ROOT));
            for (String field : new String[]{"phone", "customer_name", "email", "service_type_id"}) {
                order.addProperty(field, r.required(field));
            }
            order.addProperty("booked_date", bookedAt + ":00");
            order.addProperty("status", RUNNING);
            order.addProperty("confirmed", false);
            order.addProperty("payment_method_id", method.get("id").getAsString());
            order.add("payment", method.get("name"));
            order.addProperty("payment_status", "Belum Dibayar");
            order.add("items", r.json().get("items"));
            order.add("brands_items", brands);
            order.add("base_price", price.get("base_price"));
            order.add("transport_fee", price.get("transport_fee"));
            order.add("additional_charges", price.get("additional_prices"));
            order.add("discount", price.get("discount"));
            order.add("grand_total", price.get("grand_total"));
            order.addProperty("promo_code", r.param("promo_code") == null ? "" : r.param("promo_code"));
            order.add("branch", price.get("branch_name"));
            order.add("distance", price.get("distance"));
            for (String field : new String[]{"address_detail", "address_google", "building_type_id", "latitude", "longitude"}) {
                order.addProperty(field, r.param(field));
            }
            order.addProperty("cleaner_name", "");
            order.addProperty("cleaner_avatar", "");
            order.addProperty("travel_time", "-");
            order.addProperty("arrive_time", "-");
            JsonArray history = new JsonArray();
            history.add(history(RUNNING));
            order.add("history", history);
            state.list("kliknclean", "orders").add(order);

            JsonObject data = pick(order, "order_id", "order_code");
            data.addProperty("payment_url", method.get("online").getAsBoolean()
                    ? "https://pay.cleaning-service.example/orders/" + order.get("order_code").getAsString() : "");
            return merchantOk("Order placed", data);
        });

        backend.route("GET", "kliknclean/orders", r -> {
            merchant(state, r);
            String phone = r.required("phone");
            String status = r.required("status");
            if (!status.equals("active") && !status.equals("history")) {
                throw new BackendStub.Fail("Unknown order status " + status + ".");
            }
            JsonArray orders = new JsonArray();
            JsonArray all = state.list("kliknclean", "orders");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject order = all.get(i).getAsJsonObject();
                boolean running = order.get("status").getAsString().equals(RUNNING);
                if (order.get("phone").getAsString().equals(phone) && running == status.equals("active")) {
                    JsonObject row = pick(order, "order_id", "order_code", "booked_date", "status");
                    JsonObject serviceType = serviceType(state, order.get("service_type_id").getAsString());
                    row.add("service_name", serviceType.get("name"));
                    row.add("service_image", serviceType.get("image"));
                    orders.add(row);
                }
            }
            return merchantOk("Orders", orders);
        });

        backend.route("POST", "kliknclean/orders/{id}/cancel", r -> {
            merchant(state, r);
            JsonObject order = order(state, r.required("phone"), r.required("id"));
            if (!order.get("status").getAsString().equals(RUNNING)) {
                throw new BackendStub.Fail("This order can no longer be cancelled (status: " + order.get("status").getAsString() + ").");
            }
            order.addProperty("status", CANCELLED);
            order.getAsJsonArray("history").add(history(CANCELLED));
            return merchantOk("The order has been cancelled.", null);
        });
    }

    /** The seeded merchant, when the request's merchant code and key are its own. */
    private static JsonObject merchant(BackendState state, Request r) {
        JsonObject merchant = state.area("kliknclean").getAsJsonObject("merchant");
        if (!merchant.get("merchant_code").getAsString().equals(r.param("merchant_code"))
                || !merchant.get("merchant_key").getAsString().equals(r.param("merchant_key"))) {
            throw new BackendStub.Fail("Unknown merchant code or key.");
        }
        return merchant;
    }

    private static JsonObject merchantOk(String message, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("message", message);
        if (data != null) {
            body.add("data", data);
        }
        return body;
    }

    private static JsonObject serviceType(BackendState state, String id) {
        return BackendState.require(state.list("kliknclean", "service_types"), "id", id, "Unknown service type.");
    }

    /** The tenant's order; another tenant's order is not found. */
    private static JsonObject order(BackendState state, String phone, String orderId) {
        JsonObject order = BackendState.find(state.list("kliknclean", "orders"), "order_id", orderId);
        if (order == null || !order.get("phone").getAsString().equals(phone)) {
            throw new BackendStub.Fail("Order not found.");
        }
        return order;
    }

    /** The items map of the body (item id to quantity or value); there must be at least one. */
    private static JsonObject items(Request r) {
        JsonElement items = r.json().get("items");
        if (items == null || !items.isJsonObject() || items.getAsJsonObject().size() == 0) {
            throw new BackendStub.Fail("Please choose at least one item.");
        }
        return items.getAsJsonObject();
    }

    /**
     * Prices an order: a packet service costs its one packet, other services each item's price
     * times its quantity; the transport fee per started km from the nearest branch; the building
     * type's additional price; a promo's discount off the base price.
     */
    private static JsonObject price(BackendState state, Request r) {
        JsonObject serviceType = serviceType(state, r.required("service_type_id"));
        String serviceTypeId = serviceType.get("id").getAsString();
        boolean packet = serviceTypeId.equals("01") || serviceTypeId.equals("02") || serviceTypeId.equals("08");
        long base = 0;
        for (Map.Entry<String, JsonElement> entry : items(r).entrySet()) {
            JsonObject item = BackendState.find(state.list("kliknclean", "items"), "item_id", entry.getKey());
            if (item == null || !item.get("service_type_id").getAsString().equals(serviceTypeId)) {
                throw new BackendStub.Fail("Unknown item " + entry.getKey() + ".");
            }
            long qty = packet ? 1 : Long.parseLong(entry.getValue().getAsString());
            base += item.get("price").getAsLong() * qty;
        }
        JsonObject buildingType = BackendState.require(state.list("kliknclean", "building_types"), "id",
                r.param("building_type_id"), "Please choose the building type.");

        double latitude = Double.parseDouble(r.required("latitude"));
        double longitude = Double.parseDouble(r.required("longitude"));
        JsonObject nearest = null;
        double distance = Double.MAX_VALUE;
        for (JsonElement element : state.list("kliknclean", "branches")) {
            JsonObject branch = element.getAsJsonObject();
            double km = km(latitude, longitude, branch.get("latitude").getAsDouble(), branch.get("longitude").getAsDouble());
            if (km < distance) {
                distance = km;
                nearest = branch;
            }
        }
        long perKm = state.area("kliknclean").getAsJsonObject("merchant").get("transport_fee_per_km").getAsLong();
        long transport = (long) Math.ceil(distance) * perKm;
        long additional = buildingType.get("additional_price").getAsLong();

        long discount = 0;
        String promoCode = r.param("promo_code");
        if (promoCode != null && !promoCode.isEmpty()) {
            JsonObject promo = BackendState.require(state.list("kliknclean", "promos"), "promo_code", promoCode,
                    "The promo code " + promoCode + " is not valid.");
            discount = Math.min(promo.get("amount").getAsLong() + base * promo.get("percent").getAsLong() / 100,
                    promo.get("max_discount").getAsLong());
        }

        JsonObject data = new JsonObject();
        data.add("branch_name", nearest.get("name"));
        data.addProperty("distance", String.format(Locale.ROOT, "%.1f", distance));
        data.addProperty("base_price", String.valueOf(base));
        data.addProperty("transport_fee", String.valueOf(transport));
        data.addProperty("additional_prices", String.valueOf(additional));
        data.addProperty("discount", String.valueOf(discount));
        data.addProperty("grand_total", String.valueOf(Math.max(0, base + transport + additional - discount)));
        data.add("minimum_order_price", serviceType.get("minimum_order_price"));
        return data;
    }

    /** Whether a running order is booked at this "yyyy-MM-dd HH:mm:ss". */
    private static boolean booked(BackendState state, String dateTime) {
        for (JsonElement element : state.list("kliknclean", "orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("booked_date").getAsString().equals(dateTime) && order.get("status").getAsString().equals(RUNNING)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject history(String status) {
        JsonObject history = new JsonObject();
        history.addProperty("status", status);
        history.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        return history;
    }

    private static int minutes(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A copy of the named fields of the object. */
    private static JsonObject pick(JsonObject object, String... fields) {
        JsonObject copy = new JsonObject();
        for (String field : fields) {
            JsonElement value = object.get(field);
            copy.add(field, value == null ? null : value.deepCopy());
        }
        return copy;
    }
}
