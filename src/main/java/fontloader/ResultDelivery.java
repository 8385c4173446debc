package fontloader;

import util.ResultConsumer;

public final class ResultDelivery implements Runnable {
    public final ResultConsumer callback;
    public final Object result;

    public ResultDelivery(ResultConsumer callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        // Runs on the handler's thread. The result may be null and is passed on unchanged.
        callback.accept(result);
    }
}
