/*
 * Lists the songs the user has composed, read from the AddSongs table through
 * SecureDatabaseHelper, and lets the user open, edit, share or delete each one. Everything runs
 * off one Cursor held in a field. onCreate fills it, and onResume replaces it through refreshData.
 * Every click or menu handler moves that cursor to the chosen row, then reads column 0 as the id,
 * 1 as the title and 2 as the content. Opening and editing pass those three values as string
 * extras to NewLyrics or EditSong, while deleting is confirmed in a dialog and then ends the
 * activity.
 */
package com.solmevel.apps.root.sacred_hymns_2.addSongs;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.solmevel.apps.root.sacred_hymns_2.R;
import com.solmevel.apps.root.sacred_hymns_2.database.SecureDatabaseHelper;
import com.solmevel.apps.root.sacred_hymns_2.utils.ThemeManager;

import net.sqlcipher.database.SQLiteDatabase;

@Keep
public class NewSongs extends AppCompatActivity {

    ListView listView;
    SecureDatabaseHelper databaseHelper;
    /**
     * Shared by the adapter and all handlers; its current position decides which row a handler
     * acts on, so each handler calls moveToPosition before reading it.
     */
    Cursor cursor;

    /**
     * Builds the delete confirmation but reads no row itself, so the caller must already have
     * moved cursor to the row to delete, as onContextItemSelected does before calling show().
     */
    private AlertDialog AskOptionDelete()
    {
        AlertDialog.Builder alertbox= new AlertDialog.Builder(NewSongs.this);
        alertbox.setTitle("Delete song!");
        alertbox.setMessage("Do you want to Delete this song?");
        alertbox.setIcon(R.drawable.ah);
        alertbox.setPositiveButton("Delete", new DialogInterface.OnClickListener()
        {
            //delete button.
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
               // Deletes whichever row the cursor is on at the moment the button is pressed.
               deleteSong();
                dialog.dismiss();
            }

        });

        alertbox.setNegativeButton("cancel", new DialogInterface.OnClickListener()
        {

            //cancel button: close the dialog without deleting
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
              dialog.dismiss();
            }
        });

        return alertbox.create();
    }

    /**
     * Takes the id from the cursor's current row, removes that AddSongs row through the helper,
     * reports it and finishes the activity instead of redrawing the list.
     */
    public void deleteSong ()
    {
        int  currentId = cursor.getInt(0);
        databaseHelper.deleteSong(currentId);

        // For a row whose id is 4 the message reads "Song: 4 deleted permanently!".
        Toast.makeText(this, "Song: " + currentId + " deleted permanently!",
                Toast.LENGTH_LONG).show();
        finish();
        cursor.close();
    }

    /**
     * Does nothing when the cursor is null or the position is out of range, because moveToPosition
     * then returns false. The id is converted from int to a string, and the "content" extra
     * carries column 2.
     */
    public void editSong(int position)
    {
        if (cursor != null) {
            if (cursor.moveToPosition(position)) {
                Intent intent = new Intent(NewSongs.this, EditSong.class);
                String id = Integer.toString(cursor.getInt(0));
                String title = cursor.getString(1);
                String content = cursor.getString(2);
                intent.putExtra("_id",id);
                intent.putExtra("title",title);
                intent.putExtra("content",content);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item){
        // The menu info is null when the menu did not come from an adapter view, so such items are
        // left to the superclass.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)
                item.getMenuInfo();
        if (info == null) {
            return super.onContextItemSelected(item);
        }

        // Each menu id leads to one action (edit, delete confirmation, share or open), all using
        // the list position that was long-pressed.
        switch (item.getItemId()) {
            case R.id.m:
                editSong(info.position);
                return true;
            case R.id.k:
                if (cursor != null) {
                    // The dialog is shown only once the cursor reaches the row, since the Delete
                    // button reads the id from the cursor's current position.
                    if (cursor.moveToPosition(info.position)) {
                        AskOptionDelete().show();
                    }
                }
                return true;
            case R.id.ah:
                shareOption(info.position);
                return true;
            case R.id.ab:
                open(info.position);
                return true;

            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // pick it up.
        ThemeManager.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i);

        databaseHelper = SecureDatabaseHelper.getInstance(this);
        Toolbar toolbar = findViewById(R.id.at);
        if (toolbar != null)
        {
            try
            {
                // If getSupportActionBar returns null, the NullPointerException is caught and the
                // screen carries on without the up button.
                setSupportActionBar(toolbar);
                //display back action item
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
            catch(NullPointerException npe)
            {

            }
        }
        listView = findViewById(R.id.x);
        // Registering the list makes a long press call onCreateContextMenu and then
        // onContextItemSelected.
        registerForContextMenu(listView);

        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        try {
            cursor = db.rawQuery("SELECT * FROM AddSongs",null);
        } catch (NullPointerException npe)
        {

        }

        // Columns and target view ids pair up by index: _id goes to R.id.am and title to R.id.an,
        // so row content is not shown in the list.
        String[] columns = new String[] {
                "_id",
                "title",
        };
        int[] to = new int[] {
                R.id.am,
                R.id.an,
        };

        SimpleCursorAdapter adapter;
        // SimpleCursorAdapter needs an _id column in the cursor; flags 0 turns off the adapter's
        // automatic requery.
        adapter = new SimpleCursorAdapter(this,  R.layout.q, cursor, columns, to,0);

        adapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Cursor c, int columnIndex) {

                // Column index 0 is the id, printed zero-padded to two digits, so 7 shows as 07
                // while 123 stays 123. Returning false for other columns lets the adapter bind
                // them as plain text.
                if (columnIndex == 0) {
                    TextView tv = (TextView) view;
                    tv.setText(String.format("%02d", Integer.parseInt(c.getString(columnIndex))));
                    return true;
                }
                return false;
            }
        });

        // With no rows the adapter is never attached, and the empty-state text is shown in its
        // place.
        if (adapter.getCount() !=0) {
            //sets the adapter for listview
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        else
        {
            TextView textView = findViewById(R.id.p);
            //display new instructions string to the text view
            textView.setText("You have not added any new song." +
                    " To add a new song, go to 'Compose song' where you will type" +
                    " in the title and content of your own song... :)!");
        }

        // A tap opens the song in NewLyrics with the same three extras that open() sends.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                //get text from selected items at different positions
                if (cursor.moveToPosition(position)) {
                    Intent intent = new Intent(NewSongs.this, NewLyrics.class);
                    String id = Integer.toString(cursor.getInt(0));
                    String title = cursor.getString(1);
                    String content = cursor.getString(2);

                    intent.putExtra("_id", id);
                    intent.putExtra("title", title);
                    intent.putExtra("content", content);
                    startActivity(intent);
                }
            }
        });
        db.close();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // Only the song list gets this menu. The header shows the song id when the cursor can
        // reach the pressed row, and the menu is inflated either way.
        if (v.getId() == R.id.x) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)
                    menuInfo;
            if (info != null) {
                if (cursor != null) {
                    if (cursor.moveToPosition(info.position)) {
                        menu.setHeaderTitle("Song " +
                                Integer.toString(cursor.getInt(0)));
                    }
                }
            }
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.b, menu);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cursor != null) cursor.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home item finishes the activity; the item is still passed to the superclass
        // afterwards.
        if (id == android.R.id.home)
        {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the list is rebuilt from a fresh query each
        // time the screen comes to the front, for example on return from EditSong.
        refreshData();
    }

    /**
     * Repeats onCreate's query and adapter setup against a readable database, closes the previous
     * cursor and points the shared field at the new result, so later handlers read the refreshed
     * rows. It does nothing until onCreate has set the helper and the list view, and any exception
     * is ignored.
     */
    private void refreshData() {
        if (databaseHelper != null && listView != null) {
            try {
                SQLiteDatabase db = databaseHelper.getReadableDatabase();
                if (cursor != null) cursor.close();
                cursor = db.rawQuery("SELECT * FROM AddSongs", null);

                String[] columns = new String[]{
                        "_id",
                        "title",
                };
                int[] to = new int[]{
                        R.id.am,
                        R.id.an,
                };
                SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.q, cursor, columns, to, 0);
                adapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
                    @Override
                    public boolean setViewValue(View view, Cursor c, int columnIndex) {
                        if (columnIndex == 0) {
                            TextView tv = (TextView) view;
                            tv.setText(String.format("%02d", Integer.parseInt(c.getString(columnIndex))));
                            return true;
                        }
                        return false;
                    }
                });
                // Unlike onCreate, this checks that the empty-state view exists before writing to
                // it.
                if (adapter.getCount() != 0) {
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    TextView textView = findViewById(R.id.p);
                    if (textView != null) {
                        textView.setText("You have not added any new song. To add a new song, go to 'Compose song' where you will type in the title and content of your own song... :)!");
                    }
                }
                db.close();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Same lookup as editSong but starts NewLyrics; an unreachable position does nothing.
     */
    public void open(int position) {
        if (cursor != null) {
            if (cursor.moveToPosition(position)) {
                Intent intent = new Intent(NewSongs.this, NewLyrics.class);
                String id = Integer.toString(cursor.getInt(0));
                String title = cursor.getString(1);
                String content = cursor.getString(2);
                intent.putExtra("_id", id);
                intent.putExtra("title", title);
                intent.putExtra("content", content);
                startActivity(intent);
            }
        }
    }

    /**
     * Shares the row as plain text through the system chooser: the title becomes the subject, and
     * the content followed by a promotional line becomes the body.
     */
    public void shareOption(int position) {
        if (cursor != null) {
            if (cursor.moveToPosition(position)) {
                String title = cursor.getString(1);
                String content = cursor.getString(2);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, title);
                share.putExtra(Intent.EXTRA_TEXT, content + " \n" +
                        "Get the app here for more hymn lyrics: https://play.google.com/store/apps/details?id=com.example.hymnbook");
                startActivity(Intent.createChooser(share, "Share Via"));
            }
        }
    }
}
