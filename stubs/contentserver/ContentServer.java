// Stand-in for the app's content server (the CDN at the BASE_PATH preference, default
// "https://cdn.example/", not reachable here): serves the content JSON meta_live_v830.json and the
// files it names from a local folder, over plain HTTP on 127.0.0.1 only. Point the app at it by
// setting the preference BASE_PATH to baseUrl().
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * GET or HEAD /path answers the file data/path (200 with its bytes, 404 when absent or outside
 * the folder, 405 for other methods). Port 0 takes a free port.
 * <p>
 * From a test: {@code ContentServer s = ContentServer.start(ContentServer.DEFAULT_DATA, 0);} then
 * save {@code s.baseUrl()} under BASE_PATH; {@code s.stop()} at the end.
 * From a shell: {@code java -cp target/classes contentserver.ContentServer [dataFolder] [port]}.
 */
public final class ContentServer {
    /** The data folder in this project, relative to the project's base directory. */
    public static final Path DEFAULT_DATA = Paths.get("stubs", "contentserver", "data");

    private final HttpServer server;
    private final Path root;

    private ContentServer(HttpServer server, Path root) {
        this.server = server;
        this.root = root;
    }

    public static ContentServer start(Path dataFolder, int port) throws IOException {
        Path root = dataFolder.toAbsolutePath().normalize();
        if (!Files.isDirectory(root)) {
            throw new IOException("no data folder: " + root);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ContentServer contentServer = new ContentServer(server, root);
        server.createContext("/", contentServer::handle);
        server.start();
        return contentServer;
    }

    /** "http://127.0.0.1:PORT/": the value for the BASE_PATH preference (ends with a slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            if (!method.equals("GET") && !method.equals("HEAD")) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getFileName().toString()));
            if (method.equals("HEAD")) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
                exchange.sendResponseHeaders(200, -1);
                return;
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".webp")) return "image/webp";
        if (name.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    public static void main(String[] args) throws IOException {
        Path data = args.length > 0 ? Paths.get(args[0]) : DEFAULT_DATA;
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        ContentServer server = start(data, port);
        System.out.println("content server: " + server.baseUrl() + " serving " + server.root);
    }
}
