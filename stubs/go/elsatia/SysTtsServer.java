// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import com.sun.net.httpserver.HttpExchange;

import elsatia.SysTtsForwarderCallback;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

/**
 * The Go value behind elsatia.SysTtsForwarder: an HTTP server on 127.0.0.1 that answers from the
 * callback that the app gives it.
 * <pre>
 * GET /api/engines                                      the engines (callback.getEngines)
 * GET /api/voices?engine=E                              E's voices (callback.getVoices)
 * GET /api/tts?engine=E&voice=V&text=T&rate=R&pitch=P   audio of T; rate and pitch in percent, 100 by default
 * GET /api/cancel?engine=E                              stops E's synthesis (callback.cancelAudio)
 * </pre>
 * getAudio answers the path of the file that it synthesised, or "" when it failed; the server
 * sends the file and deletes it. Each request is told to callback.log.
 */
final class SysTtsServer extends LoopbackServer {
    volatile SysTtsForwarderCallback callback;

    SysTtsServer() {
        super("system TTS forwarder");
    }

    @Override
    void log(int level, String msg) {
        SysTtsForwarderCallback cb = callback;
        if (cb != null) cb.log(level, msg);
    }

    private static int number(Map<String, String> params, String name, int otherwise) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = Http.params(exchange, Http.body(exchange));
        String path = exchange.getRequestURI().getPath();
        SysTtsForwarderCallback cb = callback;
        log(INFO, exchange.getRequestMethod() + " " + exchange.getRequestURI());
        if (cb == null) {
            Http.reply(exchange, 503, "text/plain", "no callback");
            return;
        }
        String engine = params.getOrDefault("engine", "");
        switch (path) {
            case "/":
                Http.reply(exchange, 200, "text/html", "<html><body><h3>System TTS forwarder</h3><ul>"
                        + "<li><a href=\"/api/engines\">/api/engines</a></li>"
                        + "<li>/api/voices?engine=</li><li>/api/tts?engine=&amp;voice=&amp;text=&amp;rate=&amp;pitch=</li>"
                        + "<li>/api/cancel?engine=</li></ul></body></html>");
                break;
            case "/api/engines":
                Http.reply(exchange, 200, "application/json", cb.getEngines());
                break;
            case "/api/voices":
                Http.reply(exchange, 200, "application/json", cb.getVoices(engine));
                break;
            case "/api/tts": {
                String text = params.getOrDefault("text", "");
                if (text.isEmpty()) {
                    Http.reply(exchange, 400, "text/plain", "text is empty");
                    break;
                }
                String audioFile = cb.getAudio(engine, params.getOrDefault("voice", ""), text,
                        number(params, "rate", 100), number(params, "pitch", 100));
                File file = new File(audioFile == null ? "" : audioFile);
                if (!file.isFile()) {
                    log(ERROR, "synthesis failed: " + text);
                    Http.reply(exchange, 500, "text/plain", "synthesis failed");
                    break;
                }
                byte[] audio = Files.readAllBytes(file.toPath());
                file.delete();
                Http.reply(exchange, 200, "audio/x-wav", audio);
                break;
            }
            case "/api/cancel":
                cb.cancelAudio(engine);
                Http.reply(exchange, 200, "text/plain", "ok");
                break;
            default:
                Http.reply(exchange, 404, "text/plain", "not found: " + path);
        }
    }
}
