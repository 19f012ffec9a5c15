/*
 * Runs as a JUnit test only to start MainActivity under Robolectric and print each chapter card's
 * label.
 */
package app;

import android.view.ViewGroup;
import android.widget.TextView;

import com.gurubalajidev.hindi_muhavare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.activity.MainActivity;

/** The start command: mvn -B test -Dtest=Launch. Prints the chapter labels the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup list = (ViewGroup) content.getChildAt(0);
        // Only rows the RecyclerView has laid out are children, so on a short default screen fewer
        // labels than chapters can be printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.ChapterName);
            System.out.println("Chapter " + label.getText());
        }
    }
}
