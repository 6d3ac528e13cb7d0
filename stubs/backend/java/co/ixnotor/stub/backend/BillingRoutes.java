/*
 * Backend stand-in routes for billing, payments and receipts, kept in the "billing" seed area.
 *
 * billing.invoices: one plain object per invoice (other areas may add invoices of this shape, e.g.
 * the invoices generated from an inquiry's bill):
 *   {"id": "501", "tenant_id": "1", "invoice_number": "INV/HH/2024/05/0101",
 *    "invoice_type_id": "1", "invoice_type_label": "Service Charge", "due_date": "2024-05-31",
 *    "status_invoice": "unpaid" | "paid",
 *    "billing_items": [{"name": "...", "amount": 750000}],   whole rupiah numbers
 *    optional: "admin_billing": [{"name", "amount"}], "other_billing": [{"name", "amount"}],
 *              "is_auth": "1" | "0" (absent = may pay), "billed_to": "..." (absent = the
 *              tenant's resident and unit)}
 * An invoice's amount is the sum of its billing, admin and other amounts; its outstanding is that
 * amount less the confirmed, not rejected payments on it (outstanding(...)); the tenant's
 * outstanding is the sum over its unpaid invoices (tenantOutstanding(...)).
 *
 * billing.payments: one object per payment, covering "invoice_ids": "manual" transfers (the proof
 * uploaded with its caption, "paid_date" set, waiting for the finance team: "status_confirm" "0"),
 * "va" virtual accounts and "xendit" e-wallet charges (created with their number or channel and
 * amount; "paid_date" stays null: nothing here pays them). Only confirmation by the finance team,
 * which the app has no call for, would mark a payment confirmed or an invoice paid.
 *
 * billing.payment_methods: the methods offered (type manual, xendit with its channels and fees,
 * virtualaccount with its bank, iseller). billing.receipts: the tenant's receipts with their billed
 * items and payments.
 */
package co.ixnotor.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class BillingRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private BillingRoutes() {
    }

    static void register(BackendStub backend) {
        BackendState state = backend.state;

        // ---- Invoices ----
        backend.route("GET", "api/invoices", r -> {
            String tenantId = BackendState.ownTenant(r.user(), r.required("tenant_id"));
            JsonArray data = new JsonArray();
            for (JsonObject invoice : objects(state.list("billing", "invoices"))) {
                if (tenantId.equals(text(invoice, "tenant_id"))) {
                    JsonObject row = new JsonObject();
                    copy(invoice, row, "id", "invoice_number", "invoice_type_label", "due_date", "status_invoice");
                    long outstanding = outstanding(state, invoice);
                    row.addProperty("outstanding", rupiah(outstanding));
                    row.addProperty("outstanding_unformatted", String.valueOf(outstanding));
                    row.add("is_auth", invoice.has("is_auth") ? invoice.get("is_auth") : JsonNull.INSTANCE);
                    JsonObject awaiting = awaitingPayment(state, text(invoice, "id"));
                    row.add("awaiting_payment_id", awaiting == null ? JsonNull.INSTANCE : awaiting.get("id"));
                    data.add(row);
                }
            }
            return BackendStub.ok("Invoices", data);
        });
        backend.route("GET", "api/invoices/{id}", r -> {
            JsonObject account = r.user();
            JsonObject invoice = ownInvoice(state, account, r.param("id"));
            JsonObject data = new JsonObject();
            copy(invoice, data, "invoice_number", "invoice_type_label", "invoice_type_id", "due_date", "status_invoice");
            data.addProperty("billed_to", invoice.has("billed_to") ? text(invoice, "billed_to") : billedTo(account, text(invoice, "tenant_id")));
            long outstanding = outstanding(state, invoice);
            data.addProperty("outstanding", rupiah(outstanding));
            data.addProperty("outstanding_unformatted", String.valueOf(outstanding));
            data.addProperty("is_waiting_for_confirm_finance", waitsForFinance(state, text(invoice, "id")) ? "1" : "0");
            data.add("is_auth", invoice.has("is_auth") ? invoice.get("is_auth") : JsonNull.INSTANCE);
            data.add("invoice_billing_item", billingGroup(items(invoice, "billing_items")));
            JsonObject admin = billingGroup(items(invoice, "admin_billing"));
            data.add("admin_billing", admin.get("billing_items"));
            data.add("other_billing", billingGroup(items(invoice, "other_billing")));
            return BackendStub.ok("Invoice detail", data);
        });
        backend.route("GET", "api/invoices/{id}/payments", r -> {
            String invoiceId = text(ownInvoice(state, r.user(), r.param("id")), "id");
            JsonArray data = new JsonArray();
            for (JsonObject payment : objects(state.list("billing", "payments"))) {
                if (covers(payment, invoiceId) && payment.has("paid_date") && !payment.get("paid_date").isJsonNull()) {
                    JsonObject row = new JsonObject();
                    row.add("paid_date", payment.get("paid_date"));
                    row.addProperty("total_paid", rupiah(payment.get("amount").getAsLong()));
                    row.add("payment_method", payment.get("method"));
                    copy(payment, row, "status_confirm", "confirmed_by", "has_rejected", "notes", "pdf_url");
                    data.add(row);
                }
            }
            return BackendStub.ok("Payment history", data);
        });

        // ---- Payment methods ----
        backend.route("GET", "api/payment-methods", r -> {
            BackendState.ownTenant(r.user(), r.required("tenant_id"));
            JsonArray data = new JsonArray();
            for (JsonObject method : objects(state.list("billing", "payment_methods"))) {
                JsonObject row = new JsonObject();
                copy(method, row, "id", "name", "type", "pay_instruction", "disclaimer");
                data.add(row);
            }
            return BackendStub.ok("Payment methods", data);
        });
        backend.route("GET", "api/payment-methods/{id}/channels", r -> {
            r.user();
            JsonObject method = BackendState.require(state.list("billing", "payment_methods"), "id", r.param("id"),
                    "Payment method not found.");
            if (!"xendit".equals(text(method, "type"))) {
                throw new BackendStub.Fail("This payment method has no e-wallet channels.");
            }
            long total = amount(r.required("total"), "total");
            JsonArray data = new JsonArray();
            for (JsonObject channel : objects(method.getAsJsonArray("channels"))) {
                JsonObject row = new JsonObject();
                copy(channel, row, "channel_code", "name");
                row.addProperty("admin_fee", String.valueOf(adminFee(channel, total)));
                data.add(row);
            }
            return BackendStub.ok("E-wallet channels", data);
        });

        // ---- Payments ----
        backend.route("POST", "api/payments/virtual-account", r -> {
            JsonObject account = r.user();
            String tenantId = BackendState.ownTenant(account, r.required("tenant_id"));
            List<JsonObject> invoices = payableInvoices(state, account, ids(r.required("invoice_id")), tenantId);
            JsonObject method = methodOfType(state, "virtualaccount");
            JsonObject payment = newPayment(state, tenantId, invoices, "va", text(method, "name"), total(state, invoices));
            payment.addProperty("bank", text(method, "bank"));
            payment.addProperty("va_number", text(method, "va_prefix") + String.format("%011d", Long.parseLong(text(payment, "id"))));
            payment.addProperty("end_date", LocalDateTime.now().plusHours(method.get("valid_hours").getAsLong()).format(TIME));
            JsonObject data = new JsonObject();
            data.add("e_id", payment.get("id"));
            return BackendStub.ok("Your virtual account " + text(payment, "va_number") + " has been created. Please pay "
                    + rupiah(payment.get("amount").getAsLong()) + " before " + text(payment, "end_date") + ".", data);
        });
        backend.route("POST", "api/payments/xendit", r -> {
            JsonObject account = r.user();
            JsonObject method = methodOfType(state, "xendit");
            String code = r.required("channel_code");
            JsonObject channel = BackendState.require(method.getAsJsonArray("channels"), "channel_code", code,
                    "The selected channel code is invalid.");
            String phone = r.param("phone_number") == null ? "" : r.param("phone_number").trim();
            if (!"DANA".equals(code) && phone.isEmpty()) {
                throw new BackendStub.Fail("The phone number field is required.");
            }
            List<String> invoiceIds = new ArrayList<>();
            JsonElement items = r.json().get("items");
            if (items != null && items.isJsonArray()) {
                for (JsonObject item : objects(items.getAsJsonArray())) {
                    invoiceIds.add(text(item, "id"));
                }
            }
            List<JsonObject> invoices = payableInvoices(state, account, invoiceIds, null);
            long total = total(state, invoices);
            long fee = adminFee(channel, total);
            if (amount(r.required("total_amount"), "total amount") != total + fee
                    || amount(r.required("admin_fee"), "admin fee") != fee) {
                throw new BackendStub.Fail("The total amount does not match the invoices and the admin fee of "
                        + rupiah(fee) + ".");
            }
            JsonObject payment = newPayment(state, text(invoices.get(0), "tenant_id"), invoices, "xendit",
                    text(method, "name") + " " + text(channel, "name"), total + fee);
            payment.addProperty("channel_code", code);
            payment.addProperty("phone_number", phone);
            payment.addProperty("admin_fee", fee);
            payment.addProperty("charge_status", "PENDING");
            // OVO asks the payer in its own app; the other channels finish on a checkout page.
            payment.addProperty("checkout_url", "OVO".equals(code) ? null
                    : "https://checkout.ewallet.example/" + code.toLowerCase() + "/" + text(payment, "id"));
            JsonObject data = new JsonObject();
            data.add("checkout_url", payment.get("checkout_url"));
            return BackendStub.ok("Your " + text(channel, "name") + " payment of " + rupiah(total + fee)
                    + " has been created.", data);
        });
        backend.route("POST", "api/payments/manual", r -> {
            JsonObject account = r.user();
            String tenantId = BackendState.ownTenant(account, r.required("tenant_id"));
            List<JsonObject> invoices = payableInvoices(state, account, ids(r.required("invoice_id")), tenantId);
            long paid = amount(r.required("total_payment"), "total payment");
            Request.Upload proof = r.files.get("img_attach");
            if (proof == null || proof.fileName.isEmpty() || proof.bytes.length == 0) {
                throw new BackendStub.Fail("The img attach field is required.");
            }
            JsonObject payment = newPayment(state, tenantId, invoices, "manual", text(methodOfType(state, "manual"), "name"), paid);
            payment.addProperty("paid_date", LocalDateTime.now().format(TIME).substring(0, 10));
            JsonObject attachment = new JsonObject();
            attachment.addProperty("filename", r.keep("payments/" + text(payment, "id") + "-" + proof.fileName, proof));
            attachment.addProperty("caption", r.param("caption") == null ? "" : r.param("caption"));
            payment.getAsJsonArray("attachments").add(attachment);
            return BackendStub.ok("Your proof of transfer has been sent. The finance team will confirm it.", null);
        });
        backend.route("GET", "api/payments/{id}", r -> {
            JsonObject account = r.user();
            JsonObject payment = BackendState.require(state.list("billing", "payments"), "id", r.param("id"), "Payment not found.");
            BackendState.ownTenant(account, text(payment, "tenant_id"));
            return BackendStub.ok("Payment detail", awaitingDetail(state, payment));
        });

        // ---- Receipts ----
        backend.route("GET", "api/receipts", r -> {
            String tenantId = BackendState.ownTenant(r.user(), r.required("tenant_id"));
            JsonArray data = new JsonArray();
            for (JsonObject receipt : objects(state.list("billing", "receipts"))) {
                if (tenantId.equals(text(receipt, "tenant_id"))) {
                    JsonObject row = receiptHeader(receipt);
                    row.add("id", receipt.get("id"));
                    data.add(row);
                }
            }
            return BackendStub.ok("Receipts", data);
        });
        backend.route("GET", "api/receipts/{id}", r -> {
            JsonObject account = r.user();
            JsonObject receipt = BackendState.find(state.list("billing", "receipts"), "id", r.param("id"));
            if (receipt == null || !hasTenant(account, text(receipt, "tenant_id"))) {
                throw new BackendStub.Fail("Receipt not found.");
            }
            JsonObject data = new JsonObject();
            data.add("detail", receiptHeader(receipt));
            JsonArray billing = new JsonArray();
            for (JsonObject item : objects(receipt.getAsJsonArray("billing_items"))) {
                JsonObject row = new JsonObject();
                row.add("name", item.get("name"));
                row.addProperty("price", item.get("price").getAsString());
                billing.add(row);
            }
            data.add("billing_items", billing);
            JsonArray payments = new JsonArray();
            for (JsonObject payment : objects(receipt.getAsJsonArray("payments"))) {
                JsonObject row = new JsonObject();
                copy(payment, row, "is_confirmed", "created_at", "pdf_file");
                row.addProperty("paid_amount", payment.get("paid_amount").getAsString());
                payments.add(row);
            }
            data.add("payment_history", payments);
            return BackendStub.ok("Receipt detail", data);
        });
    }

    // ---- Amounts, shared with the areas that count or add invoices ----

    /** The invoice's amount: its billing, admin and other amounts together. */
    static long invoiceAmount(JsonObject invoice) {
        long sum = 0;
        for (String group : new String[]{"billing_items", "admin_billing", "other_billing"}) {
            for (JsonObject item : items(invoice, group)) {
                sum += item.get("amount").getAsLong();
            }
        }
        return sum;
    }

    /** What is left to pay: the amount less the confirmed, not rejected payments on the invoice. */
    static long outstanding(BackendState state, JsonObject invoice) {
        long left = invoiceAmount(invoice);
        for (JsonObject payment : objects(state.list("billing", "payments"))) {
            if (covers(payment, text(invoice, "id")) && confirmed(payment)) {
                left -= payment.get("amount").getAsLong();
            }
        }
        return Math.max(0, left);
    }

    /** The sum of the outstanding of the tenant's unpaid invoices. */
    static long tenantOutstanding(BackendState state, String tenantId) {
        long sum = 0;
        for (JsonObject invoice : objects(state.list("billing", "invoices"))) {
            if (tenantId.equals(text(invoice, "tenant_id")) && "unpaid".equals(text(invoice, "status_invoice"))) {
                sum += outstanding(state, invoice);
            }
        }
        return sum;
    }

    /** "Rp 1.500.000", as the app shows amounts. */
    static String rupiah(long amount) {
        return "Rp " + String.format(Locale.US, "%,d", amount).replace(',', '.');
    }

    // ---- Helpers ----

    private static boolean confirmed(JsonObject payment) {
        return "1".equals(text(payment, "status_confirm")) && !"1".equals(text(payment, "has_rejected"));
    }

    private static JsonObject awaitingDetail(BackendState state, JsonObject payment) {
        String type = text(payment, "type");
        boolean expired = "va".equals(type) && LocalDateTime.parse(text(payment, "end_date"), TIME).isBefore(LocalDateTime.now());
        JsonObject method = methodOfType(state, "va".equals(type) ? "virtualaccount" : type);
        JsonObject data = new JsonObject();
        data.addProperty("awaiting_type", type);
        String[] status = "1".equals(text(payment, "has_rejected")) ? new String[]{"#D0021B", "Payment rejected"}
                : confirmed(payment) ? new String[]{"#27AE60", "Payment confirmed"}
                : expired ? new String[]{"#9B9B9B", "Payment time expired"}
                : "manual".equals(type) ? new String[]{"#F5A623", "Waiting for confirmation"}
                : new String[]{"#2F80ED", "Waiting for payment"};
        data.addProperty("awaiting_type_color", status[0]);
        data.addProperty("awaiting_type_wording", status[1]);
        data.addProperty("payment_instruction", "va".equals(type)
                ? "<p>Pay to <b>" + text(payment, "bank") + "</b> virtual account number <b>" + text(payment, "va_number")
                + "</b> through ATM, internet or mobile banking.</p>"
                : method == null ? "" : text(method, "pay_instruction"));
        data.addProperty("disclaimer", method == null ? "" : text(method, "disclaimer"));
        data.addProperty("amount_formatted", rupiah(payment.get("amount").getAsLong()));
        data.add("end_date", payment.has("end_date") ? payment.get("end_date") : JsonNull.INSTANCE);
        JsonArray summary = new JsonArray();
        for (JsonElement id : payment.getAsJsonArray("invoice_ids")) {
            JsonObject invoice = BackendState.find(state.list("billing", "invoices"), "id", id.getAsString());
            if (invoice == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            copy(invoice, row, "id", "invoice_number");
            row.add("invoice_type", invoice.get("invoice_type_label"));
            row.addProperty("amount_formatted", rupiah(invoiceAmount(invoice)));
            row.addProperty("has_awaiting_payment", awaitingPayment(state, id.getAsString()) == null ? "0" : "1");
            copy(payment, row, "has_rejected", "notes");
            row.add("status", invoice.get("status_invoice"));
            summary.add(row);
        }
        data.add("invoice_summary", summary);
        JsonArray attachments = new JsonArray();
        for (JsonObject attachment : objects(payment.getAsJsonArray("attachments"))) {
            JsonObject row = new JsonObject();
            row.add("filename", attachment.get("filename"));
            attachments.add(row);
        }
        data.add("attachments", attachments);
        return data;
    }

    /** The latest payment still waiting on the invoice: an unconfirmed transfer or a live virtual account. */
    private static JsonObject awaitingPayment(BackendState state, String invoiceId) {
        JsonObject awaiting = null;
        for (JsonObject payment : objects(state.list("billing", "payments"))) {
            if (!covers(payment, invoiceId) || !"0".equals(text(payment, "status_confirm"))) {
                continue;
            }
            boolean manual = "manual".equals(text(payment, "type"));
            boolean liveVa = "va".equals(text(payment, "type"))
                    && LocalDateTime.parse(text(payment, "end_date"), TIME).isAfter(LocalDateTime.now());
            if (manual || liveVa) {
                awaiting = payment;
            }
        }
        return awaiting;
    }

    private static boolean waitsForFinance(BackendState state, String invoiceId) {
        for (JsonObject payment : objects(state.list("billing", "payments"))) {
            if (covers(payment, invoiceId) && "manual".equals(text(payment, "type")) && "0".equals(text(payment, "status_confirm"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject newPayment(BackendState state, String tenantId, List<JsonObject> invoices, String type,
                                         String method, long amount) {
        JsonObject payment = new JsonObject();
        payment.addProperty("id", String.valueOf(state.nextId()));
        payment.addProperty("tenant_id", tenantId);
        JsonArray invoiceIds = new JsonArray();
        for (JsonObject invoice : invoices) {
            invoiceIds.add(invoice.get("id"));
        }
        payment.add("invoice_ids", invoiceIds);
        payment.addProperty("type", type);
        payment.addProperty("method", method);
        payment.addProperty("amount", amount);
        payment.addProperty("created_at", LocalDateTime.now().format(TIME));
        payment.add("paid_date", JsonNull.INSTANCE);
        payment.addProperty("status_confirm", "0");
        payment.add("has_rejected", JsonNull.INSTANCE);
        payment.add("notes", JsonNull.INSTANCE);
        payment.addProperty("confirmed_by", "-");
        payment.add("pdf_url", JsonNull.INSTANCE);
        payment.add("attachments", new JsonArray());
        state.list("billing", "payments").add(payment);
        return payment;
    }

    /**
     * The invoices to pay: each one the account's (and the tenant's, when one is named), unpaid
     * and one the tenant may pay.
     */
    private static List<JsonObject> payableInvoices(BackendState state, JsonObject account, List<String> ids, String tenantId) {
        if (ids.isEmpty()) {
            throw new BackendStub.Fail("The invoice id field is required.");
        }
        List<JsonObject> invoices = new ArrayList<>();
        for (String id : ids) {
            JsonObject invoice = ownInvoice(state, account, id);
            if (tenantId != null && !tenantId.equals(text(invoice, "tenant_id"))) {
                throw new BackendStub.Fail("Invoice " + text(invoice, "invoice_number") + " is not billed to this unit.");
            }
            if (!"unpaid".equals(text(invoice, "status_invoice")) || outstanding(state, invoice) == 0) {
                throw new BackendStub.Fail("Invoice " + text(invoice, "invoice_number") + " has already been paid.");
            }
            if (invoice.has("is_auth") && !"1".equals(text(invoice, "is_auth"))) {
                throw new BackendStub.Fail("Invoice " + text(invoice, "invoice_number") + " is paid by the unit owner.");
            }
            invoices.add(invoice);
        }
        return invoices;
    }

    private static long total(BackendState state, List<JsonObject> invoices) {
        long sum = 0;
        for (JsonObject invoice : invoices) {
            sum += outstanding(state, invoice);
        }
        return sum;
    }

    /** The channel's fee on the amount: its percentage, rounded up, plus its fixed part. */
    private static long adminFee(JsonObject channel, long total) {
        double percent = channel.has("fee_percent") ? channel.get("fee_percent").getAsDouble() : 0;
        long fixed = channel.has("fee_fixed") ? channel.get("fee_fixed").getAsLong() : 0;
        return (long) Math.ceil(total * percent / 100) + fixed;
    }

    private static JsonObject methodOfType(BackendState state, String type) {
        return BackendState.find(state.list("billing", "payment_methods"), "type", type);
    }

    private static JsonObject receiptHeader(JsonObject receipt) {
        JsonObject header = new JsonObject();
        copy(receipt, header, "wo_number", "request_type_name", "created_at", "receipt_status");
        long total = 0;
        for (JsonObject item : objects(receipt.getAsJsonArray("billing_items"))) {
            total += item.get("price").getAsLong();
        }
        header.addProperty("total_amount", rupiah(total));
        return header;
    }

    private static JsonObject billingGroup(List<JsonObject> items) {
        JsonArray rows = new JsonArray();
        long sum = 0;
        for (JsonObject item : items) {
            JsonObject row = new JsonObject();
            row.add("name", item.get("name"));
            row.addProperty("amount", rupiah(item.get("amount").getAsLong()));
            rows.add(row);
            sum += item.get("amount").getAsLong();
        }
        JsonObject group = new JsonObject();
        group.add("billing_items", rows);
        group.addProperty("billing_total", rupiah(sum));
        return group;
    }

    private static JsonObject ownInvoice(BackendState state, JsonObject account, String id) {
        JsonObject invoice = BackendState.find(state.list("billing", "invoices"), "id", id);
        if (invoice == null || !hasTenant(account, text(invoice, "tenant_id"))) {
            throw new BackendStub.Fail("Invoice not found.");
        }
        return invoice;
    }


    private static boolean hasTenant(JsonObject account, String tenantId) {
        return BackendState.find(account.getAsJsonArray("units"), "tenant_id", tenantId) != null;
    }

    private static String billedTo(JsonObject account, String tenantId) {
        return text(account, "full_name") + " - " + text(BackendState.find(account.getAsJsonArray("units"), "tenant_id", tenantId), "unit");
    }

    private static boolean covers(JsonObject payment, String invoiceId) {
        return payment.getAsJsonArray("invoice_ids").contains(new JsonPrimitive(invoiceId));
    }

    private static List<String> ids(String csv) {
        List<String> ids = new ArrayList<>();
        for (String id : csv.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static long amount(String value, String field) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new BackendStub.Fail("The " + field + " must be a whole number.");
        }
    }

    private static List<JsonObject> items(JsonObject invoice, String group) {
        return invoice.has(group) ? objects(invoice.getAsJsonArray(group)) : new ArrayList<>();
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> objects = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                objects.add(element.getAsJsonObject());
            }
        }
        return objects;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            to.add(key, from.has(key) ? from.get(key) : JsonNull.INSTANCE);
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
