// Stand-in for the OpenAI image API (https://api.openai.com/v1/, not reachable here): answers the
// POST images/generations that app.ai.wallpaper.ResultFragment sends through OpenAIApiService with
// an image it makes from the prompt (a solid colour derived from the prompt text, PNG), and serves
// that image. Plain HTTP on 127.0.0.1 only. Point the app at it by setting the preference
// OPEN_AI_BASE_URL to baseUrl() (and OPEN_AI_API_KEY to any non-empty key).
package aiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * POST /v1/images/generations with a JSON body {"prompt": "..."} (optional "size": "WxH", default
 * 1024x1024) and an "Authorization: Bearer KEY" header answers {"created": seconds, "data":
 * [{"url": ".../v1/files/N.png", "revised_prompt": prompt}]}; a missing key gives 401, a missing
 * or empty prompt 400, each with {"error": {"message": ...}}. GET /v1/files/N.png serves the image.
 * <p>
 * From a test: {@code ImageApiServer s = ImageApiServer.start(0);} then save {@code s.baseUrl()}
 * under OPEN_AI_BASE_URL; {@code s.stop()} at the end.
 */
public final class ImageApiServer {
    private final HttpServer server;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();

    private ImageApiServer(HttpServer server) {
        this.server = server;
    }

    public static ImageApiServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ImageApiServer api = new ImageApiServer(server);
        server.createContext("/v1/images/generations", api::generate);
        server.createContext("/v1/files/", api::file);
        server.start();
        return api;
    }

    /** "http://127.0.0.1:PORT/v1/": the value for the OPEN_AI_BASE_URL preference. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The colour made for a prompt: the low 24 bits of its text's hash, as 0xRRGGBB. */
    public static int colourOf(String prompt) {
        return prompt.hashCode() & 0xFFFFFF;
    }

    private void generate(HttpExchange exchange) throws IOException {
        try {
            if (!exchange.getRequestMethod().equals("POST")) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).trim().isEmpty()) {
                send(exchange, 401, error("You didn't provide an API key."));
                return;
            }
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JsonObject request;
            try {
                request = JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                send(exchange, 400, error("The request body is not JSON."));
                return;
            }
            JsonElement promptElement = request.get("prompt");
            String prompt = promptElement == null || promptElement.isJsonNull() ? "" : promptElement.getAsString();
            if (prompt.trim().isEmpty()) {
                send(exchange, 400, error("'prompt' is required."));
                return;
            }
            int width = 1024, height = 1024;
            JsonElement size = request.get("size");
            if (size != null && !size.isJsonNull() && size.getAsString().matches("\\d{1,4}x\\d{1,4}")) {
                String[] wh = size.getAsString().split("x");
                width = Math.max(1, Integer.parseInt(wh[0]));
                height = Math.max(1, Integer.parseInt(wh[1]));
            }
            String name = counter.incrementAndGet() + ".png";
            images.put(name, png(colourOf(prompt), width, height));
            JsonObject item = new JsonObject();
            item.addProperty("url", baseUrl() + "files/" + name);
            item.addProperty("revised_prompt", prompt);
            com.google.gson.JsonArray data = new com.google.gson.JsonArray();
            data.add(item);
            JsonObject response = new JsonObject();
            response.addProperty("created", System.currentTimeMillis() / 1000);
            response.add("data", data);
            send(exchange, 200, response.toString());
        } finally {
            exchange.close();
        }
    }

    private void file(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            byte[] image = images.get(exchange.getRequestURI().getPath().substring("/v1/files/".length()));
            if (!method.equals("GET") && !method.equals("HEAD")) {
                exchange.sendResponseHeaders(405, -1);
            } else if (image == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                if (method.equals("HEAD")) {
                    exchange.getResponseHeaders().set("Content-Length", String.valueOf(image.length));
                    exchange.sendResponseHeaders(200, -1);
                    return;
                }
                exchange.sendResponseHeaders(200, image.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(image);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] png(int rgb, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String error(String message) {
        JsonObject detail = new JsonObject();
        detail.addProperty("message", message);
        JsonObject error = new JsonObject();
        error.add("error", detail);
        return error.toString();
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ImageApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("image API: " + server.baseUrl());
    }
}
