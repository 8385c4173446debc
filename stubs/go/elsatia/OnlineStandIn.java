// Stands in for the online services that the Go library calls and that cannot be reached from here:
// Microsoft's Edge and Azure speech, the Bing, Duiai and Wrfy voices, the TTS update notice, the
// outbound-IP service and the log-upload server. Online reaches it through the system property
// elsatia.online; it answers on 127.0.0.1 and computes each answer from the request.
package go.elsatia;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OnlineStandIn implements AutoCloseable {
    /** The voices each service holds: name, locale, gender. Bing speaks with Edge's voices. */
    private static final String[][] EDGE = {
            {"zh-CN-XiaoxiaoNeural", "zh-CN", "Female"}, {"zh-CN-YunxiNeural", "zh-CN", "Male"}, {"en-US-AriaNeural", "en-US", "Female"}};
    private static final String[][] AZURE = {
            {"zh-CN-XiaomoNeural", "zh-CN", "Female"}, {"zh-CN-YunyeNeural", "zh-CN", "Male"}, {"en-US-JennyNeural", "en-US", "Female"}};
    private static final String[][] DUIAI = {{"zhilingf", "zh-CN", "Female"}, {"lzliafp", "zh-CN", "Female"}};
    private static final String[][] WRFY = {{"zh-CN-XiaohanNeural", "zh-CN", "Female"}, {"zh-CN-YunjianNeural", "zh-CN", "Male"}};

    private final Http.Server server;
    private final long startedAt = System.currentTimeMillis() / 1000;
    private final List<String> logs = new ArrayList<>();

    /** Listens on a free port of 127.0.0.1. */
    public OnlineStandIn() throws IOException {
        server = Http.start(0, this::handle);
    }

    /** The base URL to put in the system property elsatia.online. */
    public String url() {
        return "http://127.0.0.1:" + server.port();
    }

    @Override
    public void close() {
        server.close();
    }

    private static String[][] voices(String service) {
        switch (service) {
            case "edge": case "bing": return EDGE;
            case "azure": return AZURE;
            case "duiai": return DUIAI;
            case "wrfy": return WRFY;
            default: return null;
        }
    }

    private static String json(String[][] voices) {
        StringBuilder out = new StringBuilder("[");
        for (String[] v : voices) {
            if (out.length() > 1) out.append(',');
            out.append(String.format("{\"ShortName\":\"%s\",\"Locale\":\"%s\",\"Gender\":\"%s\"}", v[0], v[1], v[2]));
        }
        return out.append(']').toString();
    }

    private static boolean holds(String[][] voices, String name) {
        for (String[] v : voices) if (v[0].equals(name)) return true;
        return false;
    }

    private static int percent(String ssml, String attribute) {
        Matcher m = Pattern.compile(attribute + "=\"([+-]?\\d+)%\"").matcher(ssml);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    private static String first(String ssml, String regex) {
        Matcher m = Pattern.compile(regex).matcher(ssml);
        return m.find() ? m.group(1) : "";
    }

    private static String spokenText(String ssml) {
        return ssml.replaceAll("<[^>]*>", "").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&").trim();
    }

    /**
     * 16-bit mono PCM of a tone, 100 ms a character at rate 0; rate and pitch are percentages
     * (+100 is twice as fast). A "riff" format gets a WAV header; the sample rate is the format's
     * "NNkhz", 24 kHz by default.
     */
    static byte[] audio(String text, int rate, int pitch, String format) {
        String f = format == null ? "" : format.toLowerCase(Locale.ROOT);
        Matcher khz = Pattern.compile("(\\d+)khz").matcher(f);
        int sampleRate = khz.find() ? Integer.parseInt(khz.group(1)) * 1000 : 24000;
        long ms = text.codePointCount(0, text.length()) * 100L * 100 / Math.max(10, 100 + rate);
        int samples = (int) (ms * sampleRate / 1000);
        // Only the text's length and the rate and pitch reach the sound, never its words, volume
        // or style, unlike Edge and Azure, which speak the words and apply the volume and style in
        // the SSML.
        double hz = 220.0 * Math.max(10, 100 + pitch) / 100;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Any other format, an mp3 one included, gets bare PCM samples with no header, which
        // ssmlAudio then labels audio/mpeg, whereas the real services encode the audio to the
        // format asked for.
        if (f.startsWith("riff")) {
            int data = samples * 2;
            out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
            le(out, 36 + data, 4);
            out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
            le(out, 16, 4); le(out, 1, 2); le(out, 1, 2); le(out, sampleRate, 4); le(out, sampleRate * 2, 4); le(out, 2, 2); le(out, 16, 2);
            out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
            le(out, data, 4);
        }
        for (int i = 0; i < samples; i++) {
            le(out, (int) (3000 * Math.sin(2 * Math.PI * hz * i / sampleRate)), 2);
        }
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write(value >> (8 * i));
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = Http.body(exchange);
        Map<String, String> params = Http.params(exchange, new byte[0]);
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        String service = path[0];
        String what = path.length > 1 ? path[1] : "";
        String format = exchange.getRequestHeaders().getFirst("X-Microsoft-OutputFormat");
        switch (service + "/" + what) {
            case "edge/v1": {
                long now = System.currentTimeMillis() / 1000;
                String gec = params.getOrDefault("Sec-MS-GEC", "");
                if (!Online.TRUSTED_CLIENT_TOKEN.equals(params.get("TrustedClientToken"))
                        || !(gec.equals(Online.secMsGec(now)) || gec.equals(Online.secMsGec(now - 300)))) {
                    Http.reply(exchange, 403, "text/plain", "bad Sec-MS-GEC");
                    return;
                }
                ssmlAudio(exchange, EDGE, new String(body, StandardCharsets.UTF_8), format);
                return;
            }
            case "azure/v1":
                ssmlAudio(exchange, AZURE, new String(body, StandardCharsets.UTF_8), format);
                return;
            case "bing/tts": case "duiai/tts": case "wrfy/tts": {
                String voice = params.getOrDefault("voice", "");
                if (!holds(voices(service), voice) && !holds(voices(service), params.getOrDefault("voiceId", ""))) {
                    Http.reply(exchange, 400, "text/plain", "unknown voice: " + voice);
                    return;
                }
                String text = params.getOrDefault("text", "");
                int rate = Integer.parseInt(params.getOrDefault("rate", "0"));
                int pitch = Integer.parseInt(params.getOrDefault("pitch", "0"));
                Http.reply(exchange, 200, "audio/x-wav", audio(text, rate, pitch, "riff-24khz-16bit-mono-pcm"));
                return;
            }
            case "edge/voices": case "azure/voices": case "duiai/voices": case "wrfy/voices":
                Http.reply(exchange, 200, "application/json", json(voices(service)));
                return;
            case "update/":
                Http.reply(exchange, 200, "application/json", String.format(
                        "{\"timestamp\":%d,\"voices\":{\"edge\":%d,\"azure\":%d,\"duiai\":%d,\"wrfy\":%d}}",
                        startedAt, EDGE.length, AZURE.length, DUIAI.length, WRFY.length));
                return;
            case "update/timestamp":
                Http.reply(exchange, 200, "text/plain", String.valueOf(startedAt));
                return;
            case "ip/":
                // This is the address the request came from, here the loopback one, not the
                // machine's public address that an outbound-IP service reports.
                Http.reply(exchange, 200, "text/plain", exchange.getRemoteAddress().getAddress().getHostAddress());
                return;
            case "log/":
                if ("POST".equals(exchange.getRequestMethod())) {
                    int id;
                    synchronized (logs) {
                        logs.add(new String(body, StandardCharsets.UTF_8));
                        id = logs.size();
                    }
                    Http.reply(exchange, 200, "text/plain", url() + "/log/" + id);
                    return;
                }
                break;
            default:
                if (service.equals("log") && what.matches("\\d+")) {
                    int id = Integer.parseInt(what);
                    synchronized (logs) {
                        if (id >= 1 && id <= logs.size()) {
                            Http.reply(exchange, 200, "text/plain", logs.get(id - 1));
                            return;
                        }
                    }
                }
        }
        Http.reply(exchange, 404, "text/plain", "not found: " + exchange.getRequestURI());
    }

    private static void ssmlAudio(HttpExchange exchange, String[][] voices, String ssml, String format) throws IOException {
        String voice = first(ssml, "<voice name=\"([^\"]*)\"");
        if (!holds(voices, voice)) {
            Http.reply(exchange, 400, "text/plain", "unknown voice: " + voice);
            return;
        }
        byte[] audio = audio(spokenText(ssml), percent(ssml, "rate"), percent(ssml, "pitch"), format);
        Http.reply(exchange, 200, format != null && format.startsWith("riff") ? "audio/x-wav" : "audio/mpeg", audio);
    }
}
