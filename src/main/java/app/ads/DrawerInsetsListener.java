/*
 * Stateless insets listener whose result is whatever DrawerLayout.a(view, insets) returns, rather
 * than the incoming insets object that the SearchView listeners return.
 */
package app.ads;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements OnApplyWindowInsetsListener {
    public DrawerInsetsListener() {}

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return DrawerLayout.a(view, insets);
    }

    public DrawerInsetsListener(int i) {}
}
