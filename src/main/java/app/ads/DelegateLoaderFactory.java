/*
 * Builds an Android DelegateLastClassLoader, which searches its own dex paths before asking the
 * given parent loader for a class.
 */
package app.ads;

import dalvik.system.DelegateLastClassLoader;

public final class DelegateLoaderFactory {
    public static DelegateLastClassLoader createDelegateLoader(final String dexPaths,
                                                               final ClassLoader parent) {
        // The dexPaths string may list several entries joined by the platform path separator.
        return new DelegateLastClassLoader(dexPaths, parent);
    }
}
