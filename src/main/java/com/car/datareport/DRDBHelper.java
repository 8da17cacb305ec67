/*
 * Stores report records in a SQLite table named DataReport, in a database file named after the app
 * package, and reads them back as EventRecord objects. Callers add rows with insertRecord, fetch
 * them with queryRecords, then remove an id range with deleteRecords. The three data methods are
 * synchronized, so calls from different threads run one at a time.
 */
package com.car.datareport;

import app.analytics.EventRecord;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.TALLEDOR.Proto.XXDataReport;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.concurrent.CopyOnWriteArrayList;

public class DRDBHelper extends SQLiteOpenHelper {

	public DRDBHelper(Context context) {
		// Schema version 2; a file created at version 1 goes through onUpgrade, which adds the tag
		// column.
		super(context, context.getPackageName() + "_data_report.db", null, 2);
	}

	/**
	 * The id comes from the table's autoincrement key; if the database is not open the record is
	 * dropped.
	 */
	public synchronized void insertRecord(int dateTime, int tp, int tag, byte[] msg) {
		SQLiteDatabase database = getWritableDatabase();
		if (database.isOpen()) {
			ContentValues cv = new ContentValues();
			cv.put("datatime", dateTime);
			cv.put("types", tp);
			cv.put("message", msg);
			cv.put("tag", tag);
			database.insert("DataReport", null, cv);
		}
	}

	/**
	 * Removes ids from startId to endId inclusive, e.g. (5, 9) removes 5 through 9. Returns true
	 * whenever the database was open, even if the delete threw.
	 */
	public synchronized boolean deleteRecords(int startId, int endId) {
		SQLiteDatabase db = getReadableDatabase();
		if (db.isOpen()) {
			try {
				if (startId == endId) {
					db.delete("DataReport", "id == ? ", new String[]{String.valueOf(startId)});
				}
				else {
					db.delete("DataReport", "id >= ? and id <= ? ", new String[]{String.valueOf(startId), String.valueOf(endId)});
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}
		return false;
	}

	/**
	 * A tag of -1 returns every row. The payload is parsed by the absolute value of types: 1 gives
	 * a CommonEventObject, 2 a CommonEventObjectEx. Any other type, an empty blob or a parse
	 * failure leaves it unset.
	 */
	public synchronized CopyOnWriteArrayList<EventRecord> queryRecords(int tag) {
		CopyOnWriteArrayList<EventRecord> result = new CopyOnWriteArrayList<EventRecord>();
		SQLiteDatabase db = getReadableDatabase();
		if (db.isOpen()) {
			Cursor cursor = db.query("DataReport", null, tag == -1 ? null : "tag = ?", tag == -1 ? null:new String[]{String.valueOf(tag)}, null, null, null);
			while (cursor.moveToNext()) {
				EventRecord ry = new EventRecord();
				ry.setId(cursor.getInt(cursor.getColumnIndex("id")));
				// The datatime column fills the record's end id.
				ry.setEndId(cursor.getInt(cursor.getColumnIndex("datatime")));
				int types = cursor.getInt(cursor.getColumnIndex("types"));
				ry.setType(types);
				byte[] message = cursor.getBlob(cursor.getColumnIndex("message"));
				if (message.length != 0) {
					try {
						if(Math.abs(types) == 1) {
							ry.setEventObject(XXDataReport.CommonEventObject.parseFrom(message));
						} else if (Math.abs(types) == 2) {
							ry.setEventObjectEx(XXDataReport.CommonEventObjectEx.parseFrom(message));
						}
					} catch (InvalidProtocolBufferException e) {
						e.printStackTrace();
					}
				}
				result.add(ry);
			}
			cursor.close();
		}
		return result;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i("DRDBHelper", "onCreate");
		db.execSQL("CREATE TABLE IF NOT EXISTS DataReport (id integer primary key autoincrement, types integer, tag interger, datatime varchar(50), message BLOB)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i("DRDBHelper", "onUpgrade oldVersion " + oldVersion + " newVersion " + newVersion);
		db.execSQL("ALTER TABLE DataReport ADD tag interger");
	}
}
