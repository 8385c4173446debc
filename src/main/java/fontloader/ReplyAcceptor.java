/*
 * Adapts a font request outcome, delivered as a raw Object, into a call on CallbackDispatcher.
 */
package fontloader;

import fontloader.FontRequestWorker.FontResult;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;
import androidx.core.util.Consumer;

public final class ReplyAcceptor implements Consumer {
    public final CallbackDispatcher dispatcher;

    public ReplyAcceptor(CallbackDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void accept(Object res) {
        FontResult result = (FontResult) res;
        // A null result, such as the one CallableTask delivers when its callable throws, becomes a
        // font load error, so the dispatcher always gets a status.
        if (result == null) {
            result = new FontResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
        dispatcher.dispatch(result);
    }
}
