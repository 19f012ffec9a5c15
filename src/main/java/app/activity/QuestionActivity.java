/*
 * Rebuilds one chapter's rows. It loads the full idiom list again and takes the slice for the
 * 0-based chapter index from the intent. It then appends an ad item after each fifth idiom of that
 * slice.
 */
package app.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.adapter.QuestionListAdapter;
import app.model.QuestionItem;

/** One chapter's idioms, numbered by their place in the whole list, with an ad after every fifth. */
public class QuestionActivity extends Activity {

    public static final String EXTRA_CHAPTER = "chapter";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<QuestionItem> idioms = MainActivity.loadIdioms(this);
        // Index 1 gives start 10, and a missing extra gives the first chapter.
        int start = getIntent().getIntExtra(EXTRA_CHAPTER, 0) * MainActivity.CHAPTER_SIZE;
        // The last chapter may be short: 25 idioms and index 2 give positions 20 to 24.
        int end = Math.min(start + MainActivity.CHAPTER_SIZE, idioms.size());
        List<QuestionItem> items = new ArrayList<>();
        for (int i = start; i < end; i++) {
            QuestionItem idiom = idioms.get(i);
            idiom.setMuhavaraNumber(i + 1);
            idiom.setViewType(QuestionItem.FORMAT_QUESTION_ANSWER);
            items.add(idiom);
            // The count is taken within the chapter, so a full chapter gets ads after its 5th and
            // 10th idiom (12 rows), while a last chapter of three idioms gets none.
            if ((i - start + 1) % 5 == 0) {
                QuestionItem ad = new QuestionItem();
                ad.setViewType(QuestionItem.FORMAT_AD);
                items.add(ad);
            }
        }
        setContentView(MainActivity.listOf(this, new QuestionListAdapter(this, items)));
    }
}
