/*
 * The fragment is appended through its toString(), or as "null"; a null prefix throws
 * NullPointerException.
 */
package app.ads;

import androidx.fragment.app.Fragment;

public final class FragmentStringBuilder {
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }
}
