/*
 * Wraps one SQLite database file with a single user table of id, username and password, and
 * exposes static insert, batch insert, update and delete helpers. Each helper lazily gets a shared
 * writable database through getDatabase and runs its statement inside a transaction. Any exception
 * is logged through LogUtils instead of thrown, and failure is reported through the return value.
 * The helpers are synchronized static methods, so they lock on the class and run one at a time.
 */
package com.example.appframework.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.appframework.BaseApplication;
import com.example.appframework.util.LogUtils;

import java.util.Arrays;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {
    public static String TAG = "DBHelper";
    private static final String DB_NAME = "zy.db";
    private static final int DB_VERSION = 1;
    /**
     * Cached writable handle and helper, created on the first getDatabase call and reused for the
     * life of the process.
     */
    private static SQLiteDatabase database;
    private static DBHelper instance;
    private static  Context appContext;
    public static final String TABLE_USER_INFO="user_info_table";

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        appContext=context;
    }

    /**
     * Builds the helper from BaseApplication's context on first use, then opens the writable
     * database once. Opening may create the table through onCreate, or run onUpgrade when
     * DB_VERSION is raised.
     */
    public static SQLiteDatabase getDatabase() {
        if (instance == null){
            instance = new DBHelper(BaseApplication.getAppContext());
        }
        if(database==null){
            database = instance.getWritableDatabase();
        }
        return database;
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createTable(sqLiteDatabase);
    }


    public void createTable(SQLiteDatabase sqLiteDatabase) {

        // Column order matters: readers fetch username at index 1 and password at index 2. IF NOT
        // EXISTS lets onUpgrade call this again without failing on an existing table.
        sqLiteDatabase.execSQL("create table  IF NOT EXISTS "+TABLE_USER_INFO+"(id integer primary key AUTOINCREMENT ,"
                +"username varchar2(60),password varchar2(60)) ");

    }



    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // On a version bump only the create statement reruns, so an existing table keeps its old
        // columns and rows.
        if(newVersion > oldVersion){
            createTable(sqLiteDatabase);
        }
    }

    //批量插入
    public synchronized static long batchInsertData(String tbName, List<ContentValues> contentValues) {
        // Returns -1 if nothing ran or an exception was thrown, otherwise the count of rows whose
        // insert did not return -1. For example, three values with one rejected row give 2.
        long ret = -1;
        try {
            if (getDatabase() != null) {
                getDatabase().beginTransaction();
                ret = 0;
                for (ContentValues value : contentValues) {
                    if (getDatabase().insert(tbName, null, value) != -1) {
                        ret++;
                    }
                }
                getDatabase().setTransactionSuccessful();
                getDatabase().endTransaction();
            }
        } catch (Exception e) {
            LogUtils.logError( "Error", "InsertData Error,TableName=[ " + tbName + " ],ContentValues=[" + contentValues.toString() + "]," +
                    "\r\n" + e.toString());
        }
        return ret;
    }

    /**
     * Returns the number of rows changed, or -1 when the database is unavailable or the update
     * throws; the inner finally ends the transaction in either case.
     */
    public synchronized static long updateData(String tbName,ContentValues contentValues, String whereClause,String []args) {
        long ret = -1;
        try {
            if (getDatabase() != null) {
                getDatabase().beginTransaction();
                try {
                    ret = getDatabase().update(tbName,contentValues ,whereClause,args);
                    getDatabase().setTransactionSuccessful();
                } finally {
                    getDatabase().endTransaction();
                }
            }
        } catch (Exception e) {
            LogUtils.logError( "Error", "UPdateData Error,TableName=[ " + tbName + " ],ContentValues=[" + contentValues.toString() + "]," +
                    "WhereClause=["+whereClause+"],WhereArgs=["+Arrays.toString(args)+"]," +
                    "\r\n" + e.toString());
        }
        return ret;
    }
    //插入数据
    public synchronized static long insertData(String tbName, ContentValues value) {
        // Returns the new row id from SQLiteDatabase.insert, or -1 when the insert fails or an
        // exception is logged.
        long ret = -1;
        try {
            if (getDatabase() != null) {
                getDatabase().beginTransaction();
                ret = getDatabase().insert(tbName, null, value);
                getDatabase().setTransactionSuccessful();
                getDatabase().endTransaction();
            }
        } catch (Exception e) {
            LogUtils.logError( "Error", "InsertData Error,TableName=[ " + tbName + " ],ContentValues=[" + value.toString() + "]," +
                    "\r\n" + e.toString());
        }
        return ret;
    }

    /**
     * 删除数据
     *
     * @param tbName 表名
     */
    public synchronized static void deleteData(String tbName, String whereClause,String[] args) {
        // Reports no result; a failure is only logged, so callers cannot tell whether rows were
        // removed.
        try {
            if (getDatabase() != null) {
                getDatabase().beginTransaction();
                try {
                    getDatabase().delete(tbName, whereClause, args);
                    getDatabase().setTransactionSuccessful();
                } finally {
                    getDatabase().endTransaction();
                }
            }
        } catch (Exception e) {
            LogUtils.logError( "Error", "DeleteData Error,TableName=[ " + tbName + " ],whereClause=[" + whereClause + "],whereArgs=[" + args + "]," +
                    "\r\n" + e.toString());
        }
    }
}
