/*
 * Opens the Room database MyDatabase on a file named log.db and writes a LogTable row with raw
 * SQL, then closes it. It reopens the same file to check that the row kept its generated Id and
 * values, and that clearAllTables leaves the table empty.
 */
package com.torletor.core_android_framework.DataStorage.RoomDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyDatabaseTest {
    @Test
    public void opensWithTheLogTable() {
        // allowMainThreadQueries is needed because Robolectric runs the test on the main thread,
        // where Room otherwise rejects queries.
        MyDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class, "log.db")
                .allowMainThreadQueries().build();
        // Room's builder returns the generated MyDatabase_Impl subclass.
        assertTrue(db instanceof MyDatabase_Impl);
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // Id is left out of the insert, so the first row receives 1 from the table's key, as the
        // read-back check expects.
        sql.execSQL("INSERT INTO LogTable (RequestName, RequestResponse, Type) VALUES (?, ?, ?)", new Object[] {"auth", "{}", 1});
        db.close();

        // Reopening by the same name reads the same file, so the row is found only if it was
        // stored there.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class, "log.db")
                .allowMainThreadQueries().build();
        try (Cursor row = db.query("SELECT Id, RequestName, Type FROM LogTable", null)) {
            assertTrue(row.moveToFirst());
            assertEquals(1, row.getInt(0));
            assertEquals("auth", row.getString(1));
            assertEquals(1, row.getInt(2));
        }
        db.clearAllTables();
        try (Cursor rows = db.query("SELECT COUNT(*) FROM LogTable", null)) {
            rows.moveToFirst();
            assertEquals(0, rows.getInt(0));
        }
        db.close();
    }
}
