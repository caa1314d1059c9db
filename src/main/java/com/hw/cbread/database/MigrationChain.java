/*
 * Base of a linked list of migration steps. Each node holds a next step and, by default, only
 * forwards onCreate and onUpgrade to it. Subclasses supply a version number and a migrate body,
 * and a null next ends the forwarding.
 */
package com.hw.cbread.database;

import android.database.sqlite.SQLiteDatabase;

public abstract class MigrationChain implements MigrationStep {
  protected MigrationStep next;


  public void setNext(MigrationStep nextHelper){
    this.next = nextHelper;
  }

  @Override
  public void onCreate(SQLiteDatabase sqLiteDatabase) {
    if (next != null) {
      next.onCreate(sqLiteDatabase);
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    if (next != null) {
      next.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    }
  }

  protected abstract int getVersion();

  protected abstract void migrate(SQLiteDatabase db);
}
