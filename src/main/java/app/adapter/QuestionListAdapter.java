/*
 * Shows QuestionItem rows in a RecyclerView that mixes idiom cards with banner ad rows, chosen by
 * each item's viewType. Idiom cards show the number, the idiom, its meaning and an example
 * sentence. A per-item button toggles whether the answer is shown. That state is stored on the
 * QuestionItem, so it survives view recycling. Ad rows create and load their AdView once, when the
 * holder is built, and need nothing on bind.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.gurubalajidev.hindi_muhavare.R;

import java.util.List;

import app.ads.AdUtils;
import app.model.QuestionItem;

public class QuestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list reference is kept as is, so changes made through it are seen here on the
     * next bind or count.
     */
    private final List<QuestionItem> questions;
    private Activity activity;

    public QuestionListAdapter(Activity activity, List<QuestionItem> questions) {
        this.activity = activity;
        this.questions=questions;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each item supplies its own view type, which is expected to be FORMAT_QUESTION_ANSWER or
        // FORMAT_AD, so onCreateViewHolder can choose the matching layout.
        return questions.get(position).getViewType();
    }

    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNumberView;
        public TextView muhavaraView;
        public TextView meaningView;
        public TextView sentenceUseView;
        public ImageView showHideButton;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            questionNumberView = itemView.findViewById(R.id.questionnumber);
            muhavaraView = itemView.findViewById(R.id.muhavara);
            meaningView = itemView.findViewById(R.id.meaning);
            sentenceUseView = itemView.findViewById(R.id.sentenceuse);
            showHideButton = itemView.findViewById(R.id.show_hide_btn);
        }
    }

    /**
     * Non-static so it can read the adapter's activity, which the AdView constructor and the ad
     * unit id lookup need.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;
        public AdView adView;

        public AdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.topAddView_lout);


            // One AdView is created per holder. Because RecyclerView reuses holders, an ad request
            // goes out each time a holder is created, not each time a row is bound.
            adView = new AdView(activity);
            adView.setAdUnitId(activity.getResources().getString(R.string.banner_ad_unit_id));
            adContainer.addView(adView);


            AdRequest adRequest =
                    new AdRequest.Builder().build();

            AdSize adSize = new AdUtils().getAdSize(activity);
            // Set the ad size on the ad view.
            adView.setAdSize(adSize);

            // Start loading the ad in the background.
            adView.loadAd(adRequest);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final QuestionItem question = questions.get(holder.getAdapterPosition());
        // Only idiom cards are bound here. Ad holders did all their setup in their constructor.
        switch (holder.getItemViewType()) {

            case QuestionItem.FORMAT_QUESTION_ANSWER:
                QuestionViewHolder vh = (QuestionViewHolder) holder;
                vh.questionNumberView.setText(String.valueOf(question.getMuhavaraNumber()));
                vh.muhavaraView.setText(question.getMuhaware());
                vh.meaningView.setText(question.getMeaning());
                vh.sentenceUseView.setText(question.getSentenceUse());
                // Visibility is set again from the model on every bind, in both branches. A
                // recycled card would otherwise keep the previous item's shown or hidden state.
                if(question.isAnswerVisible()){
                    vh.meaningView.setVisibility(View.VISIBLE);
                    vh.sentenceUseView.setVisibility(View.VISIBLE);
                    vh.showHideButton.setBackgroundResource(R.drawable.hide1);
                }
                else{
                    // INVISIBLE rather than GONE, so the hidden views still take up their space
                    // and the card keeps its height.
                    vh.meaningView.setVisibility(View.INVISIBLE);
                    vh.sentenceUseView.setVisibility(View.INVISIBLE);
                    vh.showHideButton.setBackgroundResource(R.drawable.show1);
                }
                // A new listener is attached on each bind and replaces the one left from the
                // holder's previous item. It captures this bind's question, so a click toggles the
                // right item.
                vh.showHideButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        question.setAnswerVisible(!question.isAnswerVisible());
                        // Rebinds every visible row, which runs the visibility branch above again
                        // with the flipped flag.
                        notifyDataSetChanged();
                    }
                });


                break;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Ad rows and idiom cards use different layouts and holder classes, chosen by the view
        // type from getItemViewType.
        switch (viewType) {
            case QuestionItem.FORMAT_QUESTION_ANSWER:
                View root = inflater.inflate(R.layout.singlequestion_card, parent, false);
                holder = new QuestionViewHolder(root);
                break;
            case QuestionItem.FORMAT_AD:
                View adRoot = inflater.inflate(R.layout.list_item_admob, parent, false);
                holder = new AdViewHolder(adRoot);
                break;
        }
        return holder;
    }
}
