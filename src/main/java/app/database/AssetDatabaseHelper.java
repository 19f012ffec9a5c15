/*
 * Manages an SQLCipher database file that ships in the app's assets. The file is copied into the
 * app's databases directory when it is missing, or when the version stored in preferences differs
 * from DATABASE_VERSION. The file is then opened with a passphrase read from preferences to read
 * one data string and one username and password pair. Fixed-length padding is cut from each value.
 * The version check works only because copyFromAssets writes the preference after a full copy.
 */
package app.database;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import app.preference.PreferenceHelper;

public class AssetDatabaseHelper extends SQLiteOpenHelper {


    private static final String DATABASE_NAME = "uselessdatadb.db";
    private static final int DATABASE_VERSION = 6;
    /**
     * Static, so it is shared by all instances and can be used by the static buildDatabasePath.
     * Each constructor call replaces it.
     */
    static Context appContext;
    public AssetDatabaseHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        appContext = context;

        if (!hasDatabaseFile())
        {
            copyFromAssets();
        }
        //TO UPDATE DATABASE
        else if((hasDatabaseFile()) &&  (DATABASE_VERSION != PreferenceHelper.getInt(appContext, "DATABASE_VERSION", 1)) )
        {
            // If the delete fails, the error is logged and the file still exists. The check below
            // then skips the copy, and the old file stays.
            if(appContext.getDatabasePath(DATABASE_NAME).delete())
            {

            }
            else
            {
                Log.e("--","Unable to update database");
            }

            if (!hasDatabaseFile())
            {
                copyFromAssets();
            }

        }

    }



    // The database is copied from assets, so there is nothing to create here.
    @Override
    public void onCreate(SQLiteDatabase db) {

    }



    // On a version upgrade the database is replaced by a fresh copy from assets.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.v("oldVersion","onupgrade");
        Log.v("oldVersion",""+oldVersion);
        Log.v("newVersion",""+newVersion);
        // SQLiteOpenHelper calls this when the opened file's stored version is below
        // DATABASE_VERSION. Any exception from the copy is caught and dropped.
        if(newVersion>oldVersion){
            if(appContext.deleteDatabase(DATABASE_NAME))
            {
                try {
                    copyFromAssets();
                }catch (Exception e){

                }
            }
        }

    }


    // This method checks whether the database is present or not
    private boolean hasDatabaseFile() {
        File database = appContext.getDatabasePath(DATABASE_NAME);

        return  database.exists();
    }


    private static String buildDatabasePath() {
        // We need to build the database path by ourself
        final String dataDir = appContext.getApplicationInfo().dataDir;

        return dataDir + "/databases/" + DATABASE_NAME;
    }


    // Here we will attempt to copy the database from assets directly,
    // rather than getting the database via SQLiteOpenHelper
    public void copyFromAssets() {
        try (InputStream assetsDB = appContext.getAssets().open("uselessdatadb.db")) {
            String dbPath = buildDatabasePath();
            //TO create directory
            String databaseDirPath = appContext.getApplicationInfo().dataDir;
            databaseDirPath += "/databases/";
            File databaseDir=new File(databaseDirPath);
            if(!databaseDir.exists())
            {
                // mkdir creates only the last directory, databases, inside dataDir.
                databaseDir.mkdir();
            }
            try (OutputStream dbOut = new FileOutputStream(dbPath)) {

                byte[] buffer = new byte[1024];
                int length;
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                while ((length = assetsDB.read(buffer)) > 0) {
                    dbOut.write(buffer, 0, length);
                }

                // Written only after all bytes are copied. If a copy throws partway, the old
                // version value stays, and the next constructor sees a mismatch and recopies.
                PreferenceHelper.putInt(appContext, "DATABASE_VERSION", DATABASE_VERSION);

                // Close the streams
                dbOut.flush();
                dbOut.close();
                assetsDB.close();
            }

        } catch (Exception e) {
            throw new RuntimeException("Error copying database from assets", e);
        }
    }

    /**
     * Returns null when no row has datalabel 'data'. Otherwise it reads the first column of the
     * first row and passes it through stripWrapper.
     */
    public String readData(Activity activity) {
        String data = null;
        String passphrase = PreferenceHelper.getString(activity, "AKBEDYbcd", "");
        SQLiteDatabase db = getReadableDatabase(passphrase);
        String query = "SELECT data FROM DataTable where datalabel = 'data'";
        Cursor cursor = db.rawQuery(query, null);


        if (cursor != null && cursor.moveToFirst()) {
            data = cursor.getString(0);
            cursor.close();
            db.close();

            data = stripWrapper(data);
        } else {
            if (cursor != null) cursor.close();
            db.close();
        }
        return data;
    }

    public ArrayList<String> readCredentials(Activity activity) {
        ArrayList<String> data = new ArrayList<String>();
        String passphrase = PreferenceHelper.getString(activity, "AKBEDYbcd", "");
        SQLiteDatabase db = getReadableDatabase(passphrase);
        String query = "SELECT * FROM Credential";
        Cursor cursor = db.rawQuery(query, null);


        // Only the first row is read. With SELECT *, column 0 is taken as the username and column
        // 1 as the password, so this depends on the table's column order.
        if (cursor != null && cursor.moveToFirst()) {
            String username = cursor.getString(0);
            String password = cursor.getString(1);
            // Strip the padding stored around each value
            username = username.substring(6,username.length()-7);
            password = password.substring(10,password.length()-5);
            data.add(username);
            data.add(password);
            cursor.close();
            db.close();
            return data;
        }
        if (cursor != null) cursor.close();
        db.close();
        // Returns null, not an empty list, when the table has no rows.
        return null;
    }


    // Strip the padding stored around the value
    public String stripWrapper(String data) {
        // For example, a 25-character value gives substring(5, 15), 10 characters. Any value under
        // 15 characters throws StringIndexOutOfBoundsException.
        data = data.substring(5, data.length() - 10);
        return data;
    }


    public void copyIfMissing() {

        // Checks only that the file exists, and unlike the constructor ignores the stored version.
        if (!appContext.getDatabasePath(DATABASE_NAME).exists()) {
            try {
                copyFromAssets();
                System.out.println("Copying success from Assets folder");
            } catch (Exception e) {

                throw new RuntimeException("Error creating source database", e);
            }
        }
    }
}
