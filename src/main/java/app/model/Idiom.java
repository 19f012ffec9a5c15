/*
 * Holds one idiom with its meaning, an example sentence and a flag for whether the answer is
 * shown.
 */
package app.model;

public class Idiom
{
    /**
     * Defaults to true, so the answer counts as shown until it is set false.
     */
    private boolean IsAnswerVisible=true;
    private String Meaning;
    private String Muhaware;
    private String SentenceUse;

    public String getMeaning() {
        return Meaning;
    }

    public String getMuhaware() {
        return Muhaware;
    }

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

    public void setMuhaware(String muhaware) {
        Muhaware = muhaware;
    }

    public void setSentenceUse(String sentenceUse) {
        SentenceUse = sentenceUse;
    }
}
