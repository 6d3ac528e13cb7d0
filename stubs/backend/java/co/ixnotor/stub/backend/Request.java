/*
 * One request to the backend stand-in: path parameters, query, headers, and the body read as JSON,
 * as a form, or as multipart parts (text fields and uploaded files).
 */
package co.ixnotor.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
    /** An uploaded file part. */
    public static final class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final BackendStub backend;
    public final String method;
    public final String path;
    public final Map<String, String> pathParams;
    public final Map<String, String> query = new LinkedHashMap<>();
    /** Form fields and multipart text parts. */
    public final Map<String, String> fields = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    private final Map<String, String> headers = new HashMap<>();
    private JsonObject json = new JsonObject();

    Request(BackendStub backend, HttpExchange exchange, Map<String, String> pathParams) {
        this.backend = backend;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath();
        this.pathParams = pathParams;
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        parseForm(exchange.getRequestURI().getRawQuery(), query);
        byte[] body;
        try {
            body = exchange.getRequestBody().readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String type = header("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/json")) {
            JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (element.isJsonObject()) {
                json = element.getAsJsonObject();
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        }
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The JSON body (an empty object when the body isn't JSON). */
    public JsonObject json() {
        return json;
    }

    /** A named value from the path, the query, the form or multipart fields, or the JSON body. */
    public String param(String name) {
        if (pathParams.containsKey(name)) {
            return pathParams.get(name);
        }
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (fields.containsKey(name)) {
            return fields.get(name);
        }
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null
                : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** Like param, but a missing or empty value answers success=false naming the field. */
    public String required(String name) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new BackendStub.Fail("The " + name.replace('_', ' ') + " field is required.");
        }
        return value;
    }

    /** The signed-in account for the request's Bearer token; status "401" when there is none. */
    public JsonObject user() {
        String authorization = header("Authorization");
        JsonObject account = authorization == null ? null
                : backend.state.accountForToken(authorization.replaceFirst("^Bearer\\s+", ""));
        if (account == null) {
            throw new BackendStub.Fail("401", "Unauthenticated.");
        }
        return account;
    }

    /** Keeps the uploaded file where GET files/{path} serves it; returns the path. */
    public String keep(String path, Upload upload) {
        backend.state.keep(path, upload.bytes);
        return path;
    }

    /** The address the app downloads a kept file from, on the host this request came to. */
    public String fileUrl(String path) {
        return "http://" + header("Host") + "/files/" + path;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break;
            }
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String partHeaders = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String disposition = partHeaders.replaceAll("(?is).*content-disposition:([^\r\n]*).*", "$1");
            String name = disposition.replaceAll("(?i).*\\bname=\"([^\"]*)\".*", "$1");
            if (disposition.toLowerCase().contains("filename=")) {
                String fileName = disposition.replaceAll("(?i).*filename=\"([^\"]*)\".*", "$1");
                String contentType = partHeaders.toLowerCase().contains("content-type:")
                        ? partHeaders.replaceAll("(?is).*content-type:\\s*([^\r\n]*).*", "$1") : null;
                files.put(name, new Upload(fileName, contentType, content));
            } else {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
