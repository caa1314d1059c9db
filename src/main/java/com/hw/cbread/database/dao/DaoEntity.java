/*
 * Row-mapping contract: getValues supplies column values for writes, and setValueFromCursor fills
 * the object from the cursor's current row.
 */
package com.hw.cbread.database.dao;

import android.content.ContentValues;
import android.database.Cursor;

public interface DaoEntity {
  ContentValues getValues();

  void setValueFromCursor(Cursor c);
}
