// Classroom stand-in: a plain stand-in, for tests and tries on this machine only (127.0.0.1), for
// the teacher's classroom program that commands the pupils' devices. It is not that program; it
// speaks the teacher's side of the protocol as the app's services/classwork code reads and writes
// it (JDK only, JSON through stubserver.Json):
// - UDP: create_classwork every second to 127.0.0.1:51000 from a socket on 127.0.0.1:<tcpPort>
//   (the app takes the packet's source address and port as the TCP endpoint); get_avatar_picture
//   requests, which the app sends to <server ip>:51000 from its own port 51000, are caught by a
//   socket bound to 127.0.0.1:51000 and connected to 127.0.0.1:51000 (SO_REUSEADDR; the kernel
//   hands such packets to it rather than to the app's wildcard socket) and answered from <tcpPort>.
//   Every datagram ends in \n: the app parses its whole receive buffer up to the first newline.
// - TCP on 127.0.0.1:<tcpPort>: one UTF-8 JSON object per line. join_classwork is followed by
//   avatar_image_size raw PNG bytes; the stand-in answers {"command_id":N,"response":"finished"}
//   and classwork_info. Pupil uploads (send_extra with is_screenshot, send_solution) are answered
//   with "finished" under their command_id, after which the raw bytes (image_data_size /
//   tool_data_size) follow. A file sent to the pupil goes as header, wait for the header's
//   "finished", raw bytes, wait for {"command_id":1,"response":"finished"}; nothing else is written
//   meanwhile (sendExtraAndCommand writes header, file and the next command at once). Sound and video
//   go as a file or with their lexikon_id and no file (sendMedia). Pings {"command_id":0,"command":"ping"} every 2 s unless setPinging(false).
// Use: ClassroomStandIn t = ClassroomStandIn.start("42", "Class 5A"); t.awaitJoin(20000);
//      t.sendExtra("img1", "image", "", "Picture", file); t.gotoPage(doc, page); ...; t.stop();
// Only the latest pupil connection is commanded. Teacher command ids start at 1000000, far from
// the pupil's own counter and from the 1 it uses for stream replies.
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;
import javax.imageio.ImageIO;

public final class ClassroomStandIn {
    public static final int DISCOVERY_PORT = 51000;
    static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    /** One message from the pupil: its JSON line, parsed, and the raw bytes that followed it (or null). */
    public static final class Msg {
        public final String line;
        public final Map<String, Object> json;
        public final byte[] data;
        public final long at = System.currentTimeMillis();

        Msg(String line, Map<String, Object> json, byte[] data) { this.line = line; this.json = json; this.data = data; }

        /** command, else request (UDP), else response ("finished", "continue"); "_closed" when the link ended. */
        public String name() {
            String n = Json.str(json, "command", null);
            if (n == null) n = Json.str(json, "request", null);
            return n != null ? n : Json.str(json, "response", "");
        }
        public long commandId() { return Json.num(json, "command_id", -1); }
        public String str(String key) { return Json.str(json, key, null); }
        /** The raw bytes as text (send_solution: the Base64 text the app sends). */
        public String dataText() { return data == null ? null : new String(data, StandardCharsets.UTF_8); }
        /** send_solution: the XML, the Base64 payload decoded (the app's Base64 has line breaks). */
        public String solutionXml() { return data == null ? null : new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8); }
        @Override public String toString() { return line + (data == null ? "" : " +" + data.length + " bytes"); }
    }

    private final String classworkId;
    private final String name;
    private final ServerSocket server;
    private final DatagramSocket udp;          // 127.0.0.1:<tcpPort>: broadcasts and avatar answers
    private DatagramSocket avatarRequests;     // 127.0.0.1:51000 connected to 127.0.0.1:51000
    private final ScheduledExecutorService timer = Executors.newScheduledThreadPool(1, ClassroomStandIn::daemon);
    private final ExecutorService replies = Executors.newSingleThreadExecutor(ClassroomStandIn::daemon);
    private final ReentrantLock tx = new ReentrantLock();
    private final AtomicInteger nextId = new AtomicInteger(1000000);
    private final List<Msg> log = new ArrayList<>();
    private final Map<String, Integer> taken = new HashMap<>();
    private final byte[] avatarPng;
    private volatile Socket conn;
    private volatile boolean running = true, broadcasting = true, pinging = true;
    private volatile String protocolVersion = "2.0";
    public volatile long timeoutMs = 30000;

    private ClassroomStandIn(String classworkId, String name) throws IOException {
        this.classworkId = classworkId;
        this.name = name;
        this.avatarPng = avatar();
        ServerSocket s = null;
        DatagramSocket u = null;
        for (int tries = 0; u == null; tries++) {   // the UDP source port must equal the TCP port
            s = new ServerSocket(0, 8, LOOPBACK);
            try {
                u = new DatagramSocket(new InetSocketAddress(LOOPBACK, s.getLocalPort()));
            } catch (IOException e) {
                s.close();
                if (tries > 20) throw e;
            }
        }
        server = s;
        udp = u;
        try {
            DatagramSocket a = new DatagramSocket(null);
            a.setReuseAddress(true);
            a.bind(new InetSocketAddress(LOOPBACK, DISCOVERY_PORT));
            a.connect(new InetSocketAddress(LOOPBACK, DISCOVERY_PORT));
            avatarRequests = a;
        } catch (IOException e) {
            System.err.println("ClassroomStandIn: no avatar answers, port " + DISCOVERY_PORT + " taken: " + e);
        }
    }

    /** Starts broadcasting, answering avatar requests and accepting the pupil's join. */
    public static ClassroomStandIn start(String classworkId, String name) throws IOException {
        ClassroomStandIn t = new ClassroomStandIn(classworkId, name);
        t.timer.scheduleWithFixedDelay(t::broadcast, 0, 1000, TimeUnit.MILLISECONDS);
        t.timer.scheduleWithFixedDelay(t::ping, 2000, 2000, TimeUnit.MILLISECONDS);
        thread(t::acceptLoop);
        if (t.avatarRequests != null) thread(t::avatarLoop);
        return t;
    }

    public int tcpPort() { return server.getLocalPort(); }
    public void setBroadcasting(boolean on) { broadcasting = on; }
    public void setPinging(boolean on) { pinging = on; }
    public void setProtocolVersion(String v) { protocolVersion = v; }

    public void stop() {
        running = false;
        timer.shutdownNow();
        replies.shutdownNow();
        close(server);
        close(udp);
        close(avatarRequests);
        close(conn);
    }

    // ---- what the pupil sent ----

    public synchronized List<Msg> received() { return new ArrayList<>(log); }

    public synchronized List<Msg> received(String name) {
        List<Msg> out = new ArrayList<>();
        for (Msg m : log) if (m.name().equals(name)) out.add(m);
        return out;
    }

    /** The next message named name not yet returned by await (commands, requests, responses, "_closed"); null on timeout. */
    public synchronized Msg await(String name, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            int seen = taken.getOrDefault(name, 0), n = 0;
            for (Msg m : log) {
                if (m.name().equals(name) && n++ == seen) {
                    taken.put(name, seen + 1);
                    return m;
                }
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) return null;
            wait(left);
        }
    }

    public Msg awaitJoin(long ms) throws InterruptedException { return await("join_classwork", ms); }

    /** The pupil's reply with this command_id and response, at or after log index from; null on timeout. */
    public synchronized Msg awaitAck(long commandId, String response, int from, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            for (int i = from; i < log.size(); i++) {
                Msg m = log.get(i);
                if (m.commandId() == commandId && response.equals(Json.str(m.json, "response", null))) return m;
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) return null;
            wait(left);
        }
    }

    public Msg awaitAck(long commandId, long ms) throws InterruptedException { return awaitAck(commandId, "finished", 0, ms); }

    private synchronized int record(Msg m) {
        log.add(m);
        notifyAll();
        return log.size();
    }

    private synchronized int logSize() { return log.size(); }

    // ---- commands to the pupil; each returns its command_id ----

    /** Writes one command line; a command_id is added when absent. */
    public int send(Map<String, Object> command) throws IOException {
        Map<String, Object> c = new LinkedHashMap<>();
        int id = command.containsKey("command_id") ? (int) Json.num(command, "command_id", 0) : nextId.getAndIncrement();
        c.put("command_id", id);
        c.putAll(command);
        tx.lock();
        try {
            write(line(c));
        } finally {
            tx.unlock();
        }
        return id;
    }

    public int gotoPage(String docCode, String pageUuid) throws IOException {
        return send(Json.obj("command", "goto_page", "doc_code", docCode, "page_uuid", pageUuid));
    }

    public int requestScreenshot(String id) throws IOException {
        return send(Json.obj("command", "request_screenshot", "id", id));
    }

    public int requestSolution(String id, boolean disableEdit) throws IOException {
        return send(Json.obj("command", "request_solution", "id", id, "disable_edit", disableEdit));
    }

    public int closeExtra(String id) throws IOException { return send(Json.obj("command", "close_extra", "id", id)); }

    public int closeAllExtra() throws IOException { return send(Json.obj("command", "close_all_extra")); }

    public int closeDocument(String docCode) throws IOException { return send(Json.obj("command", "close_document", "doc_code", docCode)); }

    public int closeClasswork() throws IOException { return send(Json.obj("command", "close_classwork")); }

    /** questionType: single, multiple, true_false or text_fill; one index label and one option text per answer. */
    public int sendPossibleAnswers(String extraId, int pageNum, boolean anonymous, String questionType,
                                   List<String> indexes, List<String> answerTexts) throws IOException {
        List<Object> answers = new ArrayList<>();
        for (String a : answerTexts) answers.add(Json.obj("is_selected", false, "text", a));
        return send(Json.obj("command", "send_possible_answers", "extra_id", extraId, "page_num", pageNum,
                "is_anonymous", anonymous, "question_type", questionType, "indexes", indexes, "answers", answers));
    }

    /**
     * send_extra with a file: image/content (image_data_size, image_file_type), pdf
     * (argument_file_ext, argument_file_size), tool/game (subtype, tool_data_size; the file is the
     * .mstooldata archive), sound/video (as pdf). The extension comes from the file name. By lexikon id: sendMedia.
     */
    public int sendExtra(String id, String type, String subtype, String title, File file) throws IOException, InterruptedException {
        return sendExtra(fileHeader(id, type, subtype, title, file), Files.readAllBytes(file.toPath()));
    }

    /** send_extra of a sound or video by its lexikon id, as the app opens them; the player gets the media from the web server. */
    public int sendMedia(String id, String type, String title, String lexikonId) throws IOException, InterruptedException {
        return sendExtra(Json.obj("id", id, "type", type, "subtype", "", "title", title, "lexikon_id", lexikonId), null);
    }

    /** A file's send_extra header, the file and the next command in one write, as one read of the link can bring them; answers the next command's id. */
    public int sendExtraAndCommand(String id, String type, String title, File file, Map<String, Object> next) throws IOException {
        Map<String, Object> h = fileHeader(id, type, "", title, file), c = new LinkedHashMap<>(next);
        h.put("command_id", nextId.getAndIncrement());
        int nid = nextId.getAndIncrement();
        c.put("command_id", nid);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(line(h));
        b.write(Files.readAllBytes(file.toPath()));
        b.write(line(c));
        tx.lock();
        try {
            write(b.toByteArray());
        } finally {
            tx.unlock();
        }
        return nid;
    }

    private static Map<String, Object> fileHeader(String id, String type, String subtype, String title, File file) {
        String fn = file.getName(), ext = fn.lastIndexOf('.') < 0 ? "" : fn.substring(fn.lastIndexOf('.') + 1);
        Map<String, Object> h = Json.obj("command", "send_extra", "id", id, "type", type, "subtype", subtype, "title", title);
        switch (type) {
            case "image": case "content": h.put("image_data_size", file.length()); h.put("image_file_type", ext); break;
            case "tool": case "game": h.put("tool_data_size", file.length()); break;
            default: h.put("argument_file_ext", ext); h.put("argument_file_size", file.length());
        }
        return h;
    }

    /**
     * Any send_extra header (weblink with argument_url, 3d with lexikon_id and additional_params, ...),
     * then data (or nothing if null/empty) as the app's stream reader expects it. Throws on a
     * missing reply.
     */
    public int sendExtra(Map<String, Object> header, byte[] data) throws IOException, InterruptedException {
        Map<String, Object> h = new LinkedHashMap<>(header);
        h.putIfAbsent("command", "send_extra");
        int id = nextId.getAndIncrement();
        h.put("command_id", id);
        tx.lock();
        try {
            int from = logSize();
            write(line(h));
            if (data == null || data.length == 0) return id;
            if (awaitAck(id, "finished", from, timeoutMs) == null) throw new IOException("no reply to send_extra " + id);
            from = logSize();
            write(data);
            if (awaitAck(1, "finished", from, timeoutMs) == null) throw new IOException("file of send_extra " + id + " not confirmed");
        } finally {
            tx.unlock();
        }
        return id;
    }

    // ---- internals ----

    private void broadcast() {
        if (!broadcasting) return;
        Map<String, Object> m = Json.obj("command", "create_classwork", "classwork_id", idValue(),
                "classwork_name", URLEncoder.encode(name, StandardCharsets.UTF_8),
                "avatar_width", 80, "avatar_height", 80, "mozabook_version", "1.0",
                "protocol_version", protocolVersion);
        udpSend(line(m), DISCOVERY_PORT);
    }

    /** The app reads classwork_id with optInt: sent as a number when it is one. */
    private Object idValue() {
        return classworkId.matches("-?\\d{1,9}") ? (Object) Integer.parseInt(classworkId) : classworkId;
    }

    private void avatarLoop() {
        byte[] buf = new byte[65536];
        while (running) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                avatarRequests.receive(p);
                String text = new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8).split("\n")[0].trim();
                @SuppressWarnings("unchecked") Map<String, Object> req = (Map<String, Object>) Json.parse(text);
                record(new Msg(text, req, null));
                if ("get_avatar_picture".equals(Json.str(req, "request", null))) {
                    udpSend(line(Json.obj("response", "get_avatar_picture", "id", req.get("id"),
                            "image_data", Base64.getEncoder().encodeToString(avatarPng))), p.getPort());
                }
            } catch (IOException | RuntimeException e) {
                if (!running) return;
            }
        }
    }

    private void udpSend(byte[] b, int port) {
        try {
            udp.send(new DatagramPacket(b, b.length, new InetSocketAddress(LOOPBACK, port)));
        } catch (IOException e) {
            if (running) System.err.println("ClassroomStandIn udp: " + e);
        }
    }

    private void ping() {
        if (!pinging || conn == null || !tx.tryLock()) return;
        try {
            write(line(Json.obj("command_id", 0, "command", "ping")));
        } catch (IOException ignored) {
        } finally {
            tx.unlock();
        }
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = server.accept();
                thread(() -> readLoop(s));
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void readLoop(Socket s) {
        String pendingLine = null;
        Map<String, Object> pending = null;
        long pendingSize = 0;
        try (InputStream in = new BufferedInputStream(s.getInputStream())) {
            while (running) {
                if (pending != null) {   // raw upload bytes after our reply; JPEG/PNG/Base64 never start with '{'
                    in.mark(1);
                    int b = in.read();
                    if (b < 0) break;
                    in.reset();
                    if (b != '{') {
                        record(new Msg(pendingLine, pending, in.readNBytes((int) pendingSize)));
                        pending = null;
                        continue;
                    }
                }
                String text = readLine(in);
                if (text == null) break;
                if (text.isBlank()) continue;
                Map<String, Object> m;
                try {
                    m = (Map<String, Object>) Json.parse(text);
                } catch (RuntimeException e) {
                    m = Json.obj("command", "_unparsed");
                }
                String cmd = Json.str(m, "command", "");
                long cid = Json.num(m, "command_id", -1);
                if (cmd.equals("join_classwork")) {
                    conn = s;
                    record(new Msg(text, m, in.readNBytes((int) Json.num(m, "avatar_image_size", 0))));
                    reply(s, Json.obj("command_id", cid, "response", "finished"));
                    reply(s, Json.obj("command_id", nextId.getAndIncrement(), "command", "classwork_info",
                            "classwork_id", idValue(), "classwork_name", name));
                } else if (cmd.equals("send_extra") || cmd.equals("send_solution")) {
                    long size = Json.num(m, cmd.equals("send_extra") ? "image_data_size" : "tool_data_size", 0);
                    if (size > 0) {
                        pendingLine = text;
                        pending = m;
                        pendingSize = size;
                    } else {
                        record(new Msg(text, m, new byte[0]));
                    }
                    reply(s, Json.obj("command_id", cid, "response", "finished"));
                } else {
                    record(new Msg(text, m, null));
                    if (!cmd.isEmpty() && !cmd.equals("ping") && cid >= 0) reply(s, Json.obj("command_id", cid, "response", "finished"));
                }
            }
        } catch (IOException | RuntimeException e) {
            // link ended
        } finally {
            close(s);
            if (conn == s) conn = null;
            record(new Msg("(link closed)", Json.obj("command", "_closed"), null));
        }
    }

    /** Replies from the read thread go through one writer that waits for any file transfer in progress. */
    private void reply(Socket s, Map<String, Object> m) {
        replies.execute(() -> {
            tx.lock();
            try {
                OutputStream o = s.getOutputStream();
                o.write(line(m));
                o.flush();
            } catch (IOException ignored) {
            } finally {
                tx.unlock();
            }
        });
    }

    private void write(byte[] b) throws IOException {
        Socket s = conn;
        if (s == null) throw new IOException("no pupil joined");
        OutputStream o = s.getOutputStream();   // every write runs under tx
        o.write(b);
        o.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != '\n') {
            if (c < 0) return b.size() == 0 ? null : b.toString(StandardCharsets.UTF_8);
            b.write(c);
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    private static byte[] line(Map<String, Object> m) { return (Json.write(m) + "\n").getBytes(StandardCharsets.UTF_8); }

    private static byte[] avatar() {
        try {
            BufferedImage img = new BufferedImage(80, 80, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 80; y++) for (int x = 0; x < 80; x++) img.setRGB(x, y, (x / 20 + y / 20) % 2 == 0 ? 0x2E7D32 : Color.WHITE.getRGB());
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            ImageIO.write(img, "png", b);
            return b.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "classroom-stand-in");
        t.setDaemon(true);
        return t;
    }

    private static void thread(Runnable r) { daemon(r).start(); }

    private static void close(java.io.Closeable c) {
        try {
            if (c != null) c.close();
        } catch (IOException ignored) {
        }
    }
}
