// Stand-in for the shop's backend (not served): a small working replacement written from the app's calls (ApiService, KuaiDiApiService).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * 商城后台的替身：JDK 自带的 HttpServer，只绑定 127.0.0.1。
 * 路径 ".../web/<接口>"（/zymate/web/、/shop/web/、/app/web/ 等前缀都一样）按接口名分派，
 * "poll/query.do" 是快递100，"/admin/..." 是没有 App 界面的后台操作，图片与上传文件也由它提供。
 */
public class ShopServer {

    /** 一个接口：从请求算出回答（Map/List/对象转 JSON，Raw 原样输出） */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** 原样输出的回答（图片、网页） */
    public static class Raw {
        final byte[] body;
        final String type;

        Raw(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Store store;
    private final Map<String, Handler> routes = new TreeMap<>();
    private HttpServer http;
    private ExecutorService pool;
    private String base;

    private ShopServer() throws IOException {
        store = Store.load();
    }

    /** 启动一个服务（port 为 0 时取任一空闲端口），每次都从 data.json 重新载入数据 */
    public static ShopServer start(int port) {
        try {
            ShopServer s = new ShopServer();
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
            s.base = "http://127.0.0.1:" + s.http.getAddress().getPort();
            AccountApi.register(s);
            CatalogApi.register(s);
            CartOrderApi.register(s);
            MineApi.register(s);
            SignInApi.register(s);
            MessageApi.register(s);
            s.pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "shop-server");
                t.setDaemon(true);
                return t;
            });
            s.http.setExecutor(s.pool);
            s.http.createContext("/", s::serve);
            s.http.start();
            log("started at " + s.base + "/zymate/web/");
            return s;
        } catch (IOException e) {
            throw new RuntimeException("shop server failed to start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** 服务地址，如 http://127.0.0.1:8080 */
    public String base() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        log("stopped");
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ShopServer s = start(port);
        System.out.println("Shop server: " + s.base + "/zymate/web/  (kuaidi100: " + s.base + "/poll/query.do, admin: " + s.base + "/admin/)");
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    static void log(String line) {
        System.out.println("[shop-server] " + line);
        System.out.flush();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Object answer;
        int code = 200;
        try {
            Req r = Req.parse(ex);
            String key = key(path);
            if (path.endsWith(".png") && path.contains("/img/")) {
                answer = new Raw(png(path.substring(path.lastIndexOf('/') + 1)), "image/png");
            } else if (path.contains("/upload/files/")) {
                Store.Upload u = store.uploads.get(path.substring(path.lastIndexOf('/') + 1));
                answer = u != null ? new Raw(u.bytes, u.type) : null;
            } else if (path.startsWith("/file/") || key.startsWith("html/")) {
                answer = new Raw(("<html><head><meta charset=\"utf-8\"></head><body><h3>" + path + "</h3><p>"
                        + r.p + "</p></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            } else {
                Handler h = routes.get(key);
                if (h == null) {
                    log("404 " + ex.getRequestMethod() + " " + path);
                    answer = Store.res(0, "接口不存在: " + key);
                    code = 404;
                } else {
                    synchronized (store) {
                        answer = h.handle(r);
                    }
                    log(ex.getRequestMethod() + " " + key + " " + r.p + (r.files.isEmpty() ? "" : " files=" + r.files.keySet()));
                }
            }
            if (answer == null) {
                code = 404;
                answer = Store.res(0, "not found");
            }
        } catch (Exception e) {
            log("500 " + path + " " + e);
            e.printStackTrace(System.out);
            code = 500;
            answer = Store.res(0, "服务器错误: " + e);
        }
        byte[] body;
        String type;
        if (answer instanceof Raw) {
            body = ((Raw) answer).body;
            type = ((Raw) answer).type;
        } else {
            // 图片等站内地址写成 "/zymate/web/..."，输出时补成本服务的绝对地址
            body = GSON.toJson(answer).replace("\"/zymate/web/", "\"" + base + "/zymate/web/").getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** "/zymate/web/user/login" → "user/login"，"/admin/ship" → "admin/ship"，"/poll/query.do" → "poll/query.do" */
    static String key(String path) {
        int i = path.indexOf("/web/");
        String k = i >= 0 ? path.substring(i + 5) : path;
        while (k.startsWith("/")) {
            k = k.substring(1);
        }
        while (k.endsWith("/")) {
            k = k.substring(0, k.length() - 1);
        }
        return k;
    }

    /** 名字生成的小纯色 PNG（同名同色），手写 PNG：IHDR、一块 IDAT、IEND */
    static byte[] png(String name) throws IOException {
        int h = name.hashCode() * 0x9E3779B1;
        int w = 120;
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int y = 0; y < w; y++) {
            int o = y * (1 + w * 3);
            for (int x = 0; x < w; x++) {
                raw[o + 1 + x * 3] = (byte) (0x50 + ((h >>> 16) & 0x9f));
                raw[o + 2 + x * 3] = (byte) (0x50 + ((h >>> 8) & 0x9f));
                raw[o + 3 + x * 3] = (byte) (0x50 + (h & 0x9f));
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** 一个请求的参数：查询串、urlencoded 表单、multipart 的文本部分都进 p，文件部分进 files */
    public static class Req {
        final String method;
        final String path;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, Store.Upload> files = new LinkedHashMap<>();

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        static Req parse(HttpExchange ex) throws IOException {
            Req r = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath());
            form(ex.getRequestURI().getRawQuery(), r.p);
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0) {
                if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
                    multipart(body, ct, r);
                } else if (ct == null || ct.toLowerCase().contains("x-www-form-urlencoded")) {
                    form(new String(body, StandardCharsets.UTF_8), r.p);
                }
            }
            return r;
        }

        static void form(String s, Map<String, String> into) throws IOException {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            }
        }

        static void multipart(byte[] body, String ct, Req r) {
            String boundary = null;
            for (String part : ct.split(";")) {
                part = part.trim();
                if (part.startsWith("boundary=")) {
                    boundary = part.substring(9).replace("\"", "");
                }
            }
            if (boundary == null) {
                return;
            }
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headEnd < 0 || next < 0) {
                    break;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataStart = headEnd + 4;
                int dataEnd = next - 2; // CRLF before the delimiter
                byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
                System.arraycopy(body, dataStart, data, 0, data.length);
                String name = headerParam(head, "name");
                String filename = headerParam(head, "filename");
                String type = null;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                if (name != null) {
                    boolean text = filename == null && (type == null || type.toLowerCase().startsWith("text/"));
                    if (text) {
                        r.p.put(name, new String(data, StandardCharsets.UTF_8));
                    } else {
                        // 同名的文件部分（如反馈的多张 files）各自保留
                        r.files.put(r.files.containsKey(name) ? name + r.files.size() : name, new Store.Upload(filename != null ? filename : name, type != null ? type : "application/octet-stream", data));
                    }
                }
                pos = next;
            }
        }

        private static String headerParam(String head, String key) {
            String k = key + "=\"";
            int i = head.indexOf("; " + k);
            if (i < 0) {
                i = head.indexOf(";" + k);
                if (i < 0) {
                    return null;
                }
                i += 1;
            } else {
                i += 2;
            }
            i += k.length();
            int end = head.indexOf('"', i);
            return end < 0 ? null : head.substring(i, end);
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) {
                    if (a[i + j] != b[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }

        /** 参数文本，没有时为 "" */
        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k, double def) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }
}
