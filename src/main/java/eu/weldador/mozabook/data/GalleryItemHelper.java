/*
 * Static filter that returns a new list with the gallery items whose azon equals the given value,
 * in their original order. An empty input or no match gives an empty list.
 */
package eu.weldador.mozabook.data;

import eu.weldador.mozabook.beans.GalleryItem;

import java.util.ArrayList;
import java.util.List;

public class GalleryItemHelper {

    private GalleryItemHelper() {}

    public static List<GalleryItem> getGalleryItemsForExtra(List<GalleryItem> list, String azon) {
        List<GalleryItem> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            GalleryItem item = list.get(i);
            // Each item's getAzon() must be non-null or this throws.
            if (item.getAzon().equals(azon)) {
                result.add(item);
            }
        }
        return result;
    }
}
