/*
 * The backend stand-in's in-memory state: the seed (seed.json beside this class, one object per
 * area) loaded into a Gson tree that the routes read and change, the issued tokens, and the files
 * served under files/: what the app uploaded, and a placeholder for each file path the seed names.
 */
package co.ixnotor.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class BackendState {
    private JsonObject db;
    private final Map<String, String> tokens = new HashMap<>();
    private int lastId;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> seedPaths = new HashSet<>();

    /** A one-page PDF, served for a seeded .pdf path. */
    private static final String PDF = "%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n"
            + "2 0 obj <</Type /Pages /Kids [3 0 R] /Count 1>> endobj\n"
            + "3 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 200 200]>> endobj\n"
            + "trailer <</Root 1 0 R>>\n%%EOF\n";
    /** The placeholder served for a seeded picture path, made once. */
    private static final byte[] PICTURE = placeholderPicture();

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
        files.clear();
        seedPaths.clear();
        collectPaths(db);
    }

    /**
     * Every text of the seed that names a file (it ends in an extension), without a leading "/" or
     * the address of this server's files/.
     */
    private void collectPaths(JsonElement element) {
        if (element.isJsonObject()) {
            element.getAsJsonObject().entrySet().forEach(entry -> collectPaths(entry.getValue()));
        } else if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(this::collectPaths);
        } else if (element.isJsonPrimitive()) {
            String path = element.getAsString().replaceFirst("^http://127\\.0\\.0\\.1:" + BackendStub.PORT + "/files/|^/+", "");
            if (path.matches("[^:\\s]+\\.[a-z]{3,4}")) {
                seedPaths.add(path);
            }
        }
    }

    /** Keeps an uploaded file's bytes under its path. */
    public synchronized void keep(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /**
     * The bytes served at files/{path}: an uploaded file as it was received; for a path the seed
     * names, its one-page PDF or a plain placeholder picture; null for any other path.
     */
    public synchronized byte[] file(String path) {
        path = path.replaceAll("/+", "/").replaceFirst("^/", "");
        if (files.containsKey(path)) {
            return files.get(path);
        }
        if (!seedPaths.contains(path)) {
            return null;
        }
        return path.endsWith(".pdf") ? PDF.getBytes(StandardCharsets.ISO_8859_1) : PICTURE;
    }

    /** A plain 64x64 picture of one colour, as PNG bytes. */
    private static byte[] placeholderPicture() {
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                picture.setRGB(x, y, 0x8FA9C4);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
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
