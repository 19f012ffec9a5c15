/*
 * Builds the launcher from the decrypted idiom list. loadIdioms reads credentials and encrypted
 * data through AssetDatabaseHelper, decrypts them with AesCrypto and parses the JSON with Gson.
 * onCreate turns the count into one chapter card per CHAPTER_SIZE idioms. QuestionActivity reuses
 * loadIdioms, CHAPTER_SIZE and listOf, so its slicing stays in step with the split made here.
 */
package app.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.sqlcipher.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ChapterListAdapter;
import app.crypto.AesCrypto;
import app.database.AssetDatabaseHelper;
import app.model.Chapter;
import app.model.QuestionItem;

/** The launcher: one card per chapter of CHAPTER_SIZE idioms. */
public class MainActivity extends Activity {

    static final int CHAPTER_SIZE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<QuestionItem> idioms = loadIdioms(this);
        List<Chapter> chapters = new ArrayList<>();
        // There is one chapter per started block of ten, so the count rounds up: 25 idioms give
        // starts 0, 10 and 20 and labels 1, 2 and 3, and no idioms give no cards.
        for (int start = 0; start < idioms.size(); start += CHAPTER_SIZE) {
            chapters.add(new Chapter(String.valueOf(start / CHAPTER_SIZE + 1), false, null));
        }
        setContentView(listOf(this, new ChapterListAdapter(this, chapters)));
    }

    /** Provisions the content database and decrypts the idioms it holds, in their order. */
    static List<QuestionItem> loadIdioms(Activity activity) {
        // SQLCipher needs its native library loaded before any database is opened, so this call
        // comes ahead of the helper.
        SQLiteDatabase.loadLibs(activity);
        AssetDatabaseHelper helper = new AssetDatabaseHelper(activity);
        List<String> credentials = helper.readCredentials(activity);
        String json = AesCrypto.decryptBase64Text(credentials.get(0), credentials.get(1),
                helper.readData(activity));
        // The TypeToken keeps the element type, so Gson builds QuestionItem objects in JSON order
        // rather than generic maps.
        return new Gson().fromJson(json, new TypeToken<List<QuestionItem>>() {}.getType());
    }

    static RecyclerView listOf(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        return list;
    }
}
