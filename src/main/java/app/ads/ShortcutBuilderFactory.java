/*
 * Starts a ShortcutInfo.Builder for the given context and shortcut id.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public final class ShortcutBuilderFactory {
    public static ShortcutInfo.Builder createShortcutBuilder(Context context, String id) {
        // The id should be unique among the app's shortcuts; the builder holds nothing else yet.
        return new ShortcutInfo.Builder(context, id);
    }
}
