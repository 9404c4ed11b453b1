// The small working replacement for the app's backend (the real one can't be had): a local HTTP
// server that hands out the JSON files in a data folder the way the app reads its replies.
package backend;

import app.crypto.CipherUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.concurrent.Executors;

public final class Backend {
    private static final String KEY = "";

    private final HttpServer server;
    private final Path dataDir;

    private Backend(HttpServer server, Path dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    public static Backend start(Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        Backend backend = new Backend(server, dataDir);
        server.createContext("/servers", ex -> backend.reply(ex, "servers.json"));
        server.createContext("/files", ex -> backend.reply(ex, "files.json"));
        server.createContext("/settings", ex -> backend.reply(ex, "settings.json"));
        server.setExecutor(Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return backend;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    // Each reply is the data file, read fresh: encrypt(KEY, base64(json)).
    private void reply(HttpExchange ex, String name) throws IOException {
        try (ex) {
            ex.getRequestBody().readAllBytes();
            Path file = dataDir.resolve(name);
            boolean exact = ex.getRequestURI().getPath().equals(ex.getHttpContext().getPath());
            if (!exact || !Files.isRegularFile(file)) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            String json = Files.readString(file, StandardCharsets.UTF_8);
            String base64 = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
            String text = CipherUtil.encrypt(KEY, base64);
            byte[] body = text.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
