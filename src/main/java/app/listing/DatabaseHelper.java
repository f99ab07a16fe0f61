/*
 * Stores bookmark rows in a SQLite database named "ContactDB", version 1, in a single table named
 * web. onCreate builds the table. onUpgrade drops the table and rebuilds it, so any version bump
 * discards every saved row. saveBookmark opens the writable database, inserts or updates one row
 * matched by KEYTitle, then closes the database.
 */
package app.listing;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, "ContactDB", null, 1);
    }

    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE web (id INTEGER PRIMARY KEY AUTOINCREMENT, KEY_Item_id TEXT,category TEXT,KEYTitle TEXT,MainCat TEXT,is_completed BOOLEAN)");
    }

    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS web");
        onCreate(database);
    }

    /**
     * itemId goes into a TEXT column, and completed is stored as 1 or 0. Example: saving title
     * "Nephron" twice leaves one row, holding the second call's values. If several rows already
     * share a title, the update changes all of them.
     */
    public final void saveBookmark(int itemId, String category, String keyTitle, String mainCategory, boolean completed) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("KEY_Item_id", itemId);
        contentValues.put("category", category);
        contentValues.put("KEYTitle", keyTitle);
        contentValues.put("MainCat", mainCategory);
        contentValues.put("is_completed", completed ? 1 : 0);
        // Upsert keyed on KEYTitle: an existing title is updated, otherwise a row is inserted.
        Cursor cursor = writableDatabase.rawQuery("SELECT * FROM web WHERE KEYTitle = ?", new String[]{keyTitle});
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        if (exists) {
            writableDatabase.update("web", contentValues, "KEYTitle = ?", new String[]{keyTitle});
        } else {
            writableDatabase.insert("web", null, contentValues);
        }
        // The database is closed after every save, so each call reopens it through
        // getWritableDatabase.
        writableDatabase.close();
    }
}
