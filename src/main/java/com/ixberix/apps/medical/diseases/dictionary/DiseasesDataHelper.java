/*
 * Opens one shared SQLite database, built from the diseases.sql asset, and answers read-only
 * queries for the sorted disease names, a disease's sections and its source URL. The schema is
 * created lazily: the first getReadableDatabase call in any query method runs onCreate, which
 * executes every statement in the asset.
 */
package com.ixberix.apps.medical.diseases.dictionary;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class DiseasesDataHelper extends SQLiteOpenHelper {
	/**
	 * One helper per process; getInstance stores the application context, so the singleton does
	 * not hold on to the calling activity.
	 */
	private static DiseasesDataHelper	instance	= null;
	private final Context				context;

	private DiseasesDataHelper(Context context) {
		super(context, "diseases.db", null, 1);
		this.context = context;
	}

	public static synchronized DiseasesDataHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DiseasesDataHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The asset holds the schema and the data; each statement ends with ';' at the end of a line.
		try (Scanner statements = new Scanner(context.getAssets().open("diseases.sql"), "UTF-8")) {
			// A semicolon ends a statement only when followed by optional whitespace and a
			// newline, so a semicolon inside a line, for example in body text, does not split it;
			// blank lines after a statement are consumed too.
			statements.useDelimiter(";\\s*\n");
			while (statements.hasNext()) {
				db.execSQL(statements.next());
			}
		} catch (IOException e) {
			// A missing or unreadable asset is rethrown unchecked, so opening the database fails
			// instead of leaving it without tables.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public List<String> getDiseaseNames() {
		List<String> names = new ArrayList<String>();
		Cursor c = getReadableDatabase().rawQuery("SELECT name FROM diseases ORDER BY name", null);
		while (c.moveToNext()) {
			names.add(c.getString(0));
		}
		c.close();
		return names;
	}

	public String[][] getDiseaseDetails(String name) {
		Cursor c = getReadableDatabase().rawQuery(
				"SELECT heading, body FROM sections WHERE disease = ? ORDER BY rowid", new String[] { name });
		// Row 0 holds the headings and row 1 the matching bodies, both sized by the cursor count;
		// an unknown name gives two empty arrays, and ORDER BY rowid keeps sections in insertion
		// order.
		String[][] details = new String[2][c.getCount()];
		for (int i = 0; c.moveToNext(); i++) {
			details[0][i] = c.getString(0);
			details[1][i] = c.getString(1);
		}
		c.close();
		return details;
	}

	public String getAttribUrl(String name) {
		Cursor c = getReadableDatabase().rawQuery("SELECT url FROM diseases WHERE name = ?", new String[] { name });
		// Null when no disease has this name; if several rows match, only the first row's url is
		// returned.
		String url = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		return url;
	}
}
