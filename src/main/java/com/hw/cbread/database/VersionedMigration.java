/*
 * Adds version gating to the chain. Each step runs its next step before its own migrate, so
 * versions run oldest first along the chain.
 */
package com.hw.cbread.database;

import android.database.sqlite.SQLiteDatabase;

public abstract class VersionedMigration extends MigrationChain {
	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		super.onCreate(sqLiteDatabase);
		migrate(sqLiteDatabase);
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
		super.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
		// For example, oldVersion 3 skips steps 1 and 2 and runs steps 3, 4 and 5.
		if (oldVersion <= getVersion()){
			migrate(sqLiteDatabase);
		}
	}
}
