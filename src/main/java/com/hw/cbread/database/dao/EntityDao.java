/*
 * Generic table access that maps DaoEntity objects to one table through DatabaseManager's
 * singleton. Writes pass the entity's getValues to the matching manager method. Reads run a SQL
 * query and build one entity per row by reflection. The entity class is read from the generic
 * superclass, so reads need a subclass that fixes T to a concrete class with an accessible
 * no-argument constructor.
 */
package com.hw.cbread.database.dao;

import android.content.Context;
import android.database.Cursor;

import com.hw.cbread.database.DatabaseManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class EntityDao <T extends DaoEntity>{
    private String tableName;
    protected Context context;

    public EntityDao(String tableName, Context context) {
        this.tableName = tableName;
        // Storing the application context means the DAO does not keep the caller's possibly
        // shorter-lived context alive.
        this.context = context.getApplicationContext();
    }

    public Long insert(T en){
        return DatabaseManager.getInstance(context).insert(tableName, en.getValues());
    }

    public Long replace(T en){
        return DatabaseManager.getInstance(context).replace(tableName, en.getValues());

    }
    public int update(T en, String whereClause, String[] whereArgs){
        return DatabaseManager.getInstance(context).update(tableName, en.getValues(), whereClause, whereArgs);
    }

    public int delete(String where, String[] whereArgs){
        return DatabaseManager.getInstance(context).delete(tableName, where, whereArgs);
    }

    public T rawQuery(String sql, String[] selectionArgs){
        Cursor c = null;
        try {
            c = DatabaseManager.getInstance(context).rawQuery(sql, selectionArgs);
            // Only the first row is mapped. With no rows, or on any exception, including a
            // reflection failure, the method returns null.
            if (c.moveToNext()) {
                T en = getEntityClass().newInstance();
                en.setValueFromCursor(c);
                return en;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
            // Balances the open made inside DatabaseManager.rawQuery, and runs after the cursor is
            // closed.
            DatabaseManager.getInstance(context).closeDatabase();
        }
        return null;
    }

    public  ArrayList<T> getList(String sql, String[] selectionArgs){
        Cursor c = null;
        ArrayList<T> list = null;
        try {
            c = DatabaseManager.getInstance(context).rawQuery(sql, selectionArgs);
            // An exception during iteration is caught and the rows read so far are returned; the
            // list is null only when the query itself fails.
            list = new ArrayList<T>();
            while (c.moveToNext()) {
                T item = getEntityClass().newInstance();
                item.setValueFromCursor(c);
                list.add(item);
            }
        } catch (Exception e) {
              e.printStackTrace();
        } finally {
            if (c != null)
            	c.close();
            DatabaseManager.getInstance(context).closeDatabase();
        }
        return list;
    }

    private Class<T> getEntityClass() {
        // For a subclass declared with a concrete type argument, this is a ParameterizedType whose
        // first argument is T's class. On a plain EntityDao it is Object, so the cast throws
        // ClassCastException, which rawQuery and getList catch.
        Type type = getClass().getGenericSuperclass();
        @SuppressWarnings("unchecked")
        Class<T> clz =  (Class<T>)((ParameterizedType)type).getActualTypeArguments()[0];
        return clz;
    }
}
