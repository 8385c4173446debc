// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Go library's top-level functions. Those that fetch give nil (null, "" or 0) when the service
 * cannot be reached, except uploadLog, whose failure is thrown so that the caller keeps its log.
 */
@Implements(elsatia.Elsatia.class)
public class ShadowElsatia {
    @Implementation
    protected static void _init() {
    }

    @Implementation
    protected static String generateSecMSGEC() {
        return Online.secMsGec(System.currentTimeMillis() / 1000);
    }

    @Implementation
    protected static byte[] getAzureVoice() {
        return voices("azure");
    }

    @Implementation
    protected static byte[] getDuiaiVoice() {
        return voices("duiai");
    }

    @Implementation
    protected static byte[] getEdgeVoices() {
        return voices("edge");
    }

    @Implementation
    protected static byte[] getWrfyVoice() {
        return voices("wrfy");
    }

    @Implementation
    protected static String getLatestTTSUpdateData() {
        return text("/update");
    }

    @Implementation
    protected static long getLatestTTSUpdateTimestamp() {
        String timestamp = text("/update/timestamp");
        return timestamp.isEmpty() ? 0L : Long.parseLong(timestamp.trim());
    }

    @Implementation
    protected static String getOutboundIP() {
        return text("/ip");
    }

    @Implementation
    protected static String getwssurl() {
        try {
            return Online.wssUrl();
        } catch (IOException e) {
            System.err.println("Elsatia: " + e);
            return "";
        }
    }

    /** Uploads the log and returns the link where it can be read. */
    @Implementation
    protected static String uploadLog(String log) {
        try {
            return Online.uploadLog(log == null ? "" : log);
        } catch (IOException e) {
            throw new RuntimeException("uploadLog: " + e.getMessage(), e);
        }
    }

    private static byte[] voices(String service) {
        try {
            return Online.voices(service);
        } catch (IOException e) {
            System.err.println("Elsatia: " + e);
            return null;
        }
    }

    private static String text(String path) {
        try {
            return Online.get(path);
        } catch (IOException e) {
            System.err.println("Elsatia: " + e);
            return "";
        }
    }
}
