/*
 * Stand-in for the app's backend (a server that can't be had here): serves the files of
 * stubs/backend on this machine. A path without an extension gets its .json file; "{host}" in a
 * JSON or HTML file becomes this server's own URL. See README.
 */
package host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackendServer {
    public final String url;
    /** The paths asked for, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        url = "http://localhost:" + server.getAddress().getPort() + "/";
        Path dir = Path.of("stubs/backend").toAbsolutePath();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            requests.add(path);
            Path file = dir.resolve(path.contains(".") ? path : path + ".json").normalize();
            byte[] body = file.startsWith(dir) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            String type = path.endsWith(".png") ? "image/png" : path.endsWith(".html") ? "text/html" : "application/json";
            if (body != null && !type.equals("image/png")) {
                body = new String(body, StandardCharsets.UTF_8).replace("{host}", url).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    /** Port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public void stop() {
        server.stop(0);
    }
}
