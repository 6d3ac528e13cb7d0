/*
 * The backend stand-in's in-memory state: the seed (seed.json beside this class, one object per
 * area) loaded into a Gson tree that the routes read and change, and the issued tokens.
 */
package co.ixnotor.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class BackendState {
    private JsonObject db;
    private final Map<String, String> tokens = new HashMap<>();
    private int lastId;

    BackendState() {
        reset();
    }

    /** Back to the seed: stored changes and issued tokens are dropped. */
    public synchronized void reset() {
        try (InputStream in = BackendState.class.getResourceAsStream("seed.json")) {
            db = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        tokens.clear();
        lastId = 1000;
    }

    /** One area's object of the seed (account, inquiry, billing, feeds, kliknclean...). */
    public JsonObject area(String name) {
        return db.getAsJsonObject(name);
    }

    /** A list of an area, created empty when the seed has none. */
    public JsonArray list(String area, String key) {
        JsonObject object = area(area);
        if (!object.has(key)) {
            object.add(key, new JsonArray());
        }
        return object.getAsJsonArray(key);
    }

    /** The first object of the list whose field equals the value (compared as text), or null. */
    public static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement element : list) {
            JsonObject object = element.getAsJsonObject();
            JsonElement candidate = object.get(field);
            if (candidate != null && !candidate.isJsonNull() && candidate.getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    /** Like find, but answers success=false with the message when nothing matches. */
    public static JsonObject require(JsonArray list, String field, String value, String message) {
        JsonObject object = value == null ? null : find(list, field, value);
        if (object == null) {
            throw new BackendStub.Fail(message);
        }
        return object;
    }

    /** A field's text, "" when it is missing or null. */
    public static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The tenant id, once it is checked to be one of the signed-in account's units. */
    public static String ownTenant(JsonObject account, String tenantId) {
        require(account.getAsJsonArray("units"), "tenant_id", tenantId, "Unit not found.");
        return tenantId;
    }

    /** A new id for anything created, above every seeded id. */
    public int nextId() {
        return ++lastId;
    }

    /** Issues a token for the account (an object of account.accounts). */
    public String issueToken(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.get("email").getAsString());
        return token;
    }

    public void revokeToken(String token) {
        tokens.remove(token);
    }

    JsonObject accountForToken(String token) {
        String email = tokens.get(token);
        return email == null ? null : find(list("account", "accounts"), "email", email);
    }
}
