/*
 * Part of the stand-in for the school's server (runs and tests only): one request as a handler
 * reads it, with the body parsed as JSON, as a form or as multipart parts.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {

    public final String method;
    /** Host without port, from the absolute URI the proxy client sends, else the Host header. */
    public final String host;
    /** Path of the URI, e.g. /wechat_service/api/user/appLogin. */
    public final String path;
    private final Headers headers;
    private final byte[] body;
    private JsonObject json;

    Request(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        headers = exchange.getRequestHeaders();
        method = exchange.getRequestMethod();
        String h = uri.getHost();
        if (h == null) {
            h = String.valueOf(headers.getFirst("Host")).replaceFirst(":\\d+$", "");
        }
        host = h;
        path = uri.getPath();
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
    }

    /** A request header, e.g. "uid" on the app's header posts; null if absent. */
    public String header(String name) {
        return headers.getFirst(name);
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The JSON body as an object; empty when the body is empty, "null" or not an object. Handlers may read it freely. */
    public JsonObject json() {
        if (json == null) {
            JsonElement parsed = null;
            try {
                parsed = new JsonParser().parse(text());
            } catch (RuntimeException e) {
                // not JSON: treated as empty
            }
            json = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }
        return json;
    }

    /**
     * A top-level field of the JSON body as a string, or null when the body lacks it or holds only a
     * default the app's shared PostParams body always carries (null, "", 0, false): such fields mean
     * "not given".
     */
    public String param(String name) {
        JsonElement e = json().get(name);
        if (e == null || !e.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean() && !p.getAsBoolean() || p.isNumber() && p.getAsDouble() == 0) {
            return null;
        }
        String s = p.getAsString();
        return s.isEmpty() ? null : s;
    }

    /** The fields of a form post (application/x-www-form-urlencoded). */
    public Map<String, String> form() {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : text().split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    /** The parts of a multipart/form-data post (files and plain fields), in order. */
    public List<Part> parts() {
        List<Part> parts = new ArrayList<>();
        String type = String.valueOf(headers.getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = type.substring(at + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        // ISO-8859-1 maps each byte to one char and back, so binary parts survive the split.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String[] chunks = all.split("--" + java.util.regex.Pattern.quote(boundary));
        for (int i = 1; i < chunks.length; i++) {
            String chunk = chunks[i];
            if (chunk.startsWith("--")) {
                break;
            }
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = new String(chunk.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String data = chunk.substring(split + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            parts.add(new Part(head, data.getBytes(StandardCharsets.ISO_8859_1)));
        }
        return parts;
    }

    /** One part of a multipart post. */
    public static final class Part {
        public final String name;
        /** null for a plain field */
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Part(String head, byte[] data) {
            String n = null, f = null, t = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    n = attribute(line, "name");
                    f = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    t = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            name = n;
            fileName = f;
            contentType = t;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }

        private static String attribute(String line, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(line);
            return m.find() ? m.group(1) : null;
        }
    }
}
