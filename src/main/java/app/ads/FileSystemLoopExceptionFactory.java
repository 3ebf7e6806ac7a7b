/*
 * Creates, without throwing, a FileSystemLoopException naming the given file.
 */
package app.ads;

import java.nio.file.FileSystemLoopException;

public final class FileSystemLoopExceptionFactory {
    public static FileSystemLoopException createFileSystemLoopException(final String filename) {
        // The caller decides whether and when to throw it.
        return new FileSystemLoopException(filename);
    }
}
