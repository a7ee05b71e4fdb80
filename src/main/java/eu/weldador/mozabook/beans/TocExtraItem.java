/*
 * Mutable, serializable record of one extra tied to a document page. Page, title, type and subtype
 * come from the constructor, while the lexikon id, the left value, the image resource and the
 * downloaded flag are set afterwards.
 */
package eu.weldador.mozabook.beans;

import java.io.Serializable;

public class TocExtraItem implements Serializable {

    /**
     * Starts as "" rather than null, so getLexikonId returns "" until it is set.
     */
    String lexikonId = "";

    public Integer page;
    public String title;
    public String type;
    public String subType;
    /**
     * The constructor leaves this unset, so it stays null until assigned and toString prints null.
     */
    public Integer img_res;

    private int left;

    boolean downloaded;

    public TocExtraItem(Integer page, String title, String type, String subType) {
        this.page = page;
        this.title = title;
        this.type = type;
        this.subType = subType;
    }

    public String getLexikonId() {
        return lexikonId;
    }

    public void setLexikonId(String lexikonId) {
        this.lexikonId = lexikonId;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    @Override
    public String toString() {
        return "TocExtraItem{" +
                "lexikonId='" + lexikonId + '\'' +
                ", page=" + page +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", subType='" + subType + '\'' +
                ", img_res=" + img_res +
                ", left=" + left +
                ", downloaded=" + downloaded +
                '}';
    }
}
