// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/** A server of the Go side on 127.0.0.1 that tells its log when it starts, fails to, and closes. */
abstract class LoopbackServer {
    static final int INFO = 4;
    static final int ERROR = 6;

    private final String name;
    private Http.Server server;

    LoopbackServer(String name) {
        this.name = name;
    }

    abstract void log(int level, String msg);

    abstract void handle(HttpExchange exchange) throws IOException;

    /** Listens on port (0 picks a free one) in place of what listened before; false when it can't. */
    synchronized boolean start(long port) {
        close();
        try {
            server = Http.start((int) port, this::handle);
            log(INFO, name + " listening on 127.0.0.1:" + server.port());
            return true;
        } catch (IOException e) {
            log(ERROR, name + " cannot listen on port " + port + ": " + e.getMessage());
            return false;
        }
    }

    synchronized void close() {
        if (server != null) {
            server.close();
            server = null;
            log(INFO, name + " closed");
        }
    }
}
