/*
 * Holds either two booklet lists parsed by Gson (institute and private) or, when built through
 * ERROR, an error code. getErrorMessage turns that code into text.
 */
package eu.weldador.mozabook.net.entities;

import com.google.gson.annotations.SerializedName;

import eu.weldador.mozabook.data.models.MbBooklet;

import java.util.List;

public class BookletsResponse {

    public static final int ERROR_JSON_PARSE = 0;
    public static final int ERROR_NETWORK = 1;
    public static final int ERROR_TIMEOUT = 2;
    public static final int ERROR_UNAUTHORIZED = 3;
    public static final int ERROR_UNKNOWN = 4;

    @SerializedName("institute")
    List<MbBooklet> instituteBooklets;

    @SerializedName("private")
    List<MbBooklet> privateBooklets;

    private int error;

    public BookletsResponse(int error){
        this.error = error;
    }

    public List<MbBooklet> getPrivateBooklets() {
        return privateBooklets;
    }

    public List<MbBooklet> getInstituteBooklets(){
        return instituteBooklets;
    }

    /**
     * Error responses leave both lists null, so callers must null-check the getters before using
     * them.
     */
    public static BookletsResponse ERROR(int error){
        return new BookletsResponse(error);
    }

    public String getErrorMessage(){
        switch (error){
            case ERROR_JSON_PARSE:
                return "json parse error";
            case ERROR_NETWORK:
                return "network error";
            case ERROR_TIMEOUT:
                return "timeout";
            case ERROR_UNAUTHORIZED:
                return "unauthorized";
            // Covers ERROR_UNKNOWN and any other code. For example, an error of 7 also gives
            // "unknown error".
            default:
                return "unknown error";
        }
    }
}
