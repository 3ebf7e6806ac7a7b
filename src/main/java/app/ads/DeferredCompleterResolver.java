/*
 * Links a kotlinx Deferred to a CallbackToFutureAdapter future. When the adapter attaches its
 * Completer, the stored Deferred, the tag and that Completer are handed to CoroutineAdapterKt.d,
 * and then the tag is returned.
 */
package app.ads;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import kotlinx.coroutines.Deferred;

public final class DeferredCompleterResolver implements CallbackToFutureAdapter.Resolver {
    public final Deferred deferred;
    /**
     * Passed to CoroutineAdapterKt.d and also returned from attachCompleter, where the adapter
     * keeps it as the future's debug label.
     */
    public final Object tag;

    public DeferredCompleterResolver(Deferred deferred, Object obj) {
        this.deferred = deferred;
        this.tag = obj;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Deferred deferred = this.deferred;
        Object obj = this.tag;
        // Runs inside attachCompleter and before the tag is returned, so the completer has already
        // been handed over when the adapter gets the tag back.
        CoroutineAdapterKt.d(deferred, obj, completer);
        return obj;
    }
}
