/*
 * Stands in for the app's backend: the API server behind BookApi and the presenters (paths under
 * /api/), the file host for chapter texts, whole books, covers and feedback pictures, and the
 * update server (paths under /files/ and /api/my/f_my_sysUpgrade). Plain JDK HTTP server bound to
 * 127.0.0.1 only; the state lives in memory (Store), seeded from data.json beside this file.
 * Start it on its own with: java -cp <classes>:<gson jar> stubserver.StubServer [port]  (default 8180)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Store store;
    private final int port;

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8180;
        start(port);
        System.out.println("Stub server listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts a server with fresh state on 127.0.0.1:port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The latest SMS code made for phone, or null. */
    public static String lastSmsCode(String phone) {
        return SmsService.last(phone);
    }

    private StubServer(int port) throws IOException {
        this.port = port;
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            store = new Store(GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Store.Data.class));
        }
        SmsService.clear();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            Req request = new Req("http://" + (host == null ? "127.0.0.1:" + port : host));
            request.parse(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                request.multipart(body, type);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                request.parse(new String(body, StandardCharsets.UTF_8));
            }
            if (path.startsWith("/api/")) {
                Store.Api api = store.routes.get(path.substring(5));
                if (api == null) {
                    send(ex, 404, "application/json; charset=utf-8", envelope(404, "unknown path " + path, null));
                    return;
                }
                byte[] answer;
                try {
                    synchronized (store) {
                        answer = envelope(200, "ok", api.call(request));
                    }
                } catch (Store.Fail fail) {
                    answer = envelope(400, fail.getMessage(), null);
                }
                send(ex, 200, "application/json; charset=utf-8", answer);
            } else {
                Object[] file = null;
                if (path.startsWith("/files/")) {
                    synchronized (store) {
                        file = store.file(path.substring(7));
                    }
                }
                if (file == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, (String) file[0], (byte[]) file[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "application/json; charset=utf-8", envelope(500, String.valueOf(e), null));
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One request's parameters (query, form or multipart fields alike) and its uploaded file. */
    static final class Req {
        private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
        final String base;
        final Map<String, String> params = new HashMap<>();
        String fileName;
        byte[] file;

        Req(String base) {
            this.base = base;
        }

        boolean has(String key) {
            return !opt(key).isEmpty();
        }

        String opt(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }

        String str(String key) {
            if (!has(key)) {
                throw new Store.Fail("缺少参数 " + key);
            }
            return opt(key);
        }

        long lng(String key, long def) {
            try {
                return has(key) ? Long.parseLong(opt(key)) : def;
            } catch (NumberFormatException e) {
                throw new Store.Fail("参数格式错误 " + key);
            }
        }

        long lng(String key) {
            str(key);
            return lng(key, 0);
        }

        int num(String key, int def) {
            return (int) lng(key, def);
        }

        void parse(String form) throws UnsupportedEncodingException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                params.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        void multipart(byte[] body, String type) {
            Matcher boundary = BOUNDARY.matcher(type);
            if (!boundary.find()) {
                return;
            }
            byte[] delim = ("\r\n--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            // the first delimiter has no CRLF before it: search from -2 as if it had one
            int at = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0) - 2;
            while (at >= -2) {
                int start = at + delim.length;
                if (start + 1 >= body.length || body[start] == '-') {
                    break;
                }
                int next = indexOf(body, delim, start);
                int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || head < 0 || head > next) {
                    break;
                }
                String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, head + 4, next);
                String name = attr(headers, "name");
                String filename = attr(headers, "filename");
                if (filename != null) {
                    if ("file".equals(name)) {
                        fileName = filename;
                        file = content;
                    }
                } else if (name != null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static String attr(String headers, String key) {
            Matcher matcher = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
            return matcher.find() ? matcher.group(1) : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
