package com.game.vqs456.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.vqs456.beans.GameBean;
import com.game.vqs456.download.DownloadTask;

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
        sh.clear(db);
        sh.add(db, "alpha");
        Thread.sleep(5);
        sh.add(db, "it's");
        Thread.sleep(5);
        sh.add(db, "alpha");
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
        GameBean game = new GameBean(7, "{\"game_id\":7,\"game_name\":\"G7\",\"down_url\":\"http://h/7.apk\","
                + "\"game_style\":{\"id\":1,\"name\":\"s\"}}", 1);
        dla.add(game);
        GameBean read = dla.getData(7);
        assertEquals("G7", read.game_name);
        assertEquals(1, read.info.getStatus());

        DownloadTask done = new DownloadTask("G7", "http://h/7.apk", 4);
        dla.update(7, done);
        assertEquals(4, dla.getData(7).info.getStatus());
        dla.update(8, done);
        assertNull(dla.getData(8));

        dla.delete(7);
        assertTrue(dla.getData().isEmpty());
        dla.add(game);
        dla.clear();
        assertTrue(dla.getData().isEmpty());
    }
}
