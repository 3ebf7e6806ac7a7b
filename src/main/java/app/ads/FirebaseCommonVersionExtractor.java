/*
 * Implements LibraryVersionComponent.VersionExtractor by treating the given object as an Android
 * Context and returning the string that FirebaseCommonRegistrar.c gives for it.
 */
package app.ads;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class FirebaseCommonVersionExtractor implements LibraryVersionComponent.VersionExtractor {
    public FirebaseCommonVersionExtractor() {
    }

    public FirebaseCommonVersionExtractor(int i) {
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        // Any input that is neither a Context nor null throws ClassCastException here.
        return FirebaseCommonRegistrar.c((Context) obj);
    }
}
