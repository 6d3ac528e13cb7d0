/*
 * Backend stand-in routes for signing in and the account: login with the password or the emailed
 * code, the profile built from the signed-in account and the property's settings, the tower, floor
 * and unit pickers, account requests, password resets, resending the code and changing the password.
 * A code is "emailed" by storing it on the account (its "otp"); a requested account stays pending
 * (active false, no password) until its code logs it in and a password is set.
 */
package co.ixnotor.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BackendStub backend) {
        BackendState state = backend.state;
        backend.route("POST", "api/auth/login", r -> signIn(state, r, "password"));
        backend.route("POST", "api/auth/login-otp", r -> signIn(state, r, "otp"));
        backend.route("GET", "api/profile", r -> BackendStub.ok("Profile", profile(state, r.user(), r.param("tenant_id"))));
        backend.route("POST", "api/auth/resend-otp", r -> {
            JsonObject account = BackendState.require(state.list("account", "accounts"), "email", r.required("email"),
                    "The email is not registered.");
            return BackendStub.ok("A new code has been sent to " + sendCode(account) + ".", null);
        });
        backend.route("GET", "api/towers", r -> BackendStub.ok("Towers", state.list("account", "towers")));
        backend.route("GET", "api/towers/{towerId}/floors", r -> {
            BackendState.require(state.list("account", "towers"), "id", r.param("towerId"), "Tower not found.");
            return BackendStub.ok("Floors", where(state.list("account", "floors"), "tower_id", r.param("towerId")));
        });
        backend.route("GET", "api/towers/{towerId}/floors/{floorId}/units", r -> {
            floor(state, r.param("towerId"), r.param("floorId"));
            return BackendStub.ok("Units", where(state.list("account", "units"), "floor_id", r.param("floorId")));
        });
        backend.route("POST", "api/auth/request-access", r -> requestAccess(state, r));
        backend.route("POST", "api/auth/forgot-password", r -> {
            JsonObject unit = unit(state, r);
            JsonObject account = BackendState.find(state.list("account", "accounts"), "email", r.required("email"));
            if (account == null || BackendState.find(account.getAsJsonArray("units"), "unit", unit.get("name").getAsString()) == null) {
                throw new BackendStub.Fail("The email is not registered for this unit.");
            }
            return BackendStub.ok("We have sent a code to reset your password to " + sendCode(account) + ".", null);
        });
        backend.route("POST", "api/profile/password", r -> {
            JsonObject account = r.user();
            String oldPassword = r.required("old_password");
            String newPassword = r.required("new_password");
            // The emailed code also stands for the current password: the code screens set a password with it.
            if (!oldPassword.equals(account.get("password").getAsString()) && !oldPassword.equals(account.get("otp").getAsString())) {
                throw new BackendStub.Fail("The old password is incorrect.");
            }
            account.addProperty("password", newPassword);
            account.addProperty("active", true);
            return BackendStub.ok("Your password has been changed.", null);
        });
    }

    static final String ALREADY_ACTIVE = "Your account is already active, please login with your registered email or phone number.";

    /**
     * An account request. The app's form sends the chosen tower, floor and unit; the group flow
     * sends only the email and phone, so its email must already be on record. An active account
     * is told to log in; a new email gets a pending account on the chosen unit; either way a
     * pending account is sent a code.
     */
    private static Object requestAccess(BackendState state, Request r) {
        String email = r.required("email");
        String phone = r.required("phone");
        JsonObject unit = r.param("tower_id") == null ? null : unit(state, r);
        JsonArray accounts = state.list("account", "accounts");
        JsonObject account = BackendState.find(accounts, "email", email);
        if (account != null && account.get("active").getAsBoolean()) {
            return BackendStub.ok(ALREADY_ACTIVE, null);
        }
        if (account == null) {
            if (unit == null) {
                throw new BackendStub.Fail("The email is not registered.");
            }
            account = new JsonObject();
            account.addProperty("user_id", String.valueOf(state.nextId()));
            account.addProperty("email", email);
            account.addProperty("password", "");
            account.addProperty("full_name", email.replaceAll("@.*", ""));
            account.addProperty("phone", phone);
            account.addProperty("active", false);
            account.addProperty("image_profile_fullpath", "");
            account.addProperty("language_id", "1");
            account.addProperty("language_iso_code", "en");
            account.addProperty("language_caption", "English");
            account.addProperty("tower_id", r.param("tower_id"));
            account.addProperty("floor_id", r.param("floor_id"));
            account.addProperty("unit_id", r.param("unit_id"));
            JsonObject tenant = new JsonObject();
            tenant.add("unit", unit.get("name"));
            tenant.addProperty("tenant_id", String.valueOf(state.nextId()));
            tenant.add("type_id", unit.get("type_id"));
            JsonArray units = new JsonArray();
            units.add(tenant);
            account.add("units", units);
            accounts.add(account);
        }
        return BackendStub.ok("We have sent a code to " + sendCode(account) + ", please use it to log in.", null);
    }

    /** A new six-digit code stored on the account, as if emailed to it; returns the email. */
    private static String sendCode(JsonObject account) {
        account.addProperty("otp", String.format("%06d", new Random().nextInt(1_000_000)));
        return account.get("email").getAsString();
    }

    /** The floor of the tower, or success=false. */
    private static JsonObject floor(BackendState state, String towerId, String floorId) {
        JsonObject floor = BackendState.require(state.list("account", "floors"), "id", floorId, "Floor not found.");
        if (!floor.get("tower_id").getAsString().equals(towerId)) {
            throw new BackendStub.Fail("Floor not found.");
        }
        return floor;
    }

    /** The request's tower_id, floor_id and unit_id as one seeded unit, or success=false. */
    private static JsonObject unit(BackendState state, Request r) {
        floor(state, r.required("tower_id"), r.required("floor_id"));
        JsonObject unit = BackendState.require(state.list("account", "units"), "id", r.required("unit_id"), "Unit not found.");
        if (!unit.get("floor_id").getAsString().equals(r.param("floor_id"))) {
            throw new BackendStub.Fail("Unit not found.");
        }
        return unit;
    }

    /** The objects of the list whose field equals the value. */
    private static JsonArray where(JsonArray list, String field, String value) {
        JsonArray matches = new JsonArray();
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                matches.add(element);
            }
        }
        return matches;
    }

    /** Checks the email and the secret (the password, or the emailed code) and issues a token. */
    private static Object signIn(BackendState state, Request r, String secretField) {
        String email = r.required("email");
        String secret = r.required("otp".equals(secretField) ? "code" : "password");
        JsonObject account = BackendState.find(state.list("account", "accounts"), "email", email);
        if (account == null || !secret.equals(account.get(secretField).getAsString())) {
            throw new BackendStub.Fail("otp".equals(secretField) ? "The code is wrong or has expired."
                    : "These credentials do not match our records.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("access_token", state.issueToken(account));
        return BackendStub.ok("Login success", data);
    }

    /**
     * The profile of the account: its fields, the property's settings, and the tenant asked for
     * (one of the account's units) or the first unit's.
     */
    static JsonObject profile(BackendState state, JsonObject account, String tenantId) {
        JsonObject profile = new JsonObject();
        for (String key : new String[]{"user_id", "full_name", "email", "phone", "image_profile_fullpath",
                "language_id", "language_iso_code", "language_caption"}) {
            profile.add(key, account.get(key));
        }
        for (java.util.Map.Entry<String, JsonElement> setting : state.area("account").getAsJsonObject("profile_settings").entrySet()) {
            profile.add(setting.getKey(), setting.getValue().deepCopy());
        }
        JsonObject unit = account.getAsJsonArray("units").get(0).getAsJsonObject();
        if (tenantId != null && !tenantId.isEmpty()) {
            unit = BackendState.require(account.getAsJsonArray("units"), "tenant_id", tenantId, "Unit not found.");
        }
        profile.add("tenant_id", unit.get("tenant_id"));
        profile.add("unit", unit.get("unit"));
        profile.add("units", account.get("units").deepCopy());
        return profile;
    }
}
