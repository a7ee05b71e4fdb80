/*
 * Gson wrapper whose only content is the booklet lists found under the JSON key "booklet_list".
 */
package eu.weldador.mozabook.net.entities;

import com.google.gson.annotations.SerializedName;

public class BookletListResponse {

    @SerializedName("booklet_list")
    BookletsResponse bookletList;

    public BookletsResponse getBooklets(){
        return bookletList;
    }
}
