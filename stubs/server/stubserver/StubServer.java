// Stub server: a small working replacement, on 127.0.0.1, for the web server the app
// talks to (JDK com.sun.net.httpserver, no framework). It answers only the endpoints the app's
// net/ code calls, in the shapes its parsers read, working from its data folder
// (stubs/server/data): it checks passwords and session ids (SID query, SID form field or PHPSESSID
// cookie), filters, searches and pages lists, serves files with Range, keeps favourites, institute
// joins and reading positions, and stores what it is sent (feedback, logs, event logs). Licence
// answers always refuse and premium stays off. Its Social/custom page stands in for the sign-in
// service behind the login screen's social button: it signs a stub user in and redirects back to the app.
// Use: StubServer s = StubServer.start(0); s.baseUrl(); s.stop();  or  java stubserver.StubServer <port> [dataDir]
package stubserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static stubserver.Json.*;

/**
 * Reads the data folder's JSON, has Content build the served files in a temporary work folder,
 * then serves them over HttpServer on a daemon thread pool. handle parses each request into a Req
 * and sends /files/ paths to serveFile, which checks access per folder, honours Range and can
 * pause book zips. Every other path goes through route, under this object's lock, to a handler
 * that returns {status, body, type, Location}. A byte[] body is sent as is and any other body as
 * JSON. Sessions, tokens, favourites and received items share that lock, and stop deletes the work
 * folder.
 */
public final class StubServer {
    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path work;
    private final String base;
    private final Content content;
    private final String qrCodeListMd5;

    // data
    private final Map<String, Object> config;
    private final List<Map<String, Object>> users, books, booklets, layers, tools, homework, media;
    private final Map<String, Object> geo;
    private final List<Map<String, Object>> institutes;
    private final LocalDateTime started = LocalDateTime.now().withNano(0);

    // state
    private final Map<String, Long> sessions = new HashMap<>();            // sid -> user id, 0 = not logged in
    private final Map<String, Long> tokens = new HashMap<>();              // login token -> user id
    private final Map<Long, Set<Long>> favourites = new HashMap<>();       // user id -> lexikon ids
    private final Map<Long, Map<String, Map<String, Object>>> views = new HashMap<>(); // user -> doc -> last view
    private final Map<String, List<Map<String, Object>>> received = new LinkedHashMap<>();
    private final Set<String> classroomShares = new LinkedHashSet<>();   // "<user id>:<lexikon id>" asked for a classroom
    private final Map<Long, String> legalAnswers = new HashMap<>();      // user id -> ACCEPTED or DECLINED, from the legal notice page

    // ------------------------------------------------------------------ life cycle

    public static StubServer start(int port) {
        return start(port, defaultDataDir());
    }

    public static StubServer start(int port, Path dataDir) {
        try {
            return new StubServer(port, dataDir);
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start: " + e, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return base; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (Stream<Path> s = Files.walk(work)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    /** What the server was sent, by kind: feedback, upload_log, event_logs, eventlog_collect, mail, device_licence, redeem, book_zip (path, range), homework_list, legal_notice. */
    public synchronized List<Map<String, Object>> received(String kind) {
        return new ArrayList<>(received.getOrDefault(kind, List.of()));
    }

    private final java.util.concurrent.atomic.AtomicReference<java.util.concurrent.CompletableFuture<Boolean>> held =
            new java.util.concurrent.atomic.AtomicReference<>();

    /** Holds the next book zip answer after its first half, as a slow line does, until releaseBookZip. */
    public void holdNextBookZip() { held.set(new java.util.concurrent.CompletableFuture<>()); }

    /** Lets a held book zip answer go on: its rest is sent, or (rest false) the connection is dropped. */
    public void releaseBookZip(boolean rest) {
        java.util.concurrent.CompletableFuture<Boolean> g = held.getAndSet(null);
        if (g != null) g.complete(rest);
    }

    private volatile boolean ignoreRange;

    /** Answers every file request whole, as a server or proxy that does not do Range. */
    public void ignoreRange(boolean ignore) { ignoreRange = ignore; }

    /** Publishes a new release of a book: the catalogue gives it this release date from now on. */
    public synchronized void republish(String bid, String releaseDate) {
        Map<String, Object> b = book(bid);
        if (b != null) b.put("release_date", releaseDate);
    }

    /** Publishes a new package of a tool (its script names the version), so the tool list gives it a new md5. */
    public synchronized void republishTool(String name, String version) throws IOException {
        for (Map<String, Object> t : tools) {
            if (!str(t, "name", "").equals(name)) continue;
            t.put("version", version);
            content.buildTool(t);
        }
    }

    /** The folder the server made its files in (books, extras, layers, tools, media) and keeps what it receives. */
    public Path workDir() { return work; }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.baseUrl());
        System.out.flush();
    }

    static Path defaultDataDir() {
        String prop = System.getProperty("stubserver.data");
        if (prop != null) return Paths.get(prop);
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path p = dir.resolve("stubs/server/data");
            if (Files.isDirectory(p)) return p;
            dir = dir.getParent();
        }
        throw new IllegalStateException("stubs/server/data not found; set -Dstubserver.data");
    }

    private StubServer(int port, Path data) throws Exception {
        config = read(data, "config.json");
        users = list(read(data, "users.json"), "users");
        books = list(read(data, "books.json"), "books");
        booklets = list(read(data, "booklets.json"), "booklets");
        layers = list(read(data, "layers.json"), "layers");
        tools = list(read(data, "tools.json"), "tools");
        homework = list(read(data, "homework.json"), "homework");
        media = list(read(data, "media.json"), "media");
        geo = read(data, "institutes.json");
        institutes = list(geo, "institutes");
        for (Map<String, Object> u : users) tokens.put(str(u, "qr_token", ""), num(u, "id", 0));

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        work = Files.createTempDirectory("stubserver-");
        content = new Content(work, base);
        Files.createDirectories(content.files);
        for (Map<String, Object> t : tools) content.buildTool(t);
        for (Map<String, Object> b : books) content.buildBook(b);
        qrCodeListMd5 = content.buildQrCodeList((List<Object>) config.getOrDefault("qr_code_list", List.of()));
        for (Map<String, Object> s : list(config, "social_providers")) content.buildSocialIcon(str(s, "id", ""));
        for (Map<String, Object> l : layers) content.buildLayer(l);
        for (Map<String, Object> m : media) content.buildMedia(m);
        for (Map<String, Object> b : booklets) content.buildBookletThumb(b);
        Files.createDirectories(content.files.resolve("avatars"));
        for (Map<String, Object> u : users) {
            Files.write(content.files.resolve("avatars/" + num(u, "id", 0) + ".png"),
                    Content.png(str(u, "name", ""), new java.awt.Color(0x455a64), 96, 96));
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    private static Map<String, Object> read(Path dir, String name) throws IOException {
        return (Map<String, Object>) Json.parse(Files.readString(dir.resolve(name)));
    }

    // ------------------------------------------------------------------ requests

    /** One parsed request: query, form fields (multipart or urlencoded), uploaded parts, JSON body. */
    static final class Req {
        String method, path;
        Headers headers;
        byte[] body = new byte[0];
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, List<String>> form = new LinkedHashMap<>();
        final Map<String, Object[]> parts = new LinkedHashMap<>(); // name -> {filename, bytes}
        Map<String, Object> json = new LinkedHashMap<>();

        String q(String k) { List<String> v = query.get(k); return v == null ? null : v.get(v.size() - 1); }

        String f(String k) {
            List<String> v = form.get(k);
            if (v != null) return v.get(v.size() - 1);
            Object j = json.get(k);
            if (j != null) return j instanceof String ? (String) j : Json.write(j);
            return q(k);
        }

        String f(String k, String def) { String v = f(k); return v == null ? def : v; }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = parse(ex);
            if (r.path.startsWith("/files/")) {
                serveFile(ex, r);
            } else {
                Object[] answer;
                synchronized (this) {
                    answer = route(r);
                }
                if (answer.length > 3) ex.getResponseHeaders().set("Location", (String) answer[3]);
                if (answer[1] instanceof byte[]) {
                    send(ex, (Integer) answer[0], (String) answer[2], (byte[]) answer[1]);
                } else {
                    send(ex, (Integer) answer[0], "application/json; charset=utf-8",
                            Json.write(answer[1]).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            send(ex, 500, "application/json; charset=utf-8",
                    Json.write(obj("error", "server_error", "message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        r.headers = ex.getRequestHeaders();
        urlencoded(ex.getRequestURI().getRawQuery(), r.query);
        try (InputStream in = ex.getRequestBody()) { r.body = in.readAllBytes(); }
        String ct = String.valueOf(r.headers.getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
            if (m.find()) multipart(r, m.group(1));
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            urlencoded(new String(r.body, StandardCharsets.UTF_8), r.form);
        } else if (ct.startsWith("application/json") && r.body.length > 0) {
            Object j = Json.parse(new String(r.body, StandardCharsets.UTF_8));
            if (j instanceof Map) r.json = (Map<String, Object>) j;
        }
        return r;
    }

    private static void urlencoded(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static void multipart(Req r, String boundary) {
        byte[] b = r.body;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(b, headEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (file.find()) {
                    r.parts.put(name.group(1), new Object[]{file.group(1), data});
                } else {
                    r.form.computeIfAbsent(name.group(1), x -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        if (from < 0) return -1;
        outer:
        for (int i = from; i <= b.length - p.length; i++) {
            for (int k = 0; k < p.length; k++) if (b[i + k] != p[k]) continue outer;
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream o = ex.getResponseBody()) { o.write(body); }
        }
    }

    // ------------------------------------------------------------------ sessions

    private static String newId(int len) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < len; i++) b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return b.toString();
    }

    /** The request's session id: SID query parameter, SID form or JSON field, or PHPSESSID cookie. */
    private static String sid(Req r) {
        String s = r.q("SID");
        if (s == null || s.isEmpty()) s = r.form.containsKey("SID") ? r.f("SID") : null;
        if ((s == null || s.isEmpty()) && r.json.get("SID") != null) s = r.json.get("SID").toString();
        if (s == null || s.isEmpty()) {
            for (String c : r.headers.getOrDefault("Cookie", List.of())) {
                Matcher m = Pattern.compile("PHPSESSID=([^;\\s]+)").matcher(c);
                if (m.find()) s = m.group(1);
            }
        }
        return s;
    }

    private boolean hasSession(Req r) {
        String s = sid(r);
        return s != null && sessions.containsKey(s);
    }

    /** The logged-in user of the request's session, or null. */
    private Map<String, Object> user(Req r) {
        String s = sid(r);
        Long id = s == null ? null : sessions.get(s);
        return id == null || id == 0 ? null : userById(id);
    }

    private Map<String, Object> userById(long id) {
        for (Map<String, Object> u : users) if (num(u, "id", -1) == id) return u;
        return null;
    }

    private static Object[] ok(Object body) { return new Object[]{200, body}; }

    private static Object[] status(int code, Object body) { return new Object[]{code, body}; }

    private static Object[] page(int code, String title, String html) {
        String doc = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + html + "</body></html>";
        return new Object[]{code, doc.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"};
    }

    private static final Object[] UNAUTHORIZED = {401, obj("error", "not_authorized", "server", null)};

    // ------------------------------------------------------------------ routing

    private Object[] route(Req r) throws IOException {
        String p = r.path;
        Matcher m;
        if (p.endsWith("/Mobile/api/mw_config")) return mwConfig(r);
        if (p.endsWith("/Mobile/api/auth")) return auth(r);
        if (p.endsWith("/Mobile/api/logout")) return logout(r);
        if (p.endsWith("/Auth/api/requestMwId")) return requestMwId();
        if (p.endsWith("/Social/custom")) return socialCustom(r);
        if (p.endsWith("/Mobile/api/forgotten_password")) return forgottenPassword(r);
        if (p.endsWith("/User/api/activate_mail_resend")) return resendMail(r);
        if (p.endsWith("/Mobile/api/change_password")) return changePassword(r);
        if (p.endsWith("/api/v1/Statistics/eventlog/parameters")) return ok(logParameters());
        if (p.endsWith("/Statistics/api/eventlog/collect")) return collectEventLog(r);
        if (p.endsWith("/api/v1/mozabook/update-document-view")) return updateDocumentView(r);
        if (p.endsWith("/Mobile/api/book_list")) return bookList(r);
        if ((m = Pattern.compile("/api/v1/mobile/books/([^/]+)$").matcher(p)).find()) return bookById(r, m.group(1));
        if (p.endsWith("/Mobile/api/book_license")) return bookLicense(r);
        if (p.endsWith("/Mobile/api/redeem_book_code")) return redeem(r);
        if (p.endsWith("/Mobile/api/activateDeviceLicence")) return deviceLicence(r, true);
        if (p.endsWith("/Mobile/api/deactivateDeviceLicence")) return deviceLicence(r, false);
        if (p.endsWith("/Mobile/api/booklet_list")) return bookletList(r);
        if (p.endsWith("/Mobile/api/booklets")) return bookletDetail(r);
        if ((m = Pattern.compile("/Booklet/view/([^/]+)$").matcher(p)).find()) return bookletPage(r, m.group(1));
        if (p.endsWith("/Mobile/api/lexikonFileList")) return lexikonFileList(r);
        if (p.endsWith("/Mobile/api/layer_list")) return layerList(r);
        if (p.endsWith("/Mobile/api/tool_list")) return toolList(r);
        if (p.endsWith("/Mobile/api/listAllHomework")) return homeworkList(r);
        if ((m = Pattern.compile("/Homework/exercise/([^/]+)/(\\d+)$").matcher(p)).find()) return exercisePage(r, m.group(1), m.group(2));
        if (p.endsWith("/Mobile/api/feedback")) return feedback(r);
        if (p.endsWith("/Mobile/api/upload_log")) return uploadLog(r);
        if (p.endsWith("/Mobile/api/uploadEventLogs")) return uploadEventLogs(r);
        if (p.endsWith("/Mobile/api/region")) return regions();
        if (p.endsWith("/geodb/api/getAdmin1List")) return admin(r, 1);
        if (p.endsWith("/geodb/api/getAdmin2List")) return admin(r, 2);
        if (p.endsWith("/Mobile/api/searchInstitute")) return searchInstitute(r);
        if (p.endsWith("/User/api/join_institute")) return joinInstitute(r);
        if (p.endsWith("/Mobile/api/addInstitute")) return addInstitute(r);
        if (p.endsWith("/Media/api/list")) return mediaList(r);
        if (p.endsWith("/Media/api/favorites")) return mediaFavourites(r);
        if (p.endsWith("/Media/api/toggleLexikonFavorite")) return toggleFavourite(r);
        if (p.endsWith("/Media/api/detail")) return mediaDetail(r);
        if (p.endsWith("/Microcurriculum/view")) return microcurriculum(r);
        if ((m = Pattern.compile("/pages/weblink/([^/]+)$").matcher(p)).find())
            return page(200, "Link " + m.group(1), "<h1>Link " + m.group(1) + "</h1>");
        if (p.endsWith("/legal/answer")) return legalAnswer(r);
        if (p.endsWith("/legal")) return page(200, "Legal notice", "<h1>Legal notice</h1><p>Accept the terms of use to go on.</p>"
                + "<button onclick=\"answer('accept')\">Accept</button> <button onclick=\"answer('decline')\">Decline</button>"
                + "<script>function answer(a) { fetch('legal/answer' + location.search + '&answer=' + a, {method: 'POST'})"
                + ".then(function () { LegalNotice[a](); }); }</script>");
        if ((m = Pattern.compile("/[a-z]{2}/mozaApp/([^/]+)/(.+)$").matcher(p)).find()) return toolPage(r, m.group(1), m.group(2));
        if (p.matches("/[a-z]{2}/(course|shop)\\.php")) return page(200, "Web shop", "<h1>Web shop</h1><p>This stand-in shop sells nothing.</p>");
        return status(404, obj("error", "unknown_endpoint", "path", p));
    }

    // ------------------------------------------------------------------ config and session

    private Map<String, Object> serverInfo() {
        return obj("id", str(config, "server_id", "CUSTOM"), "url", base, "mainUrl", base,
                "country_code", str(config, "country_code", "HU"), "download_url", base + "/files",
                "name_en", str(config, "server_name", "stub"), "lang_key", str(config, "lang_key", "hu"),
                "experimental", bool(config, "experimental", false));
    }

    private Object[] mwConfig(Req r) {
        String sid = sid(r);
        if (sid == null || !sessions.containsKey(sid)) {
            sid = newId(26);
            sessions.put(sid, 0L);
        }
        return ok(obj("app_version", num(config, "app_version", 1), "app_min_version", num(config, "app_min_version", 1),
                "webshop_enabled", bool(config, "webshop_enabled", false), "base_server", serverInfo(),
                "social_providers", Json.parse(content.sub(Json.write(config.getOrDefault("social_providers", List.of())))),
                "qr_code_list_url", base + "/files/qr/qr_code_list.zip", "qr_code_list_md5", qrCodeListMd5,
                "disabled_webview_domains", config.getOrDefault("disabled_webview_domains", List.of()),
                "session_id", sid));
    }

    private Object[] auth(Req r) {
        Map<String, Object> u;
        String login = r.f("loginname");
        if (login != null) {
            u = null;
            for (Map<String, Object> x : users) {
                if (str(x, "loginname", "").equalsIgnoreCase(login) || str(x, "email", "").equalsIgnoreCase(login)) u = x;
            }
            if (u == null) return status(401, obj("error", "no_user_found", "server", null));
            if (!str(u, "password", "").equals(r.f("password", ""))) return status(401, obj("error", "login_failed", "server", null));
        } else {
            Long id = tokens.get(r.f("login_token", ""));
            String uid = r.f("user_id");
            if (id == null || (uid != null && !uid.isEmpty() && !uid.equals(Long.toString(id)))) {
                return status(401, obj("error", "login_failed", "server", null));
            }
            u = userById(id);
        }
        long id = num(u, "id", 0);
        String token = null;
        for (Map.Entry<String, Long> e : tokens.entrySet()) {
            if (e.getValue() == id && !e.getKey().equals(str(u, "qr_token", ""))) token = e.getKey();
        }
        if (token == null) {
            token = newId(40);
            tokens.put(token, id);
        }
        String sid = newId(26);
        sessions.put(sid, id);
        return ok(authAnswer(u, token, sid));
    }

    private Map<String, Object> authAnswer(Map<String, Object> u, String token, String sid) {
        long id = num(u, "id", 0);
        Map<String, Object> inst = institute(str(u, "institute_id", "0"));
        List<Object> recent = new ArrayList<>();
        for (Map<String, Object> v : views.getOrDefault(id, Map.of()).values()) recent.add(v);
        return obj("ALLVIEW", false, "root_access", num(u, "root_access", 0), "login_token", token, "userID", id,
                "userNev", str(u, "name", ""), "groups", str(u, "groups", ""), "groups_extra", str(u, "groups_extra", ""),
                "userGroup", str(u, "user_group", ""), "institute_name", inst == null ? "" : str(inst, "name", ""),
                "institute_id", num(u, "institute_id", 0), "session_id", sid, "class_num", num(u, "class_num", 0),
                "loginname", str(u, "loginname", ""), "licence_group", "", "userEmail", str(u, "email", ""),
                "android_app_min_version", num(config, "app_min_version", 1),
                "android_app_version", num(config, "app_version", 1),
                "country_code", str(u, "country_code", ""), "city", str(u, "city", ""),
                "serverTime", System.currentTimeMillis() / 1000,
                "serverTimeTolerance", num(config, "server_time_tolerance", 300),
                "recently_opened", obj("BOOK", recent),
                "activation_expires_days", num(u, "activation_expires_days", -1),
                "legal_notice_status", legalAnswers.getOrDefault(id, str(config, "legal_notice_status", "ACCEPTED")), "legal_notice_url", base + "/legal",
                "avatar", "files/avatars/" + id + ".png");
    }

    /** The legal notice page's answer (accept or decline) for the session's user; the next logins answer it as legal_notice_status. */
    private Object[] legalAnswer(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return UNAUTHORIZED;
        String status = "accept".equals(r.f("answer")) ? "ACCEPTED" : "DECLINED";
        legalAnswers.put(num(u, "id", 0), status);
        store("legal_notice", obj("user_id", num(u, "id", 0), "status", status));
        return ok(obj("success", true));
    }

    private Object[] logout(Req r) {
        String sid = sid(r);
        boolean known = sid != null && sessions.remove(sid) != null;
        return ok(obj("success", known));
    }

    private Object[] requestMwId() {
        String sid = newId(26);
        sessions.put(sid, 0L);
        return ok(obj("mwid", sid));
    }

    /**
     * Stand-in for the sign-in service behind the login screen's social buttons, the web page
     * <base>/<lang>/Social/custom?provider=..&mw_redirect_uri=..: it signs config.json's social_user
     * in at once, with no form, and redirects the browser to mw_redirect_uri?result=<auth answer>.
     */
    private Object[] socialCustom(Req r) {
        Map<String, Object> u = userByName(str(config, "social_user", ""));
        String token = newId(40), sid = newId(26);
        tokens.put(token, num(u, "id", 0));
        sessions.put(sid, num(u, "id", 0));
        String result = java.net.URLEncoder.encode(Json.write(authAnswer(u, token, sid)), StandardCharsets.UTF_8);
        return new Object[]{302, new byte[0], "text/html; charset=utf-8", r.q("mw_redirect_uri") + "?result=" + result};
    }

    private Map<String, Object> userByName(String name) {
        if (name == null) return null;
        for (Map<String, Object> u : users) {
            if (str(u, "loginname", "").equalsIgnoreCase(name.trim()) || str(u, "email", "").equalsIgnoreCase(name.trim())) return u;
        }
        return null;
    }

    private Object[] forgottenPassword(Req r) {
        Map<String, Object> u = userByName(r.f("auth_name"));
        if (u == null) return ok(obj("user.found", false, "email.sent", false, "email", null));
        store("mail", obj("to", str(u, "email", ""), "subject", "password_reset", "user_id", num(u, "id", 0)));
        return ok(obj("user.found", true, "email.sent", true, "email", str(u, "email", "")));
    }

    private Object[] resendMail(Req r) {
        Map<String, Object> u = userByName(r.f("auth"));
        if (u == null) return status(404, obj("title", "", "desc", "No account with this e-mail address."));
        store("mail", obj("to", str(u, "email", ""), "subject", "activation", "user_id", num(u, "id", 0)));
        return ok(obj("title", "Activation e-mail sent", "desc", "A new activation e-mail was sent to " + str(u, "email", "") + "."));
    }

    private Object[] changePassword(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return UNAUTHORIZED;
        String old = r.f("password", ""), nw = r.f("new_password", ""), conf = r.f("new_password_conf", "");
        String error = !str(u, "password", "").equals(old) ? "The current password is wrong."
                : !nw.equals(conf) ? "The two passwords do not match."
                : nw.length() < 6 ? "The password is too short." : "";
        if (error.isEmpty()) u.put("password", nw);
        return ok(obj("success", error.isEmpty(), "error", error));
    }

    private Map<String, Object> logParameters() {
        Map<String, Object> ev = map(config, "eventlog");
        List<Object> servers = new ArrayList<>();
        for (Map<String, Object> s : list(ev, "servers")) {
            servers.add(obj("EVENT_URL", base + "/Statistics/api/eventlog/collect", "DATA_FORMAT", str(s, "DATA_FORMAT", "A"),
                    "LOG_LEVEL", str(s, "LOG_LEVEL", "NORMAL"), "POINT_URL", base + "/Statistics/api/eventlog/point",
                    "SERVER_ID", str(s, "SERVER_ID", "STUB")));
        }
        return obj("MIN_EVENT_TIME", num(ev, "MIN_EVENT_TIME", 3), "MAXLOGNUM", num(ev, "MAXLOGNUM", 50),
                "servers", servers, "ACTION_VALUE", map(ev, "ACTION_VALUE"));
    }

    private Object[] collectEventLog(Req r) {
        String logs = r.f("logs", "");
        byte[] raw;
        try {
            raw = Base64.getDecoder().decode(logs);
        } catch (IllegalArgumentException e) {
            return status(400, obj("success", false, "message", "logs is not Base64"));
        }
        if (!Content.md5(raw).equals(r.f("cs", ""))) return status(400, obj("success", false, "message", "checksum mismatch"));
        store("eventlog_collect", obj("logs", new String(raw, StandardCharsets.UTF_8), "format", r.f("format", ""), "dev", r.f("dev", "")));
        return ok(obj("success", true, "message", "stored"));
    }

    private Object[] updateDocumentView(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return UNAUTHORIZED;
        Object docs = r.json.get("doc_json");
        if (docs instanceof String) docs = Json.parse((String) docs);
        if (!(docs instanceof List)) return status(400, obj("success", false, "message", "doc_json missing"));
        Map<String, Map<String, Object>> mine = views.computeIfAbsent(num(u, "id", 0), k -> new LinkedHashMap<>());
        int n = 0;
        for (Object o : (List<Object>) docs) {
            Map<String, Object> d = (Map<String, Object>) o;
            String code = str(d, "doc_code", "");
            if (code.isEmpty()) continue;
            mine.put(code, obj("doc_code", code, "last_view_page", num(d, "last_view_page", 0),
                    "last_view_time", str(d, "last_view_time", LocalDateTime.now().format(DT))));
            n++;
        }
        return ok(obj("success", true, "updated", n));
    }

    // ------------------------------------------------------------------ books and licences

    private Map<String, Object> book(String bid) {
        for (Map<String, Object> b : books) if (str(b, "bid", "").equals(bid)) return b;
        return null;
    }

    private long size(String rel) {
        try {
            return Files.size(content.files.getParent().resolve(rel));
        } catch (IOException e) {
            return 0;
        }
    }

    private Map<String, Object> mwBook(Map<String, Object> b) {
        String bid = str(b, "bid", "");
        long extraSize = 0, toolSize = 0;
        int extraCount = 0;
        for (Map<String, Object> e : list(b, "extras")) {
            Map<String, Object> x = content.extras.get(str(e, "lexikonid", ""));
            if (x == null) continue;
            extraCount++;
            for (Map<String, Object> f : (List<Map<String, Object>>) x.get("_files")) {
                if (!"ios".equals(f.get("platform"))) extraSize += (Long) f.get("filesize");
            }
            if ("tool".equals(str(e, "type", "")) && content.tools.containsKey(str(e, "subtype", ""))) {
                toolSize += (Long) content.tools.get(str(e, "subtype", "")).get("packSize");
            }
        }
        return obj("editor_id", num(b, "editor_id", 0), "bid", bid, "edition", num(b, "edition", 1), "title", str(b, "title", ""),
                "short_title", str(b, "short_title", ""), "subtitle", str(b, "subtitle", ""), "serie", str(b, "serie", ""),
                "author", str(b, "author", ""), "tags", str(b, "tags", ""), "content_tags", str(b, "content_tags", ""),
                "cover", base + "/files/books/" + bid + ".png", "cover_large", base + "/files/books/" + bid + ".png",
                "zip", base + "/files/books/" + bid + ".zip", "zip_filesize", size("files/books/" + bid + ".zip"),
                "release_date", str(b, "release_date", ""), "extra_size_android", extraSize, "extra_size_tool", toolSize,
                "lang", str(b, "lang", "hu"), "readers_lang", str(b, "readers_lang", "hu"),
                "number_of_pages", ((List<Object>) b.get("pages")).size(), "number_of_extras", extraCount,
                "has_toc", bool(b, "has_toc", !list(b, "toc").isEmpty()), "offline_catalog", bool(b, "offline_catalog", false),
                "is_promo", bool(b, "is_promo", false), "demo_pages", str(b, "demo_pages", ""), "bid_group", str(b, "bid_group", ""),
                "purchase_url", str(b, "purchase_url", ""), "qr_link_list", str(b, "qr_link_list", ""),
                "solutions_access", str(b, "solutions_access", "0"));
    }

    private Object[] bookList(Req r) {
        if (!hasSession(r)) return UNAUTHORIZED;
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : books) out.add(mwBook(b));
        return ok(obj("books", out));
    }

    private Object[] bookById(Req r, String bid) {
        if (!hasSession(r)) return UNAUTHORIZED;
        Map<String, Object> b = book(bid);
        return b == null ? status(404, obj("error", "book_not_found")) : ok(obj("data", mwBook(b)));
    }

    private Object[] bookLicense(Req r) {
        if (user(r) == null) return UNAUTHORIZED;
        return ok(obj("licenses", List.of(), "all_view", 0));
    }

    private Object[] redeem(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return UNAUTHORIZED;
        store("redeem", obj("user_id", num(u, "id", 0), "code", r.f("licence_key", "")));
        return ok(obj("status", r.f("licence_key", "").isEmpty() ? "wrong" : "notexists", "bid", ""));
    }

    private Object[] deviceLicence(Req r, boolean activate) {
        store("device_licence", obj("action", activate ? "activate" : "deactivate", "licence_key", r.f("licence_key", ""),
                "device_id", r.f("device_id", "")));
        if (activate) {
            return ok(obj("licence.key.valid", "0", "licence.key.error.reason", "invalid_key",
                    "licence.key.error.message", "This device licence key is not valid.", "licence.key.deadline", ""));
        }
        return ok(obj("licence.key.deactivated", "0", "licence.key.error.reason", "not_activated",
                "licence.key.error.message", "No device licence is active with this key."));
    }

    /** Pages (1-based) of a demo_pages text such as "1-2,4". */
    private static Set<Integer> demoPages(String s) {
        Set<Integer> out = new LinkedHashSet<>();
        for (String part : s.split(",")) {
            part = part.trim();
            if (part.isEmpty()) continue;
            if (part.contains("-")) {
                String[] ab = part.split("-");
                for (int i = Integer.parseInt(ab[0].trim()); i <= Integer.parseInt(ab[1].trim()); i++) out.add(i);
            } else {
                out.add(Integer.parseInt(part));
            }
        }
        return out;
    }

    /** No licence is ever granted: a book extra is open on a promo book or on a demo page. */
    private boolean extraOpen(Map<String, Object> user, Map<String, Object> x) {
        String bid = str(x, "_bid", "");
        if (bid.isEmpty()) {
            Map<String, Object> l = layer(str(x, "_layer", ""));
            return l != null && layerVisible(user, l);
        }
        Map<String, Object> b = book(bid);
        return b != null && (bool(b, "is_promo", false) || demoPages(str(b, "demo_pages", "")).contains((int) num(x, "page", 0)));
    }

    private Object[] lexikonFileList(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return UNAUTHORIZED;
        Map<String, Object> x = content.extras.get(r.f("lexikon_id", ""));
        if (x == null) return status(404, obj("error", "extra_not_found", "file_list", List.of()));
        boolean classroom = "classroom".equals(r.f("classroomShareID"));
        if (!classroom && !extraOpen(u, x)) return status(403, obj("error", "no_licence", "file_list", List.of()));
        if (classroom) classroomShares.add(num(u, "id", 0) + ":" + r.f("lexikon_id", ""));
        List<Object> files = new ArrayList<>();
        String m3d = "";
        for (Map<String, Object> f : (List<Map<String, Object>>) x.get("_files")) {
            if ("ios".equals(f.get("platform"))) continue;
            files.add(obj("filesize", f.get("filesize"), "url", f.get("url"), "rel_path", f.get("rel_path"),
                    "file_mod_date", f.get("file_mod_date")));
            Matcher m = Pattern.compile("^(.*mozaik3D/[^/]+/)").matcher((String) f.get("url"));
            if (m3d.isEmpty() && m.find()) m3d = base + "/" + m.group(1);
        }
        return ok(obj("m3d_url", m3d, "file_list", files, "error", "", "isSuccess", true));
    }

    // ------------------------------------------------------------------ files

    private void serveFile(HttpExchange ex, Req r) throws IOException {
        String rel = r.path.substring(1);
        Path file = content.files.getParent().resolve(rel).normalize();
        int code = 0;
        synchronized (this) {
            Map<String, Object> u = user(r);
            Long byToken = tokens.get(r.q("login_token"));   // the classroom audio player sends its login token
            if (u == null && byToken != null) u = userById(byToken);
            String[] seg = rel.split("/");
            if (!file.startsWith(content.files) || !Files.isRegularFile(file) || seg.length < 3) {
                code = 404;
            } else if (seg[1].equals("books") && rel.endsWith(".zip")) {
                code = u == null ? 401 : 0;
            } else if (seg[1].equals("extras")) {
                Map<String, Object> x = content.extras.get(seg[2]);
                code = u == null ? 401 : x == null ? 404
                        : extraOpen(u, x) || classroomShares.contains(num(u, "id", 0) + ":" + seg[2]) ? 0 : 403;
            } else if (seg[1].equals("layers")) {
                Map<String, Object> l = layer(seg[2].replace(".zip", ""));
                code = u == null ? 401 : l == null ? 404 : layerVisible(u, l) ? 0 : 403;
            } else if (seg[1].equals("tools") && !rel.endsWith(".png")) {
                code = hasSession(r) ? 0 : 401;
            } else if (seg[1].equals("media") && !rel.endsWith("_thumb.png")) {
                Map<String, Object> m = null;
                for (Map<String, Object> x : media) if (str(map(x, "file"), "name", "").equals(seg[2])) m = x;
                boolean bundle = m != null && List.of("3D", "7").contains(str(m, "type", ""));   // handed on to the 3D player with no session; the app gates it by isFree or premium
                code = u == null && !bundle ? 401 : m == null ? 404 : bundle || bool(m, "isFree", false) ? 0 : 403;
            }
        }
        if (code != 0) {
            send(ex, code, "application/json; charset=utf-8",
                    Json.write(obj("error", code == 401 ? "not_authorized" : code == 403 ? "forbidden" : "not_found"))
                            .getBytes(StandardCharsets.UTF_8));
            return;
        }
        long len = Files.size(file);
        long from = 0, to = len - 1;
        String range = ignoreRange ? null : r.headers.getFirst("Range");
        int status = 200;
        if (range != null) {
            Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
            if (m.matches()) {
                if (m.group(1).isEmpty()) {
                    from = Math.max(0, len - Long.parseLong(m.group(2)));
                } else {
                    from = Long.parseLong(m.group(1));
                    if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
                }
                if (from >= len || from > to) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                    ex.sendResponseHeaders(416, -1);
                    return;
                }
                status = 206;
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
            }
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".zip") ? "application/zip" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".wav") ? "audio/wav"
                : name.endsWith(".json") ? "application/json" : name.endsWith(".properties") ? "text/plain; charset=utf-8"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        long count = to - from + 1;
        if ("HEAD".equals(r.method)) {
            ex.getResponseHeaders().set("Content-Length", Long.toString(count));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, count);
        try (RandomAccessFile raf = new RandomAccessFile(file.toFile(), "r"); OutputStream o = ex.getResponseBody()) {
            raf.seek(from);
            byte[] buf = new byte[16384];
            boolean bookZip = rel.startsWith("files/books/") && rel.endsWith(".zip");
            if (bookZip) synchronized (this) { store("book_zip", obj("path", rel, "range", r.headers.getFirst("Range"))); }
            java.util.concurrent.CompletableFuture<Boolean> gate = bookZip ? held.get() : null;
            long half = count / 2;
            while (count > 0) {
                if (gate != null && count <= half) {
                    o.flush();
                    boolean rest;
                    try {
                        rest = gate.get(60, java.util.concurrent.TimeUnit.SECONDS);
                    } catch (Exception e) {
                        rest = false;
                    }
                    gate = null;
                    if (!rest) break; // closing the body short drops the connection, as a lost line does
                }
                int n = raf.read(buf, 0, (int) Math.min(buf.length, gate != null ? count - half : count));
                if (n < 0) break;
                o.write(buf, 0, n);
                count -= n;
            }
        }
    }

    // ------------------------------------------------------------------ booklets

    private boolean bookletVisible(Map<String, Object> u, Map<String, Object> b) {
        String share = str(b, "share_type", "PRIVATE");
        return str(b, "owner", "").equals(str(u, "loginname", "")) || "PUBLIC".equals(share)
                || ("INSTITUTE".equals(share) && num(u, "institute_id", 0) != 0 && num(u, "institute_id", 0) == num(b, "institute_id", -1));
    }

    private Map<String, Object> mbBooklet(Map<String, Object> b) {
        Map<String, Object> owner = userByName(str(b, "owner", ""));
        Map<String, Object> inst = institute(str(b, "institute_id", "0"));
        String code = str(b, "booklet_code", "");
        return obj("revision", num(b, "revision", 1), "booklet_code", code, "create_date", str(b, "create_date", ""),
                "modified_time", str(b, "modified_time", ""), "title", str(b, "title", ""), "desc", str(b, "desc", ""),
                "mozalogin", str(b, "owner", ""), "username", owner == null ? "" : str(owner, "name", ""),
                "web_view_url", "Booklet/view/" + code, "class.from", num(b, "class.from", 100), "class.to", num(b, "class.to", 100),
                "lang", str(b, "lang", ""), "institute_id", num(b, "institute_id", 0),
                "institute_name", inst == null ? "" : str(inst, "name", ""), "thumb", base + "/files/booklets/" + code + ".png",
                "share_type", str(b, "share_type", "PRIVATE"));
    }

    private Object[] bookletList(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return UNAUTHORIZED;
        Set<String> types = new LinkedHashSet<>(List.of(r.f("type", "private,institute").split(",")));
        List<Object> own = new ArrayList<>(), shared = new ArrayList<>();
        for (Map<String, Object> b : booklets) {
            if (!bookletVisible(u, b)) continue;
            if (str(b, "owner", "").equals(str(u, "loginname", ""))) {
                if (types.contains("private")) own.add(mbBooklet(b));
            } else if (types.contains("institute")) {
                shared.add(mbBooklet(b));
            }
        }
        return ok(obj("booklet_list", obj("private", own, "institute", shared)));
    }

    private Map<String, Object> visibleBooklet(Map<String, Object> u, String code) {
        for (Map<String, Object> b : booklets) {
            if (str(b, "booklet_code", "").equals(code) && bookletVisible(u, b)) return b;
        }
        return null;
    }

    private Object[] bookletDetail(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return UNAUTHORIZED;
        Map<String, Object> b = visibleBooklet(u, r.f("code", ""));
        return b == null ? status(404, obj("error", "booklet_not_found")) : ok(obj("data", mbBooklet(b)));
    }

    private Object[] bookletPage(Req r, String code) {
        Map<String, Object> u = user(r);
        if (u == null) return page(401, "Login needed", "<p>Login needed.</p>");
        Map<String, Object> b = visibleBooklet(u, code);
        if (b == null) return page(404, "Not found", "<p>No such booklet.</p>");
        List<Object> pages = (List<Object>) b.getOrDefault("pages", List.of());
        int n = (int) Math.max(1, Math.min(pages.size(), Long.parseLong(r.q("page") == null ? "1" : r.q("page"))));
        StringBuilder h = new StringBuilder("<h1>" + str(b, "title", "") + "</h1><h2>" + n + ". " + pages.get(n - 1) + "</h2><ol>");
        for (Object p : pages) h.append("<li>").append(p).append("</li>");
        return page(200, str(b, "title", ""), h + "</ol>");
    }

    // ------------------------------------------------------------------ layers and tools

    private Map<String, Object> layer(String id) {
        for (Map<String, Object> l : layers) if (str(l, "layer_id", "").equals(id)) return l;
        return null;
    }

    private boolean layerVisible(Map<String, Object> u, Map<String, Object> l) {
        String share = str(l, "share_type", "PRIVATE");
        return num(l, "owner_id", -1) == num(u, "id", 0) || "PUBLIC".equals(share)
                || ("INSTITUTE".equals(share) && num(u, "institute_id", 0) != 0 && num(u, "institute_id", 0) == num(l, "institute_id", -1));
    }

    private Object[] layerList(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return UNAUTHORIZED;
        String ms = r.f("ms_code", "");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : layers) {
            if (!str(l, "ms_code", "").equals(ms) || !layerVisible(u, l)) continue;
            String id = str(l, "layer_id", "");
            out.add(obj("layer_id", id, "title", str(l, "title", ""), "description", str(l, "description", ""),
                    "revision", num(l, "revision", 1), "url", base + "/files/layers/" + id + ".zip",
                    "size", size("files/layers/" + id + ".zip"), "msCode", ms, "ms_code", ms, "owner_id", num(l, "owner_id", 0),
                    "owner_name", str(l, "owner_name", ""), "institute_id", num(l, "institute_id", 0),
                    "share_type", str(l, "share_type", ""), "modified_time", str(l, "modified_time", "")));
        }
        return ok(out);
    }

    private Object[] toolList(Req r) {
        if (!hasSession(r)) return UNAUTHORIZED;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map<String, Object> t : tools) {
            String name = str(t, "name", "");
            Map<String, Object> info = content.tools.get(name);
            out.put(name, obj("lexikon_id", num(t, "lexikon_id", 0), "name", name, "html_pack_md5", info.get("md5"),
                    "html_pack_filesize", info.get("packSize"), "properties_url", "files/tools/" + name + ".properties",
                    "html_pack_url", "files/tools/" + name + ".zip", "icon", "files/tools/" + name + ".png"));
        }
        return ok(obj("tool_list", out));
    }

    /** A file of the package of a tool that tools.json names (its page needs a valid SID), as the server runs online tools. */
    private Object[] toolPage(Req r, String name, String entry) throws IOException {
        if (!content.tools.containsKey(name)) return page(404, "Not found", "<p>No such tool.</p>");
        if (entry.endsWith(".html") && !hasSession(r)) return page(401, "Login needed", "<p>Login needed.</p>");
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(content.files.resolve("tools/" + name + ".zip")))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.getName().equals(entry)) {
                    return new Object[]{200, z.readAllBytes(), entry.endsWith(".js") ? "text/javascript; charset=utf-8" : "text/html; charset=utf-8"};
                }
            }
        }
        return page(404, "Not found", "<p>No such file.</p>");
    }

    // ------------------------------------------------------------------ homework

    private Object[] homeworkList(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return UNAUTHORIZED;
        store("homework_list", obj("user_id", num(u, "id", 0), "fields", formOf(r)));
        long uid = num(u, "id", 0), inst = num(u, "institute_id", 0);
        List<Object> active = new ArrayList<>(), expired = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (Map<String, Object> h : homework) {
            boolean mine = ((List<Object>) h.getOrDefault("assigned_users", List.of())).stream().anyMatch(x -> ((Number) x).longValue() == uid)
                    || (inst != 0 && ((List<Object>) h.getOrDefault("assigned_institutes", List.of())).stream()
                    .anyMatch(x -> ((Number) x).longValue() == inst));
            if (!mine) continue;
            LocalDateTime start = started.plusDays(num(h, "start_in_days", 0));
            LocalDateTime end = started.plusDays(num(h, "end_in_days", 7));
            List<Object> ex = new ArrayList<>();
            for (Map<String, Object> e : list(h, "exercises")) {
                ex.add(obj("title", str(e, "title", ""), "description", str(e, "description", ""),
                        "status_name", str(e, "status_name", null), "url", content.sub(str(e, "url", ""))));
            }
            Map<String, Object> hw = obj("id", str(h, "id", ""), "title", str(h, "title", ""), "description", str(h, "description", ""),
                    "subject", str(h, "subject", null), "task_start_datetime", start.format(DT), "task_end_datetime", end.format(DT),
                    "exercises", ex, "type", str(h, "type", "SIMPLE"));
            (end.isBefore(now) ? expired : active).add(hw);
        }
        return ok(obj("active", active, "expired", expired));
    }

    private Object[] exercisePage(Req r, String hw, String n) {
        if (user(r) == null) return page(401, "Login needed", "<p>Login needed.</p>");
        for (Map<String, Object> h : homework) {
            List<Map<String, Object>> ex = list(h, "exercises");
            int i = Integer.parseInt(n);
            if (str(h, "id", "").equals(hw) && i >= 1 && i <= ex.size()) {
                Map<String, Object> e = ex.get(i - 1);
                return page(200, str(e, "title", ""), "<h1>" + str(e, "title", "") + "</h1><p>" + str(e, "description", "") + "</p>");
            }
        }
        return page(404, "Not found", "<p>No such exercise.</p>");
    }

    // ------------------------------------------------------------------ what the app sends

    private void store(String kind, Map<String, Object> what) {
        List<Map<String, Object>> l = received.computeIfAbsent(kind, k -> new ArrayList<>());
        what.put("received_at", LocalDateTime.now().format(DT));
        l.add(what);
        try {
            Path dir = work.resolve("received").resolve(kind);
            Files.createDirectories(dir);
            Files.writeString(dir.resolve(l.size() + ".json"), Json.write(what));
        } catch (IOException ignored) {
        }
    }

    private Map<String, Object> formOf(Req r) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : r.form.entrySet()) fields.put(e.getKey(), e.getValue().get(e.getValue().size() - 1));
        return fields;
    }

    /** Saves the uploaded parts under received/<kind>/<n>_files/ and answers name -> {filename, size, path}. */
    private Map<String, Object> saveParts(Req r, String kind) throws IOException {
        Map<String, Object> out = new LinkedHashMap<>();
        Path dir = work.resolve("received").resolve(kind).resolve((received.getOrDefault(kind, List.of()).size() + 1) + "_files");
        for (Map.Entry<String, Object[]> e : r.parts.entrySet()) {
            Files.createDirectories(dir);
            String fn = Paths.get(String.valueOf(e.getValue()[0])).getFileName().toString();
            Path p = dir.resolve(e.getKey() + "_" + fn);
            Files.write(p, (byte[]) e.getValue()[1]);
            out.put(e.getKey(), obj("filename", fn, "size", (long) ((byte[]) e.getValue()[1]).length, "path", p.toString()));
        }
        return out;
    }

    private Object[] feedback(Req r) throws IOException {
        Map<String, Object> fields = formOf(r);
        if (r.f("feedback_type", "").isEmpty() || r.f("description", "").isEmpty()) {
            return ok(obj("feedback_id", -1, "message", "feedback_type and description are required", "isSuccess", false));
        }
        Map<String, Object> u = user(r);
        Map<String, Object> files = saveParts(r, "feedback");
        store("feedback", obj("user_id", u == null ? 0 : num(u, "id", 0), "fields", fields, "files", files));
        int id = received.get("feedback").size();
        return ok(obj("feedback_id", id, "message", "Thank you for your feedback.", "isSuccess", true));
    }

    private Object[] uploadLog(Req r) throws IOException {
        Object[] part = r.parts.get("log");
        if (part == null) return ok(obj("success", false, "message", "no log part"));
        byte[] d = (byte[]) part[1];
        if (d.length < 4 || d[0] != 'P' || d[1] != 'K') return ok(obj("success", false, "message", "log is not a zip"));
        Map<String, Object> u = user(r);
        Map<String, Object> files = saveParts(r, "upload_log");
        store("upload_log", obj("user_id", u == null ? 0 : num(u, "id", 0), "fields", formOf(r), "files", files));
        return ok(obj("success", true, "message", "log stored (" + d.length + " bytes)"));
    }

    private Object[] uploadEventLogs(Req r) {
        List<Map<String, Object>> logs = list(r.json, "event_logs");
        List<Object> errors = new ArrayList<>();
        int stored = 0;
        for (int i = 0; i < logs.size(); i++) {
            Map<String, Object> e = logs.get(i);
            List<Object> missing = new ArrayList<>();
            for (String k : List.of("type", "data", "platform", "country_code", "created_at")) if (e.get(k) == null) missing.add(k);
            if (missing.isEmpty()) {
                store("event_logs", new LinkedHashMap<>(e));
                stored++;
            } else {
                errors.add(obj("index", i, "missing", missing));
            }
        }
        return ok(obj("success", errors.isEmpty() && !r.json.isEmpty(), "message", stored + " event logs stored", "errors", errors));
    }

    // ------------------------------------------------------------------ institutes and regions

    private Map<String, Object> institute(String id) {
        for (Map<String, Object> i : institutes) if (str(i, "id", "").equals(id)) return i;
        return null;
    }

    private Object[] regions() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : list(geo, "countries")) {
            Map<String, Object> server = serverInfo();
            server.put("country_code", str(c, "code", ""));
            out.add(obj("name", str(c, "name", ""), "code", str(c, "code", ""), "base_server", server));
        }
        return ok(obj("country_list", out));
    }

    private Object[] admin(Req r, int level) {
        String country = r.f("country", ""), a1 = r.f("admin1", "");
        List<Object> out = new ArrayList<>();
        int sort = 0;
        for (Map<String, Object> a : list(geo, level == 1 ? "admin1" : "admin2")) {
            if (!str(a, "country_code", "").equalsIgnoreCase(country)) continue;
            if (level == 2 && !str(a, "admin1", "").equalsIgnoreCase(a1)) continue;
            String name = str(a, "name", "");
            Map<String, Object> o = level == 1
                    ? obj("admin1Code", str(a, "country_code", "") + "." + str(a, "admin1", ""), "name", name)
                    : obj("admin12Code", str(a, "country_code", "") + "." + str(a, "admin1", "") + "." + str(a, "admin2", ""), "name", name);
            o.put("nameINST", name);
            o.put("nameSPEC", name);
            o.put("nameASCII", Content.ascii(name));
            o.put("geoID", str(a, "geoID", ""));
            if (level == 1) o.put("lang", str(config, "lang_key", "hu"));
            o.put("sort", Integer.toString(++sort));
            o.put("country_code", str(a, "country_code", ""));
            o.put("admin1", str(a, "admin1", ""));
            if (level == 2) o.put("admin2", str(a, "admin2", ""));
            o.put("sort_group", "0");
            out.add(o);
        }
        return ok(out);
    }

    private Map<String, Object> instituteOut(Map<String, Object> i) {
        String region = "";
        for (Map<String, Object> a : list(geo, "admin1")) {
            if (str(a, "country_code", "").equals(str(i, "country_code", "")) && str(a, "admin1", "").equals(str(i, "admin1", ""))) {
                region = str(a, "name", "");
            }
        }
        return obj("id", str(i, "id", ""), "name", str(i, "name", ""),
                "address", String.join(", ", Stream.of((str(i, "zip", "") + " " + str(i, "city", "")).trim(), str(i, "address", ""))
                        .filter(x -> !x.isEmpty()).toArray(String[]::new)), "region", region);
    }

    private static boolean like(String value, String wanted) {
        return wanted == null || wanted.isEmpty() || value.toLowerCase(Locale.ROOT).contains(wanted.toLowerCase(Locale.ROOT).trim());
    }

    private Object[] searchInstitute(Req r) {
        if (!hasSession(r)) return UNAUTHORIZED;
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> i : institutes) {
            if ((r.f("country_code") == null || str(i, "country_code", "").equalsIgnoreCase(r.f("country_code")))
                    && (r.f("admin1") == null || str(i, "admin1", "").equalsIgnoreCase(r.f("admin1")))
                    && (r.f("admin2") == null || str(i, "admin2", "").equalsIgnoreCase(r.f("admin2")))
                    && like(str(i, "name", ""), r.f("name")) && like(str(i, "zip", ""), r.f("zip"))
                    && like(str(i, "city", ""), r.f("city")) && like(str(i, "address", ""), r.f("address"))) {
                out.add(instituteOut(i));
            }
        }
        return ok(out);
    }

    private Object[] joinInstitute(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return UNAUTHORIZED;
        Map<String, Object> i = institute(r.f("institute_id", ""));
        List<Object> errors = new ArrayList<>();
        if (!Long.toString(num(u, "id", 0)).equals(r.f("user_id", ""))) errors.add("user_mismatch");
        if (i == null) errors.add("institute_not_found");
        else if (num(u, "institute_id", 0) == num(i, "id", -1)) errors.add("already_member");
        if (errors.isEmpty()) u.put("institute_id", num(i, "id", 0));
        return ok(obj("success", errors.isEmpty(), "error", errors));
    }

    private Object[] addInstitute(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return UNAUTHORIZED;
        if (r.f("name", "").isEmpty() || r.f("country_code", "").isEmpty()) {
            return status(400, obj("error", "name_and_country_required"));
        }
        long max = 0;
        for (Map<String, Object> i : institutes) max = Math.max(max, num(i, "id", 0));
        Map<String, Object> added = obj("id", Long.toString(max + 1), "name", r.f("name"), "country_code", r.f("country_code"),
                "admin1", r.f("admin1", ""), "admin2", r.f("admin2", ""), "zip", r.f("zip", ""), "city", r.f("city", ""),
                "address", r.f("address", ""), "added_by", num(u, "id", 0), "pending", true);
        institutes.add(added);
        return ok(List.of(instituteOut(added)));
    }

    // ------------------------------------------------------------------ media library

    private Map<String, Object> mediaOut(Map<String, Object> m, Map<String, Object> u) {
        String type = str(m, "type", "");
        long lex = num(m, "lexikonId", 0);
        String file = str(map(m, "file"), "name", "");
        String fileUrl = file.isEmpty() ? "" : "3D".equals(type) || "7".equals(type) ? base + "/files/media/" + file : "files/media/" + file;
        boolean fav = u != null && favourites.getOrDefault(num(u, "id", 0), Set.of()).contains(lex);
        return obj("id", str(m, "id", ""), "lexikonId", lex, "title", str(m, "title", ""), "description", str(m, "description", ""),
                "url", "MICROCURRICULUM".equals(type) ? base + "/Microcurriculum/view?azon=" + lex : "",
                "fileUrl", fileUrl, "category", str(m, "category", ""), "type", type, "isFree", bool(m, "isFree", false),
                "isFavorite", fav, "isNew", bool(m, "isNew", false), "thumbnail", base + "/files/media/" + str(m, "id", "") + "_thumb.png");
    }

    private Object[] paged(Req r, List<Map<String, Object>> items, Map<String, Object> u) {
        int per = (int) Math.max(1, Long.parseLong(r.q("items_per_page") == null ? "24" : r.q("items_per_page")));
        int pg = (int) Math.max(1, Long.parseLong(r.q("page") == null ? "1" : r.q("page")));
        List<Object> out = new ArrayList<>();
        for (int i = (pg - 1) * per; i < Math.min(items.size(), pg * per); i++) out.add(mediaOut(items.get(i), u));
        return ok(obj("success", true, "data", obj("items", out, "number_of_items", items.size(),
                "number_of_pages", (items.size() + per - 1) / per)));
    }

    private Object[] mediaList(Req r) {
        Map<String, Object> u = user(r);
        String type = r.q("type"), subject = r.q("subject_id"), search = r.q("search");
        boolean isNew = "1".equals(r.q("is_new"));
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> m : media) {
            String t = str(m, "type", "");
            if (type != null && !type.isEmpty()) {
                boolean match = "recommended".equals(type) ? bool(m, "recommended", false)
                        : "favorite".equals(type) ? u != null && favourites.getOrDefault(num(u, "id", 0), Set.of()).contains(num(m, "lexikonId", 0))
                        : ("3D".equals(type) || "7".equals(type)) ? ("3D".equals(t) || "7".equals(t)) : type.equals(t);
                if (!match) continue;
            }
            if (subject != null && !subject.isEmpty() && !subject.equals(str(m, "category", ""))) continue;
            if (isNew && !bool(m, "isNew", false)) continue;
            if (search != null && !like(str(m, "title", "") + " " + str(m, "description", ""), search)) continue;
            hits.add(m);
        }
        return paged(r, hits, u);
    }

    private Object[] mediaFavourites(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return UNAUTHORIZED;
        Set<Long> fav = favourites.getOrDefault(num(u, "id", 0), Set.of());
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> m : media) if (fav.contains(num(m, "lexikonId", 0))) hits.add(m);
        return paged(r, hits, u);
    }

    private Object[] toggleFavourite(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return UNAUTHORIZED;
        long lex;
        try {
            lex = Long.parseLong(r.f("lexikon_id", ""));
        } catch (NumberFormatException e) {
            return ok(obj("success", false, "msg", "lexikon_id_missing"));
        }
        boolean known = media.stream().anyMatch(m -> num(m, "lexikonId", 0) == lex);
        if (!known) return ok(obj("success", false, "msg", "not_found"));
        Set<Long> fav = favourites.computeIfAbsent(num(u, "id", 0), k -> new LinkedHashSet<>());
        boolean added = fav.add(lex);
        if (!added) fav.remove(lex);
        return ok(obj("success", true, "msg", added ? "added" : "removed"));
    }

    private Object[] mediaDetail(Req r) {
        Map<String, Object> u = user(r);
        List<String> ids = new ArrayList<>(r.query.getOrDefault("lexikon_id[]", List.of()));
        ids.addAll(r.query.getOrDefault("lexikon_id", List.of()));
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            for (Map<String, Object> m : media) if (Long.toString(num(m, "lexikonId", 0)).equals(id)) out.add(mediaOut(m, u));
        }
        return ok(obj("success", true, "data", obj("item", out)));
    }

    private Object[] microcurriculum(Req r) {
        if (!hasSession(r)) return page(401, "Login needed", "<p>Login needed.</p>");
        for (Map<String, Object> m : media) {
            if (Long.toString(num(m, "lexikonId", 0)).equals(r.q("azon")) && "MICROCURRICULUM".equals(str(m, "type", ""))) {
                return page(200, str(m, "title", ""), "<h1>" + str(m, "title", "") + "</h1><p>" + str(m, "description", "") + "</p>");
            }
        }
        return page(404, "Not found", "<p>No such unit.</p>");
    }
}
