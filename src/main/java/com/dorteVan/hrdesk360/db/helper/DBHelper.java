/*
 * Keeps the signed-in employee and the notifications in a local SQLite database. saveEmployee and
 * readEmployee move a UserMaster in and out through a Gson JSON tree whose keys are the column
 * names, so the model's fields and EMPLOYEE_COLUMNS must agree. Each static method opens its own
 * helper on the application context and closes it before returning.
 */
package com.dorteVan.hrdesk360.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorteVan.hrdesk360.config.AppConfig;
import com.dorteVan.hrdesk360.db.model.UserMaster;
import com.dorteVan.hrdesk360.util.FormKey;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the signed-in employee, one column per UserMaster field, and the notifications.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "hrdesk360.db";
    /**
     * Raising this runs onUpgrade, which drops both tables. The stored employee is then gone, and
     * HomeActivity sends the user back to sign-in.
     */
    private static final int DB_VERSION = 1;
    private static final String EMPLOYEE = "employee";
    private static final String NOTIFICATION = "notification";
    /**
     * This list must name every UserMaster field except userId, spelled exactly as the field.
     * saveEmployee uses each serialized field name as a column, and insertOrThrow fails on a name
     * that has no column.
     */
    private static final String[] EMPLOYEE_COLUMNS = {"userName", "designation", "mobile", "emailId",
            "dob", "presentAddress", "presentCity", "presentState", "presentPin", "presentCountry",
            "department", "branch", "doj", "companyCode", "profileImage", "loginPassword", "token"};
    private static final Gson gson = new Gson();

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE " + EMPLOYEE + " (userId INTEGER PRIMARY KEY");
        for (String column : EMPLOYEE_COLUMNS)
            sql.append(", ").append(column).append(" TEXT");
        db.execSQL(sql.append(")").toString());
        db.execSQL("CREATE TABLE " + NOTIFICATION + " (" + FormKey.ID + " INTEGER PRIMARY KEY, "
                + FormKey.TITLE + " TEXT, " + FormKey.MESSAGE + " TEXT, " + FormKey.READ_STATUS + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + EMPLOYEE);
        db.execSQL("DROP TABLE IF EXISTS " + NOTIFICATION);
        onCreate(db);
    }

    /**
     * Stores the whole record as the signed-in employee, in place of any other, and returns it
     * as stored.
     */
    public static UserMaster saveEmployee(UserMaster employee) {
        DBHelper helper = new DBHelper(AppConfig.getContext());
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // Gson leaves out null fields by default, so those columns stay NULL. userId goes in
            // as text such as "42", which SQLite stores in the INTEGER key as a number.
            for (Map.Entry<String, JsonElement> field : gson.toJsonTree(employee).getAsJsonObject().entrySet())
                values.put(field.getKey(), field.getValue().getAsString());
            // The delete and the insert run in one transaction, so a failed insert keeps the
            // previous employee instead of leaving the table empty.
            db.beginTransaction();
            try {
                db.delete(EMPLOYEE, null, null);
                // insertOrThrow throws instead of returning -1, which skips
                // setTransactionSuccessful and rolls back the delete.
                db.insertOrThrow(EMPLOYEE, null, values);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // The record is read back before the finally block closes the helper.
            return readEmployee(db);
        } finally {
            helper.close();
        }
    }

    /**
     * The signed-in employee, or null when nobody is signed in.
     */
    public static UserMaster getEmployee() {
        DBHelper helper = new DBHelper(AppConfig.getContext());
        try {
            return readEmployee(helper.getReadableDatabase());
        } finally {
            helper.close();
        }
    }

    private static UserMaster readEmployee(SQLiteDatabase db) {
        // The limit of one row matches saveEmployee, which clears the table before each insert.
        try (Cursor cursor = db.query(EMPLOYEE, null, null, null, null, null, null, "1")) {
            if (!cursor.moveToFirst())
                return null;
            JsonObject row = new JsonObject();
            // Null columns are skipped, so those fields stay null. userId comes back as text, and
            // Gson parses "42" into the long.
            for (int i = 0; i < cursor.getColumnCount(); i++)
                if (!cursor.isNull(i))
                    row.addProperty(cursor.getColumnName(i), cursor.getString(i));
            return gson.fromJson(row, UserMaster.class);
        }
    }

    /**
     * Writes the picture that master carries to the stored employee of master's userId.
     */
    public static void updateUserMaster(UserMaster master) {
        DBHelper helper = new DBHelper(AppConfig.getContext());
        try {
            ContentValues values = new ContentValues();
            // Only the picture column is written. If no stored employee has this userId, no row
            // changes.
            values.put("profileImage", master.getProfileImage());
            helper.getWritableDatabase().update(EMPLOYEE, values, "userId = ?",
                    new String[]{String.valueOf(master.getUserId())});
        } finally {
            helper.close();
        }
    }

    public static void deleteEmployee() {
        DBHelper helper = new DBHelper(AppConfig.getContext());
        try {
            helper.getWritableDatabase().delete(EMPLOYEE, null, null);
        } finally {
            helper.close();
        }
    }

    /**
     * The notifications whose read status is the one given, each row as its column values.
     */
    public static List<ContentValues> getNotificationList(int readStatus) {
        List<ContentValues> list = new ArrayList<>();
        DBHelper helper = new DBHelper(AppConfig.getContext());
        // Rows come back in ascending order of the FormKey.ID column. The status argument is text
        // but matches the INTEGER column numerically.
        try (Cursor cursor = helper.getReadableDatabase().query(NOTIFICATION, null, FormKey.READ_STATUS + " = ?",
                new String[]{String.valueOf(readStatus)}, null, null, FormKey.ID)) {
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, row);
                list.add(row);
            }
        } finally {
            helper.close();
        }
        return list;
    }
}
