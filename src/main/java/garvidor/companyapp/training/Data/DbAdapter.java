/*
 * Wraps an SQLiteOpenHelper that creates both tables on first use. open stores the writable
 * database in db, the query methods read or delete through it, and close closes the helper and
 * that database with it. Basket rows come back in insertion order; file rows are filtered by
 * course, type and user.
 */
package garvidor.companyapp.training.Data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_BascketList_Offline;

/**
 * The app's local database: the basket and the course files saved on the device. Call open()
 * before a query and close() after it.
 */
public class DbAdapter {
    public static final String DATABASE_NAME = "training.db";
    /**
     * onUpgrade is empty, so raising this number would leave the existing tables unchanged.
     */
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_BASCKETLIST = "bascketlist";
    public static final String TABLE_FILES = "files";

    private final DatabaseHelper helper;
    /**
     * Null until open() runs, and every query goes through it.
     */
    private SQLiteDatabase db;

    public DbAdapter(Context context) {
        helper = new DatabaseHelper(context);
    }

    public DbAdapter open() {
        db = helper.getWritableDatabase();
        return this;
    }

    public void close() {
        helper.close();
    }

    public List<Obj_BascketList_Offline> SELECT_ITEM_BASCKETLIST() {
        List<Obj_BascketList_Offline> list = new ArrayList<>();
        // The column order must match the constructor's arguments; price is read with getLong.
        try (Cursor cursor = db.rawQuery("SELECT uuid, title, price, count, attributes, status FROM " + TABLE_BASCKETLIST + " ORDER BY _id", null)) {
            while (cursor.moveToNext()) {
                list.add(new Obj_BascketList_Offline(cursor.getString(0), cursor.getString(1), cursor.getLong(2),
                        cursor.getInt(3), cursor.getString(4), cursor.getInt(5)));
            }
        }
        return list;
    }

    public void DELETE_BYPRODUCT_UUID_BASCKETLIST(String productUuid) {
        // Removes every basket row with this uuid, so duplicate entries of one product all go.
        db.delete(TABLE_BASCKETLIST, "uuid = ?", new String[]{productUuid});
    }

    /**
     * The files of one course and type that the given user saved.
     */
    public List<Obj_File> SELECT_LISTFile_Type(String courseId, int courseType, String userUuid) {
        List<Obj_File> list = new ArrayList<>();
        // The arguments are bound as text. Because the type column has INTEGER affinity, SQLite
        // converts "2" to 2 before comparing.
        try (Cursor cursor = db.query(TABLE_FILES, new String[]{"uuid", "title", "type", "path", "course_id"},
                "course_id = ? AND type = ? AND user_uuid = ?",
                new String[]{String.valueOf(courseId), String.valueOf(courseType), String.valueOf(userUuid)},
                null, null, "_id")) {
            while (cursor.moveToNext()) {
                list.add(new Obj_File(cursor.getString(0), cursor.getString(1), cursor.getInt(2),
                        cursor.getString(3), cursor.getString(4)));
            }
        }
        return list;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // status defaults to 1 when an insert leaves it out.
            db.execSQL("CREATE TABLE " + TABLE_BASCKETLIST + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, title TEXT,"
                    + " price INTEGER, count INTEGER, attributes TEXT, status INTEGER DEFAULT 1)");
            db.execSQL("CREATE TABLE " + TABLE_FILES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, title TEXT,"
                    + " type INTEGER, path TEXT, course_id TEXT, user_uuid TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
