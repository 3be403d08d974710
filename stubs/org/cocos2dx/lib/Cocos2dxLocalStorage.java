/*
 * Stand-in for the Cocos2d-x local storage (org.cocos2dx.lib), through which the script side reads
 * what the Java side stores: a key/value table in the named SQLite database.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Cocos2dxLocalStorage {
    private static SQLiteDatabase database;
    private static String table;

    /**
     * Cocos2d-x's init returns false without a context; here it returns nothing and throws before
     * onCreate.
     */
    public static void init(String dbName, String tableName) {
        table = tableName;
        database = Cocos2dxActivity.getContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (key TEXT PRIMARY KEY, value TEXT)");
    }

    public static void setItem(String key, String value) {
        database.execSQL("REPLACE INTO " + table + " (key, value) VALUES (?, ?)", new Object[] {key, value});
    }

    public static String getItem(String key) {
        try (Cursor cursor = database.rawQuery("SELECT value FROM " + table + " WHERE key = ?", new String[] {key})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
