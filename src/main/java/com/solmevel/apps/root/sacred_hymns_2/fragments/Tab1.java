package com.solmevel.apps.root.sacred_hymns_2.fragments;

import android.app.SearchManager;
import android.content.Context;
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
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.fragment.app.Fragment;

import com.solmevel.apps.root.sacred_hymns_2.EditSong;
import com.solmevel.apps.root.sacred_hymns_2.R;
import com.solmevel.apps.root.sacred_hymns_2.SongLyricsActivity;
import com.solmevel.apps.root.sacred_hymns_2.database.SecureDatabaseHelper;

import net.sqlcipher.database.SQLiteDatabase;

//****************************************************************************************************************
// The fragment that lists all songs and lets the user search them
//****************************************************************************************************************

@Keep
public class Tab1 extends Fragment {

    /**
     * The cursor is replaced on every search keystroke and on every return to the tab. Taps and
     * context menu positions then refer to rows of the latest result on the list. Each replacement
     * closes the previous search result, changeCursor closes listAdapter's own cursor, and both
     * are closed when the view goes.
     */
    SecureDatabaseHelper dbhelper;
    private SQLiteDatabase db;
    Cursor cursor;
    View rootView;
    ListView listView;
    SimpleCursorAdapter listAdapter;

    /**
     * These pair by position: _id goes to song_id and title goes to song_title. Both the full list
     * and the search results use them.
     */
    String [] fromColumns = {"_id", "title"};
    int[] toView = {R.id.song_id, R.id.song_title};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the list again on every return, as Tab2 and Tab3 do, so a favourite or an edit made on
     * another screen shows here and goes with a tap. Other screens close the shared database, so a
     * handle is taken now.
     */
    @Override
    public void onResume() {
        super.onResume();
        db = dbhelper.getReadableDatabase();
        if (cursor != listAdapter.getCursor()) cursor.close();
        cursor = db.rawQuery("SELECT  * FROM songs", null);
        listAdapter.changeCursor(cursor);
        listView.setAdapter(listAdapter);
        db.close();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listAdapter.changeCursor(null);
        cursor.close();
    }

    public void editSong(){
        Intent edit = new Intent(getActivity(), EditSong.class);

        // Reads from the row the context menu handler moved the cursor to.
        String songId = Integer.toString(cursor.getInt(0));
        String songTitle = cursor.getString(1);
        String songContent = cursor.getString(2);

        edit.putExtra("_id", songId);
        edit.putExtra("title", songTitle);
        edit.putExtra("content", songContent);

        getActivity().startActivity(edit);
    }

    //when song in listview is long pressed!
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        switch (v.getId()) {
            case R.id.listview:
                // point the cursor at the long pressed row
                if (menuInfo instanceof AdapterView.AdapterContextMenuInfo) {
                    cursor.moveToPosition(((AdapterView.AdapterContextMenuInfo) menuInfo).position);
                }
                // The header shows the raw id, not the four-digit form used in the list.
                menu.setHeaderTitle("Song " +Integer.toString(cursor.getInt(0)));
                MenuInflater inflater = getActivity().getMenuInflater();
                inflater.inflate(R.menu.favorite, menu);
                break;

            default:
                break;
        }
    }

    //When menu item on longpressed menu is clicked!
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
        if (info != null) {
            // Repositioned again because a search may have replaced or moved the cursor since the
            // menu was built.
            cursor.moveToPosition(info.position);
        }
        switch (item.getItemId()) {
            case R.id.open:
                open();
                return true;

            case R.id.edit:
                editSong();
                return true;

            case R.id.share:
                shareOption();
                return true;

            default:
                return super.onContextItemSelected(item);
        }
    }

    //the share song method
    public void shareOption(){
        String songTitle = cursor.getString(1);
        String songContent = cursor.getString(2);

        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, songTitle);
        shareIntent.putExtra(Intent.EXTRA_TEXT, songContent + " \nGet the app here for more hymn lyrics: "
                +"https://play.google.com/store/apps/details?id=com.solmevel.apps.root.sacred_hymns_2");

        startActivity(Intent.createChooser(shareIntent,"Share Via"));
    }

    //Open song from long pressed option
    public void open(){
        Intent lyricsIntent = new Intent(getActivity(), SongLyricsActivity.class);

        String songId = Integer.toString(cursor.getInt(0));
        String songTitle = cursor.getString(1);
        String songContent = cursor.getString(2);
        // Column 3 is read as an int and passed as a string. open() sends the raw id, for example
        // "7".
        String songFavourite = Integer.toString(cursor.getInt(3));

        lyricsIntent.putExtra("_id", songId);
        lyricsIntent.putExtra("title", songTitle);
        lyricsIntent.putExtra("content", songContent);
        lyricsIntent.putExtra("favourite", songFavourite);

        getActivity().startActivity(lyricsIntent);
    }

    //Search button on the toolbar
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        super.onCreateOptionsMenu(menu, inflater);
        //The filtering
        getActivity().getMenuInflater().inflate(R.menu.main, menu);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setIconified(true);
        searchView.setQueryHint("Search song no. or title...");

        //List Filtering
        // Get the SearchView and set the searchable configuration
        final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        // Assumes current activity is the searchable activity

        // Ties the widget to the host activity's searchable configuration. getSearchableInfo
        // returns null if that activity is not declared searchable.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

        searchView.setIconifiedByDefault(true); // Keep the widget iconified until it is tapped
        searchView.setSubmitButtonEnabled(true);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {

                //here you get the text the user is currently having in the EditText
                try {
                    db = dbhelper.getReadableDatabase();
                    // The same pattern fills both placeholders, and the % on each side makes it a
                    // substring match. "12" matches ids 12, 112 and 1200 and any title containing
                    // "12". Empty text gives "%%", which matches every row, so clearing the box
                    // brings back the full list.
                    String [] query = new String[]{"%"+newText+"%", "%"+newText+"%"};

                    // The text is bound as an argument, so quotes typed by the user cannot change
                    // the SQL.
                    if (cursor != listAdapter.getCursor()) cursor.close();
                    cursor = db.rawQuery("SELECT  * FROM songs WHERE _ID LIKE ? OR title LIKE ?" , query);

                    //Attach the Simple Cursor Adapter to the ListView to populate it...
                    SimpleCursorAdapter searchAdapter = new SimpleCursorAdapter(getContext(), R.layout.song_item_layout, cursor, fromColumns, toView, 0);

                    listView.setAdapter(searchAdapter);

                    //on search match not found, listview widget will display this message...
                    TextView emptyView = rootView.findViewById(R.id.empty);
                    emptyView.setText("No Match found! \n Make sure you type in exact song number or song title...:)!");
                    // The empty view appears only when the search adapter has no rows.
                    listView.setEmptyView(emptyView);

                }catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling.
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView =  inflater.inflate(R.layout.tab_1, container, false);

        // Without this call onCreateOptionsMenu is never called for this fragment, and the search
        // button does not appear.
        setHasOptionsMenu(true);//toolbar buttons on the fragment

        listView = rootView.findViewById(R.id.listview);

        //long press menu
        registerForContextMenu(listView);

        dbhelper = SecureDatabaseHelper.getInstance(getContext());
        db = dbhelper.getWritableDatabase();
        
        cursor = db.rawQuery("SELECT  * FROM songs", null);

        // Customized SimpleCursorAdapter that shows the song number padded to four digits
        listAdapter = new SimpleCursorAdapter(getContext(), R.layout.song_item_layout, cursor, fromColumns, toView, 0);
        listAdapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
                boolean value = false;

                // Column 0 is the song number, padded to four digits: 7 becomes "0007", 123
                // becomes "0123", and 12345 stays "12345".
                if (columnIndex == 0) {
                    String id = cursor.getString(columnIndex);
                    TextView textView = (TextView) view;
                    textView.setText(String.format("%04d", Integer.parseInt(id)));
                    value = true;
                }
                return value;
            }

        });

        listView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();

        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        listView.setTextFilterEnabled(true);

        //On item in listview clicked
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // get the cursor, positioned to the corresponding row in the result set
                if (cursor.moveToPosition(position)){
                    Intent lyricsIntent = new Intent(getActivity(), SongLyricsActivity.class);

                    // A tapped row sends the id padded to four digits (7 becomes "0007"), while
                    // the context menu's open() sends "7".
                    String songId = String.format("%04d", cursor.getInt(0));
                    String songTitle = cursor.getString(1);
                    String songContent = cursor.getString(2);
                    String songFavourite = Integer.toString(cursor.getInt(3));

                    lyricsIntent.putExtra("_id", songId);
                    lyricsIntent.putExtra("title", songTitle);
                    lyricsIntent.putExtra("content", songContent);
                    lyricsIntent.putExtra("favourite", songFavourite);

                    getActivity().startActivity(lyricsIntent);
                }
            }
        });

        // Closed once the initial list is set up. A search reopens it with getReadableDatabase().
        db.close();
        return rootView;
    }
}
