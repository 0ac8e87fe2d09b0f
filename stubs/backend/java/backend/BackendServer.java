// Part of the replacement of the app's backend, which can't be had here: the HTTP side (routing,
// envelope, sessions, form and multipart bodies, uploaded files, the IFSC lookup) and the helpers
// the handlers of each area share.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** Who may call a path: anyone (a token is ignored), anyone (a valid token is used), a company user, a vendor, either. */
    enum Access { ANON, ANY, COMPANY, VENDOR, SESSION }

    interface Handler {
        Reply handle(Req r);
    }

    /** The envelope of an answer; thrown to end a handler early with a failure. */
    static final class Reply extends RuntimeException {
        final int http;
        final Object code;
        final Object result;

        Reply(int http, Object code, String msg, Object result) {
            super(msg, null, false, false);
            this.http = http;
            this.code = code;
            this.result = result;
        }
    }

    /** One request: its fields (text parts), its stored uploads and the caller. */
    static final class Req {
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, Rec> files = new LinkedHashMap<>();
        Rec user;
        Rec vendor;
        String token;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        int i(String k) {
            return (int) Math.round(Rec.num(s(k)));
        }

        double d(String k) {
            return Rec.num(s(k));
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(com.google.gson.ToNumberPolicy.LONG_OR_DOUBLE).create();
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter FILTER_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final HttpServer http;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    private record Route(Access access, Handler handler) {
    }

    private BackendServer(Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::exchange);
        SessionApi.register(this);
        OnboardingApi.register(this);
        VendorApi.register(this);
        ItemApi.register(this);
        RequisitionApi.register(this);
        PoApi.register(this);
        InvoiceApi.register(this);
        NotificationApi.register(this);
    }

    /** Binds 127.0.0.1 on a free port, seeded from system property nepra.seed (default stubs/backend/seed.json). */
    public static BackendServer start() {
        try {
            Path seed = Path.of(System.getProperty("nepra.seed", "stubs/backend/seed.json"));
            Store store = new Store(Files.readString(seed));
            BackendServer server = new BackendServer(store);
            server.http.start();
            store.open(server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend replacement could not start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    void route(String path, Access access, Handler handler) {
        routes.put(path, new Route(access, handler));
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if (path.startsWith("files/") && "GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path.substring(6));
                return;
            }
            if (path.equals("getBankDetails.php")) {
                Rec bank = store.ifsc(String.valueOf(ex.getRequestURI().getRawQuery()));
                write(ex, bank == null ? 404 : 200, bank == null ? "{\"msg\":\"Not Found\"}" : GSON.toJson(bank));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                reply = new Reply(404, "404", "No such endpoint: " + path, "");
            } else {
                synchronized (store) {
                    reply = call(route, ex);
                }
            }
        } catch (Reply r) {
            reply = r;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, "500", "Server error: " + e, "");
        }
        Rec body = Rec.of("code", reply.code, "msg", reply.getMessage());
        if (reply.http != 401) body.put("result", reply.result == null ? "" : reply.result);
        write(ex, reply.http, GSON.toJson(body));
    }

    private Reply call(Route route, HttpExchange ex) throws IOException {
        Req r = new Req();
        byte[] body = ex.getRequestBody().readAllBytes();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = ex.getRequestHeaders().getFirst("token");
        if ((token == null || token.isBlank()) && auth != null && auth.startsWith("Bearer ")) token = auth.substring(7);
        if (route.access != Access.ANON && token != null && !token.isBlank()) {
            Store.Session s = store.session(token.trim());
            if (s == null) throw unauthorized("Your session has expired. Please log in again.");
            r.token = token.trim();
            if (s.vendor()) r.vendor = store.find("vendors", s.id());
            else r.user = store.find("users", s.id());
        }
        boolean allowed = switch (route.access) {
            case ANON, ANY -> true;
            case COMPANY -> r.user != null;
            case VENDOR -> r.vendor != null;
            case SESSION -> r.user != null || r.vendor != null;
        };
        if (!allowed) throw unauthorized("Unauthenticated.");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, r.p);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && b.find()) parseMultipart(body, b.group(1), r);
        else if (body.length > 0) parseForm(new String(body, StandardCharsets.UTF_8), r.p);
        return route.handler.handle(r);
    }

    private static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");

    /** Every part is read by its Content-Disposition alone: one with a filename is a file, else a field. */
    private void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String disposition = "";
            for (String line : head.split("\r\n"))
                if (line.toLowerCase().startsWith("content-disposition:")) disposition = line.substring(20);
            Matcher name = NAME.matcher(disposition), file = FILENAME.matcher(disposition);
            if (name.find()) {
                if (!file.find()) r.p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                else if (content.length > 0) r.files.put(name.group(1), store.saveFile(file.group(1), content));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path f = store.file(name);
        if (f == null) {
            write(ex, 404, "{\"msg\":\"Not Found\"}");
            return;
        }
        String lower = name.toLowerCase();
        ex.getResponseHeaders().set("Content-Type", lower.endsWith(".pdf") ? "application/pdf"
                : lower.endsWith(".png") ? "image/png" : "image/jpeg");
        byte[] bytes = Files.readAllBytes(f);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void write(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- helpers for the handlers

    static Reply ok(String msg, Object result) {
        return new Reply(200, "200", msg, result);
    }

    /** A failure answered inside an HTTP 200 envelope (code "422" for validation, others for the rest). */
    static Reply fail(String code, String msg) {
        return new Reply(200, code, msg, "");
    }

    static Reply unauthorized(String msg) {
        return new Reply(401, 401, msg, null);
    }

    /** Fails with 422 naming the first of the fields that is empty. */
    static void require(Req r, String... fields) {
        for (String f : fields)
            if (!r.has(f)) throw fail("422", "The " + f.replace('_', ' ') + " field is required.");
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    /** One page of rows as the app's pagination models read it (page and limit from the request). */
    static Rec page(Req r, List<Rec> rows) {
        int limit = r.i("limit") > 0 ? r.i("limit") : 10, page = Math.max(1, r.i("page"));
        int total = rows.size(), from = Math.min(total, (page - 1) * limit);
        return Rec.of("current_page", page, "last_page", Math.max(1, (total + limit - 1) / limit), "total", total,
                "result", new ArrayList<>(rows.subList(from, Math.min(total, from + limit))));
    }

    /** The request's keyword (absent: everything) found in any of the given fields, case aside. */
    static boolean keyword(Req r, Rec row, String... fields) {
        if (!r.has("keyword")) return true;
        String k = r.s("keyword").toLowerCase();
        for (String f : fields) if (row.s(f).toLowerCase().contains(k)) return true;
        return false;
    }

    /** A yyyy-MM-dd... date within the request's start_date/end_date (dd-MM-yyyy, each optional). */
    static boolean inDates(Req r, String date) {
        if (!r.has("start_date") && !r.has("end_date")) return true;
        if (date.length() < 10) return false;
        LocalDate d = LocalDate.parse(date.substring(0, 10));
        try {
            if (r.has("start_date") && d.isBefore(LocalDate.parse(r.s("start_date"), FILTER_DATE))) return false;
            return !r.has("end_date") || !d.isAfter(LocalDate.parse(r.s("end_date"), FILTER_DATE));
        } catch (java.time.format.DateTimeParseException e) {
            throw fail("422", "Dates must be given as dd-MM-yyyy.");
        }
    }

    /** The rows that pass, newest first. */
    static List<Rec> select(List<Rec> rows, Predicate<Rec> keep) {
        List<Rec> out = new ArrayList<>();
        for (int k = rows.size() - 1; k >= 0; k--) if (keep.test(rows.get(k))) out.add(rows.get(k));
        return out;
    }

    /** A JSON array sent as a text field (item, banks, contact...), as records. */
    static List<Rec> jsonList(Req r, String field) {
        if (!r.has(field)) return new ArrayList<>();
        try {
            Object v = Rec.deep(GSON.fromJson(r.s(field), Object.class));
            if (v instanceof List) {
                List<Rec> out = new ArrayList<>();
                for (Object o : (List<?>) v) if (o instanceof Rec) out.add(trimKeys((Rec) o));
                return out;
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw fail("422", "The " + field + " field must be a JSON list.");
    }

    /** Item rows of the direct PO / invoice screens carry keys such as " cgst"; they are read as "cgst". */
    private static Rec trimKeys(Rec row) {
        Rec out = new Rec();
        row.forEach((k, v) -> out.put(k.trim(), v));
        return out;
    }

    static String fullName(Rec user) {
        return (user.s("firstname") + " " + user.s("lastname")).trim();
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
