/*
 * Checks the All, Index and Favorite tabs of MainActivity. Each test builds the main screen on a
 * chosen page, finds the tab's fragment by its class, and reads the tab's rows, taps, context-menu
 * actions and search results. controller and main are set by openOnPage and shared by every
 * helper, so a test must call openOnPage first. Taps and menu actions are checked through the
 * intents the main screen starts. Search boxes are read from the toolbar menu after it is rebuilt.
 */
package com.solmevel.apps.root.sacred_hymns_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solmevel.apps.root.sacred_hymns_2.database.SecureDatabaseHelper;
import com.solmevel.apps.root.sacred_hymns_2.fragments.Tab1;
import com.solmevel.apps.root.sacred_hymns_2.fragments.Tab2;
import com.solmevel.apps.root.sacred_hymns_2.fragments.Tab3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The All, Index and Favorite tabs: their lists, taps, long-press menus and search boxes. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest extends AppTest {

    /**
     * Kept so a test can pause and resume the main screen, which makes the tabs read their data
     * again.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * The short idle after setCurrentItem lets work queued by the page change run before the tab
     * is read.
     */
    private void openOnPage(int page) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ((ViewPager) main.findViewById(R.id.ac)).setCurrentItem(page);
        idle(100);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T tab(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Builds a fresh row view from the adapter, with no view to reuse, and joins its number and
     * title with a space, for example "0001 Morning Light Is Breaking".
     */
    private static String row(ListView list, int position, int numberId, int titleId) {
        ListAdapter adapter = list.getAdapter();
        View v = adapter.getView(position, null, list);
        return ((TextView) v.findViewById(numberId)).getText() + " " + ((TextView) v.findViewById(titleId)).getText();
    }

    /**
     * The options menu is invalidated and rebuilt first so the toolbar item and its SearchView
     * exist when they are read.
     */
    private SearchView search(int itemId) {
        Toolbar toolbar = main.findViewById(R.id.at);
        main.invalidateOptionsMenu();
        idle(100);
        return (SearchView) toolbar.getMenu().findItem(itemId).getActionView();
    }

    private Intent tapRow(ListView list, int position) {
        // Clicks the row at the given position with no view and id 0, then returns the intent the
        // main screen started next, which may be null.
        list.performItemClick(null, position, 0);
        return nextStarted(main);
    }

    @Test
    public void allTabListsEveryHymnAndOpensATappedOne() {
        openOnPage(0);
        ListView list = tab(Tab1.class).getView().findViewById(R.id.listview);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("0001 Morning Light Is Breaking", row(list, 0, R.id.song_id, R.id.song_title));
        assertEquals("0005 Evening Hymn", row(list, 4, R.id.song_id, R.id.song_title));

        Intent lyrics = tapRow(list, 1);
        assertEquals(SongLyricsActivity.class.getName(), lyrics.getComponent().getClassName());
        // A tap in the All tab passes the number zero-padded to four digits, as the row shows it:
        // row 1 gives "0002".
        assertEquals("0002", lyrics.getStringExtra("_id"));
        assertEquals("Quiet Waters", lyrics.getStringExtra("title"));
        assertTrue(lyrics.getStringExtra("content").startsWith("1\nBeside the quiet waters"));
        assertEquals("0", lyrics.getStringExtra("favourite"));

        // Pause and resume make the list read the database again, so the same row now passes
        // favourite "1".
        SecureDatabaseHelper.getInstance(context).addSongToFavourite(2);
        controller.pause().resume();
        assertEquals("a return reads the list again", "1", tapRow(list, 1).getStringExtra("favourite"));
    }

    @Test
    public void allTabSearchFiltersByNumberOrTitleAsYouType() {
        openOnPage(0);
        SearchView box = search(R.id.action_search);
        ListView list = tab(Tab1.class).getView().findViewById(R.id.listview);

        // The search ignores case and matches the title; "4" matches the number of Lamp Unto My
        // Feet.
        box.setQuery("waters", false);
        assertEquals(1, list.getAdapter().getCount());
        box.setQuery("4", false);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Lamp Unto My Feet", tapRow(list, 0).getStringExtra("title"));

        // When nothing matches, the list is empty and the empty view shows its no-match text.
        box.setQuery("nothing like this", false);
        assertEquals(0, list.getAdapter().getCount());
        TextView empty = tab(Tab1.class).getView().findViewById(R.id.empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(empty.getText().toString().startsWith("No Match found!"));

        // An empty query brings all five hymns back.
        box.setQuery("", false);
        assertEquals(5, list.getAdapter().getCount());
    }

    @Test
    public void allTabLongPressMenuOpensEditsAndShares() {
        openOnPage(0);
        Tab1 all = tab(Tab1.class);
        // Context items take a list position: position 2 in the All order is hymn 3, and the open
        // action passes its number unpadded as "3", unlike a row tap.
        all.onContextItemSelected(contextItem(R.id.open, 2));
        Intent open = nextStarted(main);
        assertEquals(SongLyricsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("_id"));

        all.onContextItemSelected(contextItem(R.id.edit, 2));
        Intent edit = nextStarted(main);
        assertEquals(EditSong.class.getName(), edit.getComponent().getClassName());
        assertEquals("All Creation, Praise", edit.getStringExtra("title"));

        all.onContextItemSelected(contextItem(R.id.share, 2));
        Intent share = shared(main);
        assertEquals("All Creation, Praise", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("1\nAll creation, lift your voices"));
    }

    @Test
    public void indexTabOrdersByTitleOpensSharesAndSearchesLyrics() {
        openOnPage(1);
        Tab2 index = tab(Tab2.class);
        ListView list = index.getView().findViewById(R.id.x);
        assertEquals(5, list.getAdapter().getCount());
        // The Index tab orders rows by title, so All Creation, Praise comes first and Quiet Waters
        // last.
        assertEquals("0003 All Creation, Praise", row(list, 0, R.id.am, R.id.an));
        assertEquals("0002 Quiet Waters", row(list, 4, R.id.am, R.id.an));

        Intent tapped = tapRow(list, 1);
        // Row 1 in title order is hymn 5.
        assertEquals("5", tapped.getStringExtra("_id"));
        // Positions follow the title order: position 2 is Lamp Unto My Feet and position 3 is
        // Morning Light Is Breaking.
        index.onContextItemSelected(contextItem(R.id.ab, 2));
        assertEquals("Lamp Unto My Feet", nextStarted(main).getStringExtra("title"));
        index.onContextItemSelected(contextItem(R.id.ah, 3));
        assertEquals("Morning Light Is Breaking", shared(main).getStringExtra(Intent.EXTRA_SUBJECT));

        SearchView box = search(R.id.c);
        // The cursor shown before the search is kept so the test can check that a new search
        // closes it and does not leave it open.
        Cursor shown = ((CursorAdapter) list.getAdapter()).getCursor();
        // The Index search looks in the lyrics: "shepherd" is not in any title, yet hymn 2 is
        // found.
        box.setQuery("shepherd", false);
        assertTrue("the replaced result is closed", shown.isClosed());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("0002 Quiet Waters", row(list, 0, R.id.am, R.id.an));

        box.setQuery("no such words", false);
        assertEquals(0, list.getAdapter().getCount());
        TextView message = index.getView().findViewById(R.id.p);
        assertTrue(message.getText().toString().startsWith("No Match found!"));

        // Submitting an empty query brings back the full title-ordered list.
        box.setQuery("", true);
        assertEquals(5, list.getAdapter().getCount());
    }

    @Test
    public void favoriteTabShowsTheMessageUntilAHymnIsStarredThenListsAndSearchesIt() {
        openOnPage(2);
        Tab3 favourites = tab(Tab3.class);
        TextView message = favourites.getView().findViewById(R.id.p);
        assertEquals(View.VISIBLE, message.getVisibility());
        // With no hymn starred, the Favorite tab shows its message in place of a list.
        assertTrue(message.getText().toString().startsWith("You have no song marked as favourite."));

        SecureDatabaseHelper.getInstance(context).addSongToFavourite(4);
        SecureDatabaseHelper.getInstance(context).addSongToFavourite(5);
        // Pause and resume make the tab read the favourites again, which hides the message.
        controller.pause().resume();
        ListView list = favourites.getView().findViewById(R.id.x);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.GONE, message.getVisibility());
        // Row 1 of the favourites is hymn 5, and a tap passes favourite "1".
        assertEquals("1", tapRow(list, 1).getStringExtra("favourite"));
        // Here the context item goes through the activity's onMenuItemSelected with
        // FEATURE_CONTEXT_MENU instead of through the fragment; position 0 is hymn 4.
        main.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, contextItem(R.id.ah, 0));
        assertEquals("Lamp Unto My Feet", shared(main).getStringExtra(Intent.EXTRA_SUBJECT));

        SearchView box = search(R.id.c);
        Cursor shown = ((CursorAdapter) list.getAdapter()).getCursor();
        box.setQuery("slumber", false);
        // Unlike the Index tab, the Favorite tab searches only starred hymns: "slumber" finds hymn
        // 5, and "waters" finds nothing because hymn 2 is not starred.
        assertTrue("the replaced result is closed", shown.isClosed());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("0005 Evening Hymn", row(list, 0, R.id.am, R.id.an));
        box.setQuery("waters", false);
        // A search with no match shows its own message, different from the no-favourites text.
        assertEquals("No favorite songs match your search!", message.getText().toString());
        assertEquals(0, list.getAdapter().getCount());
        box.setQuery("", true);
        assertEquals(2, list.getAdapter().getCount());

        SecureDatabaseHelper.getInstance(context).removeSongFromFavourite(4);
        SecureDatabaseHelper.getInstance(context).removeSongFromFavourite(5);
        // After every star is removed, a resume empties the list and brings the no-favourites
        // message back.
        controller.pause().resume();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, message.getVisibility());
    }
}
