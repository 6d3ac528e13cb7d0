/*
 * Backend stand-in routes for inquiry detail, approvals, chat and helpdesk tickets.
 *
 * Every inquiry, helpdesk tickets included (request_type_id "23"), is one object of
 * inquiry.inquiries, stored flat as the app's detail reads it: request_id, tenant_id, user_id,
 * wo_number, request_type_id, request_type_name, request_detail_type_id, type_name, description,
 * status (new, received, in-progress, completed, cancelled), pref_time, work_summary, ratings,
 * created_at, updated_at, assign_staff_pic, media [{media_url}], billings [{billing_id, total_bill,
 * status, billing_detail [{billing_detail_id, name, price, qty, has_paid, flag}]}], building_request,
 * facility_booking, security_access, loading_request; chat messages in its "messages" and helpdesk
 * replies in its "responses". The detail adds the request_detail_type the app reads.
 */
package co.ixnotor.stub.backend;

import static co.ixnotor.stub.backend.BackendState.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class InquiryDetailRoutes {
    static final String HELPDESK = "23";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private InquiryDetailRoutes() {
    }

    static void register(BackendStub backend) {
        BackendState state = backend.state;
        backend.route("GET", "api/inquiries", r -> BackendStub.ok("Inquiries", list(state, r, false,
                "request_id", "wo_number", "request_type_name", "type_name", "status", "created_at")));
        backend.route("GET", "api/inquiries/{id}", r -> BackendStub.ok("Inquiry detail", detail(inquiry(state, r, r.param("id")))));

        backend.route("POST", "api/billings/{id}/approve", r -> {
            JsonObject billing = openBilling(state, r);
            JsonArray sent = r.json().getAsJsonArray("billing_detail");
            for (JsonElement line : sent == null ? new JsonArray() : sent) {
                JsonObject stored = BackendState.find(array(billing, "billing_detail"), "billing_detail_id",
                        text(line.getAsJsonObject(), "billing_detail_id"));
                if (stored != null) {
                    stored.addProperty("flag", line.getAsJsonObject().get("flag").getAsInt());
                }
            }
            billing.addProperty("status", "billing-approved");
            return BackendStub.ok("The billing has been approved.", null);
        });
        backend.route("POST", "api/billings/{id}/reject", r -> {
            JsonObject billing = openBilling(state, r);
            billing.addProperty("reason", r.required("reason"));
            billing.addProperty("status", "billing-rejected");
            return BackendStub.ok("The billing has been rejected.", null);
        });
        backend.route("POST", "api/inquiries/{id}/approve-work", r -> {
            JsonObject inquiry = workDone(state, r);
            change(inquiry, "status", "completed");
            return BackendStub.ok("The work has been approved.", null);
        });
        backend.route("POST", "api/inquiries/{id}/reject-work", r -> {
            JsonObject inquiry = workDone(state, r);
            inquiry.addProperty("reason", r.required("reason"));
            change(inquiry, "work_summary", "");
            return BackendStub.ok("The work has been rejected.", null);
        });
        backend.route("POST", "api/inquiries/{id}/cancel", r -> {
            JsonObject inquiry = inquiry(state, r, r.param("id"));
            if (!status(inquiry, "new", "received")) {
                throw new BackendStub.Fail("This inquiry can no longer be cancelled.");
            }
            inquiry.addProperty("reason", r.required("reason"));
            change(inquiry, "status", "cancelled");
            return BackendStub.ok("The inquiry has been cancelled.", null);
        });
        backend.route("POST", "api/reschedules", r -> {
            JsonObject inquiry = inquiry(state, r, r.required("request_id"));
            if (!status(inquiry, "new", "received", "in-progress")) {
                throw new BackendStub.Fail("This inquiry can no longer be rescheduled.");
            }
            JsonObject reschedule = new JsonObject();
            reschedule.addProperty("description", r.required("description"));
            reschedule.addProperty("created_at", now());
            array(inquiry, "reschedules").add(reschedule);
            change(inquiry, "updated_at", now());
            return BackendStub.ok("Your reschedule request has been sent.", null);
        });
        backend.route("POST", "api/ratings", r -> {
            JsonObject inquiry = inquiry(state, r, r.required("request_id"));
            String ratings = r.required("ratings");
            if (!status(inquiry, "completed")) {
                throw new BackendStub.Fail("Only a completed inquiry can be rated.");
            }
            if (!"0".equals(text(inquiry, "ratings")) && !text(inquiry, "ratings").isEmpty()) {
                throw new BackendStub.Fail("This inquiry has already been rated.");
            }
            if (!ratings.matches("[1-5]")) {
                throw new BackendStub.Fail("The ratings must be between 1 and 5.");
            }
            inquiry.addProperty("ratings", ratings);
            return BackendStub.ok("Thank you for your rating.", null);
        });
        backend.route("POST", "api/invoices/generate", r -> generateInvoice(state, r));

        backend.route("GET", "api/inquiries/{id}/messages", r -> {
            JsonArray messages = new JsonArray();
            for (JsonElement element : array(inquiry(state, r, r.param("id")), "messages")) {
                JsonObject stored = element.getAsJsonObject();
                JsonObject message = new JsonObject();
                message.add("description", stored.get("description"));
                message.add("created_at", stored.get("created_at"));
                message.add("created_by", stored.get("created_by"));
                JsonObject user = new JsonObject();
                user.add("full_name", stored.get("full_name"));
                message.add("user_sc", user);
                messages.add(message);
            }
            return BackendStub.ok("Messages", messages);
        });
        backend.route("POST", "api/inquiries/{id}/messages/read", r -> {
            String me = text(r.user(), "user_id");
            int read = 0;
            for (JsonElement element : array(inquiry(state, r, r.param("id")), "messages")) {
                JsonObject message = element.getAsJsonObject();
                if (!me.equals(text(message, "created_by")) && !"1".equals(text(message, "is_read"))) {
                    message.addProperty("is_read", "1");
                    read++;
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("success", true);
            body.addProperty("status", "200");
            body.addProperty("messages", read + " message(s) marked as read.");
            return body;
        });
        backend.route("POST", "api/inquiries/{id}/messages", r -> {
            JsonObject inquiry = inquiry(state, r, r.param("id"));
            if (status(inquiry, "completed", "cancelled")) {
                throw new BackendStub.Fail("This inquiry is closed.");
            }
            JsonObject message = new JsonObject();
            message.addProperty("message_id", String.valueOf(state.nextId()));
            message.addProperty("description", r.required("description"));
            message.addProperty("created_at", now());
            message.add("created_by", r.user().get("user_id"));
            message.add("full_name", r.user().get("full_name"));
            message.addProperty("is_read", "0");
            array(inquiry, "messages").add(message);
            return BackendStub.ok("Message sent.", null);
        });

        backend.route("GET", "api/helpdesks", r -> BackendStub.ok("Helpdesk tickets", list(state, r, true,
                "request_id", "wo_number", "type_name", "description", "status", "created_at")));
        backend.route("GET", "api/helpdesk-topics", r -> {
            r.user();
            JsonArray topics = new JsonArray();
            for (JsonElement topic : state.list("inquiry", "helpdesk_topics")) {
                if (text(topic.getAsJsonObject(), "request_type_id").equals(r.required("request_type_id"))
                        && "1".equals(text(topic.getAsJsonObject(), "is_publish"))) {
                    topics.add(topic.deepCopy());
                }
            }
            return BackendStub.ok("Helpdesk topics", topics);
        });
        backend.route("POST", "api/helpdesks", r -> createHelpdesk(state, r));
        backend.route("GET", "api/helpdesks/{id}/responses", r -> {
            JsonArray responses = new JsonArray();
            for (JsonElement element : array(inquiry(state, r, r.param("id")), "responses")) {
                JsonObject reply = new JsonObject();
                for (String key : new String[]{"response", "full_name", "created_at"}) {
                    reply.add(key, element.getAsJsonObject().get(key));
                }
                responses.add(reply);
            }
            return BackendStub.ok("Helpdesk responses", responses);
        });
        backend.route("POST", "api/helpdesks/{id}/responses", r -> {
            JsonObject ticket = inquiry(state, r, r.param("id"));
            if (status(ticket, "completed", "cancelled")) {
                throw new BackendStub.Fail("This ticket is closed.");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("response", r.required("response"));
            reply.add("full_name", r.user().get("full_name"));
            reply.add("created_by", r.user().get("user_id"));
            reply.addProperty("created_at", now());
            array(ticket, "responses").add(reply);
            change(ticket, "updated_at", now());
            return BackendStub.ok("Your reply has been sent.", null);
        });
    }

    /** The tenant's inquiries (or helpdesk tickets), newest first, with the fields a row shows. */
    private static JsonArray list(BackendState state, Request r, boolean helpdesk, String... fields) {
        String tenantId = BackendState.ownTenant(r.user(), r.required("tenant_id"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.list("inquiry", "inquiries")) {
            JsonObject inquiry = element.getAsJsonObject();
            if (tenantId.equals(text(inquiry, "tenant_id")) && helpdesk == HELPDESK.equals(text(inquiry, "request_type_id"))) {
                found.add(inquiry);
            }
        }
        found.sort(Comparator.comparing((JsonObject inquiry) -> text(inquiry, "created_at")).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject inquiry : found) {
            JsonObject row = new JsonObject();
            for (String field : fields) {
                row.add(field, inquiry.get(field));
            }
            rows.add(row);
        }
        return rows;
    }

    /** The stored inquiry as the detail answers it: lists never null, the type nested. */
    private static JsonObject detail(JsonObject stored) {
        JsonObject detail = stored.deepCopy();
        detail.remove("messages");
        detail.remove("responses");
        for (String key : new String[]{"media", "billings"}) {
            if (!detail.has(key) || detail.get(key).isJsonNull()) {
                detail.add(key, new JsonArray());
            }
        }
        if (text(detail, "ratings").isEmpty()) {
            detail.addProperty("ratings", "0");
        }
        JsonObject requestType = new JsonObject();
        requestType.add("request_type_name", stored.get("request_type_name"));
        JsonObject detailType = new JsonObject();
        detailType.add("type_name", stored.get("type_name"));
        detailType.add("request_type", requestType);
        detail.add("request_detail_type", detailType);
        for (JsonElement billing : detail.getAsJsonArray("billings")) {
            for (JsonElement line : array(billing.getAsJsonObject(), "billing_detail")) {
                line.getAsJsonObject().add("id", line.getAsJsonObject().get("billing_detail_id"));
            }
        }
        return detail;
    }

    /**
     * Makes an unpaid invoice (billing.invoices, the shape BillingRoutes reads) of the chosen
     * (flag 1), unpaid lines of the inquiry's approved billing; each line sent counts once per entry.
     */
    private static Object generateInvoice(BackendState state, Request r) {
        JsonObject inquiry = inquiry(state, r, r.required("request_id"));
        String tenantId = BackendState.ownTenant(r.user(), r.required("tenant_id"));
        JsonArray billings = array(inquiry, "billings");
        if (billings.size() == 0 || !"billing-approved".equals(text(billings.get(0).getAsJsonObject(), "status"))) {
            throw new BackendStub.Fail("The billing has not been approved yet.");
        }
        JsonArray lines = array(billings.get(0).getAsJsonObject(), "billing_detail");
        JsonArray sent = r.json().getAsJsonArray("billing_detail");
        JsonArray items = new JsonArray();
        long amount = 0;
        for (JsonElement element : sent == null ? new JsonArray() : sent) {
            JsonObject line = BackendState.require(lines, "billing_detail_id", text(element.getAsJsonObject(), "id"),
                    "Billing line not found.");
            if ("1".equals(text(element.getAsJsonObject(), "flag")) && "0".equals(text(line, "has_paid"))) {
                JsonObject item = new JsonObject();
                item.addProperty("name", text(line, "name") + " x " + text(line, "qty"));
                item.addProperty("amount", Long.parseLong(text(line, "price")) * Long.parseLong(text(line, "qty")));
                items.add(item);
                amount += item.get("amount").getAsLong();
            }
        }
        if (amount == 0) {
            throw new BackendStub.Fail("Please choose the billing lines to pay.");
        }
        String id = String.valueOf(state.nextId());
        JsonObject invoice = new JsonObject();
        invoice.addProperty("id", id);
        invoice.addProperty("tenant_id", tenantId);
        invoice.addProperty("invoice_number", "INV/HH/" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/")) + id);
        invoice.addProperty("invoice_type_id", "3");
        invoice.addProperty("invoice_type_label", "Inquiry " + text(inquiry, "wo_number"));
        invoice.addProperty("due_date", LocalDateTime.now().plusDays(7).format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        invoice.addProperty("status_invoice", "unpaid");
        invoice.add("billing_items", items);
        invoice.add("request_id", inquiry.get("request_id"));
        state.list("billing", "invoices").add(invoice);

        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.add("invoice_number", invoice.get("invoice_number"));
        item.add("invoice_type", invoice.get("invoice_type_label"));
        item.addProperty("amount", String.valueOf(amount));
        JsonArray invoiceItems = new JsonArray();
        invoiceItems.add(item);
        JsonObject invoiceData = new JsonObject();
        invoiceData.add("items", invoiceItems);
        JsonObject data = new JsonObject();
        data.add("invoice", invoiceData);
        data.add("payment_methods", new JsonArray());
        return BackendStub.ok("The invoice has been generated.", data);
    }

    private static Object createHelpdesk(BackendState state, Request r) {
        String tenantId = BackendState.ownTenant(r.user(), r.required("tenant_id"));
        JsonObject topic = BackendState.require(state.list("inquiry", "helpdesk_topics"), "request_detail_type_id",
                r.required("request_detail_type_id"), "Helpdesk topic not found.");
        String id = String.valueOf(state.nextId());
        JsonObject ticket = new JsonObject();
        ticket.addProperty("request_id", id);
        ticket.addProperty("tenant_id", tenantId);
        ticket.add("user_id", r.user().get("user_id"));
        ticket.addProperty("wo_number", "HD-" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyMM")) + "-" + id);
        ticket.addProperty("request_type_id", HELPDESK);
        ticket.addProperty("request_type_name", "Helpdesk");
        ticket.add("request_detail_type_id", topic.get("request_detail_type_id"));
        ticket.add("type_name", topic.get("type_name"));
        ticket.addProperty("description", r.required("description"));
        ticket.addProperty("status", "new");
        ticket.addProperty("work_summary", "");
        ticket.addProperty("ratings", "0");
        for (String key : new String[]{"requester_name", "requester_phone", "via"}) {
            ticket.addProperty(key, r.param(key));
        }
        ticket.addProperty("created_at", now());
        ticket.addProperty("updated_at", now());
        JsonArray media = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            Request.Upload photo = r.files.get("photo" + i);
            if (photo != null && !photo.fileName.isEmpty()) {
                JsonObject medium = new JsonObject();
                medium.addProperty("media_url", r.fileUrl(r.keep("helpdesk/" + photo.fileName, photo)));
                medium.addProperty("note", r.param("photo" + i + "_note"));
                media.add(medium);
            }
        }
        ticket.add("media", media);
        ticket.add("billings", new JsonArray());
        ticket.add("responses", new JsonArray());
        state.list("inquiry", "inquiries").add(ticket);
        return BackendStub.ok("Your helpdesk ticket has been sent.", null);
    }

    /** The inquiry of one of the signed-in account's units. */
    private static JsonObject inquiry(BackendState state, Request r, String id) {
        JsonObject inquiry = BackendState.require(state.list("inquiry", "inquiries"), "request_id", id, "Inquiry not found.");
        if (BackendState.find(r.user().getAsJsonArray("units"), "tenant_id", text(inquiry, "tenant_id")) == null) {
            throw new BackendStub.Fail("Inquiry not found.");
        }
        return inquiry;
    }

    /** The billing of the path's id, still unanswered, of an open inquiry of the account. */
    private static JsonObject openBilling(BackendState state, Request r) {
        for (JsonElement element : state.list("inquiry", "inquiries")) {
            for (JsonElement billing : array(element.getAsJsonObject(), "billings")) {
                if (text(billing.getAsJsonObject(), "billing_id").equals(r.param("id"))) {
                    JsonObject inquiry = inquiry(state, r, text(element.getAsJsonObject(), "request_id"));
                    String status = text(billing.getAsJsonObject(), "status");
                    if (!status(inquiry, "new", "received", "in-progress")
                            || status.equals("billing-approved") || status.equals("billing-rejected")) {
                        throw new BackendStub.Fail("This billing has already been answered.");
                    }
                    change(inquiry, "updated_at", now());
                    return billing.getAsJsonObject();
                }
            }
        }
        throw new BackendStub.Fail("Billing not found.");
    }

    /** An in-progress inquiry whose work summary is written, as approving or rejecting work needs. */
    private static JsonObject workDone(BackendState state, Request r) {
        JsonObject inquiry = inquiry(state, r, r.param("id"));
        if (!status(inquiry, "in-progress") || text(inquiry, "work_summary").isEmpty()) {
            throw new BackendStub.Fail("The work is not finished yet.");
        }
        return inquiry;
    }


    private static void change(JsonObject inquiry, String key, String value) {
        inquiry.addProperty(key, value);
        inquiry.addProperty("updated_at", now());
    }

    private static boolean status(JsonObject inquiry, String... statuses) {
        for (String status : statuses) {
            if (status.equals(text(inquiry, "status"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray array(JsonObject object, String key) {
        if (!object.has(key) || !object.get(key).isJsonArray()) {
            object.add(key, new JsonArray());
        }
        return object.getAsJsonArray(key);
    }


    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
