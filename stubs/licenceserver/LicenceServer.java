// Stand-in for the SDK service's licence server (ApiClient's BASE_URL preference, default
// "https://api.sdk-service.example/", not reachable here): it always refuses. Plain HTTP on
// 127.0.0.1 only; point the app at it by setting the preference BASE_URL to baseUrl().
package licenceserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * GET /sdk/subscription/status answers 200 with {"data":{"subscriptionId":0}} (no subscription), whatever token
 * or query it is given; any other path 404, any other method 405. Port 0 takes a free port.
 */
public final class LicenceServer {
    private static final byte[] REFUSAL = "{\"data\":{\"subscriptionId\":0}}".getBytes(StandardCharsets.UTF_8);

    private final HttpServer server;

    private LicenceServer(HttpServer server) {
        this.server = server;
    }

    public static LicenceServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", LicenceServer::handle);
        server.start();
        return new LicenceServer(server);
    }

    /** "http://127.0.0.1:PORT/": the value for the BASE_URL preference. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if (!exchange.getRequestMethod().equals("GET")) {
                exchange.sendResponseHeaders(405, -1);
            } else if (!exchange.getRequestURI().getPath().equals("/sdk/subscription/status")) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, REFUSAL.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(REFUSAL);
                }
            }
        } finally {
            exchange.close();
        }
    }
}
