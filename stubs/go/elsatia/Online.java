// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;

/**
 * The Go library's clients of the online services: Edge and Azure speech, the Bing, Duiai and Wrfy
 * voices, the TTS update notice, the outbound IP and the log upload. They reach the services at the
 * base URL in the system property {@value #PROPERTY}; here that is always the stand-in
 * {@link OnlineStandIn} on this machine, and without it every call fails.
 */
public final class Online {
    /** The base URL of the online services, e.g. http://127.0.0.1:8080. */
    public static final String PROPERTY = "elsatia.online";
    /** The client token that Edge's read-aloud service expects, also the seed of Sec-MS-GEC. */
    static final String TRUSTED_CLIENT_TOKEN = "6A5AA1D4EAFF4E9FB37E23D68491D6F4";

    private Online() {
    }

    static String base() throws IOException {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty()) {
            throw new IOException("no online service: the system property " + PROPERTY + " is not set");
        }
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    /** Sends one request and returns the answer's body; an answer other than 200 is an error. */
    static byte[] fetch(String method, String url, String contentType, byte[] body, String format, int timeoutMs, String proxyUrl) throws IOException {
        Proxy proxy = Proxy.NO_PROXY;
        if (proxyUrl != null && !proxyUrl.isEmpty()) {
            URI uri = URI.create(proxyUrl);
            proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(uri.getHost(), uri.getPort() < 0 ? 80 : uri.getPort()));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection(proxy);
        try {
            conn.setRequestMethod(method);
            if (timeoutMs > 0) {
                conn.setConnectTimeout(timeoutMs);
                conn.setReadTimeout(timeoutMs);
            }
            if (format != null) conn.setRequestProperty("X-Microsoft-OutputFormat", format);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code == 200 ? conn.getInputStream() : conn.getErrorStream();
            byte[] answer = in == null ? new byte[0] : Http.readAll(in);
            if (code != 200) {
                throw new IOException(url + ": HTTP " + code + " " + new String(answer, StandardCharsets.UTF_8));
            }
            return answer;
        } finally {
            conn.disconnect();
        }
    }

    static String get(String path) throws IOException {
        return new String(fetch("GET", base() + path, null, null, null, 0, null), StandardCharsets.UTF_8);
    }

    static String enc(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /** VoiceProperty.elementString2: div inside the voice element, in its secondary locale if one is set. */
    static String voiceElement(GoStruct voice, String div) {
        String locale = voice.str("SecondaryLocale");
        String inner = locale.isEmpty() ? div : "<lang xml:lang=\"" + locale + "\">" + div + "</lang>";
        return "<voice name=\"" + voice.str("VoiceName") + "\">" + inner + "</voice>";
    }

    static String prosody(String text, GoStruct prosody) {
        return String.format(Locale.ROOT, "<prosody rate=\"%+d%%\" volume=\"%+d%%\" pitch=\"%+d%%\">%s</prosody>",
                prosody.byt("Rate"), prosody.byt("Volume"), prosody.byt("Pitch"), escape(text));
    }

    static String expressAs(GoStruct expressAs, String div) {
        if (expressAs == null || (expressAs.str("Style").isEmpty() && expressAs.str("Role").isEmpty())) return div;
        return String.format(Locale.ROOT, "<mstts:express-as style=\"%s\" styledegree=\"%s\" role=\"%s\">%s</mstts:express-as>",
                expressAs.str("Style"), expressAs.flt("StyleDegree"), expressAs.str("Role"), div);
    }

    static String speak(String voiceElement) {
        return "<speak version=\"1.0\" xmlns=\"http://www.w3.org/2001/10/synthesis\" "
                + "xmlns:mstts=\"https://www.w3.org/2001/mstts\" xml:lang=\"en-US\">" + voiceElement + "</speak>";
    }

    /** Sec-MS-GEC: SHA-256 of the Windows file time, rounded down to 5 minutes, and the client token. */
    public static String secMsGec(long unixSeconds) {
        long ticks = (unixSeconds + 11644473600L) / 300 * 300 * 10_000_000L;
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((ticks + TRUSTED_CLIENT_TOKEN).getBytes(StandardCharsets.US_ASCII));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String wssUrl() throws IOException {
        return base().replaceFirst("^http", "ws") + "/edge/v1?TrustedClientToken=" + TRUSTED_CLIENT_TOKEN
                + "&Sec-MS-GEC=" + secMsGec(System.currentTimeMillis() / 1000)
                + "&ConnectionId=" + UUID.randomUUID().toString().replace("-", "");
    }

    static byte[] edgeAudio(String text, String format, GoStruct voice, GoStruct prosody, int timeoutMs) throws IOException {
        String ssml = speak(voiceElement(voice, prosody(text, prosody)));
        // Here the SSML goes out in one HTTP POST and the whole audio comes back as the answer's
        // body, unlike Edge's read-aloud service, which is reached over WebSocket and sends its
        // audio in framed binary messages.
        String url = wssUrl().replaceFirst("^ws", "http");
        return fetch("POST", url, "application/ssml+xml", ssml.getBytes(StandardCharsets.UTF_8), format, timeoutMs, null);
    }

    static byte[] azureAudio(String text, String format, GoStruct voice, GoStruct prosody, GoStruct expressAs, int timeoutMs) throws IOException {
        String ssml = speak(voiceElement(voice, expressAs(expressAs, prosody(text, prosody))));
        return fetch("POST", base() + "/azure/v1", "application/ssml+xml", ssml.getBytes(StandardCharsets.UTF_8), format, timeoutMs, null);
    }

    /** Bing, Duiai and Wrfy take the text and the voice settings as query parameters. */
    static byte[] voiceAudio(String service, String text, String proxyUrl, GoStruct voice, GoStruct prosody, GoStruct expressAs, int timeoutMs) throws IOException {
        String url = base() + "/" + service + "/tts?text=" + enc(text) + "&voice=" + enc(voice.str("VoiceName"))
                + "&voiceId=" + enc(voice.str("VoiceId")) + "&rate=" + prosody.byt("Rate")
                + "&volume=" + prosody.byt("Volume") + "&pitch=" + prosody.byt("Pitch");
        if (expressAs != null) {
            url += "&style=" + enc(expressAs.str("Style")) + "&styledegree=" + expressAs.flt("StyleDegree") + "&role=" + enc(expressAs.str("Role"));
        }
        return fetch("GET", url, null, null, null, timeoutMs, proxyUrl);
    }

    static byte[] voices(String service) throws IOException {
        return fetch("GET", base() + "/" + service + "/voices", null, null, null, 0, null);
    }

    static String uploadLog(String log) throws IOException {
        byte[] link = fetch("POST", base() + "/log", "text/plain; charset=utf-8", log.getBytes(StandardCharsets.UTF_8), null, 0, null);
        return new String(link, StandardCharsets.UTF_8);
    }
}
