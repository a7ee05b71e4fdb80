/*
 * Holds one publication's catalogue, file and license state in public mutable fields, and derives
 * a few views from them. The flags isPromo, isLicensed, isDownloaded and hasDemoPages drive the
 * sort priority, the displayability checks and the mapping of page numbers to view indexes. The
 * demo page list and the page-keyed table-of-contents map are built on first request and then
 * cached, so their sources must be filled in before those getters run. Identity rests on docCode
 * alone, which publicationId also returns.
 */
package eu.weldador.mozabook.beans;

import android.util.SparseArray;

import eu.weldador.mozabook.data.models.Publication;
import eu.weldador.mozabook.data.publications.DocumentHelper;
import eu.weldador.mozabook.database.entities.BookInfo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Document extends Publication implements Serializable {

    /**
     * Shared instance with every field at its default; its docCode is "", so by equals it matches
     * any Document whose docCode is empty.
     */
    public static final Document INVALID_DOCUMENT = new Document();

    public static final String DEFAULT_DEMO_PAGES = "1-21";

    public String docCode = "";
    public int editorId;
    public String edition = "";
    public long extra_size_android = 0;
    public int nmbOfExtras = 0;
    public long extra_size_tool = 0;

    public String release_date = "";

    public String title = "";
    public String subTitle = "";
    public String author = "";
    public String mainTopic = "";
    public String topic = "";
    public String description = "";
    public int index = -1;
    public int numberOfPages = 0;
    public String cover = "";
    public String thumb = "";
    public String minVersion = "";

    public String coverPath = "";
    public String coverLargePath = "";
    public String lang = "";
    public String readersLang = "";

    public String zipPath = "";
    public int zipFileSize = 0;
    public String zipVersion = "";

    public String url = "";
    public long validUntil = 0;

    public String demoPages = DEFAULT_DEMO_PAGES;
    /**
     * Cache filled by getDemoPages; null means demoPages has not been parsed yet.
     */
    private List<Integer> demoPagesInt;

    public boolean isPromo = false;
    public boolean hasDemoPages;

    private String bidGroup = "";
    public int orderPosition = -1;
    public String qrCodeIds;
    public boolean offlineCatalog;
    public String modifiedAt;

    public boolean hasToc = false;
    public TocItem[] tocList = null;
    /**
     * Built from tocList by getTocMap on first use and not rebuilt afterwards.
     */
    public Map<Integer, TocItem> tocMap;

    public List<TocExtraItem> extraList = null;

    public boolean isDownloaded = false;
    public boolean hasUpdate = false;
    public boolean isLicensed = false;

    public String purchaseUrl = "";
    public boolean offline = false;
    public int progress = -1;

    public String latestReleaseDate = "";

    public enum Source {UNDEFINED, DATABASE, SERVER}

    private BookInfo info;
    private SparseArray<DocumentPage> documentPageMap;

    public int listPosition;
    public int downloadProgress;
    @Override
    public String publicationId() {
        return docCode;
    }

    public void setBidGroup(String bidGroup) {
        this.bidGroup = bidGroup;
    }

    /**
     * Replaces a null group with "" and stores it, so callers never get null, even after
     * setBidGroup(null).
     */
    public String getBidGroup() {
        if (bidGroup == null) {
            bidGroup = "";
        }
        return (bidGroup.isEmpty()) ? "" : bidGroup;
    }

    public BookInfo getInfo() {
        return info;
    }

    public void setInfo(BookInfo info) {
        this.info = info;
    }

    public SparseArray<DocumentPage> getDocumentPageMap() {
        return documentPageMap;
    }

    public void setDocumentPageMap(SparseArray<DocumentPage> documentPageMap) {
        this.documentPageMap = documentPageMap;
    }

    /**
     * Parses demoPages only on the first call and returns the same cached list afterwards, so
     * later edits to demoPages are not picked up.
     */
    public List<Integer> getDemoPages() {
        if (demoPagesInt != null) {
            return demoPagesInt;
        }

        demoPagesInt = DocumentHelper.getDemoPageIndexesList(demoPages);
        return demoPagesInt;
    }

    // Promo: 1, licensed: 2, unlicensed: 4; not downloaded adds 3
    public int getSortPriority() {
        // Traced: a promo document stays at 1 whatever its other flags. A non-promo, unlicensed,
        // not downloaded one gets 1+1+2+3 = 7, and a licensed but not downloaded one gets 5.
        int priority = 1;

        if (!isPromo) {
            priority++;
            if (!isLicensed) {
                priority += 2;
            }

            if (!isDownloaded) {
                priority += 3;
            }
        }

        return priority;
    }

    /**
     * Licensed or promo documents show every page, so the page number is the view index. Otherwise
     * the index is the page's position in the demo list, for example 1 for page 5 in [3, 5, 8],
     * and -1 when the page is not a demo page.
     */
    public int getViewIndexOfPage(int page) {
        return (isLicensed || isPromo) ? page : getDemoPages().indexOf(page);
    }

    /**
     * Keys each TocItem by its page, with a later item replacing an earlier one on the same page.
     * Returns null while tocList is null or empty and the map was never built.
     */
    public Map<Integer, TocItem> getTocMap() {
        if (tocMap == null && tocList != null && tocList.length > 0) {
            tocMap = new HashMap<>(tocList.length);
            for (TocItem tocItem : tocList) {
                tocMap.put(tocItem.getPage(), tocItem);
            }
        }
        return tocMap;
    }

    public boolean isDisplayable() {
        return !isNotDisplayable();
    }

    /**
     * True only when none of the promo, demo-pages, licensed or downloaded flags is set.
     */
    public boolean isNotDisplayable() {
        return !isPromo && !hasDemoPages && !isLicensed && !isDownloaded;
    }

    /**
     * Downloaded state plays no part: an unlicensed, non-promo document counts as a demo even when
     * downloaded.
     */
    public boolean isDemo() {
        return !isLicensed && !isPromo;
    }

    public int getFirstPageNum() {
        // Falls back to 1 while no BookInfo is attached.
        return (info == null) ? 1 : info.getPdfFirstPageNum();
    }

    @Override
    public String toString() {
        return "Document{" +
                "docCode='" + docCode + '\'' +
                ", editorId='" + editorId + '\'' +
                ", edition='" + edition + '\'' +
                ", release_date='" + release_date + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", author='" + author + '\'' +
                ", mainTopic='" + mainTopic + '\'' +
                ", topic='" + topic + '\'' +
                ", description='" + description + '\'' +
                ", index=" + index +
                ", numberOfPages=" + numberOfPages +
                ", cover='" + cover + '\'' +
                ", coverLarge='" + coverLargePath + '\'' +
                ", thumb='" + thumb + '\'' +
                ", minVersion='" + minVersion + '\'' +
                ", coverPath='" + coverPath + '\'' +
                ", lang='" + lang + '\'' +
                ", zipPath='" + zipPath + '\'' +
                ", zipFileSize=" + zipFileSize +
                ", zipVersion='" + zipVersion + '\'' +
                ", url='" + url + '\'' +
                ", validUntil=" + validUntil +
                ", demoPages='" + demoPages + '\'' +
                ", isPromo=" + isPromo +
                ", bidGroup='" + bidGroup + '\'' +
                ", orderPosition=" + orderPosition +
                ", tocList=" + Arrays.toString(tocList) +
                ", extraList=" + ((extraList != null) ? extraList.toString() : "[]") +
                ", demoPagesInt=" + demoPagesInt +
                ", isDownloaded=" + isDownloaded +
                ", hasUpdate=" + hasUpdate +
                ", isLicensed=" + isLicensed +
                ", listPosition=" + listPosition +
                ", downloadProgress=" + downloadProgress +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Document document = (Document) o;

        // Compares docCode alone, in step with hashCode. This document's docCode must not be null
        // or the call throws, and the exact class check keeps subclasses from matching.
        return docCode.equals(document.docCode);
    }

    @Override
    public int hashCode() {
        return docCode.hashCode();
    }
}
