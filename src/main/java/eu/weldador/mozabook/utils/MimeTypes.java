/*
 * Maps lowercase file extensions to MIME type strings for Microsoft Office and OpenDocument
 * formats, and holds a parsed media type for ZIP archives. The map is filled once, when the class
 * is first initialized. Lookups use the extension without a leading dot, as in
 * extMimeTypes.get("docx").
 */
package eu.weldador.mozabook.utils;

import java.util.HashMap;

import okhttp3.MediaType;

public class MimeTypes {

    /**
     * HashMap matches keys exactly, so "DOCX" or ".docx" returns null. This field must stay above
     * the static block: static initializers run in text order, and moving it below would leave the
     * map null when the puts run.
     */
    public static final HashMap<String,String> extMimeTypes = new HashMap<>();

    /*
        Static initializer prepares the common extension to mime-type mapping
     */
    static{

        // MS Office Mime Types
        extMimeTypes.put("doc", "application/msword");
        // Template extensions reuse the type of their document format. A reverse lookup from type
        // to extension is therefore ambiguous: "application/msword" maps back to both "doc" and
        // "dot".
        extMimeTypes.put("dot", "application/msword");

        extMimeTypes.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        extMimeTypes.put("dotx", "application/vnd.openxmlformats-officedocument.wordprocessingml.template");
        // Macro-enabled formats have their own types, distinct from the plain ones, so a docm file
        // is not reported with the docx type.
        extMimeTypes.put("docm", "application/vnd.ms-word.document.macroEnabled.12");
        extMimeTypes.put("dotm", "application/vnd.ms-word.template.macroEnabled.12");

        // The three legacy Excel extensions share one type, and the four legacy PowerPoint
        // extensions below share another.
        extMimeTypes.put("xls", "application/vnd.ms-excel");
        extMimeTypes.put("xlt", "application/vnd.ms-excel");
        extMimeTypes.put("xla", "application/vnd.ms-excel");

        extMimeTypes.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        extMimeTypes.put("xltx", "application/vnd.openxmlformats-officedocument.spreadsheetml.template");
        extMimeTypes.put("xlsm", "application/vnd.ms-excel.sheet.macroEnabled.12");
        extMimeTypes.put("xltm", "application/vnd.ms-excel.template.macroEnabled.12");
        extMimeTypes.put("xlam", "application/vnd.ms-excel.addin.macroEnabled.12");
        extMimeTypes.put("xlsb", "application/vnd.ms-excel.sheet.binary.macroEnabled.12");

        extMimeTypes.put("ppt", "application/vnd.ms-powerpoint");
        extMimeTypes.put("pot", "application/vnd.ms-powerpoint");
        extMimeTypes.put("pps", "application/vnd.ms-powerpoint");
        extMimeTypes.put("ppa", "application/vnd.ms-powerpoint");

        extMimeTypes.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        extMimeTypes.put("potx", "application/vnd.openxmlformats-officedocument.presentationml.template");
        extMimeTypes.put("ppsx", "application/vnd.openxmlformats-officedocument.presentationml.slideshow");
        extMimeTypes.put("ppam", "application/vnd.ms-powerpoint.addin.macroEnabled.12");
        extMimeTypes.put("pptm", "application/vnd.ms-powerpoint.presentation.macroEnabled.12");
        extMimeTypes.put("potm", "application/vnd.ms-powerpoint.template.macroEnabled.12");
        extMimeTypes.put("ppsm", "application/vnd.ms-powerpoint.slideshow.macroEnabled.12");

        // Open Office (ODF) Mime Types
        extMimeTypes.put("odt", "application/vnd.oasis.opendocument.text");
        extMimeTypes.put("ott", "application/vnd.oasis.opendocument.text-template");
        extMimeTypes.put("oth", "application/vnd.oasis.opendocument.text-web");
        extMimeTypes.put("odm", "application/vnd.oasis.opendocument.text-master");
        extMimeTypes.put("odg", "application/vnd.oasis.opendocument.graphics");
        extMimeTypes.put("otg", "application/vnd.oasis.opendocument.graphics-template");
        extMimeTypes.put("odp", "application/vnd.oasis.opendocument.presentation");
        extMimeTypes.put("otp", "application/vnd.oasis.opendocument.presentation-template");
        extMimeTypes.put("ods", "application/vnd.oasis.opendocument.spreadsheet");
        extMimeTypes.put("ots", "application/vnd.oasis.opendocument.spreadsheet-template");
        extMimeTypes.put("odc", "application/vnd.oasis.opendocument.chart");
        extMimeTypes.put("odf", "application/vnd.oasis.opendocument.formula");
        extMimeTypes.put("odb", "application/vnd.oasis.opendocument.database");
        extMimeTypes.put("odi", "application/vnd.oasis.opendocument.image");
    }

    /**
     * Initialized after the static block because it follows it in the text. MediaType.parse
     * returns null for a malformed string, so an invalid literal here would leave the constant
     * null without raising an error.
     */
    public static final MediaType MIME_TYPE_ZIP = MediaType.parse("application/zip");
}
