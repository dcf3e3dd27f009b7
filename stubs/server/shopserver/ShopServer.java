package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the shop's back end, written for this project: the JDK's HttpServer on this
 * machine's loopback, answering the paths the app calls with JSON computed from the request and an
 * in-memory store. The store is seeded from shop-data.json and changed by the app's requests.
 * Each part of the app registers its paths in a *Routes class of this package.
 *
 * startForApp() starts one server per class loader and points the app at it through the system property
 * shop.server, as the tests and the start command do.
 */
public class ShopServer {
    public static final String SERVER_PROPERTY = "shop.server";

    /** One request as the app sent it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final Map<String, String> headers = new HashMap<>();
        /** The files of a multipart body: part name to the URL this server serves the file at. */
        public final Map<String, String> files = new HashMap<>();
        public final String body;

        Request(String method, String path, Map<String, String> query, Map<String, String> form, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.body = body;
        }

        /** A parameter from the query or the form body. */
        public String param(String name) {
            String value = query.get(name);
            return value != null ? value : form.get(name);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The token the app sent, as the header token or else the parameter token. */
        public String token() {
            String token = header("token");
            return token != null && !token.isEmpty() ? token : param("token");
        }

        /** The body as JSON (a Retrofit @Body), or an empty object. */
        public JsonObject json() {
            try {
                return JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
    }

    /** Answers one path. */
    public interface Handler {
        JsonElement handle(Request request) throws IOException;
    }

    private static ShopServer appServer;
    private static final SecureRandom random = new SecureRandom();

    public final JsonObject store;
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The picture served for each path under /files/ that the store names (placeholder.png). */
    private final byte[] placeholder;
    private final HttpServer http;

    public ShopServer() throws IOException {
        store = loadStore();
        try (InputStream in = ShopServer.class.getResourceAsStream("/placeholder.png")) {
            placeholder = readAll(in);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        StartRoutes.register(this);
        CatalogRoutes.register(this);
        LoginRoutes.register(this);
        HomeRoutes.register(this);
        ShopRoutes.register(this);
        CommunityRoutes.register(this);
        MyRoutes.register(this);
        AddressRoutes.register(this);
        StoreRoutes.register(this);
        GoodsRoutes.register(this);
        OrderRoutes.register(this);
        MoneyRoutes.register(this);
        ClubRoutes.register(this);
        WebRoutes.register(this);
        http.start();
    }

    /** The server the app talks to, started once per class loader. */
    public static synchronized ShopServer startForApp() throws IOException {
        if (appServer == null) {
            appServer = new ShopServer();
        }
        // each Robolectric sandbox (one per graphics mode) loads its own server: point the app at this one
        System.setProperty(SERVER_PROPERTY, appServer.baseUrl());
        return appServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void route(String pathOrUrl, Handler handler) {
        routes.put(URI.create(pathOrUrl).getPath(), handler);
    }

    /** Serves these bytes at the path of the given path or URL, as a file host does. */
    public void file(String pathOrUrl, byte[] bytes) {
        files.put(URI.create(pathOrUrl).getPath(), bytes);
    }

    /** The requests made so far to the path of the given path or URL. */
    public List<Request> requestsTo(String pathOrUrl) {
        String path = URI.create(pathOrUrl).getPath();
        List<Request> found = new CopyOnWriteArrayList<>();
        for (Request request : requests) {
            if (request.path.equals(path)) {
                found.add(request);
            }
        }
        return Collections.unmodifiableList(found);
    }

    /** The user of the store's users whose token the request carries, or null. */
    public JsonObject user(Request request) {
        String token = request.token();
        return token == null || token.isEmpty() ? null : find(store.getAsJsonArray("users"), "token", token);
    }

    /** The user with this phone number (userName), or null. */
    public JsonObject userByPhone(String phone) {
        return find(store.getAsJsonArray("users"), "userName", phone);
    }

    /** The first object of the array whose member has the given value, or null. */
    public static JsonObject find(JsonArray array, String member, String value) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(member) && !object.get(member).isJsonNull() && object.get(member).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    /** Makes up, keeps and prints a six-digit SMS code for the phone number, as if it were sent. */
    public String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("stand-in server: SMS code for " + phone + " is " + code);
        return code;
    }

    /** The SMS code last sent to the phone number, or null. */
    public String smsCode(String phone) {
        return phone == null ? null : smsCodes.get(phone);
    }

    /** Whether the code is the one last sent to the phone number. */
    public boolean checkSmsCode(String phone, String code) {
        return code != null && code.equals(smsCode(phone));
    }

    /** The usual answer: {"code": code, "message": message, "data": data}. */
    public static JsonObject answer(String code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    private static JsonObject loadStore() throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop-data.json")) {
            if (in == null) {
                throw new IOException("shop-data.json is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            byte[] bytes = readAll(exchange.getRequestBody());
            String body = new String(bytes, StandardCharsets.UTF_8);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                    ? decode(body) : new HashMap<String, String>();
            Request request = new Request(exchange.getRequestMethod(), uri.getPath(), decode(uri.getRawQuery()), form, body);
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                readMultipart(bytes, contentType.substring(contentType.indexOf("boundary=") + 9), request);
            }
            byte[] upload = uploads.getOrDefault(uri.getPath(), files.get(uri.getPath()));
            if (upload == null && uri.getPath().startsWith("/files/")) {
                upload = placeholder;
            }
            if (upload != null) {
                exchange.sendResponseHeaders(200, upload.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(upload);
                }
                return;
            }
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                request.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
            }
            requests.add(request);
            Handler handler = routes.get(uri.getPath());
            if (handler == null) {
                send(exchange, 404, answer("404", "no such path: " + uri.getPath(), null));
                return;
            }
            JsonElement answer;
            synchronized (store) {
                answer = handler.handle(request);
            }
            send(exchange, 200, answer);
        } catch (RuntimeException e) {
            send(exchange, 500, answer("500", String.valueOf(e), null));
        }
    }

    private static void send(HttpExchange exchange, int status, JsonElement answer) throws IOException {
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Reads a multipart body: text parts into the form, file parts kept and served at
     * /files/uploads/N-name, their URL in the request's files.
     */
    private void readMultipart(byte[] bytes, String boundary, Request request) {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            String name = headValue(head, "name");
            String fileName = headValue(head, "filename");
            if (name == null) {
                continue;
            }
            if (fileName == null) {
                request.form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String path = "/files/uploads/" + (uploads.size() + 1) + "-" + fileName;
                uploads.put(path, content.getBytes(StandardCharsets.ISO_8859_1));
                request.files.put(name, baseUrl() + path);
            }
        }
    }

    private static String headValue(String head, String key) {
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static Map<String, String> decode(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
