/*
 * Reads one strong binder from a Parcel, wraps it as an IObjectWrapper and recycles the Parcel.
 */
package app.ads;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ObjectWrapperParcelReader {
    public static IObjectWrapper readObjectWrapper(final Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // After this call the caller must not touch the parcel again, because it is returned to
        // the pool.
        parcel.recycle();
        return wrapper;
    }
}
