/*
 * Stand-in for the app's REST backend and the cleaning partner's merchant API, which can't be had
 * here. A small HTTP server (JDK com.sun.net.httpserver + Gson) on 127.0.0.1 that answers every path
 * of co.ixnotor.cloud.ApiIxnotor and, under "kliknclean/", of co.ixnotor.cloud.ApiKliknClean, from
 * in-memory state seeded from seed.json beside it. The routes of each area live in their own class
 * (AccountRoutes, InquiryRoutes, ...); this class routes, parses requests and answers JSON.
 *
 * Failures are answered as the app's backend does: HTTP 200 with success=false and a message, and
 * status "401" when the Bearer token is unknown. GET files/{path} serves the files the app
 * downloads (what its host settings point at): see BackendState.file.
 *
 * Run alone: java ... co.ixnotor.stub.backend.BackendStub [port]
 */
package co.ixnotor.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendStub {
    /** The port the app's base_url setting names. */
    public static final int PORT = 8089;

    private static BackendStub running;

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    public final BackendState state = new BackendState();

    /** What a route does with one request; returns the JSON body (any Gson-serializable value). */
    public interface Handler {
        Object handle(Request request);
    }

    /** Thrown by a handler to answer success=false with this message and status. */
    public static final class Fail extends RuntimeException {
        final String status;

        public Fail(String message) {
            this("400", message);
        }

        public Fail(String status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        InquiryRoutes.register(this);
        InquiryDetailRoutes.register(this);
        BillingRoutes.register(this);
        VisitorRoutes.register(this);
        FeedRoutes.register(this);
        KliknCleanRoutes.register(this);
    }

    /** Starts the stand-in on PORT once per JVM, or resets the running one to its seed. */
    public static synchronized BackendStub start() {
        if (running == null) {
            try {
                running = new BackendStub(PORT);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in can't listen on " + PORT, e);
            }
            running.server.start();
        } else {
            running.state.reset();
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** Registers a route; the pattern is the path without a leading slash, {name} for a segment. */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /** The usual success body: success, status "200", message, data. */
    public static JsonObject ok(String message, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.addProperty("status", "200");
        body.addProperty("message", message);
        if (data != null) {
            body.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        }
        return body;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String[] segments = path.split("/");
        if (segments[0].equals("files") && exchange.getRequestMethod().equals("GET")) {
            byte[] file = state.file(path.substring("files".length()));
            respond(exchange, file == null ? 404 : 200, file == null ? "Not found".getBytes(StandardCharsets.UTF_8) : file,
                    path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream");
            return;
        }
        Object body;
        try {
            Request request = null;
            Handler handler = null;
            for (Route route : routes) {
                Map<String, String> params = route.match(exchange.getRequestMethod(), segments);
                if (params != null) {
                    request = new Request(this, exchange, params);
                    handler = route.handler;
                    break;
                }
            }
            if (handler == null) {
                respond(exchange, 404, "{\"success\":false,\"status\":\"404\",\"message\":\"Not found: "
                        + exchange.getRequestMethod() + " /" + path + "\"}");
                return;
            }
            synchronized (state) {
                body = handler.handle(request);
            }
        } catch (Fail fail) {
            JsonObject failure = new JsonObject();
            failure.addProperty("success", false);
            failure.addProperty("status", fail.status);
            failure.addProperty("code", Integer.parseInt(fail.status));
            failure.addProperty("message", fail.getMessage());
            body = failure;
        } catch (RuntimeException e) {
            e.printStackTrace();
            respond(exchange, 500, "{\"success\":false,\"status\":\"500\",\"message\":\"" + e + "\"}");
            return;
        }
        respond(exchange, 200, body instanceof String ? (String) body : gson.toJson(body));
    }

    private static void respond(HttpExchange exchange, int code, String json) throws IOException {
        respond(exchange, code, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void respond(HttpExchange exchange, int code, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendStub stub = new BackendStub(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        stub.server.start();
        System.out.println("backend stand-in listening on http://127.0.0.1:" + stub.server.getAddress().getPort() + "/");
    }
}
