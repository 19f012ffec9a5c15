/*
 * Shows a list of Chapter entries as colored cards in a RecyclerView. Tapping a card opens
 * QuestionActivity with that card's position as the chapter extra. The constructor loads the color
 * palette and the font once. onCreateViewHolder inflates a row, and onBindViewHolder then fills in
 * the font, the chapter label, a color and the click handler.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gurubalajidev.hindi_muhavare.R;

import java.util.List;
import java.util.Random;

import app.activity.QuestionActivity;
import app.ads.AdUtils;
import app.model.Chapter;

public class ChapterListAdapter extends RecyclerView.Adapter<ChapterListAdapter.ChapterViewHolder> {

    /**
     * Loaded once from assets in the constructor and shared by every row, so the font file is not
     * read again on each bind.
     */
    Typeface typeface;
    private List<Chapter> chapters;
    private Activity activity;
    public class ChapterViewHolder extends RecyclerView.ViewHolder {
        public TextView chapterNameView;
        public ViewGroup rootView;
        private LinearLayout cardView;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            chapterNameView = itemView.findViewById(R.id.ChapterName);
            cardView = itemView.findViewById(R.id.card_view);
            rootView = itemView.findViewById(R.id.chapterlist_root);
        }
    }

    /**
     * Filled from the androidcolors resource array in the constructor. It must not be empty,
     * because Random.nextInt(0) throws IllegalArgumentException.
     */
    int[] colors = null;


    public ChapterListAdapter(Activity activity, List<Chapter> chapters) {
        this.chapters = chapters;
        this.activity = activity;
        colors = activity.getResources().getIntArray(
                R.array.androidcolors);

        typeface = Typeface.createFromAsset(this.activity
                .getAssets(), "fonts/baskvl.ttf");
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        AdUtils.setTypeface(holder.rootView, typeface);
        Chapter chapter = chapters.get(position);
        holder.chapterNameView.setText(chapter.getChapter_Number());

        // Give each card a random background color from the palette
        int colorIndex = new Random().nextInt(colors.length);
        // A new index is drawn on every bind, so a row's color can change when it scrolls back
        // into view or is rebound.
        holder.cardView.setBackgroundColor(colors[colorIndex]);
        // The position is read when the click happens, not when the row is bound, so it matches
        // the row's current place in the list. QuestionActivity gets only this int index, not the
        // Chapter object.
        holder.cardView.setOnClickListener(v -> activity.startActivity(new Intent(activity,
                QuestionActivity.class).putExtra(QuestionActivity.EXTRA_CHAPTER, holder.getAdapterPosition())));

    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chapter_list_row, parent, false);

        return new ChapterViewHolder(itemView);
    }

    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }


    };

}
