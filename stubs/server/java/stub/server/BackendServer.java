/*
 * Stand-in for the app's backend server (not the real one, which can't be had): serves the app's HTTP API
 * (the form-encoded POST paths of the *Api.kt files) over HTTPS on loopback, from real state kept in memory
 * (ServerState). Started by the README's start command (main) and in-process by the tests.
 * The SMS gateway is not rebuilt: the code it "sent" is written to this server's log.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    /** The answer of a route: the envelope's data, or an error with its code. */
    public static final class Reply {
        final int code;
        final String msg;
        final Object data;

        private Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        public static Reply ok(Object data) {
            return new Reply(0, "ok", data);
        }

        public static Reply error(String msg) {
            return new Reply(1, msg, null);
        }

        public static Reply expired() {
            return new Reply(401, "登录已过期，请重新登录", null);
        }
    }

    /** A route: the request's form fields in, a reply out. */
    public interface Route {
        Reply handle(Map<String, String> form) throws Exception;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final ServerState state = new ServerState();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private HttpsServer server;

    public BackendServer() {
        new UserRoutes(this).register();
        new CareRoutes(this).register();
        new ShopRoutes(this).register();
        new PlaceRoutes(this).register();
        new SosRoutes(this).register();
        new ProfileRoutes(this).register();
        new ChatRoutes(this).register();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts serving on [port] of loopback, with the PKCS12 key store at [keyStore]. */
    public BackendServer start(int port, String keyStore, String password) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            store.load(in, password.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        server.start();
        log("listening on https://localhost:" + server.getAddress().getPort());
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void log(String line) {
        System.out.println("[backend] " + line);
        System.out.flush();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Page page = pages.get(path);
        if (page != null && "GET".equals(exchange.getRequestMethod())) {
            servePage(exchange, path, page);
            return;
        }
        Route route = routes.get(path);
        if (route == null || !"POST".equals(exchange.getRequestMethod())) {
            // a host probe or an unknown page
            byte[] body = ("cn.obderel.gps backend stand-in: " + path).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(route == null && !path.isEmpty() ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            return;
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] raw = exchange.getRequestBody().readAllBytes();
        Map<String, Part> files = new HashMap<>();
        Map<String, String> form = contentType != null && contentType.startsWith("multipart/form-data")
                ? parseMultipart(raw, contentType, files) : parseForm(new String(raw, StandardCharsets.UTF_8));
        Reply reply;
        try {
            synchronized (state) {
                state.requests.add(path);
                reply = route instanceof UploadRoute ? ((UploadRoute) route).handle(form, files) : route.handle(form);
            }
        } catch (ServerState.Expired e) {
            reply = Reply.expired();
        } catch (Exception e) {
            reply = Reply.error("服务器错误: " + e.getMessage());
        }
        log("POST " + path + " " + redact(form) + " -> " + reply.code + (reply.code == 0 ? "" : " " + reply.msg));
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", reply.code);
        envelope.put("msg", reply.msg);
        envelope.put("data", reply.data);
        byte[] body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        if (body.isEmpty()) return form;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.put(key, value);
        }
        return form;
    }

    private static String redact(Map<String, String> form) {
        Map<String, String> shown = new LinkedHashMap<>(form);
        shown.computeIfPresent("sid", (k, v) -> v.length() > 8 ? v.substring(0, 8) + "…" : v);
        return shown.toString();
    }

    /** java stub.server.BackendServer PORT KEYSTORE PASSWORD: serves until killed. */
    public static void main(String[] args) throws Exception {
        new BackendServer().start(Integer.parseInt(args[0]), args[1], args[2]);
        Thread.currentThread().join();
    }

    /**
     * A GET page: the query's parameters in, the JSON body out as it is (no envelope), as a web service answers;
     * or a web page (a String of HTML).
     */
    public interface Page {
        Object handle(Map<String, String> query) throws Exception;
    }

    private final Map<String, Page> pages = new LinkedHashMap<>();

    public void page(String path, Page page) {
        pages.put(path, page);
    }

    private void servePage(HttpExchange exchange, String path, Page page) throws IOException {
        String raw = exchange.getRequestURI().getRawQuery();
        Map<String, String> query = parseForm(raw == null ? "" : raw);
        Object answer;
        int status = 200;
        try {
            synchronized (state) {
                state.requests.add(path);
                answer = page.handle(query);
            }
        } catch (Exception e) {
            status = 500;
            answer = "服务器错误: " + e.getMessage();
        }
        log("GET " + path + " " + query + " -> " + status);
        if (answer instanceof Part) {
            exchange.getResponseHeaders().add("Content-Type", ((Part) answer).contentType);
            answer = ((Part) answer).bytes;
        }
        byte[] body = answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        boolean html = answer instanceof String && ((String) answer).startsWith("<");
        if (!(answer instanceof byte[])) exchange.getResponseHeaders().add("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A file part of a multipart POST (or a stored file a page serves as it is). */
    public static final class Part {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        public Part(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A route for a multipart POST: its text fields and its file parts (by field name) in, a reply out. */
    public interface UploadRoute extends Route {
        Reply handle(Map<String, String> form, Map<String, Part> files) throws Exception;

        @Override
        default Reply handle(Map<String, String> form) throws Exception {
            return handle(form, new HashMap<>());
        }
    }

    /** Splits a multipart/form-data body: text parts into the returned form, file parts into [files]. */
    static Map<String, String> parseMultipart(byte[] body, String contentType, Map<String, Part> files) {
        Map<String, String> form = new HashMap<>();
        String boundary = contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // ISO-8859-1 keeps every byte as one char, so binary parts survive the split
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String section : text.split("--" + Pattern.quote(boundary))) {
            int split = section.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = section.substring(0, split);
            String content = section.substring(split + 4, section.endsWith("\r\n") ? section.length() - 2 : section.length());
            Matcher name = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (filename.find()) {
                files.put(name.group(1), new Part(filename.group(1), type.find() ? type.group(1) : "application/octet-stream", bytes));
            } else {
                form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
