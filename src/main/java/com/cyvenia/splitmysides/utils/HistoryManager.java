/*
 * Stores history items in the SQLite table data_list through a DatabaseHelper, behind a lazily
 * created singleton. insert stamps the item with the current time before writing. deleteByHashId
 * and existsByHashId work by hashid, and queryAll lists rows newest first. The constructor opens a
 * readable database at once, and the query methods reopen it through the helper before use.
 */
package com.cyvenia.splitmysides.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyvenia.splitmysides.MyApplication;
import com.cyvenia.splitmysides.model.AdItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HistoryManager {

    private static HistoryManager instance = null;
    private DatabaseHelper dbHelper = null;
    private SQLiteDatabase database = null;

    private HistoryManager() {
        dbHelper = new DatabaseHelper(MyApplication.getAppContext());
        database = dbHelper.getReadableDatabase();
    }

    /**
     * The first call builds the instance and opens the database on the calling thread; later calls
     * return the same object.
     */
    public static HistoryManager getInstance() {
        if (instance == null) {
            synchronized (HistoryManager.class) {
                if (instance == null) {
                    instance = new HistoryManager();
                }
            }
        }
        return instance;
    }

    public long insert(AdItem adItem) {
        long now = System.currentTimeMillis();
        // The passed item is changed in place, so the caller sees the same unixtime and updatetime
        // that were stored. The date text uses the default locale and time zone.
        adItem.unixtime = now;
        adItem.updatetime = new SimpleDateFormat("yyy-MM-dd HH:mm:ss").format(new Date(now));
        // 创建数据库的连接
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // Null strings are stored as "", so queryAll returns "" rather than null for these fields.
        cv.put("hashid", adItem.hashId == null ? "" : adItem.hashId);
        cv.put("content", adItem.content == null ? "" : adItem.content);
        cv.put("unixtime", adItem.unixtime);
        cv.put("update_time", adItem.updatetime);
        cv.put("url", adItem.url == null ? "" : adItem.url);
        // Returns the new row id, or -1 if the insert failed. No check for an existing hashid is
        // made here, so callers wanting uniqueness call existsByHashId first.
        long id = db.insert("data_list", null, cv);
        return id;
    }

    // 根据唯一id，删除记录
    public void deleteByHashId(String hashid) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Removes every row with this hashid; no match leaves the table unchanged.
        db.delete("data_list", "hashid=?", new String[] {
            hashid
        });
    }

    // 查询所有数据
    public synchronized ArrayList<AdItem> queryAll() {
        ArrayList<AdItem> resultList = new ArrayList<AdItem>();
        database = dbHelper.getReadableDatabase();

        // Orders by unixtime descending, so the newest insert comes first; items stamped in the
        // same millisecond have no set order.
        Cursor cursor = database.query("data_list", null, null, null, null, null, "unixtime desc");
        while (cursor.moveToNext()) {
            String hashid = cursor.getString(cursor.getColumnIndex("hashid"));
            String content = cursor.getString(cursor.getColumnIndex("content"));
            long unixtime = cursor.getLong(cursor.getColumnIndex("unixtime"));
            String updateTime = cursor.getString(cursor.getColumnIndex("update_time"));
            String url = cursor.getString(cursor.getColumnIndex("url"));
            AdItem item = new AdItem();
            item.hashId = hashid;
            item.content = content;
            item.unixtime = unixtime;
            item.updatetime = updateTime;
            item.url = url;
            resultList.add(item);
        }
        cursor.close();

        return resultList;
    }


    public boolean existsByHashId(String hashId) {
        database = dbHelper.getReadableDatabase();
        Cursor cursor =
                database.query("data_list", new String[] {
                    "_id"
                }, "hashid=?", new String[] {
                    hashId
                }, null, null, null);
        // The first row found means a match, so the cursor is closed and true returned without
        // reading further.
        while (cursor.moveToNext()) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

}
