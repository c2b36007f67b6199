/*
 * Checks that DatabaseHelper brings a hand-built version 16 database file up to version 17 without
 * losing rows: the weight row keeps its value, status keeps its one row and gains queryable
 * ma_interval and MA_LINE columns, and an empty food_category table exists.
 */
package com.appspot.nagasaki.yuichi.dietviewer;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	@Test
	public void version16FileIsUpgradedTo17WithItsRowsKept() {
		Context context = RuntimeEnvironment.getApplication();
		// openOrCreateDatabase does not create missing folders, so the database directory is made
		// first.
		context.getDatabasePath(DatabaseHelper.DATABASE_NAME).getParentFile().mkdirs();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DatabaseHelper.DATABASE_NAME), null);
		old.execSQL("create table status (_id integer primary key autoincrement, level text not null)");
		old.execSQL("create table weight (_id integer primary key autoincrement, date text not null, weight real not null)");
		old.execSQL("insert into status (level) values ('LEVEL_1')");
		old.execSQL("insert into weight (date, weight) values ('20260101', 65.5)");
		// With the file marked 16, SQLiteOpenHelper runs the upgrade when getWritableDatabase
		// opens it below.
		old.setVersion(16);
		old.close();

		SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
		assertEquals(17, db.getVersion());
		Cursor weight = db.rawQuery("select weight from weight where date = ?", new String[] {"20260101"});
		weight.moveToFirst();
		assertEquals(65.5, weight.getDouble(0), 0);
		weight.close();
		// The query throws if either new column is missing, and the count shows the old row
		// survived.
		Cursor status = db.rawQuery("select level, ma_interval, MA_LINE from status", null);
		assertEquals(1, status.getCount());
		status.close();
		Cursor category = db.rawQuery("select kind, name from food_category", null);
		assertEquals(0, category.getCount());
		category.close();
		db.close();
	}
}
