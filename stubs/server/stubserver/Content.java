// Stub server: makes the files the server hands out, by code, from the data folder,
// into a work folder at start: each book's zip (<bid>/<bid>.pdf, <bid>/<bid>.db, <bid>/<bid>.png,
// preview/ and toc/ images), the extra files, each layer's zip (<ms_code>_layer.db and its images),
// each tool's properties file, package and icon, the media files and thumbnails, the QR code list's
// zip and the social providers' icons. Nothing binary is kept in the repository.
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

import static stubserver.Json.*;

/**
 * Generates every served file on demand: each build method takes one parsed data map and writes
 * its output under the files folder, with url and sub turning relative paths and {base}
 * placeholders into full addresses. buildBook and buildLayer each create a SQLite database in a
 * temporary directory beside the files folder, fill its tables, zip it with generated images, then
 * delete the database and the directory. Extra files go through writeExtraFiles and make, which
 * derive deterministic PNG, WAV, MP4, PDF, HTML or byte content from a text and its hash code.
 * Books and layers record each item with a non-empty lexikon id in extras, where a later item with
 * the same id replaces the earlier one, and buildTool records each package's md5 and size in
 * tools.
 */
final class Content {
    static final String FILE_DATE = "2024-08-20 10:00:00";

    final Path files;      // <work>/files: everything under it is served at <base>/files/...
    final String base;     // the server's own address, replaces {base} in the data

    /** lexikon id -> the extra's data map, with "_bid" (its book, or "" for a layer item) and "_files". */
    final Map<String, Map<String, Object>> extras = new LinkedHashMap<>();
    /** tool name -> {md5, packSize, size} */
    final Map<String, Map<String, Object>> tools = new LinkedHashMap<>();

    Content(Path work, String base) {
        this.files = work.resolve("files");
        this.base = base;
    }

    String url(String rel) { return base + "/" + rel; }

    String sub(String s) { return s == null ? "" : s.replace("{base}", base); }

    // ---------------------------------------------------------------- books

    void buildBook(Map<String, Object> b) throws IOException, SQLException {
        String bid = str(b, "bid", "");
        List<Object> pages = (List<Object>) b.get("pages");
        Color color = Color.decode(str(b, "cover_color", "#555555"));
        Path tmp = Files.createTempDirectory(files.getParent(), "book");
        Path db = tmp.resolve(bid + ".db");
        byte[] pdf = pdf(str(b, "title", bid), pages, "1".equals(str(b, "solution", "0")));
        byte[] cover = png(str(b, "title", bid), color, 300, 420);
        Files.createDirectories(files.resolve("books"));
        Files.write(files.resolve("books/" + bid + ".png"), cover);

        try (Connection c = new org.sqlite.JDBC().connect("jdbc:sqlite:" + db, new java.util.Properties())) {
            exec(c, "CREATE TABLE INFO (name TEXT PRIMARY KEY, VALUE TEXT)");
            exec(c, "CREATE TABLE TOC (page INTEGER, level INTEGER, title TEXT, imgfn TEXT)");
            exec(c, "CREATE TABLE Pages (page INTEGER PRIMARY KEY, pdfwidth REAL, pdfheight REAL, mediaboxwidth REAL,"
                    + " mediaboxheight REAL, cbleft REAL, cbtop REAL, bg_color TEXT)");
            exec(c, "CREATE TABLE EXTRAITEMS (id INTEGER PRIMARY KEY, lexikonid TEXT, type TEXT, subtype TEXT, title TEXT,"
                    + " page INTEGER, left REAL, top REAL, right REAL, bottom REAL, displaytype TEXT, argument TEXT, size INTEGER)");
            exec(c, "CREATE TABLE EXTRAITEMS_ONLINE (lexikonid TEXT, type TEXT, url TEXT, rel_path TEXT, filesize INTEGER,"
                    + " file_mod_date TEXT, platform TEXT, version TEXT)");
            exec(c, "CREATE TABLE Gallery_Items (azon TEXT, title TEXT, imgfn TEXT, soundfn TEXT, type TEXT, sort INTEGER, page INTEGER)");

            String[][] info = {
                    {"mscode", bid}, {"edition", str(b, "edition", "1")}, {"title", str(b, "title", "")},
                    {"short_title", str(b, "short_title", "")}, {"subtitle", str(b, "subtitle", "")},
                    {"author", str(b, "author", "")}, {"grade_from", str(b, "grade_from", "")},
                    {"grade_to", str(b, "grade_to", "")}, {"read_direction", str(b, "read_direction", "LTR")},
                    {"solution", str(b, "solution", "0")}, {"package_version", str(b, "package_version", "3")},
                    {"min_version_android", str(b, "min_version_android", "1.0.5")},
                    {"pdf_first_page_num", str(b, "pdf_first_page_num", "1")}};
            for (String[] kv : info) insert(c, "INSERT INTO INFO VALUES (?,?)", kv[0], kv[1]);
            for (Map<String, Object> t : list(b, "toc")) {
                long p = num(t, "page", 1);
                insert(c, "INSERT INTO TOC VALUES (?,?,?,?)", p, num(t, "level", 0), str(t, "title", ""), "toc_" + p + ".png");
            }
            String bg = String.format("#%06x", 0xffffff);
            for (int p = 1; p <= pages.size(); p++) {
                insert(c, "INSERT INTO Pages VALUES (?,?,?,?,?,?,?,?)", p, 595.0, 842.0, 595.0, 842.0, 0.0, 0.0, bg);
            }
            for (Map<String, Object> e : list(b, "extras")) {
                buildExtra(c, bid, e);
            }
        }

        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zipBytes)) {
            dir(z, bid + "/");
            entry(z, bid + "/" + bid + ".pdf", pdf);
            entry(z, bid + "/" + bid + ".db", Files.readAllBytes(db));
            entry(z, bid + "/" + bid + ".png", cover);
            dir(z, bid + "/preview/");
            for (int p = 1; p <= pages.size(); p++) {
                entry(z, bid + "/preview/preview_" + p + ".png", png("p" + p, Color.WHITE, 60, 85));
            }
            dir(z, bid + "/toc/");
            for (Map<String, Object> t : list(b, "toc")) {
                long p = num(t, "page", 1);
                entry(z, bid + "/toc/toc_" + p + ".png", png(str(t, "title", ""), color.brighter(), 120, 80));
            }
        }
        Files.write(files.resolve("books/" + bid + ".zip"), zipBytes.toByteArray());
        Files.delete(db);
        Files.delete(tmp);
    }

    private void buildExtra(Connection c, String bid, Map<String, Object> e) throws IOException, SQLException {
        String lex = str(e, "lexikonid", "");
        String type = str(e, "type", "");
        List<Object> rect = (List<Object>) e.getOrDefault("rect", List.of(0, 0, 0, 0));
        List<Map<String, Object>> fileList = writeExtraFiles(lex, type, list(e, "files"));
        long size = 0;
        for (Map<String, Object> f : fileList) {
            if (!"ios".equals(f.get("platform"))) size += (Long) f.get("filesize");
            insert(c, "INSERT INTO EXTRAITEMS_ONLINE VALUES (?,?,?,?,?,?,?,?)", lex, type, f.get("url"), f.get("rel_path"),
                    f.get("filesize"), FILE_DATE, f.get("platform"), FILE_DATE);
        }
        String argument = e.containsKey("argument") ? sub(str(e, "argument", ""))
                : fileList.isEmpty() ? "" : (String) fileList.get(0).get("url");
        insert(c, "INSERT INTO EXTRAITEMS VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)", num(e, "id", 0), lex, type,
                str(e, "subtype", ""), str(e, "title", ""), num(e, "page", 1), dbl(rect.get(0)), dbl(rect.get(1)),
                dbl(rect.get(2)), dbl(rect.get(3)), str(e, "displaytype", "icon"), argument, size);
        int sort = 0;
        for (Map<String, Object> g : list(e, "gallery")) {
            insert(c, "INSERT INTO Gallery_Items VALUES (?,?,?,?,?,?,?)", lex, str(g, "title", ""), str(g, "image", ""),
                    str(g, "sound", ""), type, sort++, num(e, "page", 1));
        }
        if (!lex.isEmpty()) {
            Map<String, Object> copy = new LinkedHashMap<>(e);
            copy.put("_bid", bid);
            copy.put("_files", fileList);
            extras.put(lex, copy);
        }
    }

    /** Writes an extra's files to files/extras/<lex>/<url_path or rel_path>; answers their rows. */
    List<Map<String, Object>> writeExtraFiles(String lex, String type, List<Map<String, Object>> defs) throws IOException {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : defs) {
            String rel = str(f, "rel_path", "file");
            String urlPath = "files/extras/" + lex + "/" + str(f, "url_path", rel);
            byte[] data = make(str(f, "kind", "text"), str(f, "text", rel));
            Path p = files.getParent().resolve(urlPath);
            Files.createDirectories(p.getParent());
            Files.write(p, data);
            out.add(obj("url", urlPath, "rel_path", rel, "filesize", (long) data.length, "file_mod_date", FILE_DATE,
                    "platform", str(f, "platform", "android"), "type", type));
        }
        return out;
    }

    byte[] make(String kind, String text) throws IOException {
        switch (kind) {
            case "png": return png(text, Color.getHSBColor((text.hashCode() & 0xff) / 255f, 0.5f, 0.9f), 320, 240);
            case "wav": return wav(440 + (text.hashCode() & 0x7f), 1.0);
            case "mp4": return mp4();
            case "pdf": return pdf(text, List.of(text));
            case "html": return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + text
                    + "</title></head><body><h1>" + text + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            case "bin": {
                byte[] d = new byte[4096 + (text.length() * 37)];
                for (int k = 0; k < d.length; k++) d[k] = (byte) (k * 31 + text.hashCode());
                return d;
            }
            default: return text.getBytes(StandardCharsets.UTF_8);
        }
    }

    // ---------------------------------------------------------------- layers

    void buildLayer(Map<String, Object> l) throws IOException, SQLException {
        String id = str(l, "layer_id", "");
        String ms = str(l, "ms_code", "");
        Path tmp = Files.createTempDirectory(files.getParent(), "layer");
        Path db = tmp.resolve(ms + "_layer.db");
        List<Map<String, Object>> images = new ArrayList<>();
        try (Connection c = new org.sqlite.JDBC().connect("jdbc:sqlite:" + db, new java.util.Properties())) {
            exec(c, "CREATE TABLE LAYERS (id INTEGER PRIMARY KEY, layer_id TEXT, title TEXT, lexikon_id TEXT, pos_x REAL, pos_y REAL,"
                    + " matrix_11 REAL, matrix_12 REAL, matrix_21 REAL, matrix_22 REAL, matrix_tx REAL, matrix_ty REAL,"
                    + " width INTEGER, height INTEGER, page_num INTEGER, display_type TEXT, type TEXT, subtype TEXT,"
                    + " argument_file TEXT, thumb TEXT, picture TEXT, url TEXT)");
            exec(c, "CREATE TABLE EXTRA_FILES (extra_id TEXT, type TEXT, url TEXT, rel_path TEXT, filesize INTEGER,"
                    + " file_mod_date TEXT, platform TEXT)");
            int n = 1;
            for (Map<String, Object> it : list(l, "items")) {
                String lex = str(it, "lexikon_id", "");
                String type = str(it, "type", "");
                List<Map<String, Object>> fl = writeExtraFiles(lex, type, list(it, "files"));
                if (type.equals("image")) images.addAll(fl);
                for (Map<String, Object> f : fl) {
                    insert(c, "INSERT INTO EXTRA_FILES VALUES (?,?,?,?,?,?,?)", lex, type, f.get("url"), f.get("rel_path"),
                            f.get("filesize"), FILE_DATE, f.get("platform"));
                }
                insert(c, "INSERT INTO LAYERS VALUES (?,?,?,?,?,?,NULL,NULL,NULL,NULL,NULL,NULL,?,?,?,?,?,?,?,?,?,?)", n++, id,
                        str(it, "title", ""), lex, dbl(it.get("pos_x")), dbl(it.get("pos_y")), num(it, "width", 40),
                        num(it, "height", 40), num(it, "page_num", 1), str(it, "display_type", "icon"), type,
                        str(it, "subtype", ""), fl.isEmpty() ? "" : fl.get(0).get("rel_path"), "", "", sub(str(it, "url", "")));
                if (!lex.isEmpty()) {
                    Map<String, Object> copy = new LinkedHashMap<>(it);
                    copy.put("_bid", "");
                    copy.put("_layer", id);
                    copy.put("_files", fl);
                    extras.put(lex, copy);
                }
            }
        }
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zipBytes)) {
            entry(z, ms + "_layer.db", Files.readAllBytes(db));
            // A layer's images come in its package, next to its database.
            for (Map<String, Object> f : images) {
                entry(z, (String) f.get("rel_path"), Files.readAllBytes(files.getParent().resolve((String) f.get("url"))));
            }
        }
        Files.createDirectories(files.resolve("layers"));
        Files.write(files.resolve("layers/" + id + ".zip"), zipBytes.toByteArray());
        Files.delete(db);
        Files.delete(tmp);
    }

    // ---------------------------------------------------------------- tools

    void buildTool(Map<String, Object> t) throws IOException {
        String name = str(t, "name", "");
        Map<String, Object> titles = map(t, "titles");
        String title = titles.isEmpty() ? name : titles.values().iterator().next().toString();
        byte[] html = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title><script src=\"js/app.js\"></script></head><body><h1>" + title
                + "</h1><canvas id=\"board\" width=\"" + num(t, "width", 800) + "\" height=\"" + num(t, "height", 600)
                + "\"></canvas></body></html>").getBytes(StandardCharsets.UTF_8);
        byte[] js = ("var params = (typeof mozaBook !== 'undefined') ? mozaBook.getParam('state') : '';\n"
                + "function save() { if (typeof mozaBook !== 'undefined') mozaBook.mozabookCallJSON(JSON.stringify({htmlCallSave: {stateXml: '<state/>', type: 'save'}})); }\n"
                + "function extCallMozaBook(json) { if (JSON.parse(json).save) save(); }\n"
                + (t.containsKey("version") ? "var version = '" + str(t, "version", "") + "';\n" : ""))
                .getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zipBytes)) {
            entry(z, str(t, "file", "index.html"), html);
            dir(z, "js/");
            entry(z, "js/app.js", js);
        }
        byte[] pack = zipBytes.toByteArray();
        Path dir = files.resolve("tools");
        Files.createDirectories(dir);
        Files.write(dir.resolve(name + ".zip"), pack);
        Files.write(dir.resolve(name + ".png"), png(name, new Color(0xef6c00), 96, 96));
        StringBuilder p = new StringBuilder();
        p.append("name=").append(name).append('\n');
        p.append("size=").append(html.length + js.length).append('\n');
        p.append("html_pack_filesize=").append(pack.length).append('\n');
        p.append("category=").append(str(t, "category", "TOOL")).append('\n');
        p.append("width=").append(num(t, "width", 800)).append('\n');
        p.append("height=").append(num(t, "height", 600)).append('\n');
        p.append("online=").append(num(t, "online", 0)).append('\n');
        p.append("url=").append(str(t, "url", "")).append('\n');
        p.append("file=").append(str(t, "file", "index.html")).append('\n');
        for (Map.Entry<String, Object> e : titles.entrySet()) p.append("title_").append(e.getKey()).append('=').append(e.getValue()).append('\n');
        for (Map.Entry<String, Object> e : map(t, "descriptions").entrySet())
            p.append("description_").append(e.getKey()).append('=').append(e.getValue()).append('\n');
        Files.write(dir.resolve(name + ".properties"), p.toString().getBytes(StandardCharsets.UTF_8));
        tools.put(name, obj("md5", md5(pack), "packSize", (long) pack.length));
    }

    // ---------------------------------------------------------------- media and booklets

    void buildMedia(Map<String, Object> m) throws IOException {
        String id = str(m, "id", "");
        Path dir = files.resolve("media");
        Files.createDirectories(dir);
        Map<String, Object> f = map(m, "file");
        if (!f.isEmpty()) Files.write(dir.resolve(str(f, "name", id)), make(str(f, "kind", "bin"), str(f, "text", id)));
        Files.write(dir.resolve(id + "_thumb.png"), png(str(m, "title", id), new Color(0x6a1b9a), 160, 120));
    }

    void buildBookletThumb(Map<String, Object> b) throws IOException {
        Path dir = files.resolve("booklets");
        Files.createDirectories(dir);
        Files.write(dir.resolve(str(b, "booklet_code", "") + ".png"), png(str(b, "title", ""), new Color(0x00838f), 160, 220));
    }

    // ---------------------------------------------------------------- QR code list and social icons

    /** qr_code_list.zip holding qr_code_list.json with the given entries; answers the zip's md5. */
    String buildQrCodeList(List<Object> entries) throws IOException {
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zipBytes)) {
            entry(z, "qr_code_list.json", Json.write(entries).getBytes(StandardCharsets.UTF_8));
        }
        Files.createDirectories(files.resolve("qr"));
        Files.write(files.resolve("qr/qr_code_list.zip"), zipBytes.toByteArray());
        return md5(zipBytes.toByteArray());
    }

    /** The provider's button art: a blue square with its word, since the app's button has none of its own. */
    void buildSocialIcon(String id) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x1565c0));
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.WHITE);
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 34));
        g.drawString("Sign", (96 - g.getFontMetrics().stringWidth("Sign")) / 2, 42);
        g.drawString("in", (96 - g.getFontMetrics().stringWidth("in")) / 2, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        Files.createDirectories(files.resolve("social"));
        Files.write(files.resolve("social/" + id + ".png"), out.toByteArray());
    }

    // ---------------------------------------------------------------- formats

    /** A plain PDF, one A4 page a text line, written by hand (Helvetica, ASCII text). */
    static byte[] pdf(String title, List<Object> pageTexts) {
        return pdf(title, pageTexts, false);
    }

    /**
     * With solution, each page also has a solution line in an optional content group (the book's
     * solution layer), hidden by default.
     */
    static byte[] pdf(String title, List<Object> pageTexts, boolean solution) {
        List<String> objs = new ArrayList<>();
        int n = pageTexts.size();
        int ocg = 4 + 2 * n;
        StringBuilder kids = new StringBuilder();
        for (int k = 0; k < n; k++) kids.append(4 + 2 * k).append(" 0 R ");
        objs.add("<< /Type /Catalog /Pages 2 0 R" + (solution
                ? " /OCProperties << /OCGs [" + ocg + " 0 R] /D << /OFF [" + ocg + " 0 R] >> >>" : "") + " >>");
        objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>");
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int k = 0; k < n; k++) {
            String text = ascii(title) + " - " + (k + 1) + ". " + ascii(String.valueOf(pageTexts.get(k)));
            String stream = "BT /F1 22 Tf 50 780 Td (" + text + ") Tj ET\n"
                    + "BT /F1 12 Tf 50 60 Td (" + (k + 1) + ") Tj ET\n"
                    + (solution ? "/OC /SOL BDC BT /F1 16 Tf 50 700 Td (Megoldas) Tj ET EMC\n" : "");
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >>"
                    + (solution ? " /Properties << /SOL " + ocg + " 0 R >>" : "") + " >> /Contents "
                    + (5 + 2 * k) + " 0 R >>");
            objs.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "endstream");
        }
        if (solution) objs.add("<< /Type /OCG /Name (Megoldas) >>");
        objs.add("<< /Title (" + ascii(title) + ") /Producer (stub server) >>");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int k = 0; k < objs.size(); k++) {
            offsets.add(out.length());
            out.append(k + 1).append(" 0 obj\n").append(objs.get(k)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) out.append(String.format("%010d 00000 n \n", off));
        out.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R /Info ").append(objs.size())
                .append(" 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static String ascii(String s) {
        String t = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return t.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    /** A PNG of the given colour with a pattern drawn from the text (no font needed). */
    static byte[] png(String text, Color bg, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        int hash = text.hashCode();
        for (int k = 0; k < Math.min(8, text.length()); k++) {
            int bh = 10 + Math.abs((hash >> k) % (h / 2));
            g.fillRect(10 + k * (w - 20) / 8, h - 10 - bh, (w - 20) / 10, bh);
        }
        g.fillOval(w / 2 - w / 8, h / 6, w / 4, w / 4);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A mono 8 kHz 8-bit WAV with a sine tone. */
    static byte[] wav(double freq, double seconds) {
        int rate = 8000;
        int n = (int) (rate * seconds);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + n, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4); le(out, 1, 2); le(out, 1, 2); le(out, rate, 4); le(out, rate, 4); le(out, 1, 2); le(out, 8, 2);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(out, n, 4);
        for (int k = 0; k < n; k++) out.write((int) (128 + 60 * Math.sin(2 * Math.PI * freq * k / rate)));
        return out.toByteArray();
    }

    /** The plainest MP4 container: an ftyp box (isom) and an empty mdat box; no tracks. */
    static byte[] mp4() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        be(out, 24); out.writeBytes("ftypisom".getBytes(StandardCharsets.US_ASCII)); be(out, 0x200);
        out.writeBytes("isommp41".getBytes(StandardCharsets.US_ASCII));
        be(out, 8); out.writeBytes("mdat".getBytes(StandardCharsets.US_ASCII));
        return out.toByteArray();
    }

    private static void be(ByteArrayOutputStream o, int v) {
        for (int k = 3; k >= 0; k--) o.write((v >> (8 * k)) & 0xff);
    }

    private static void le(ByteArrayOutputStream o, int v, int bytes) {
        for (int k = 0; k < bytes; k++) o.write((v >> (8 * k)) & 0xff);
    }

    static String md5(byte[] d) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(d)) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static double dbl(Object o) { return o == null ? 0 : ((Number) o).doubleValue(); }

    private static void exec(Connection c, String sql) throws SQLException {
        try (Statement s = c.createStatement()) { s.execute(sql); }
    }

    private static void insert(Connection c, String sql, Object... args) throws SQLException {
        try (PreparedStatement p = c.prepareStatement(sql)) {
            for (int k = 0; k < args.length; k++) p.setObject(k + 1, args[k]);
            p.executeUpdate();
        }
    }

    private static void dir(ZipOutputStream z, String name) throws IOException {
        z.putNextEntry(new ZipEntry(name));
        z.closeEntry();
    }

    private static void entry(ZipOutputStream z, String name, byte[] data) throws IOException {
        z.putNextEntry(new ZipEntry(name));
        z.write(data);
        z.closeEntry();
    }
}
