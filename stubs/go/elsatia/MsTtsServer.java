// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import com.sun.net.httpserver.HttpExchange;

import elsatia.LogCallback;

import java.io.IOException;
import java.util.Map;

/**
 * The Go value behind elsatia.MsTtsForwarder: an HTTP server on 127.0.0.1 that serves the online
 * voices. Parameters come in the query or a form body; with a Token set, each request must carry it
 * as token=... or "Authorization: Bearer ...".
 * <pre>
 * GET /api/voices?api=edge|azure|duiai|wrfy         the service's voice list (JSON)
 * GET|POST /api/tts?api=edge|azure|bing|duiai|wrfy&text=T&voice=NAME[&voiceId=&locale=]
 *     [&rate=&volume=&pitch= (percent, 0 is normal)][&format=][&style=&styledegree=&role=][&proxy=]
 * </pre>
 */
final class MsTtsServer extends LoopbackServer {
    static final String DEFAULT_FORMAT = "riff-24khz-16bit-mono-pcm";
    static final int TIMEOUT_MS = 30_000;

    volatile String token = "";
    volatile boolean useDns;
    volatile LogCallback logCallback;

    MsTtsServer() {
        super("MS TTS forwarder");
    }

    @Override
    void log(int level, String msg) {
        LogCallback cb = logCallback;
        if (cb != null) cb.onLog(level, msg);
    }

    private boolean authorised(HttpExchange exchange, Map<String, String> params) {
        String token = this.token;
        if (token.isEmpty()) return true;
        String bearer = exchange.getRequestHeaders().getFirst("Authorization");
        return token.equals(params.get("token")) || ("Bearer " + token).equals(bearer);
    }

    private static byte number(Map<String, String> params, String name) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? 0 : (byte) Integer.parseInt(value);
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = Http.params(exchange, Http.body(exchange));
        String path = exchange.getRequestURI().getPath();
        log(INFO, exchange.getRequestMethod() + " " + path);
        if (!authorised(exchange, params)) {
            Http.reply(exchange, 401, "text/plain", "wrong token");
            return;
        }
        String api = params.getOrDefault("api", "edge");
        try {
            switch (path) {
                case "/api/voices":
                    Http.reply(exchange, 200, "application/json", Online.voices(api));
                    break;
                case "/api/tts": {
                    String text = params.getOrDefault("text", "");
                    if (text.isEmpty()) {
                        Http.reply(exchange, 400, "text/plain", "text is empty");
                        break;
                    }
                    GoStruct voice = new GoStruct();
                    voice.setStr("VoiceName", params.get("voice"));
                    voice.setStr("VoiceId", params.get("voiceId"));
                    voice.setStr("SecondaryLocale", params.get("locale"));
                    GoStruct prosody = new GoStruct();
                    prosody.put("Rate", number(params, "rate"));
                    prosody.put("Volume", number(params, "volume"));
                    prosody.put("Pitch", number(params, "pitch"));
                    GoStruct expressAs = new GoStruct();
                    expressAs.setStr("Style", params.get("style"));
                    expressAs.put("StyleDegree", Float.parseFloat(params.getOrDefault("styledegree", "1")));
                    expressAs.setStr("Role", params.get("role"));
                    String format = params.getOrDefault("format", DEFAULT_FORMAT);
                    String proxy = params.get("proxy");
                    byte[] audio;
                    switch (api) {
                        case "edge": audio = Online.edgeAudio(text, format, voice, prosody, TIMEOUT_MS); break;
                        case "azure": audio = Online.azureAudio(text, format, voice, prosody, expressAs, TIMEOUT_MS); break;
                        case "bing": case "duiai": audio = Online.voiceAudio(api, text, proxy, voice, prosody, null, TIMEOUT_MS); break;
                        case "wrfy": audio = Online.voiceAudio(api, text, proxy, voice, prosody, expressAs, TIMEOUT_MS); break;
                        default:
                            Http.reply(exchange, 400, "text/plain", "unknown api: " + api);
                            return;
                    }
                    Http.reply(exchange, 200, format.startsWith("riff") ? "audio/x-wav" : "audio/mpeg", audio);
                    break;
                }
                default:
                    Http.reply(exchange, 404, "text/plain", "not found: " + path);
            }
        } catch (IOException e) {
            log(ERROR, e.getMessage());
            Http.reply(exchange, 502, "text/plain", String.valueOf(e.getMessage()));
        }
    }
}
