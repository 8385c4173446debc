// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import com.sun.net.httpserver.HttpExchange;

import elsatia.ScriptCodeSyncServerCallback;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The Go value behind elsatia.ScriptSyncServer: an HTTP server on 127.0.0.1 through which a desktop
 * editor syncs a script with the app.
 * <pre>
 * GET  /pull               the app's code (callback.pull)
 * POST /push               body: code for the app (callback.push)
 * POST /action?name=N      body: data for action N (callback.action)
 * POST /log?level=L        body: a message for the app's log (callback.log)
 * </pre>
 */
final class SyncServer extends LoopbackServer {
    volatile ScriptCodeSyncServerCallback callback;

    SyncServer() {
        super("script sync server");
    }

    @Override
    void log(int level, String msg) {
        ScriptCodeSyncServerCallback cb = callback;
        if (cb != null) cb.log(level, msg);
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        byte[] body = Http.body(exchange);
        Map<String, String> params = Http.params(exchange, new byte[0]);
        String path = exchange.getRequestURI().getPath();
        ScriptCodeSyncServerCallback cb = callback;
        if (cb == null) {
            Http.reply(exchange, 503, "text/plain", "no callback");
            return;
        }
        boolean post = "POST".equals(exchange.getRequestMethod());
        switch (post ? "POST " + path : path) {
            case "/pull":
                Http.reply(exchange, 200, "text/plain", cb.pull());
                break;
            case "POST /push":
                cb.push(new String(body, StandardCharsets.UTF_8));
                Http.reply(exchange, 200, "text/plain", "ok");
                break;
            case "POST /action":
                cb.action(params.getOrDefault("name", ""), body);
                Http.reply(exchange, 200, "text/plain", "ok");
                break;
            case "POST /log":
                cb.log(Integer.parseInt(params.getOrDefault("level", String.valueOf(INFO))), new String(body, StandardCharsets.UTF_8));
                Http.reply(exchange, 200, "text/plain", "ok");
                break;
            default:
                Http.reply(exchange, 404, "text/plain", "not found: " + exchange.getRequestMethod() + " " + path);
        }
    }
}
