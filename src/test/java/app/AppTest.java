/*
 * Drives the real activities on the shipped asset database under Robolectric: the chapter list, a
 * chapter's rows, the show/hide toggle and the ad rows. It then tests the database version check,
 * credential unpadding and decryption directly. Chapter tests go through openChapterTwo, so they
 * depend on the card's click handler and the intent it starts. The tall screen lets every row be
 * laid out, so findViewHolderForAdapterPosition is non-null at each position.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.gurubalajidev.hindi_muhavare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.activity.MainActivity;
import app.activity.QuestionActivity;
import app.adapter.QuestionListAdapter.AdViewHolder;
import app.adapter.QuestionListAdapter.QuestionViewHolder;
import app.crypto.AesCrypto;
import app.database.AssetDatabaseHelper;
import app.preference.PreferenceHelper;

/** The jobs, run from the launcher on the shipped database; the screen is tall enough for 12 rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class AppTest {

    private static RecyclerView list(Activity activity) {
        // setContentView placed the RecyclerView directly in the content frame, so it is that
        // frame's first child.
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static RecyclerView openChapterTwo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 1 is the second card; the intent it starts is then replayed, extras included, into
        // a fresh QuestionActivity.
        list(main).getChildAt(1).findViewById(R.id.card_view).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), intent.getComponent().getClassName());
        return list(Robolectric.buildActivity(QuestionActivity.class, intent).setup().get());
    }

    @Test
    public void chapterListShowsNumberedCardsOnThePaletteInTheAssetFont() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = list(main);
        int[] palette = main.getResources().getIntArray(R.array.androidcolors);
        // Three cards mean the shipped data holds 21 to 30 idioms, since MainActivity rounds the
        // count up per ten.
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.ChapterName);
            assertEquals(String.valueOf(i + 1), label.getText().toString());
            // Robolectric's legacy typeface shadow records how the font was made, here from its
            // asset path.
            ShadowLegacyTypeface font = Shadow.extract(label.getTypeface());
            assertEquals("fonts/baskvl.ttf", font.getFontDescription().getFamilyName());
            View card = list.getChildAt(i).findViewById(R.id.card_view);
            int color = ((ColorDrawable) card.getBackground()).getColor();
            // Any palette entry passes, so the test does not pin which colour a card gets.
            assertTrue(Arrays.stream(palette).anyMatch(c -> c == color));
        }
    }

    @Test
    public void chapterTwoShowsIdiomsElevenToTwentyWithAnAdAfterEveryFifth() {
        RecyclerView list = openChapterTwo();
        assertEquals(12, list.getAdapter().getItemCount());
        // Chapter index 1 starts at list position 10, which is numbered 11.
        int number = 11;
        for (int i = 0; i < 12; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Ads sit at positions 5 and 11, right after the 5th and 10th idiom.
            assertEquals(i == 5 || i == 11, holder instanceof AdViewHolder);
            if (holder instanceof QuestionViewHolder) {
                QuestionViewHolder card = (QuestionViewHolder) holder;
                assertEquals(String.valueOf(number++), card.questionNumberView.getText().toString());
                assertFalse(card.meaningView.getText().toString().isEmpty());
                assertFalse(card.sentenceUseView.getText().toString().isEmpty());
            }
        }
        QuestionViewHolder first = (QuestionViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("खून पसीना एक करना", first.muhavaraView.getText().toString());
        assertEquals("कठिन परिश्रम करना", first.meaningView.getText().toString());
    }

    @Test
    public void showHideButtonHidesTheAnswerAndBringsItBack() {
        RecyclerView list = openChapterTwo();
        // The first click hides the answer and the second shows it again.
        for (int visibility : new int[] {View.INVISIBLE, View.VISIBLE}) {
            ((QuestionViewHolder) list.findViewHolderForAdapterPosition(2)).showHideButton.performClick();
            // Running the posted main-thread work lets any rebind finish. The holder is then
            // fetched again, since a rebind may hand back another one.
            shadowOf(Looper.getMainLooper()).idle();
            QuestionViewHolder card = (QuestionViewHolder) list.findViewHolderForAdapterPosition(2);
            assertEquals(visibility, card.meaningView.getVisibility());
            assertEquals(visibility, card.sentenceUseView.getVisibility());
            int icon = visibility == View.VISIBLE ? R.drawable.hide1 : R.drawable.show1;
            // The button's background tracks the state: show1 while the answer is hidden, hide1
            // while it shows.
            assertEquals(icon, shadowOf(card.showHideButton.getBackground()).getCreatedFromResId());
            // Row 1 stays visible, so a click affects only its own row.
            assertEquals(View.VISIBLE, ((QuestionViewHolder) list.findViewHolderForAdapterPosition(1))
                    .meaningView.getVisibility());
        }
    }

    @Test
    public void adRowsHoldABannerOfTheUnitIdAndTheScreenWidth() {
        RecyclerView list = openChapterTwo();
        AdView ad = ((AdViewHolder) list.findViewHolderForAdapterPosition(5)).adView;
        assertEquals(list.getResources().getString(R.string.banner_ad_unit_id), ad.getAdUnitId());
        // The value 360 comes from the w360dp qualifier, because getAdSize divides the width in
        // pixels by the density.
        assertEquals(360, ad.getAdSize().getWidth());
    }

    @Test
    public void aDifferentStoredVersionReplacesTheLocalDatabaseAndAnEqualOneKeepsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File local = context.getDatabasePath("uselessdatadb.db");
        local.getParentFile().mkdirs();
        byte[] changed = {1, 2, 3};
        Files.write(local.toPath(), changed);
        // Version 6 matches the helper's own, as the last assertion shows, so the constructor
        // leaves the three-byte local file alone.
        PreferenceHelper.putInt(context, "DATABASE_VERSION", 6);
        new AssetDatabaseHelper(context);
        assertArrayEquals(changed, Files.readAllBytes(local.toPath()));

        // An older stored version makes the constructor copy the asset over the local file and
        // store the new version.
        PreferenceHelper.putInt(context, "DATABASE_VERSION", 5);
        new AssetDatabaseHelper(context);
        byte[] asset = context.getAssets().open("uselessdatadb.db").readAllBytes();
        assertArrayEquals(asset, Files.readAllBytes(local.toPath()));
        assertEquals(6, PreferenceHelper.getInt(context, "DATABASE_VERSION", 1));
    }

    @Test
    public void storedValuesLoseTheirPadding() {
        // The activity is only created, not started; it serves as a Context for the assets and the
        // database.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AssetDatabaseHelper helper = new AssetDatabaseHelper(activity);
        List<String> credentials = helper.readCredentials(activity);
        assertEquals("muhavare", credentials.get(0));
        assertEquals(15, credentials.get(1).length());
        // stripWrapper drops five leading and ten trailing characters, so 19 characters less 15
        // leave data.
        assertEquals("data", helper.stripWrapper("12345data0123456789"));
    }

    @Test
    public void decryptionGivesTheTextForItsPassphraseAndEmptyOtherwise() throws Exception {
        String text = "[{\"Muhaware\":\"आँखों का तारा\"}]";
        byte[] password = "pass-word".getBytes(StandardCharsets.UTF_8);
        // The ciphertext is built independently with AES-CBC and PKCS5 padding. The key is the
        // SHA-256 of the passphrase and the IV its 16-byte MD5, all Base64 encoded, and AesCrypto
        // must accept exactly this. The user name plays no part in these keys.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(password), "AES"),
                new IvParameterSpec(MessageDigest.getInstance("MD5").digest(password)));
        String encrypted = Base64.getEncoder().encodeToString(
                cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        assertEquals(text, AesCrypto.decryptBase64Text("user", "pass-word", encrypted));
        // A wrong passphrase yields an empty string, not an exception.
        assertEquals("", AesCrypto.decryptBase64Text("user", "wrong", encrypted));
    }
}
