/*
 * Shows a list of string keys in the order given, with each row displaying the label the map holds
 * for that key. For keys ["hu","en"] and map {hu→Magyar, en→English}, row 1 reads "English", while
 * getItem(1) returns "en", so a selection hands back the key, not the text.
 */
package eu.weldador.mozabook.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import eu.weldador.mozabook.R;

import java.util.List;
import java.util.Map;

public class StringMapAdapter extends BaseAdapter {

    private Context context;
    private List<String> adapterElements;
    private Map<String, String> adapterMap;

    public StringMapAdapter(Context context, List<String> adapterElements, Map<String, String> adapterMap) {
        this.context = context;
        this.adapterElements = adapterElements;
        this.adapterMap = adapterMap;
    }

    @Override
    public int getCount() {
        return adapterElements.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the key rather than its display label, so listeners receive the value to store.
        return adapterElements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given; the row is then cast to TextView, so
        // simple_spinner_item must have a TextView at its root.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.simple_spinner_item, parent, false);
        }

        ((TextView) convertView).setText(adapterMap.get(adapterElements.get(position)));

        return convertView;
    }
}
