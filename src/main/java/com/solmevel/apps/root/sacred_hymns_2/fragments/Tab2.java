/*
 * Shows every song from the database helper as a list ordered by title, with each row showing a
 * zero-padded song number and the title, and lets the user open or share a song. onCreateView
 * builds the first cursor and adapter. onResume, the search box and loadAllSongs each close the
 * cursor, replace the cursor and listAdapter pair with a fresh query and install the new adapter
 * on listView; onDestroyView closes the last cursor. open, shareOption and the context menu read
 * rows from whichever cursor listAdapter holds at that moment, so they act on the list currently
 * on screen. savedScrollPosition carries the first visible row from onPause to the next rebuild.
 */
package com.solmevel.apps.root.sacred_hymns_2.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.fragment.app.Fragment;

import com.solmevel.apps.root.sacred_hymns_2.R;
import com.solmevel.apps.root.sacred_hymns_2.SongLyricsActivity;
import com.solmevel.apps.root.sacred_hymns_2.database.SecureDatabaseHelper;

/**
 * Keep stops build-time shrinking from removing or renaming the class, so the fragment can still
 * be created by its class name.
 */
@Keep
public class Tab2 extends Fragment {

    /**
     * Root view from onCreateView. The search and reset methods look up the message view R.id.p
     * through it, so they rely on onCreateView having run first.
     */
    View rootView;
    /**
     * Set in onCreateView from the helper's getInstance and null before that. refreshData,
     * loadAllSongs and searchSongs test it to skip all work until the view exists.
     */
    SecureDatabaseHelper dbhelper;
    SimpleCursorAdapter listAdapter;
    ListView listView;
    /**
     * Holds the most recent query result. The row click listener reads this field, while open and
     * shareOption read listAdapter's cursor. Every rebuild assigns both together.
     */
    Cursor cursor;
    
    /**
     * Column names bound, in order, to the view ids in toView: _id goes to R.id.am and title to
     * R.id.an. The two arrays must keep the same length and order.
     */
    String[] fromColumns = new String[]{
            "_id",
            "title"
    };
    
    int[] toView = new int[]{
            R.id.am,
            R.id.an
    };
    
    // Saved scroll position
    private int savedScrollPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    /**
     * The first onResume comes right after onCreateView, so the list is queried twice at start.
     * Every later return to the tab re-reads the data.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Refresh the data when the tab comes back into focus
        refreshData();
    }
    
    /**
     * Records the index of the topmost visible row so the next rebuild can scroll back to it. The
     * null check covers a pause before the view was ever created.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Save the scroll position
        if (listView != null) {
            savedScrollPosition = listView.getFirstVisiblePosition();
        }
    }
    
    /**
     * Refreshes the data
     */
    private void refreshData() {
        // Skips everything until onCreateView has set both dbhelper and listView. listAdapter and
        // the list change only after the new adapter is fully built, and any exception is
        // swallowed.
        if (dbhelper != null && listView != null) {
            try {
                // Fetch the data again
                cursor.close();
                cursor = dbhelper.getAllSongsDeobfuscatedByTitle();
                
                // Create a new adapter
                SimpleCursorAdapter newAdapter = new SimpleCursorAdapter(
                        getContext(),
                        R.layout.q,
                        cursor,
                        fromColumns,
                        toView,
                        0
                );
                
                newAdapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
                    @Override
                    public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
                        // Only cursor column 0 is formatted here. Returning false for other
                        // columns lets the adapter bind them as plain text. The column must hold a
                        // decimal integer, which is parsed and zero-padded to four digits: 7 shows
                        // as 0007, 123 as 0123, and 12345 keeps all five digits.
                        if (columnIndex == 0) {
                            ((TextView) view).setText(String.format("%04d", Integer.parseInt(cursor.getString(columnIndex))));
                            return true;
                        }
                        return false;
                    }
                });
                
                listAdapter = newAdapter;
                listView.setAdapter(listAdapter);
                
                // Notify that the data changed
                listAdapter.notifyDataSetChanged();
                
                // Restore the scroll position
                if (savedScrollPosition > 0 && savedScrollPosition < listAdapter.getCount()) {
                    // Runs only for 0 < saved position < row count. For example, a saved 15 with
                    // 10 rows is skipped. A saved 0 needs nothing, because a freshly set adapter
                    // starts at the top.
                    listView.setSelection(savedScrollPosition);
                }
                
            } catch (Exception e) {
                // Ignore the exception
            }
        }
    }
    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Only the list registered in onCreateView gets this menu. The header uses the raw id, so
        // id 42 gives "Song 42", unlike the padded 0042 in the row. If the row can't be reached,
        // the menu still appears without a header.
        if (v.getId() == R.id.x) {
            //assign item title
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            if (info != null && listAdapter != null && listAdapter.getCursor() != null) {
                Cursor cursor = listAdapter.getCursor();
                if (cursor.moveToPosition(info.position)) {
                    String id = Integer.toString(cursor.getInt(0));
                    menu.setHeaderTitle("Song " + id);
                }
            }
            getActivity().getMenuInflater().inflate(R.menu.c, menu);
        }
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Menu info is null for items not raised from a list row, and those, like unknown item
        // ids, go to the default handling. The Favorite tab inflates the same menu, and Android
        // offers its items here first, so they are left to it when this tab is not on screen.
        // info.position is the row index that open and shareOption look up in the current
        // adapter's cursor.
        final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        if (info == null || !getUserVisibleHint()) {
            return super.onContextItemSelected(item);
        }
        
        switch (item.getItemId())  {
            case R.id.ab:
                open(info.position);
                return true;
            case R.id.ah:
                shareOption(info.position);
                return true;
            default:
                return super.onContextItemSelected(item);
        } 
    }
    
    /**
     * Reads columns by position, so the cursor must have id, title, lyrics and a favourite flag as
     * columns 0 to 3. All four are passed as string extras, so id 42 and flag 1 travel as "42" and
     * "1". A position outside the cursor makes moveToPosition fail, and nothing opens.
     */
    public void open(int position) {
        // Null check
        if (listAdapter == null || listAdapter.getCursor() == null) {
            return;
        }
        
        Cursor cursor = listAdapter.getCursor();
        if (cursor.moveToPosition(position)) {
            Intent intent = new Intent(getActivity(), SongLyricsActivity.class);
            
            //Get data
            String songID = Integer.toString(cursor.getInt(0));
            String songTitle = cursor.getString(1);
            String songLyrics = cursor.getString(2);
            String isFavourite = Integer.toString(cursor.getInt(3));
            
            //Pass data
            intent.putExtra("_id", songID);
            intent.putExtra("title", songTitle);
            intent.putExtra("content", songLyrics);
            intent.putExtra("favourite", isFavourite);
            
            //Open
            getActivity().startActivity(intent);
        }
    }
    
    /**
     * Builds a plain-text send intent with the title as subject and the lyrics plus a fixed
     * trailing line as body. It wraps the intent in a chooser so the user picks the target app. An
     * unreachable position sends nothing.
     */
    public void shareOption(int position) {
        // Null check
        if (listAdapter == null || listAdapter.getCursor() == null) {
            return;
        }
        
        Cursor cursor = listAdapter.getCursor();
        if (cursor.moveToPosition(position)) {
            String songTitle = cursor.getString(1);
            String songLyrics = cursor.getString(2);
            
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, songTitle);
            sendIntent.putExtra(Intent.EXTRA_TEXT, songLyrics
                    + " \nGet the app here for more hymn lyrics: https://play.google.com/store/apps/details?id=com.example.hymnal"
            );
            startActivity(Intent.createChooser(sendIntent, "Share Via"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the view itself.
        // setHasOptionsMenu is what makes onCreateOptionsMenu run for this fragment.
        rootView = inflater.inflate(R.layout.s, container, false);
        setHasOptionsMenu(true);

        //Context menu
        listView = rootView.findViewById(R.id.x);
        registerForContextMenu(listView);

        //List view
        dbhelper = SecureDatabaseHelper.getInstance(getContext()); // Use the secure database helper
        // This is the first query; onResume replaces it with a fresh one right after.
        cursor = dbhelper.getAllSongsDeobfuscatedByTitle();
        
        // Create simple cursor adapter
        listAdapter = new SimpleCursorAdapter(
                getContext(),
                R.layout.q,
                cursor,
                fromColumns,
                toView,
                0
        );

        listAdapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
                // Check if this is the column
                if (columnIndex == 0) {
                    // Format the integer with leading zeros
                    ((TextView) view).setText(String.format("%04d", Integer.parseInt(cursor.getString(columnIndex))));
                    return true;
                }
                return false;
            }
        });
        
        listView.setAdapter(listAdapter);  //Show list view
        listAdapter.notifyDataSetChanged(); //Notify about changes

        //Open Item
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the clicked row index, looked up in the cursor field. The extras use the
                // same keys and column order as open, so SongLyricsActivity receives the same data
                // from a tap or from the context menu.
                if (cursor.moveToPosition(i)) {
                    Intent intent = new Intent(getActivity(), SongLyricsActivity.class);
                    
                    //Get data
                    String songID = Integer.toString(cursor.getInt(0));
                    String songTitle = cursor.getString(1);
                    String songLyrics = cursor.getString(2);
                    String isFavourite = Integer.toString(cursor.getInt(3));
                    
                    //Pass data
                    intent.putExtra("_id", songID);
                    intent.putExtra("title", songTitle);
                    intent.putExtra("content", songLyrics);
                    intent.putExtra("favourite", isFavourite);
                    
                    //Open
                    getActivity().startActivity(intent);
                }
            }
        });

        return rootView;
    }

    /**
     * The list's view is gone, so the cursor behind it is closed; onCreateView queries anew.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cursor.close();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The search item's action view is cast to the appcompat SearchView. The search box starts
        // collapsed and shows a submit button.
        getActivity().getMenuInflater().inflate(R.menu.d, menu);

        MenuItem searchItem = menu.findItem(R.id.c);
        if (searchItem != null) {
            SearchView searchView = (SearchView) searchItem.getActionView();
            if (searchView != null) {
                searchView.setIconified(true);
                searchView.setQueryHint("Search song no., title, or lyrics...");
                searchView.setSubmitButtonEnabled(true);
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    // Submitting blank or whitespace-only text, such as three spaces, reloads the
                    // full list with scroll restore. Any other text runs a search with the
                    // untrimmed query.
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Handle search submission
                        if (query.trim().isEmpty()) {
                            loadAllSongs();
                        } else {
                            searchSongs(query);
                        }
                        return true;
                    }

                    // Every keystroke, including clearing the box, re-queries through searchSongs.
                    // The switch from blank text back to the full list happens only on submit.
                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Handle search text change - show results as user types
                        searchSongs(newText);
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Performs the same rebuild as refreshData and also detaches the no-match message that
     * searchSongs registered. A set dbhelper implies onCreateView has run, so rootView and listView are
     * in place. Any exception is swallowed.
     */
    private void loadAllSongs() {
        // Reset to show all songs
        try {
            if (dbhelper != null) {
                cursor.close();
                cursor = dbhelper.getAllSongsDeobfuscatedByTitle();
                SimpleCursorAdapter cursorAdapter = new SimpleCursorAdapter(
                        getContext(),
                        R.layout.q,
                        cursor,
                        fromColumns,
                        toView,
                        0
                );

                cursorAdapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
                    @Override
                    public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
                        if (columnIndex == 0) {
                            ((TextView) view).setText(String.format("%04d", Integer.parseInt(cursor.getString(columnIndex))));
                            return true;
                        }
                        return false;
                    }
                });
                
                listAdapter = cursorAdapter;
                listView.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();
                
                // Restore the scroll position
                if (savedScrollPosition > 0 && savedScrollPosition < listAdapter.getCount()) {
                    listView.setSelection(savedScrollPosition);
                }
                
                TextView emptyTv = rootView.findViewById(R.id.p);
                if (emptyTv != null) {
                    // Done only when R.id.p exists in the layout. Afterwards, an empty list shows
                    // no message.
                    listView.setEmptyView(null); // Remove the custom empty view
                }
            }
        } catch (Exception e) {
            // Ignore the exception
        }
    }

    /**
     * Replaces the list with the helper's matches for the raw term. No scroll restore happens
     * here, because a new result set starts at the top.
     */
    private void searchSongs(String searchTerm) {
        // Show search results and handle no results case
        try {
            if (dbhelper != null) {
                cursor.close();
                cursor = dbhelper.searchSongsDeobfuscated(searchTerm);
                
                // Create cursor adapter with search results
                SimpleCursorAdapter cursorAdapter = new SimpleCursorAdapter(
                        getContext(),
                        R.layout.q,
                        cursor,
                        fromColumns,
                        toView,
                        0
                );

                cursorAdapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
                    @Override
                    public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
                        if (columnIndex == 0) {
                            ((TextView) view).setText(String.format("%04d", Integer.parseInt(cursor.getString(columnIndex))));
                            return true;
                        }
                        return false;
                    }
                });
                
                listAdapter = cursorAdapter;
                listView.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();
                
                // Set up empty view for no results
                TextView emptyTv = rootView.findViewById(R.id.p);
                if (emptyTv != null) {
                    emptyTv.setText("No Match found! \nTry searching by song number, title, or lyrics...");
                    // While the adapter has no rows, the ListView hides itself and shows this text
                    // instead. It switches back once a search returns rows. The text stays
                    // registered until loadAllSongs detaches it.
                    listView.setEmptyView(emptyTv);
                }
            }
        } catch (Exception e) {
            // Ignore the exception
        }
    }

}
