/*
 * Stand-in for the school's server (parents-api.example and the hosts its records name), for runs
 * and tests only. It is not the real server: it answers the app's requests from the records in
 * stubs/server/school.json (or the file named by the system property "stub.server.data"), and
 * writes change those records in memory only.
 *
 * It listens on 127.0.0.1 at a free port and is reached as the JVM's HTTP proxy
 * (http.proxyHost/http.proxyPort, see useAsProxy()), so the app's URLs stay as written: a request
 * arrives with the absolute URI, e.g. POST http://parents-api.example/wechat_service/api/user/appLogin,
 * and is routed by method, host and path.
 *
 * Adding endpoints: each area has one class (AccountApi, ...) whose constructor registers its
 * handlers with api(path, handler) for the app's JSON/form/multipart posts, or
 * get(host, path, handler) for pages and files on other hosts. A GET that has no handler is served
 * from the folder "files/<host>/<path>" next to the data file, if such a file exists.
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class SchoolServer {

    /** Host of the app's API (HttpImpl's URLs). */
    public static final String API_HOST = "parents-api.example";
    /** Path prefix of every API URL in HttpImpl. */
    public static final String API_PREFIX = "/wechat_service";

    /** One request's answer. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private final HttpServer http;
    private final Records records;
    private final Path filesDir;
    private final Map<String, Handler> routes = new HashMap<>();
    private AccountApi account;

    private SchoolServer(Path dataFile) throws IOException {
        records = Records.load(dataFile);
        filesDir = dataFile.toAbsolutePath().getParent().resolve("files");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::dispatch);
        registerAreas();
    }

    /** One line per area, each apart from the next, so that branches adding areas don't touch the same lines. */
    private void registerAreas() {
        account = new AccountApi(this);          // account: login, register, retrieve password

        new CommonApi(this);                     // common: the child's subject list

        new ExamApi(this);                       // exam reports

        new HomeworkApi(this);                   // homework reports

        new ClassroomApi(this);                  // class reports and classroom practice

        new SelfStudyApi(this);                  // self-study and parent-pushed reports

        new ArchiveApi(this);                    // grade archive, growth trail, suggestions

        new ErrorPracticeApi(this);              // papers, error practice, wrong book

        new ResourcesApi(this);                  // resources, secret papers, second classroom

        new CircleApi(this);                     // circle

        new ChatApi(this);                       // chat

        new MyApi(this);                         // my pages

        new HomeApi(this);                       // start, home dashboard, notices
    }

    /** Starts a server on the data file named by "stub.server.data", else stubs/server/school.json. */
    public static SchoolServer start() throws IOException {
        return start(System.getProperty(Records.DATA_PROPERTY, Records.DEFAULT_DATA));
    }

    /** Starts a server on the named data file, bound to 127.0.0.1 at a free port. */
    public static SchoolServer start(String dataFile) throws IOException {
        SchoolServer server = new SchoolServer(Paths.get(dataFile));
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Points the JVM's HTTP proxy at this server, so the app's requests reach it. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    /** Stops the server and takes the proxy properties away again if they point at it. */
    public void stop() {
        if (String.valueOf(port()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        http.stop(0);
    }

    public Records records() {
        return records;
    }

    /** The last SMS code sent to the phone (what the SMS gateway would deliver), or null. */
    public String lastSmsCode(String phone) {
        synchronized (records) {
            return account.lastSmsCode(phone);
        }
    }

    /** Makes a parent (by phone, userId or uid) a VIP or not. Only tests call this; nothing in a run does. */
    public void setVip(String parentAccount, boolean vip) {
        synchronized (records) {
            account.setVip(parentAccount, vip);
        }
    }

    /** Registers a POST handler for an API path as HttpImpl names it after the prefix, e.g. "/api/user/appLogin". */
    public void api(String path, Handler handler) {
        routes.put("POST " + API_HOST + API_PREFIX + path, handler);
    }

    /**
     * The handler registered so far for an API path, or null. An area whose records share a path with
     * an earlier area's answers its own requests and hands the others to this one.
     */
    public Handler apiHandler(String path) {
        return routes.get("POST " + API_HOST + API_PREFIX + path);
    }

    /** Registers a GET handler for a page or file on any host, e.g. ("school.example", "/app/views/help.html"). */
    public void get(String host, String path, Handler handler) {
        routes.put("GET " + host + path, handler);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            Handler handler = routes.get(request.method + " " + request.host + request.path);
            synchronized (records) {
                if (handler != null) {
                    reply = handler.handle(request);
                } else if ("GET".equals(request.method)) {
                    reply = file(request);
                } else {
                    reply = Reply.notFound(request.method + " " + request.host + request.path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** files/<host>/<path> next to the data file, or the 404. */
    private Reply file(Request request) throws IOException {
        Path hostDir = filesDir.resolve(request.host).normalize();
        Path file = hostDir.resolve(request.path.replaceFirst("^/+", "")).normalize();
        if (!file.startsWith(hostDir) || !Files.isRegularFile(file)) {
            return Reply.notFound("GET " + request.host + request.path);
        }
        String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
        return Reply.bytes(type != null ? type : "application/octet-stream", Files.readAllBytes(file));
    }
}
