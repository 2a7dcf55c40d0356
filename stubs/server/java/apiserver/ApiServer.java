// Stand-in for the app's API server (the real one cannot be had). It runs in the test's JVM on
// 127.0.0.1 with a free port, serves the endpoints of the five Retrofit services under /hms/ with
// the app's envelope {"code","msg","data"}, and works on the in-memory Store seeded from data.json.
// Inside it: the SMS gateway stand-in (codes are printed), billing (orders stay unpaid), ID-card
// recognition (a plain answer), and the images the data names (one solid colour per name).
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class ApiServer {

    interface Handler {
        Object handle(Req r);
    }

    /** A business failure: answered as {"code":code,"msg":msg}. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success with its own message. */
    static final class Reply {
        final String msg;
        final Object data;

        Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int[] PALETTE = {0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC,
            0xF06292, 0x7986CB, 0xAED581, 0xFF8A65, 0x4FC3F7, 0xA1887F};

    final Store db;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();

    private ApiServer() throws IOException {
        // The port the app was pointed at before it started (property train.api.port), else a free one.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), Integer.getInteger("train.api.port", 0)), 0);
        db = Store.load("http://127.0.0.1:" + http.getAddress().getPort() + "/hms/");
        new AccountApi(this);
        new HomeApi(this);
        new CourseApi(this);
        new ExamApi(this);
        http.createContext("/hms/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(run -> {
            Thread t = new Thread(run, "api-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts a server on the port named by train.api.port (or a free one), seeded from data.json. */
    public static ApiServer start() {
        Object[] out = new Object[1];
        // Started from a daemon thread, so the dispatcher thread it makes is a daemon too.
        Thread t = new Thread(() -> {
            try {
                ApiServer server = new ApiServer();
                server.http.start();
                out[0] = server;
            } catch (IOException | RuntimeException e) {
                out[0] = e;
            }
        });
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (!(out[0] instanceof ApiServer)) throw new IllegalStateException("server did not start", (Throwable) out[0]);
        return (ApiServer) out[0];
    }

    public String baseUrl() {
        return db.base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code the SMS gateway stand-in sent to this mobile, or null. */
    public synchronized String lastSmsCode(String mobile) {
        String[] c = db.sms.get(mobile);
        return c == null ? null : c[0];
    }

    /** The account a token belongs to (as user/info shows it), or null. */
    public synchronized Map<String, Object> userOfToken(String token) {
        Store.User u = db.userByToken(token);
        return u == null ? null : db.userView(u);
    }

    /** The account of a mobile (as user/info shows it), or null. */
    public synchronized Map<String, Object> user(String mobile) {
        Store.User u = db.userByMobile(mobile);
        return u == null ? null : db.userView(u);
    }

    /** The front ID-card photo an account sent for recognition, as the server stored it, or null. */
    public synchronized byte[] idCardFront(String mobile) {
        Store.User u = db.userByMobile(mobile);
        Object[] file = u == null || u.positiveImg == null ? null
                : db.uploads.get(u.positiveImg.substring(u.positiveImg.lastIndexOf('/') + 1));
        return file == null ? null : (byte[]) file[1];
    }

    /** Comments of a course, newest first, as the comments list shows them. */
    public synchronized List<Map<String, Object>> comments(String courseId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Comment c : db.commentsOf(courseId)) out.add(db.commentView(c));
        return out;
    }

    /** Seconds watched per coursePlanId for the account of a mobile. */
    public synchronized Map<String, Integer> watchRecords(String mobile) {
        Store.User u = db.userByMobile(mobile);
        return u == null ? new HashMap<>() : new LinkedHashMap<>(u.watched);
    }

    /** Orders (course and membership) placed by the account of a mobile; none is ever paid. */
    public synchronized List<Map<String, Object>> orders(String mobile) {
        Store.User u = db.userByMobile(mobile);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Order o : db.orders) {
            if (u != null && o.userId.equals(u.userId)) out.add(Store.map("orderId", o.orderId, "kind", o.kind,
                    "courseId", o.courseId, "amount", o.amount, "status", o.status, "createTime", o.createTime));
        }
        return out;
    }

    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String rel = ex.getRequestURI().getRawPath().substring("/hms/".length());
            String method = ex.getRequestMethod();
            if (method.equals("GET") && rel.startsWith("img/") && rel.endsWith(".png")) {
                send(ex, 200, "image/png", png(rel.substring(4, rel.length() - 4)));
                return;
            }
            if (method.equals("GET") && (rel.startsWith("upload/") || rel.startsWith("pay/") || rel.startsWith("page/"))) {
                Object[] file;
                synchronized (this) {
                    file = rel.startsWith("upload/") ? db.uploads.get(rel.substring(7)) : db.html(rel);
                }
                if (file == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, (String) file[0], (byte[]) file[1]);
                return;
            }
            Handler handler = routes.get(method + " " + rel);
            Map<String, Object> env = new LinkedHashMap<>();
            if (handler == null) {
                env.put("code", "404");
                env.put("msg", "接口不存在: " + method + " " + rel);
            } else {
                Req r = new Req(this, ex, read(ex));
                Object data;
                String code = "200", msg = "success";
                synchronized (this) {
                    try {
                        data = handler.handle(r);
                    } catch (Fail f) {
                        code = f.code;
                        msg = f.getMessage();
                        data = null;
                    }
                }
                if (data instanceof Reply) {
                    msg = ((Reply) data).msg;
                    data = ((Reply) data).data;
                }
                env.put("code", code);
                env.put("msg", msg);
                env.put("data", data);
            }
            send(ex, handler == null ? 404 : 200, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            String body = GSON.toJson(Store.map("code", "500", "msg", "服务器错误: " + e));
            send(ex, 500, "application/json;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] read(HttpExchange ex) throws IOException {
        return ex.getRequestBody().readAllBytes();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A 160x120 PNG in one colour picked by the name. */
    static byte[] png(String name) {
        int rgb = PALETTE[Math.floorMod(name.hashCode(), PALETTE.length)], w = 160, h = 120;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + w * 3];
                for (int x = 0; x < w; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16);
                    row[2 + x * 3] = (byte) (rgb >> 8);
                    row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < h; y++) z.write(row);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        int length = data.length;
        long checksum = crc.getValue();
        out.write(new byte[]{(byte) (length >> 24), (byte) (length >> 16), (byte) (length >> 8), (byte) length});
        out.write(typeBytes);
        out.write(data);
        out.write(new byte[]{(byte) (checksum >> 24), (byte) (checksum >> 16), (byte) (checksum >> 8), (byte) checksum});
    }

    /** One request: query, header token, JSON or multipart body. */
    static final class Req {
        private final ApiServer server;
        final Map<String, String> query = new HashMap<>();
        final String token, contentType;
        final byte[] body;
        private JsonElement json;

        Req(ApiServer server, HttpExchange ex, byte[] body) {
            this.server = server;
            this.body = body;
            this.token = ex.getRequestHeaders().getFirst("token");
            this.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            parseForm(ex.getRequestURI().getRawQuery(), query);
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), query);
            }
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        String param(String k) {
            String v = query.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        int intParam(String k, int def) {
            try {
                return param(k) == null ? def : Integer.parseInt(param(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        long longParam(String k) {
            try {
                return param(k) == null ? 0 : Long.parseLong(param(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        JsonElement json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                json = text.isEmpty() || !contentType.contains("json") ? JsonNull.INSTANCE : JsonParser.parseString(text);
            }
            return json;
        }

        JsonObject obj() {
            return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject();
        }

        /** A body field as text: the first of the keys that is present and not null. */
        String bodyField(String... keys) {
            return str(obj(), keys);
        }

        static String str(JsonObject o, String... keys) {
            for (String k : keys) {
                JsonElement e = o.get(k);
                if (e != null && !e.isJsonNull() && e.isJsonPrimitive()) return e.getAsString();
            }
            return null;
        }

        /** The logged-in account; a missing or unknown token is answered with "401". */
        Store.User user() {
            Store.User u = userOrNull();
            if (u == null) throw new Fail("401", "登录已失效，请重新登录");
            return u;
        }

        Store.User userOrNull() {
            return server.db.userByToken(token);
        }

        /** The page pageNo/pageSize (1-based, default 1/10) of a list: {"data":[...],"totalCount":N}. */
        Map<String, Object> page(List<?> all) {
            int no = Math.max(1, intParam("pageNo", 1)), size = Math.max(1, intParam("pageSize", 10));
            int from = (int) Math.min(all.size(), (long) (no - 1) * size), to = (int) Math.min(all.size(), (long) from + size);
            return Store.map("data", new ArrayList<>(all.subList(from, to)), "totalCount", all.size());
        }

        /** The first file part of a multipart body: {filename, content type, bytes}, or null. */
        Object[] filePart() {
            int boundaryAt = contentType.indexOf("boundary=");
            if (boundaryAt < 0) return null;
            byte[] sep = ("--" + contentType.substring(boundaryAt + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, sep, 0);
            while (at >= 0) {
                int head = at + sep.length + 2, headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
                int next = indexOf(body, sep, head);
                if (headEnd < 0 || next < 0) return null;
                String headers = new String(body, head, headEnd - head, StandardCharsets.UTF_8);
                int nameAt = headers.indexOf("filename=\"");
                if (nameAt >= 0) {
                    String name = headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
                    String type = "application/octet-stream";
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                    }
                    byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                    return new Object[]{name, type, data};
                }
                at = next;
            }
            return null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
