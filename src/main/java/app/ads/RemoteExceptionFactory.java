/*
 * Passes a name and cause to zzcbn.zzh, then returns a new RemoteException.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzcbn;

public final class RemoteExceptionFactory {
    public static RemoteException createRemoteException(final String name, final Throwable cause) {
        zzcbn.zzh(name, cause);
        // The returned exception carries no message and no cause; those reach only the call above.
        RemoteException remoteException = new RemoteException();
        return remoteException;
    }
}
