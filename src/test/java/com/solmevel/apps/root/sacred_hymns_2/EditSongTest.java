/*
 * Opens the edit screen for hymn 2 with its stored title and content as extras and checks that
 * both fields are prefilled with them. A blank title or empty content is refused with an error on
 * that field, and the screen stays open. Valid input is written to the database, confirmed with a
 * toast, and closes the screen.
 */
package com.solmevel.apps.root.sacred_hymns_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.solmevel.apps.root.sacred_hymns_2.database.SecureDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Editing a shipped hymn: prefilled fields, required fields, the saved row. */
@RunWith(RobolectricTestRunner.class)
public class EditSongTest extends AppTest {

    @Test
    public void editsAHymnAndRefusesEmptyFields() {
        SecureDatabaseHelper helper = SecureDatabaseHelper.getInstance(context);
        // The id extra is zero-padded ("0002") while the helper reads row 2, so the screen must
        // treat the id as a number for the update to reach that row.
        Intent intent = new Intent(context, EditSong.class).putExtra("_id", "0002")
                .putExtra("title", helper.getSongTitle(2)).putExtra("content", helper.getSongContent(2));
        EditSong edit = Robolectric.buildActivity(EditSong.class, intent).setup().get();
        EditText title = edit.findViewById(R.id.an);
        EditText content = edit.findViewById(R.id.al);
        assertEquals("Quiet Waters", title.getText().toString());
        assertEquals(helper.getSongContent(2), content.getText().toString());

        // A title of only spaces counts as empty, so it is trimmed before the check.
        title.setText("   ");
        edit.findViewById(R.id.ae).performClick();
        assertEquals("Song title is required!", title.getError().toString());
        title.setText("Still Waters");
        content.setText("");
        edit.findViewById(R.id.ae).performClick();
        assertEquals("Song content is required!", content.getError().toString());
        // Neither refusal finishes the screen; only a successful save does.
        assertFalse(edit.isFinishing());

        content.setText("1\nNew words");
        edit.findViewById(R.id.ae).performClick();
        assertEquals("Song updated successfully!", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        // Both values are read back through the helper, which shows that the stored row changed
        // and not only the fields.
        assertEquals("Still Waters", helper.getSongTitle(2));
        assertEquals("1\nNew words", helper.getSongContent(2));
    }
}
