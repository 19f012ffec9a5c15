/*
 * Holds one row for QuestionListAdapter: either an idiom card with number, meaning, sentence and
 * answer-visibility flag, or an ad slot. Which one it is depends on viewType, compared against the
 * FORMAT constants.
 */
package app.model;

public class QuestionItem
{
    /**
     * QuestionListAdapter flips this on each button click and reads it on every bind, so the shown
     * or hidden state lives here rather than in the views.
     */
    private boolean IsAnswerVisible=true;
    private String Meaning;
    private int MuhavaraNumber;

    public String getMeaning() {
        return Meaning;
    }

    public int getMuhavaraNumber() {
        return MuhavaraNumber;
    }

    public String getMuhaware() {
        return Muhaware;
    }


    private String Muhaware;
    private String SentenceUse;

    public String getSentenceUse() {
        return SentenceUse;
    }

    public boolean isAnswerVisible() {
        return IsAnswerVisible;
    }

    public void setAnswerVisible(boolean answerVisible) {
        IsAnswerVisible = answerVisible;
    }

    public void setMeaning(String meaning) {
        Meaning = meaning;
    }

    public void setMuhavaraNumber(int muhavaraNumber) {
        MuhavaraNumber = muhavaraNumber;
    }

    public void setMuhaware(String muhaware) {
        Muhaware = muhaware;
    }

    public void setSentenceUse(String sentenceUse) {
        SentenceUse = sentenceUse;
    }

    /**
     * Stays 0 until setViewType is called, and 0 matches neither FORMAT constant.
     */
    private int viewType;

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return this.viewType;
    }

    /**
     * These values are returned from getItemViewType and switched on in QuestionListAdapter's
     * onCreateViewHolder and onBindViewHolder.
     */
    public static final int FORMAT_QUESTION_ANSWER = 1;
    public static final int FORMAT_AD = 2;
}
