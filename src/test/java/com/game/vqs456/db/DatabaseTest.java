/*
 * Robolectric tests of the search-history operator and the download-table operator against the app
 * database. Each test clears its table first, so rows from other runs cannot change the expected
 * results. They check that a repeated term is kept once with the newest first, and that a stored
 * game bean comes back whole and follows status updates. A third test checks that one batch update
 * applies each value set to its own row by id.
 */
package com.game.vqs456.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.game.vqs456.beans.GameBean;
import com.game.vqs456.download.DownloadTask;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The two tables through their operators, as the download and search screens use them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void searchHistoryKeepsEachTermOnceNewestFirst() throws Exception {
        Database db = Database.get();
        db.open();
        OperatorSH sh = OperatorSH.get();
        // Clearing first makes the expected list depend only on this test's adds.
        sh.clear(db);
        sh.add(db, "alpha");
        // The sleeps keep the adds apart in time. The apostrophe term checks that add, delete and
        // read all cope with a quote character in the text.
        Thread.sleep(5);
        sh.add(db, "it's");
        Thread.sleep(5);
        sh.add(db, "alpha");
        // After alpha is added again there is still one alpha entry, and it comes first.
        assertEquals(Arrays.asList("alpha", "it's"), sh.getData(db));
        sh.delete(db, "alpha");
        assertEquals(Arrays.asList("it's"), sh.getData(db));
        sh.clear(db);
        assertTrue(sh.getData(db).isEmpty());
    }

    @Test
    public void downloadsAreStoredUpdatedAndDeleted() {
        OperatorDLA dla = OperatorDLA.get();
        dla.clear();
        // The arguments are an id, the bean's JSON and a status; the status 1 given here is read
        // back below through info.getStatus.
        GameBean game = new GameBean(7, "{\"game_id\":7,\"game_name\":\"G7\",\"down_url\":\"http://h/7.apk\","
                + "\"game_style\":{\"id\":1,\"name\":\"s\"}}", 1);
        dla.add(game);
        GameBean read = dla.getData(7);
        assertEquals("G7", read.game_name);
        assertEquals("s", read.game_style.name); // the whole bean is stored
        assertNull(read.getDiscount(4)); // no discount given: none shown
        // A bean parsed straight from JSON with no discount field must also give null.
        assertNull(new Gson().fromJson("{\"game_name\":\"G7\"}", GameBean.class).getDiscount(4)); // nor in a list from the server
        assertEquals(1, read.info.getStatus());

        DownloadTask done = new DownloadTask("G7", "http://h/7.apk", 4);
        dla.update(7, done);
        assertEquals(4, dla.getData(7).info.getStatus());
        // Updating an id that has no row must not create one.
        dla.update(8, done);
        assertNull(dla.getData(8));

        dla.delete(7);
        assertTrue(dla.getData().isEmpty());
        dla.add(game);
        dla.clear();
        assertTrue(dla.getData().isEmpty());
    }

    @Test
    public void aBatchUpdateWritesEachItemToItsOwnRow() {
        OperatorDLA dla = OperatorDLA.get();
        dla.clear();
        for (int id : new int[]{7, 8})
            dla.add(new GameBean(id, "{\"game_id\":" + id + ",\"down_url\":\"u\",\"game_style\":{}}", 1));
        ContentValues paused = new ContentValues(), done = new ContentValues();
        paused.put("download_status", 2);
        done.put("download_status", 4);
        // Each selection argument pairs with the value set at the same index, so 7 becomes status
        // 2 and 8 becomes status 4.
        assertTrue(Database.get().updateData("下载表", "game_id = ?", new String[]{"7", "8"}, Arrays.asList(paused, done)));
        assertEquals(2, dla.getData(7).info.getStatus());
        assertEquals(4, dla.getData(8).info.getStatus());
        dla.clear();
    }
}
