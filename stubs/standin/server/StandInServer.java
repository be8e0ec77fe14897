/* Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 with its data in memory. */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * The app's server, rebuilt small: it listens on 127.0.0.1 on a free port, keeps its data in memory
 * ({@link DataStore}, seeded from seed.json) and answers each path that the app calls in the JSON envelope
 * that the app's beans read. Each module's paths are in its own {@code <Module>Endpoints} class of this
 * package. Paths are matched without regard to case, as the app writes them in several cases.
 */
public final class StandInServer {
    /** The endpoint classes, one per module; a class that is not there yet is skipped. */
    private static final String[] MODULES = {"App", "Login", "Contacts", "Notice", "Attendance", "Meeting", "Mine",
            "News", "WorkDynamic", "WorkPlatform", "BusinessPlatform", "GestureLock", "LiftPoverty"};
    private static StandInServer running;

    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final DataStore data;
    private final HttpServer http;

    /** One path's answer. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** A module's paths. */
    public interface Endpoints {
        void register(StandInServer server);
    }

    private StandInServer() throws IOException {
        data = DataStore.seeded();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        for (String module : MODULES) {
            try {
                Class<?> c = Class.forName(StandInServer.class.getPackage().getName() + "." + module + "Endpoints");
                ((Endpoints) c.getDeclaredConstructor().newInstance()).register(this);
            } catch (ClassNotFoundException e) {
                // that module's paths are not written yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        http.start();
    }

    /** Starts the server once for this process and returns it; later calls return the same one. */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                running = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException("The stand-in server could not start", e);
            }
        }
        return running;
    }

    public static synchronized void stopRunning() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** http://127.0.0.1:port, with no slash at the end. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** host:port, as the area list gives a server's Host. */
    public String host() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    public DataStore data() {
        return data;
    }

    /** Answers path (e.g. "/v2/Login/GetArea") with handler. */
    public void route(String path, Handler handler) {
        routes.put(path.toLowerCase(Locale.ROOT), handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange, gson);
            Handler handler = routes.get(request.path().toLowerCase(Locale.ROOT));
            // one request at a time against the data, as a database keeps its rows consistent
            synchronized (data) {
                reply = handler == null ? Reply.status(404, "No such path: " + request.path()) : handler.handle(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, String.valueOf(e));
        }
        byte[] body = reply.body(gson);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        exchange.sendResponseHeaders(reply.status(), body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
