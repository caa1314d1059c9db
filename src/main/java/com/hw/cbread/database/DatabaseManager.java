/*
 * Process-wide access point to the cbbook.db SQLite database that reference-counts one shared
 * connection. getInstance builds the single instance with a DbOpenHelper whose migration chain
 * starts at ComicTablesMigration; the helper runs that chain when the database is created or
 * upgraded. Each write method opens the database, runs one statement inside a transaction, then
 * closes it again, while rawQuery leaves closing to its caller. Calls to openDatabase and
 * closeDatabase must be paired, because the connection is closed only when the count drops back to
 * zero.
 */
package com.hw.cbread.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager {
  private DbOpenHelper helper;
  /**
   * Counts openDatabase calls not yet matched by closeDatabase; 0 means no caller holds the
   * connection.
   */
  private AtomicInteger openCount = new AtomicInteger();
  private SQLiteDatabase database;
  private static DatabaseManager instance;

  private DatabaseManager(Context context, MigrationStep migrationStep) {
    helper = new DbOpenHelper(context.getApplicationContext(),migrationStep);
    // The database is opened eagerly without touching openCount, so creation or migration happens
    // here, on the first getInstance.
    database = helper.getWritableDatabase();
  }

  public static DatabaseManager getInstance(Context ctx){
    if (instance == null){
      synchronized (DatabaseManager.class) {
        if (instance == null) {
          // Only the first call's context is used; later calls return the same instance whatever
          // context they pass.
          MigrationChain migrationStep = new ComicTablesMigration();
          instance = new DatabaseManager(ctx, migrationStep);
        }
      }
    }
    return instance;
  }

  public synchronized SQLiteDatabase openDatabase(){
    // Only the step from 0 to 1 fetches the database again, which reopens it after closeDatabase
    // closed it; nested calls reuse the same object.
    if (openCount.incrementAndGet() == 1) {
      database = helper.getWritableDatabase();
    }
    return database;
  }

  public synchronized void closeDatabase(){
    if (openCount.decrementAndGet() == 0){
      // For example, two opens and one close leave the count at 1 with the connection open; the
      // second close closes it.
      database.close();
    }
  }


  /**
   * 添加一条记录，返回添加在数据库中的id SQLiteConstraintException  表示主键冲突
   * @param values 添加的数据
   * @return long
   */
  public Long insert(String table, ContentValues values) {
    SQLiteDatabase db = openDatabase();
    // The method returns -1 on any failure. Without setTransactionSuccessful, endTransaction rolls
    // the transaction back.
    long result = -1;
    db.beginTransaction();
    try {
      /** insert内部是根据传入value的count来构造insert语句，这样null字段就不会构造到sql中去执行 */
      result = db.insert(table, null, values);
      db.setTransactionSuccessful();
    } catch (SQLiteConstraintException e){
      //主键冲突
    } catch (Exception e){
      //do nothing
    } finally{
      db.endTransaction();
      closeDatabase();
    }
    return result;
  }

  /**
   * 如果主键冲突，先删除已有的在添加
   */
  public Long replace(String table, ContentValues values) {
    SQLiteDatabase db = openDatabase();
    long result = -1;
    db.beginTransaction();
    try {
      // db.replace uses SQLite's REPLACE conflict handling, so it deletes the row that shares the
      // key before inserting.
      result = db.replace(table, null, values);
      db.setTransactionSuccessful();
    } catch (SQLiteConstraintException e){
      //主键冲突
    } catch (Exception e){
      //do nothing
    } finally{
      db.endTransaction();
      closeDatabase();
    }
    return result;
  }

  public int delete(String table, String where, String[] whereArgs){
    SQLiteDatabase db = openDatabase();
    int result = 0;
    db.beginTransaction();
    try{
      // Unlike insert, exceptions propagate to the caller after the finally block rolls back and
      // releases the open count.
      result = db.delete(table, where, whereArgs);
      db.setTransactionSuccessful();
    }finally {
      db.endTransaction();
      closeDatabase();
    }
    return result;
  }


  /**
   *
   * @return > 0 更新成功 0 没更新成功
   */
  public int update(String table, ContentValues values, String where, String[] whereArgs){
    SQLiteDatabase db = openDatabase();
    int result = 0;
    db.beginTransaction();
    try{
      result = db.update(table, values, where, whereArgs);
      db.setTransactionSuccessful();
    }finally {
      db.endTransaction();
      closeDatabase();
    }
    return result;
  }


  /**
   * 调用方用完后需关闭游标并调用 closeDatabase
   */
  public Cursor rawQuery(String sql, String[] selectionArgs) {
    SQLiteDatabase db = openDatabase();
    return db.rawQuery(sql, selectionArgs);
  }

  /**
   * 物理删除所有数据库数据
   */
  public synchronized void clearAllTables() {
    // The four DELETEs run without a transaction, so if a later one fails, the tables emptied
    // before it stay empty.
    SQLiteDatabase db = openDatabase();
    try {
      db.execSQL("DELETE FROM BookShelf");
      db.execSQL("DELETE FROM BookMarks");
      db.execSQL("DELETE FROM TextBookHistory");
      db.execSQL("DELETE FROM ChapterList");
    } finally {
      closeDatabase();
    }
  }
}
