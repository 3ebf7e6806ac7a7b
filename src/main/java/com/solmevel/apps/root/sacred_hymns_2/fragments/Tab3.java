/*
 * Shows only the songs marked as favourite, using the same number-and-title rows, context menu,
 * open and share actions as the full song list. The cursor and listAdapter pair is rebuilt on
 * onResume, on search and on reset, and the new adapter is installed even when its query returns
 * no rows. Then the R.id.p text view is filled with a message, made visible and registered as the
 * list's empty view, so the list shows the message in place of rows. open and share act on the
 * list on screen. savedScrollPosition carries the first visible row from onPause into the next
 * rebuild.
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
public class Tab3 extends Fragment {

    /**
     * Root view from onCreateView. Every rebuild looks up the message view R.id.p through it.
     */
    View rootView;
    /**
     * Null until onCreateView runs. refreshData, loadFavoriteSongs and searchFavoriteSongs check
     * it and do nothing while it is unset.
     */
    SecureDatabaseHelper dbhelper;
    SimpleCursorAdapter listAdapter;
    ListView listView;
    /**
     * Assigned by every query, together with listAdapter, after the previous one is closed; the
     * last one is closed in onDestroyView. The row click listener reads this field, while open and
     * shareOption read listAdapter's cursor.
     */
    Cursor cursor;
    
    /**
     * Maps cursor columns to row views in order: _id to R.id.am and title to R.id.an. Both arrays
     * must stay the same length.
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
     * onResume also runs right after onCreateView. It is the only place on startup that sets the
     * message's visibility and empty-view registration, and it re-reads favourites each time the
     * tab comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Refresh the data when the tab comes back into focus
        refreshData();
    }
    
    /**
     * Stores the topmost visible row for the next rebuild. Nothing is stored if the view was never
     * created.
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
        // Requires both dbhelper and listView from onCreateView. Any exception, including a
        // missing R.id.p cast, is swallowed and leaves the list as it was.
        if (dbhelper != null && listView != null) {
            try {
                // Fetch the data again
                cursor.close();
                cursor = dbhelper.getFavoriteSongsDeobfuscated();
                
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
                        // Only cursor column 0, the song number, is reformatted here. Returning
                        // false leaves the title to default binding. The value must parse as an
                        // integer, so 5 shows as 0005 and 250 as 0250.
                        if (columnIndex == 0) {
                            ((TextView) view).setText(String.format("%04d", Integer.parseInt(cursor.getString(columnIndex))));
                            return true;
                        }
                        return false;
                    }
                });
                
                // The new adapter replaces the old one either way. getCount gives the cursor's
                // row count. With rows, the message is detached and hidden. With none, the message
                // is shown and registered, and the ListView displays it in place of the empty list.
                listAdapter = newAdapter;
                listView.setAdapter(listAdapter);
                if (newAdapter.getCount() != 0) {
                    // Notify that the data changed
                    listAdapter.notifyDataSetChanged();
                    
                    // Restore the scroll position
                    if (savedScrollPosition > 0 && savedScrollPosition < listAdapter.getCount()) {
                        // Applies only for 0 < saved < count. For example, a saved 3 with only 2
                        // favourites is ignored, and the list stays at the top.
                        listView.setSelection(savedScrollPosition);
                    }
                    
                    // Remove empty view if it exists
                    TextView emptyTv = rootView.findViewById(R.id.p);
                    if (emptyTv != null) {
                        listView.setEmptyView(null);
                        emptyTv.setVisibility(View.GONE);
                    }
                } else {
                    // Show a custom empty message for favorite songs
                    TextView emptyTv = rootView.findViewById(R.id.p);
                    if (emptyTv != null) {
                        emptyTv.setText("You have no song marked as favourite. Add a song to favourite by clicking on the star icon in each song lyric");
                        emptyTv.setVisibility(View.VISIBLE);
                        listView.setEmptyView(emptyTv);
                    }
                }
            } catch (Exception e) {
                // Ignore the exception
            }
        }
    }
    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Runs only for the list registered in onCreateView. The header uses the unpadded id, so
        // 42 gives "Song 42". Without a reachable row, the menu is shown with no header.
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
        // Null menu info and item ids other than the two handled here fall through to the default
        // handling. info.position indexes the current adapter's cursor.
        final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        if (info == null) {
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
     * Reads columns 0 to 3 by position as id, title, lyrics and an integer favourite flag, and
     * sends them all as string extras, so a flag of 1 arrives as "1". An out-of-range position
     * opens nothing.
     */
    public void open(int position) {
        // Null check to prevent a NullPointerException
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
     * Sends the title as subject and the lyrics plus a fixed closing line as plain text through a
     * chooser titled "Share Via". A position outside the cursor sends nothing.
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
        // Uses layout R.layout.t, which must contain R.id.x for the list and R.id.p for the
        // message. setHasOptionsMenu makes the search menu appear for this fragment.
        rootView = inflater.inflate(R.layout.t, container, false);
        setHasOptionsMenu(true);

        //Context menu
        listView = rootView.findViewById(R.id.x);
        registerForContextMenu(listView);

        //List view
        dbhelper = SecureDatabaseHelper.getInstance(getContext()); // Use the secure database helper
        // Initial favourites query. onResume repeats it right after and handles the empty-message
        // view.
        cursor = dbhelper.getFavoriteSongsDeobfuscated();
        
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
        
        // Check if favorites are available
        if (listAdapter.getCount() != 0) {
            // The adapter is attached only when favourites exist. listAdapter is kept either way,
            // so the context menu and open have a cursor to read.
            listView.setAdapter(listAdapter);  //Show list view
            listAdapter.notifyDataSetChanged(); //Notify about changes
        } else {
            //Mention that no songs are marked favourite
            TextView emptyTv = rootView.findViewById(R.id.p);
            // Only the text is set here. R.id.p must exist, since no null check is made.
            // Visibility and empty-view registration are left to refreshData, which runs from
            // onResume next.
            emptyTv.setText("You have no song marked as favourite. Add a song to favourite by clicking on the star icon in each song lyric");
        }

        //Open Item
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Looks up row i in the cursor field, not in listAdapter's cursor. It sends the
                // same four extras as open.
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
        // Inflates the same search menu as the full list, with a hint limited to favourites. The
        // action view must be an appcompat SearchView for the cast.
        getActivity().getMenuInflater().inflate(R.menu.d, menu);

        MenuItem searchItem = menu.findItem(R.id.c);
        if (searchItem != null) {
            SearchView searchView = (SearchView) searchItem.getActionView();
            if (searchView != null) {
                searchView.setIconified(true);
                searchView.setQueryHint("Search favorite songs...");
                searchView.setSubmitButtonEnabled(true);
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    // Blank or whitespace-only submissions, such as "  ", reload all favourites
                    // with scroll restore. Other text searches with the untrimmed query.
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Handle search submission
                        if (query.trim().isEmpty()) {
                            loadFavoriteSongs();
                        } else {
                            searchFavoriteSongs(query);
                        }
                        return true;
                    }

                    // Fires on every edit, including clearing the box. Only submit turns blank
                    // text back into the full favourites list.
                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Handle search text change - show results as user types
                        searchFavoriteSongs(newText);
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Rebuilds the favourites list the same way refreshData does. It is called when a blank query
     * is submitted and swallows any exception.
     */
    private void loadFavoriteSongs() {
        // Reset to show all favorite songs
        try {
            if (dbhelper != null) {
                cursor.close();
                cursor = dbhelper.getFavoriteSongsDeobfuscated();
                
                // Create cursor adapter with favorite songs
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
                
                // An empty result goes on the list too, and the message shows in its place.
                listAdapter = cursorAdapter;
                listView.setAdapter(listAdapter);
                if (cursorAdapter.getCount() != 0) {
                    listAdapter.notifyDataSetChanged();
                    
                    // Restore the scroll position
                    if (savedScrollPosition > 0 && savedScrollPosition < listAdapter.getCount()) {
                        // Same bounds as refreshData: 0 < saved < count. A saved 8 with 8
                        // favourites is out of range and skipped.
                        listView.setSelection(savedScrollPosition);
                    }
                    
                    // Remove custom empty view if exists
                    TextView emptyTv = rootView.findViewById(R.id.p);
                    if (emptyTv != null) {
                        listView.setEmptyView(null);
                        emptyTv.setVisibility(View.GONE);
                    }
                } else {
                    // Show favorite-specific empty message
                    TextView emptyTv = rootView.findViewById(R.id.p);
                    if (emptyTv != null) {
                        emptyTv.setText("You have no song marked as favourite. Add a song to favourite by clicking on the star icon in each song lyric");
                        emptyTv.setVisibility(View.VISIBLE);
                        listView.setEmptyView(emptyTv);
                    }
                }
            }
        } catch (Exception e) {
            // Ignore the exception
        }
    }

    /**
     * Searches among favourites for the raw term. Unlike loadFavoriteSongs, it never restores the
     * scroll position, so results start at the top.
     */
    private void searchFavoriteSongs(String searchTerm) {
        // Show search results from favorite songs only
        try {
            if (dbhelper != null) {
                cursor.close();
                cursor = dbhelper.searchFavoriteSongsDeobfuscated(searchTerm);
                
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
                
                // The result replaces the list. With matches the message is hidden; with none the
                // no-match text is shown in place of the empty list.
                listAdapter = cursorAdapter;
                listView.setAdapter(listAdapter);
                if (cursorAdapter.getCount() != 0) {
                    listAdapter.notifyDataSetChanged();
                    
                    // Remove custom empty view if exists
                    TextView emptyTv = rootView.findViewById(R.id.p);
                    if (emptyTv != null) {
                        listView.setEmptyView(null);
                        emptyTv.setVisibility(View.GONE);
                    }
                } else {
                    // Show no results message for favorite search
                    TextView emptyTv = rootView.findViewById(R.id.p);
                    if (emptyTv != null) {
                        // This search-specific text replaces the no-favourites message. The next
                        // empty rebuild in refreshData or loadFavoriteSongs writes that message
                        // back.
                        emptyTv.setText("No favorite songs match your search!");
                        emptyTv.setVisibility(View.VISIBLE);
                        listView.setEmptyView(emptyTv);
                    }
                }
            }
        } catch (Exception e) {
            // Ignore the exception
        }
    }

}
