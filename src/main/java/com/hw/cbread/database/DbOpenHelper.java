package com.hw.cbread.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * This class only hands the create and upgrade callbacks on to the migration chain given to it, so
 * it holds no schema of its own.
 */
public class DbOpenHelper extends SQLiteOpenHelper {
  private MigrationStep migrationStep;

  public DbOpenHelper(Context context, MigrationStep helper) {
    // The number 7 is the schema version SQLiteOpenHelper stores. Its onUpgrade receives the
    // stored version as oldVersion and this number as newVersion.
    super(context, "cbbook.db", null, 7);
    migrationStep = helper;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    migrationStep.onCreate(db);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    migrationStep.onUpgrade(db, oldVersion, newVersion);
  }


  }
