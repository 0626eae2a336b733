/*
 * Stand-in for the app's charging server (which runs real charging piles and can't be had): a plain
 * HTTP server on 127.0.0.1 that answers every method the app calls, under both
 * nebulaApi/NebulaWebAPi/ and nebulaApi/NebulaMethod/, with the {"reid", "redata"} envelope; it also
 * serves uploaded and seeded images from the host root and the WeChat news call
 * (cgi-bin/material/batchget_material). Answers are computed from the request and ServerState.
 * Start in-process with ChargeServer.start(port), or alone: java chargeserver.ChargeServer [port].
 */
package chargeserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ChargeServer {

    private static final String[] PREFIXES = {"nebulaApi/NebulaWebAPi/", "nebulaApi/NebulaMethod/"};
    private static final String JSON = "application/json; charset=utf-8";

    /** A request body: the JSON object (or form fields) and the uploaded files by part name. */
    public static class Req {
        final JsonObject body;
        final Map<String, byte[]> files = new HashMap<>();

        Req(JsonObject body) {
            this.body = body;
        }

        /** The value as text, "" when absent or null. */
        String s(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        boolean has(String key) {
            JsonElement e = body.get(key);
            return e != null && !e.isJsonNull();
        }

        Req o(String key) {
            JsonElement e = body.get(key);
            return new Req(e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject());
        }
    }

    /** The reply envelope. */
    public static class Reply {
        final int reid;
        final String redata;

        Reply(int reid, String redata) {
            this.reid = reid;
            this.redata = redata;
        }
    }

    static Reply ok(Object redata) {
        return new Reply(1, redata instanceof String ? (String) redata : ServerState.GSON.toJson(redata));
    }

    static Reply fail(String message) {
        return new Reply(-1, message);
    }

    private final ServerState state = new ServerState();
    private final UserApi userApi = new UserApi(state);
    private final Map<String, Object[]> methods = new HashMap<>();
    private final HttpServer http;

    private ChargeServer(int port) throws IOException {
        for (Object api : new Object[]{userApi, new StationApi(state), new OrderApi(state)})
            for (Method m : api.getClass().getMethods())
                if (m.getReturnType() == Reply.class) methods.put(m.getName(), new Object[]{api, m});
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        http.start();
        state.baseUrl = baseUrl();
    }

    /** Starts a server with fresh seeded state on the port (0 = any free one). */
    public static ChargeServer start(int port) {
        try {
            return new ChargeServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:PORT/": the host root; the API bases are this + "nebulaApi/NebulaWebAPi/" etc. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public ServerState state() {
        return state;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        ChargeServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Charging server stand-in at " + server.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] raw = readAll(ex.getRequestBody());
            Req req = parse(raw, ex.getRequestHeaders().getFirst("Content-Type"));
            String method = null;
            for (String p : PREFIXES) if (path.startsWith(p)) method = path.substring(p.length());
            if (method != null) {
                send(ex, 200, JSON, ServerState.GSON.toJson(call(method, req)).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("cgi-bin/material/batchget_material")) {
                String reply;
                synchronized (state) {
                    reply = userApi.wechatNews(query(ex.getRequestURI().getRawQuery(), "access_token"), req);
                }
                send(ex, 200, JSON, reply.getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] file = file(path);
                if (file == null) send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, path.endsWith(".html") ? "text/html; charset=utf-8" : path.endsWith(".png") ? "image/png" : "image/jpeg", file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Reply call(String name, Req req) throws Exception {
        Object[] handler = methods.get(name);
        if (handler == null) return fail("未知的方法：" + name);
        try {
            synchronized (state) {
                return (Reply) ((Method) handler[1]).invoke(handler[0], req);
            }
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }

    /** An uploaded file, a generated picture for a seeded image path, or a seeded news page; else null. */
    private byte[] file(String path) throws IOException {
        synchronized (state) {
            if (state.uploads.containsKey(path)) return state.uploads.get(path);
            boolean seeded = ServerState.find(state.stations, "ChStationImgUrl1", path) != null;
            for (ServerState.Row n : state.news) {
                if (path.equals("news/" + n.s("id") + ".png")) seeded = true;
                if (path.equals("news/" + n.s("id") + ".html"))
                    return ("<html><head><meta charset=\"utf-8\"><title>" + n.s("title") + "</title></head><body><h3>"
                            + n.s("title") + "</h3><p>" + n.s("digest") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            }
            if (!seeded) return null;
        }
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x1E88E5 ^ (path.hashCode() & 0x3F3F3F)));
        g.fillRect(0, 0, 160, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Req parse(byte[] raw, String type) {
        if (type != null && type.startsWith("multipart/")) {
            Req r = new Req(new JsonObject());
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) multipart(raw, m.group(1), r);
            return r;
        }
        try {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8).trim());
            if (e.isJsonObject()) return new Req(e.getAsJsonObject());
        } catch (RuntimeException ignored) {
            // not JSON (e.g. the empty body of UserOut): no fields
        }
        return new Req(new JsonObject());
    }

    private static void multipart(byte[] raw, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("(?<!file)name=\"([^\"]*)\"");
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(raw, delim, start);
            int head = indexOf(raw, blank, start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(raw, start, head - start, StandardCharsets.UTF_8);
            Matcher m = name.matcher(headers);
            byte[] data = Arrays.copyOfRange(raw, head + 4, next - 2);
            if (m.find()) {
                if (headers.contains("filename=")) r.files.put(m.group(1), data);
                else r.body.addProperty(m.group(1), new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String query(String rawQuery, String key) throws IOException {
        if (rawQuery != null)
            for (String kv : rawQuery.split("&"))
                if (kv.startsWith(key + "=")) return URLDecoder.decode(kv.substring(key.length() + 1), "UTF-8");
        return "";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) ex.getResponseBody().write(data);
    }
}
