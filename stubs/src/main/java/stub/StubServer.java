/*
 * Stands in for the app's backend (the server behind the Retrofit network data sources, reached
 * through the base address of Server.DEFAULT) and for the sign-in service (auth0: web sign-in,
 * password login, token refresh). Both run here on the loopback address only:
 *   http://127.0.0.1:8480/   backend calls (base address http://127.0.0.1:8480/api/)
 *   https://127.0.0.1:8443/  the same routes over TLS; the sign-in service's domain, because the
 *                            auth0 client takes https domains only.
 * This file holds the plumbing: listeners, routing, requests and replies, the TLS key. The rules
 * are in Backend (backend calls) and SignIn (sign-in service); the seed data is stubs/data.json.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().setPrettyPrinting().create();
    static final String TLS_PASSWORD = "stubpass";

    /** One handled call: what the app sent, with the path variables of the matched route. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> vars = new LinkedHashMap<>();
        public final Map<String, String> query;
        public final String rawBody;
        public final Headers headers;
        public final String baseUrl;
        /** The signed-in user (from the Authorization token), for routes that require one. */
        public JsonObject user;

        Call(String method, String path, Map<String, String> query, String rawBody, Headers headers, String baseUrl) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.rawBody = rawBody;
            this.headers = headers;
            this.baseUrl = baseUrl;
        }

        /** The body as JSON; a form-encoded body reads as an object of its fields. */
        public JsonElement body() {
            String contentType = headers.getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                JsonObject o = new JsonObject();
                parseQuery(rawBody).forEach(o::addProperty);
                return o;
            }
            if (rawBody == null || rawBody.isBlank()) return new JsonObject();
            return JsonParser.parseString(rawBody);
        }

        public JsonObject bodyObject() {
            JsonElement e = body();
            if (!e.isJsonObject()) throw new Fail(400, "invalid_request_body", null);
            return e.getAsJsonObject();
        }

        public String var(String name) {
            return vars.get(name);
        }

        public String query(String name) {
            return query.get(name);
        }
    }

    /** What goes back: a status, a body (JSON, HTML or none) and extra headers. */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(JsonElement value) {
            return json(200, value);
        }

        public static Reply json(int status, JsonElement value) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        /** A success without a body (the app's Unit results accept 204). */
        public static Reply noContent() {
            return new Reply(204, null, null);
        }

        public static Reply pdf(byte[] pdf) {
            return new Reply(200, "application/pdf", pdf);
        }

        public static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply redirect(String location) {
            Reply r = new Reply(302, null, null);
            r.headers.put("Location", location);
            return r;
        }
    }

    /**
     * A refused call. The body has the shape that the app's NetworkResponseCall reads: the key in
     * "Error" (ErrorDto), and the problem-details "type" where the app tells errors apart by it.
     */
    public static final class Fail extends RuntimeException {
        final int status;
        final String key;
        final String problemType;

        public Fail(int status, String key, String problemType) {
            super(key);
            this.status = status;
            this.key = key;
            this.problemType = problemType;
        }

        private static String reason(int status) {
            return switch (status) {
                case 400 -> "Bad Request";
                case 401 -> "Unauthorized";
                case 403 -> "Forbidden";
                case 404 -> "Not Found";
                case 409 -> "Conflict";
                default -> "Error";
            };
        }

        Reply reply() {
            JsonObject o = new JsonObject();
            o.addProperty("StatusCode", status);
            o.addProperty("IsSuccessStatusCode", false);
            o.addProperty("ReasonPhrase", reason(status));
            o.addProperty("Error", key);
            if (problemType != null) {
                o.addProperty("type", problemType);
                o.addProperty("title", key);
                o.addProperty("status", status);
            }
            return Reply.json(status, o);
        }
    }

    /** A sign-in service error, in the auth0 shape ({"error", "error_description"}). */
    public static final class AuthFail extends RuntimeException {
        final int status;
        final String code;

        public AuthFail(int status, String code, String description) {
            super(description);
            this.status = status;
            this.code = code;
        }

        Reply reply() {
            JsonObject o = new JsonObject();
            o.addProperty("error", code);
            o.addProperty("error_description", getMessage());
            return Reply.json(status, o);
        }
    }

    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    record Route(String method, String[] segments, boolean needsToken, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();
    final Backend backend;
    final SignIn signIn;

    public StubServer(JsonObject seed) {
        signIn = new SignIn(seed);
        backend = new Backend(seed, signIn);
        signIn.register(this);
        backend.register(this);
    }

    /** A route the sign-in service answers without a backend token. */
    void open(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), false, handler));
    }

    /** A backend route; the call must carry a token that the sign-in stand-in handed out. */
    void api(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), true, handler));
    }

    /** Answers one call; used by the listeners and by the test. */
    public Reply answer(Call call) {
        try {
            for (Route route : routes) {
                if (!route.method.equals(call.method) || !matches(route.segments, call.path, call.vars)) continue;
                // One call at a time: what a call changes is whole before the next one reads it.
                synchronized (backend) {
                    if (route.needsToken) {
                        call.user = signIn.userForToken(call.headers.getFirst("Authorization"));
                        if (call.user == null) throw new Fail(401, "unauthorized", null);
                    }
                    return route.handler.handle(call);
                }
            }
            return new Fail(404, "not_found", null).reply();
        } catch (Fail f) {
            return f.reply();
        } catch (AuthFail f) {
            return f.reply();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new Fail(400, "bad_request", null).reply();
        } catch (Exception e) {
            e.printStackTrace();
            return new Fail(500, "server_error", null).reply();
        }
    }

    private static boolean matches(String[] pattern, String path, Map<String, String> vars) {
        String[] parts = path.split("/");
        if (parts.length != pattern.length) return false;
        vars.clear();
        for (int i = 0; i < parts.length; i++) {
            String p = pattern[i];
            String value = URLDecoder.decode(parts[i], StandardCharsets.UTF_8);
            if (p.startsWith("{") && p.endsWith("}")) {
                vars.put(p.substring(1, p.length() - 1), value);
            } else if (!p.equals(parts[i])) {
                return false;
            }
        }
        return true;
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private void serve(HttpExchange exchange, String scheme) throws IOException {
        try (exchange; InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
            Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                    parseQuery(exchange.getRequestURI().getRawQuery()), body, exchange.getRequestHeaders(),
                    scheme + "://" + host + "/");
            Reply reply = answer(call);
            System.out.println(call.method + " " + exchange.getRequestURI() + " -> " + reply.status);
            reply.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
            if (reply.contentType != null) exchange.getResponseHeaders().add("Content-Type", reply.contentType);
            if (reply.body == null) {
                exchange.sendResponseHeaders(reply.status, -1);
            } else {
                exchange.sendResponseHeaders(reply.status, reply.body.length);
                exchange.getResponseBody().write(reply.body);
            }
        }
    }

    /** Listens on 127.0.0.1 only: plain HTTP on httpPort, TLS on httpsPort (0 leaves it off). */
    public List<AutoCloseable> listen(int httpPort, int httpsPort, Path tlsDir) throws Exception {
        List<AutoCloseable> closers = new ArrayList<>();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", e -> serve(e, "http"));
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        closers.add(() -> http.stop(0));
        if (httpsPort > 0) {
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tlsContext(tlsDir)));
            https.createContext("/", e -> serve(e, "https"));
            https.setExecutor(Executors.newFixedThreadPool(4));
            https.start();
            closers.add(() -> https.stop(0));
        }
        return closers;
    }

    /**
     * The TLS key for 127.0.0.1, made once with the JDK's keytool: stub-tls.p12 holds the key,
     * stub-trust.p12 (password "stubpass") only the certificate, for the app side's trust store.
     */
    static SSLContext tlsContext(Path dir) throws Exception {
        Files.createDirectories(dir);
        File keyStore = dir.resolve("stub-tls.p12").toFile();
        File cert = dir.resolve("stub-tls.pem").toFile();
        File trustStore = dir.resolve("stub-trust.p12").toFile();
        if (!keyStore.exists()) {
            String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
            run(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                    "-keystore", keyStore.getPath(), "-storepass", TLS_PASSWORD, "-keypass", TLS_PASSWORD);
            run(keytool, "-exportcert", "-rfc", "-alias", "stub", "-keystore", keyStore.getPath(),
                    "-storepass", TLS_PASSWORD, "-file", cert.getPath());
            trustStore.delete();
            run(keytool, "-importcert", "-noprompt", "-alias", "stub", "-file", cert.getPath(), "-storetype", "PKCS12",
                    "-keystore", trustStore.getPath(), "-storepass", TLS_PASSWORD);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            ks.load(in, TLS_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, TLS_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).inheritIO().start();
        if (p.waitFor() != 0) throw new IOException("failed: " + String.join(" ", command));
    }

    public static JsonObject readSeed(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    /**
     * Usage: StubServer [data.json]. Ports come from -Dstub.httpPort (8480) and -Dstub.httpsPort
     * (8443, 0 for none); the TLS files go to -Dstub.tlsDir (target/ beside data.json).
     */
    public static void main(String[] args) throws Exception {
        Path data = Path.of(args.length > 0 ? args[0] : "data.json").toAbsolutePath();
        int httpPort = Integer.getInteger("stub.httpPort", 8480);
        int httpsPort = Integer.getInteger("stub.httpsPort", 8443);
        Path tlsDir = Path.of(System.getProperty("stub.tlsDir", data.getParent().resolve("target").toString()));
        StubServer server = new StubServer(readSeed(data));
        server.listen(httpPort, httpsPort, tlsDir);
        System.out.println("Backend stand-in: http://127.0.0.1:" + httpPort + "/api/ (base address)");
        if (httpsPort > 0) {
            System.out.println("Sign-in stand-in: https://127.0.0.1:" + httpsPort + "/ (auth0 domain 127.0.0.1:" + httpsPort
                    + "), trust store " + tlsDir.resolve("stub-trust.p12") + " password " + TLS_PASSWORD);
        }
        System.out.println("Seeded from " + data);
        Thread.currentThread().join();
    }
}
