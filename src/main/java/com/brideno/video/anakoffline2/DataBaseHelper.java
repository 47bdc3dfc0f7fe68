package com.brideno.video.anakoffline2;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's database ships in assets. It is copied to the app's database path on first start and
 * read from there.
 */
public class DataBaseHelper {

	private static final String DB_NAME = "anakoffline.db";
	private final Context myContext;
	private SQLiteDatabase myDataBase;

	public DataBaseHelper(Context context) {
		myContext = context;
	}

	/**
	 * Copies the database from assets, unless a copy is already there.
	 */
	public void createDataBase() throws IOException {
		File dbFile = myContext.getDatabasePath(DB_NAME);
		// An existing file is never replaced, so a newer database in assets is not copied over a
		// copy already present.
		if (dbFile.exists()) {
			return;
		}
		// On first start the databases folder may not exist yet, and FileOutputStream cannot
		// create it.
		dbFile.getParentFile().mkdirs();
		InputStream myInput = myContext.getAssets().open(DB_NAME);
		OutputStream myOutput = new FileOutputStream(dbFile);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myOutput.close();
		myInput.close();
	}

	public void openDataBase() throws SQLException {
		// Read-only, so createDataBase must run first; qrySelec before this call has no database
		// to query.
		myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

	public Cursor qrySelec(String sql) {
		return myDataBase.rawQuery(sql, null);
	}
}
