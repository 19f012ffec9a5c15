/*
 * Holds one chapter's label, a single-answer flag and a file path. ChapterListAdapter shows the
 * label on each card.
 */
package app.model;

public class Chapter {
    private String Chapter_Number;
    private String SingleFilePath;
    private boolean IsSingleAnswer;

    /**
     * The parameters are in the order label, flag, path, which differs from the order the fields
     * are declared in.
     */
    public Chapter(String _Chapter_Number, boolean _isSingle,String _SingleFilePath) {
        this.Chapter_Number = _Chapter_Number;
        this.IsSingleAnswer=_isSingle;
        this.SingleFilePath = _SingleFilePath;
    }

    public String getChapter_Number() {
        return Chapter_Number;
    }

    public String getSingleFilePath() {
        return SingleFilePath;
    }

    public boolean isSingleAnswer() {
        return IsSingleAnswer;
    }

    public void setChapter_Number(String chapter_Number) {
        Chapter_Number = chapter_Number;
    }

    public void setSingleAnswer(boolean singleAnswer) {
        IsSingleAnswer = singleAnswer;
    }

    public void setSingleFilePath(String singleFilePath) {
        SingleFilePath = singleFilePath;
    }
}
