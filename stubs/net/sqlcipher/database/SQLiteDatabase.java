// Stand-in for SQLCipher's SQLiteDatabase: its native library loads only on Android devices, so
// this hands on to android.database.sqlite. It reads unencrypted files only.
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

public class SQLiteDatabase {

    public interface CursorFactory {
    }

    final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /** SQLCipher loads its native library here; the stand-in has nothing to load. */
    public static void loadLibs(Context context) {
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return db.rawQuery(sql, selectionArgs);
    }

    public void close() {
        db.close();
    }
}
