/*
 * Unchecked cast: an object that is not an OutcomeReceiver throws ClassCastException, while null
 * passes through as null.
 */
package app.ads;

import android.os.OutcomeReceiver;

public final class OutcomeReceiverCast {
    public static OutcomeReceiver castOutcomeReceiver(Object obj) {
        return (OutcomeReceiver) obj;
    }
}
