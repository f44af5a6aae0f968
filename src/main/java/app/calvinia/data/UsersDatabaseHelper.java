/*
 * Creates a SQLite database at schema version 1, holding one table of paid-log rows. Each row has
 * an auto-incremented integer id and a text match id. onCreate runs only when the database file
 * does not yet exist.
 */
package app.calvinia.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UsersDatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "users_paidlogs";
    private static final int VERSION = 1;

    public UsersDatabaseHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        String createPaidLogsTable = "CREATE TABLE "+TABLE_PAIDLOGS+"("
                +UID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
                +MATCHID_COLUMN+" TEXT"+")";

        db.execSQL(createPaidLogsTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * These are static finals, so onCreate can use them even though they are declared below it.
     */
    private static final String TABLE_PAIDLOGS ="table_paidlogs";
    private static final String UID ="id";
    private static final String MATCHID_COLUMN ="match_id";

}
