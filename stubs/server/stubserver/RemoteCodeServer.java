/*
 * Stand-in for two outside servers: the remote-code server that the app's https/RequestManager
 * talks to (device tokens, brands, models, key sets and IR codes), and the ad SDK's news server
 * that stubs/java's ADRequestManager reads (news lists, article pages, thumbnails).
 *
 * JDK only, one file. Run from the repo root:
 *     java stubs/server/stubserver/RemoteCodeServer.java [port]      (default 8790, 0 = a free port)
 * In tests (compiled as a test source): RemoteCodeServer s = RemoteCodeServer.start(0);
 * s.getPort(); s.stop(). It listens on the loopback address. Its data is read at start from
 * stubs/server/data/brands.txt and news.txt, relative to the working directory (the repo root);
 * the system property yipai.stub.data names another folder.
 *
 * HTTP API. Every call is a GET. JSON replies are {"code":0,"msg":"ok","result":...}; an error
 * is {"code":N,"msg":"..."} with N also the HTTP status: 400 bad or missing parameter,
 * 401 missing or invalid token, 404 unknown type, brand, model, key, news type or path,
 * 405 not a GET.
 *
 *   /remote/token?device=ID                      result {"token":"..."}; one device id always
 *                                                gets the same token
 *   /remote/brands?token=T&type=N                result [{"id":"101","bn":"格力"},...] (N 1..13)
 *   /remote/models?token=T&type=N&brand=B        result [{"id":"1011","retype":"1"},...]
 *   /remote/keyset?token=T&kfid=K                result {"kfid":"1011","type":1,"retype":"1",
 *                                                "keys":[...]}; for type 1 the keys are the six
 *                                                state fields, otherwise the valid key ids
 *   /remote/code?token=T&kfid=K&state=S          air conditioner (type 1) models only
 *   /remote/code?token=T&kfid=K&key=ID           every other model
 *                                                result {"kfid":K,"state"|"key":...,"irdata":"..."}
 *
 *   /news/list?type=top                          result {"type":"top","data":[{"id":1,"title":..,
 *                                                "author_name":..,"url":..,"thumbnail_pic_s":..}]}
 *   /news/article/ID.html                        a small HTML page (text/html)
 *   /news/thumb/ID.png                           a solid-colour 120x90 PNG made here (image/png)
 *
 * irdata is comma-separated integers: the carrier (38000), then alternating on/off durations in
 * microseconds, starting with on. Codes are computed, not stored:
 *   key codes: NEC, 9000/4500 leader, 32 bits LSB first (model id low byte, high byte, key id,
 *   inverted key id), each bit a 560 mark then a 560 (0) or 1690 (1) space, a final 560 mark.
 *   air-conditioner codes: the same framing with 48 bits: model id low, high; power | mode << 1 |
 *   speed << 4; temperature offset | wind << 4; 0x5A for key type 2 (suffix X) or 0x00 (suffix 0);
 *   the low byte of the sum of the first five bytes.
 * A state key is power-mode-temperature-speed-wind-suffix: power 0-1, mode 0-4, temperature
 * offset 0-14 (16..30 degrees), speed 0-3, wind 0-4, suffix X for key type 2 models and 0 for
 * the others, e.g. "0-1-10-0-0-0".
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class RemoteCodeServer {

    public static final int DEFAULT_PORT = 8790;

    /** Signs tokens, so a token stays valid across restarts of this server. */
    private static final String TOKEN_SECRET = "yipai-stub-remote-code-server";

    /**
     * Highest key id of each device type, the keys being "1".."max". They are the ids the remote
     * screens send (MatchingActivity sends "1" as the test key of every type but 1):
     * 2 MovieActivity 1..31 (keypad 16..25), 3 STBActivity 1..26 (keypad 15..24), 4 DVDActivity,
     * 5 fan (no screen of its own: test key and a few more), 6 AirPurgeActivity, 7 IPTVActivity,
     * 8 ProjctorActivity, 9 SoundActivity, 10 HotWaterActivity, 11 BulbActivity,
     * 12 SocketActivity, 13 SweepActivity. Type 1 uses state keys instead.
     */
    private static final int[] MAX_KEY = {0, 0, 31, 26, 16, 8, 6, 11, 12, 10, 8, 4, 16, 12};

    private static final int[] STATE_MAX = {1, 4, 14, 3, 4};

    private static final int[] THUMB_COLOURS = {
            0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC, 0xF06292, 0x90A4AE};

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<Integer, List<Brand>> brandsByType = new HashMap<>();
    private final Map<String, Model> models = new HashMap<>();
    private final List<NewsItem> news = new ArrayList<>();
    private volatile boolean verbose;

    private static final class Brand {
        final int type;
        final String id;
        final String name;
        final List<Model> models = new ArrayList<>();

        Brand(int type, String id, String name) {
            this.type = type;
            this.id = id;
            this.name = name;
        }
    }

    private static final class Model {
        final int type;
        final String id;
        final int address;
        final boolean keyType2;

        Model(int type, String id, int address, boolean keyType2) {
            this.type = type;
            this.id = id;
            this.address = address;
            this.keyType2 = keyType2;
        }
    }

    private static final class NewsItem {
        final int id;
        final String type;
        final String title;
        final String author;

        NewsItem(int id, String type, String title, String author) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.author = author;
        }
    }

    /** An error reply: code is the HTTP status too. */
    private static final class Failure extends Exception {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private RemoteCodeServer(int port) throws IOException {
        Path dir = Paths.get(System.getProperty("yipai.stub.data", "stubs/server/data"));
        loadBrands(dir.resolve("brands.txt"));
        loadNews(dir.resolve("news.txt"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "remote-code-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Loads the data and starts serving on the loopback address; port 0 picks a free port. */
    public static RemoteCodeServer start(int port) throws IOException {
        return new RemoteCodeServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        RemoteCodeServer s = start(port);
        s.verbose = true;
        System.out.println("RemoteCodeServer listening on http://localhost:" + s.getPort() + "/");
    }

    // ---- data ----

    private static List<String[]> readRecords(Path file, int fields) throws IOException {
        List<String[]> records = new ArrayList<>();
        int lineNo = 0;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            lineNo++;
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("\\|", -1);
            if (parts.length != fields) {
                throw new IOException(file + ":" + lineNo + ": expected " + fields + " fields separated by |");
            }
            for (int i = 0; i < parts.length; i++) {
                parts[i] = parts[i].trim();
            }
            records.add(parts);
        }
        return records;
    }

    private void loadBrands(Path file) throws IOException {
        for (String[] r : readRecords(file, 4)) {
            int type = Integer.parseInt(r[0]);
            if (type < 1 || type > 13) {
                throw new IOException(file + ": unknown type " + type);
            }
            Brand brand = new Brand(type, r[1], r[2]);
            for (String m : r[3].split(",")) {
                m = m.trim();
                boolean keyType2 = m.endsWith("*");
                String id = keyType2 ? m.substring(0, m.length() - 1) : m;
                int address = Integer.parseInt(id);
                if (address < 1 || address > 0xFFFF || models.containsKey(id)) {
                    throw new IOException(file + ": bad or repeated model id " + id);
                }
                if (keyType2 && type != 1) {
                    throw new IOException(file + ": key type 2 is for air conditioners only: " + id);
                }
                Model model = new Model(type, id, address, keyType2);
                models.put(id, model);
                brand.models.add(model);
            }
            List<Brand> list = brandsByType.computeIfAbsent(type, t -> new ArrayList<>());
            for (Brand b : list) {
                if (b.id.equals(brand.id)) {
                    throw new IOException(file + ": repeated brand id " + brand.id);
                }
            }
            list.add(brand);
        }
    }

    private void loadNews(Path file) throws IOException {
        for (String[] r : readRecords(file, 3)) {
            news.add(new NewsItem(news.size() + 1, r[0], r[1], r[2]));
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        try {
            if (!"GET".equals(ex.getRequestMethod())) {
                throw new Failure(405, "only GET is served");
            }
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/news/article/") && path.endsWith(".html")) {
                NewsItem item = newsItem(path.substring("/news/article/".length(), path.length() - 5));
                send(ex, 200, "text/html; charset=utf-8", articlePage(item).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/news/thumb/") && path.endsWith(".png")) {
                NewsItem item = newsItem(path.substring("/news/thumb/".length(), path.length() - 4));
                send(ex, 200, "image/png", png(120, 90, THUMB_COLOURS[item.id % THUMB_COLOURS.length]));
            } else {
                String result;
                switch (path) {
                    case "/remote/token":
                        result = token(q);
                        break;
                    case "/remote/brands":
                        result = brands(q);
                        break;
                    case "/remote/models":
                        result = models(q);
                        break;
                    case "/remote/keyset":
                        result = keyset(q);
                        break;
                    case "/remote/code":
                        result = code(q);
                        break;
                    case "/news/list":
                        result = newsList(q, baseUrl(ex));
                        break;
                    default:
                        throw new Failure(404, "unknown path " + path);
                }
                sendJson(ex, 200, "{\"code\":0,\"msg\":\"ok\",\"result\":" + result + "}");
            }
        } catch (Failure f) {
            status = f.code;
            sendJson(ex, f.code, "{\"code\":" + f.code + ",\"msg\":" + str(f.getMessage()) + "}");
        } catch (RuntimeException e) {
            status = 500;
            sendJson(ex, 500, "{\"code\":500,\"msg\":" + str(String.valueOf(e)) + "}");
        }
        if (verbose) {
            System.out.println(status + " " + ex.getRequestMethod() + " " + ex.getRequestURI());
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String param(Map<String, String> q, String name) throws Failure {
        String v = q.get(name);
        if (v == null || v.isEmpty()) {
            throw new Failure(400, "missing parameter " + name);
        }
        return v;
    }

    private static String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "localhost:" + ex.getLocalAddress().getPort();
        }
        return "http://" + host + "/";
    }

    private void sendJson(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- remote-code endpoints ----

    private String token(Map<String, String> q) throws Failure {
        String device = param(q, "device");
        return "{\"token\":" + str(makeToken(device)) + "}";
    }

    private static String makeToken(String device) {
        StringBuilder hex = new StringBuilder();
        for (byte b : device.getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return sign(device) + "." + hex;
    }

    private static String sign(String device) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest((TOKEN_SECRET + "\n" + device).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                sb.append(String.format("%02x", d[i] & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void checkToken(Map<String, String> q) throws Failure {
        String token = q.get("token");
        if (token == null || token.isEmpty()) {
            throw new Failure(401, "missing token");
        }
        int dot = token.indexOf('.');
        if (dot <= 0 || (token.length() - dot - 1) % 2 != 0 || token.length() == dot + 1) {
            throw new Failure(401, "invalid token");
        }
        String hex = token.substring(dot + 1);
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new Failure(401, "invalid token");
            }
            bytes[i] = (byte) (hi * 16 + lo);
        }
        String device = new String(bytes, StandardCharsets.UTF_8);
        if (!sign(device).equals(token.substring(0, dot))) {
            throw new Failure(401, "invalid token");
        }
    }

    private List<Brand> brandsOf(Map<String, String> q) throws Failure {
        String t = param(q, "type");
        List<Brand> list = null;
        try {
            list = brandsByType.get(Integer.parseInt(t));
        } catch (NumberFormatException ignored) {
            // falls through to the error below
        }
        if (list == null) {
            throw new Failure(404, "unknown type " + t);
        }
        return list;
    }

    private String brands(Map<String, String> q) throws Failure {
        checkToken(q);
        StringBuilder sb = new StringBuilder("[");
        for (Brand b : brandsOf(q)) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append("{\"id\":").append(str(b.id)).append(",\"bn\":").append(str(b.name)).append('}');
        }
        return sb.append(']').toString();
    }

    private String models(Map<String, String> q) throws Failure {
        checkToken(q);
        List<Brand> list = brandsOf(q);
        String brandId = param(q, "brand");
        for (Brand b : list) {
            if (b.id.equals(brandId)) {
                StringBuilder sb = new StringBuilder("[");
                for (Model m : b.models) {
                    if (sb.length() > 1) {
                        sb.append(',');
                    }
                    sb.append("{\"id\":").append(str(m.id)).append(",\"retype\":")
                            .append(str(m.keyType2 ? "2" : "1")).append('}');
                }
                return sb.append(']').toString();
            }
        }
        throw new Failure(404, "unknown brand " + brandId);
    }

    private Model model(Map<String, String> q) throws Failure {
        String kfid = param(q, "kfid");
        Model m = models.get(kfid);
        if (m == null) {
            throw new Failure(404, "unknown model " + kfid);
        }
        return m;
    }

    private String keyset(Map<String, String> q) throws Failure {
        checkToken(q);
        Model m = model(q);
        StringBuilder keys = new StringBuilder("[");
        if (m.type == 1) {
            keys.append("\"power 0-1\",\"mode 0-4\",\"temperature 0-14\",\"speed 0-3\",\"wind 0-4\",")
                    .append(m.keyType2 ? "\"suffix X\"" : "\"suffix 0\"");
        } else {
            for (int k = 1; k <= MAX_KEY[m.type]; k++) {
                keys.append(k > 1 ? "," : "").append('"').append(k).append('"');
            }
        }
        keys.append(']');
        return "{\"kfid\":" + str(m.id) + ",\"type\":" + m.type + ",\"retype\":"
                + str(m.keyType2 ? "2" : "1") + ",\"keys\":" + keys + "}";
    }

    private String code(Map<String, String> q) throws Failure {
        checkToken(q);
        Model m = model(q);
        if (m.type == 1) {
            String state = param(q, "state");
            int[] s = parseState(state, m);
            int b2 = s[0] | s[1] << 1 | s[3] << 4;
            int b3 = s[2] | s[4] << 4;
            int b4 = m.keyType2 ? 0x5A : 0x00;
            int lo = m.address & 0xFF;
            int hi = m.address >> 8 & 0xFF;
            int sum = (lo + hi + b2 + b3 + b4) & 0xFF;
            String irdata = frame(new int[]{lo, hi, b2, b3, b4, sum});
            return "{\"kfid\":" + str(m.id) + ",\"state\":" + str(state) + ",\"irdata\":" + str(irdata) + "}";
        }
        String key = param(q, "key");
        int k;
        try {
            k = Integer.parseInt(key);
        } catch (NumberFormatException e) {
            k = -1;
        }
        if (k < 1 || k > MAX_KEY[m.type] || !key.equals(String.valueOf(k))) {
            throw new Failure(404, "unknown key " + key + " for type " + m.type);
        }
        String irdata = frame(new int[]{m.address & 0xFF, m.address >> 8 & 0xFF, k, ~k & 0xFF});
        return "{\"kfid\":" + str(m.id) + ",\"key\":" + str(key) + ",\"irdata\":" + str(irdata) + "}";
    }

    /** Returns power, mode, temperature offset, speed, wind; throws 404 for any bad field. */
    private static int[] parseState(String state, Model m) throws Failure {
        String[] f = state.split("-", -1);
        Failure bad = new Failure(404, "unknown state " + state + " for model " + m.id);
        if (f.length != 6 || !f[5].equals(m.keyType2 ? "X" : "0")) {
            throw bad;
        }
        int[] v = new int[5];
        for (int i = 0; i < 5; i++) {
            try {
                v[i] = Integer.parseInt(f[i]);
            } catch (NumberFormatException e) {
                throw bad;
            }
            if (v[i] < 0 || v[i] > STATE_MAX[i] || !f[i].equals(String.valueOf(v[i]))) {
                throw bad;
            }
        }
        return v;
    }

    /** NEC-style framing of the bytes, LSB first, with the 38000 carrier in front. */
    private static String frame(int[] bytes) {
        StringBuilder sb = new StringBuilder("38000,9000,4500");
        for (int b : bytes) {
            for (int bit = 0; bit < 8; bit++) {
                sb.append(",560,").append((b >> bit & 1) == 1 ? 1690 : 560);
            }
        }
        return sb.append(",560").toString();
    }

    // ---- news endpoints ----

    private String newsList(Map<String, String> q, String base) throws Failure {
        String type = param(q, "type");
        StringBuilder sb = new StringBuilder("[");
        for (NewsItem n : news) {
            if (!n.type.equals(type)) {
                continue;
            }
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append("{\"id\":").append(n.id)
                    .append(",\"title\":").append(str(n.title))
                    .append(",\"author_name\":").append(str(n.author))
                    .append(",\"url\":").append(str(base + "news/article/" + n.id + ".html"))
                    .append(",\"thumbnail_pic_s\":").append(str(base + "news/thumb/" + n.id + ".png"))
                    .append('}');
        }
        if (sb.length() == 1) {
            throw new Failure(404, "unknown news type " + type);
        }
        return "{\"type\":" + str(type) + ",\"data\":" + sb.append(']') + "}";
    }

    private NewsItem newsItem(String id) throws Failure {
        for (NewsItem n : news) {
            if (String.valueOf(n.id).equals(id)) {
                return n;
            }
        }
        throw new Failure(404, "unknown news item " + id);
    }

    private static String articlePage(NewsItem n) {
        String title = html(n.title);
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n"
                + "<body><h1>" + title + "</h1>\n<p>" + html(n.author) + "</p>\n"
                + "<img src=\"../thumb/" + n.id + ".png\" alt=\"\">\n"
                + "<p>" + title + "。本文由测试新闻服务生成，编号 " + n.id + "。</p>\n</body></html>\n";
    }

    /** An uncompressed-colour (type 2, 8 bit) PNG of one colour. */
    static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + width * 3];
                for (int x = 0; x < width; x++) {
                    row[1 + 3 * x] = (byte) (rgb >> 16);
                    row[2 + 3 * x] = (byte) (rgb >> 8);
                    row[3 + 3 * x] = (byte) rgb;
                }
                for (int y = 0; y < height; y++) {
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, width);
            writeInt(ihdr, height);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    // ---- text ----

    private static String str(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('"').toString();
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
