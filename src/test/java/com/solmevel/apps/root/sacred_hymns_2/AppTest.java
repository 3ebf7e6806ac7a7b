package com.solmevel.apps.root.sacred_hymns_2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.widget.AdapterView;

import com.solmevel.apps.root.sacred_hymns_2.database.SecureDatabaseHelper;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

/** What the tests share: a fresh helper per test, and small steps a person's touch would take. */
public abstract class AppTest {

    protected Context context;

    /**
     * Each Robolectric test has a new application and data folder, while SecureDatabaseHelper
     * keeps its one instance in a static field: drop it so each test opens its own database.
     */
    @Before
    public void forgetSharedHelper() throws Exception {
        Field f = SecureDatabaseHelper.class.getDeclaredField("databaseHelper");
        f.setAccessible(true);
        f.set(null, (WeakReference<?>) null);
        context = RuntimeEnvironment.getApplication();
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The intent inside a "Share Via" chooser. */
    protected static Intent shared(Activity activity) {
        Intent chooser = nextStarted(activity);
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** A long-press menu's item, as Android hands it on for the row at position. */
    protected static MenuItem contextItem(int id, int position) {
        ContextMenu.ContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(null, position, 0);
        return (MenuItem) Proxy.newProxyInstance(MenuItem.class.getClassLoader(), new Class<?>[]{MenuItem.class},
                (proxy, method, args) -> method.getName().equals("getItemId") ? Integer.valueOf(id)
                        : method.getName().equals("getMenuInfo") ? info : null);
    }
}
