/*
 * Turns a list of locales into picker rows, each showing a language label and a drawable whose
 * resource name comes from the locale string. Rows reuse recycled views through a ViewHolder kept
 * in the view's tag. Tapping a row loads that locale into the Language singleton and then reports
 * it to the optional listener.
 */
package eu.weldador.mozabook.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import eu.weldador.mozabook.R
import eu.weldador.mozabook.utils.Language
import java.util.Locale

class LanguageItemAdapter(val ctx: Context, private val locales: List<Locale>) : BaseAdapter() {
    private val mInflater: LayoutInflater = LayoutInflater.from(this.ctx)
    /**
     * Set by the host; when null, taps still load the language but nobody is notified.
     */
    var listener: LanguageItemClickListener? = null

    interface LanguageItemClickListener {
        fun onLanguageItemClick(locale: Locale)
    }

    override fun getCount(): Int {

        return this.locales.size
    }

    override fun getItem(position: Int): Any {
        return this.locales[position]
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {

        // vh is filled either from freshly inflated views or from a recycled row's tag; the tag
        // set in the first branch is what makes the cast in the else branch succeed.
        val vh: ViewHolder
        val rowView =
            if (convertView == null) {
                val v = this.mInflater.inflate(R.layout.language_item, parent, false)
                vh = ViewHolder()
                vh.icon = v.findViewById(R.id.language_icon)
                vh.label = v.findViewById(R.id.language_label)
                vh.languageBlock = v.findViewById(R.id.language_block)
                v.tag = vh
                v
            } else {
                vh = convertView.tag as ViewHolder
                convertView
            }


        val locale = locales[position]
        val localeStr = locale.toString()
        // The language is named in its own language, not the device language, e.g. a French locale
        // gives "français".
        var lang = locale.getDisplayLanguage(locale)

        // Anything after the first underscore is appended in brackets, so "en_US" becomes "English
        // (US)". Script-tagged locales such as "sr_RS_#Latn" skip this because the remainder holds
        // "_#Latn"; they get "(LA)" further down instead.
        if (localeStr.contains("_")) {
            val srcString = localeStr.substring(localeStr.indexOf("_") + 1)
            if (!srcString.contains("_#Latn")) {
                lang += " ($srcString)"
            }
        }

        if (lang.isNotEmpty()) {
            // Uppercases only the first character, using the device locale rather than the row's
            // locale.
            val first = lang[0].toString().toUpperCase(Locale.getDefault())
            lang = (first + lang.subSequence(1, lang.length))

            // These checks see the already-bracketed label, so "en_US" ends up as "US English" and
            // a locale with region SA gets a fixed replacement label.
            if (lang.contains("(US)")) {
                lang = "US English"
            }

            if (lang.contains("(SA)")) {
                lang = "\u0627\u0644\u0633\u0639\u0648\u062F\u064A\u0629"
            }

            if (localeStr.contains("Latn"))
                lang = "$lang (LA)"

            vh.label!!.text = lang
        }

        // Drawable names are the lowercased locale string, e.g. "pt_br"; script-tagged ones keep
        // only the language part, so "sr_rs_#latn" maps to "sr". getIdentifier yields 0 when no
        // such drawable exists.
        var localeStr1 = localeStr.toLowerCase(Locale.getDefault())
        if (localeStr1.contains("_#latn"))
            localeStr1 = localeStr1.substring(0, localeStr1.indexOf("_"))
        val resourceId = this.ctx.resources.getIdentifier(localeStr1, "drawable", this.ctx.packageName)
        vh.icon!!.setImageResource(resourceId)

        // The listener is reinstalled on every bind, so a recycled row always acts on its current
        // position.
        vh.languageBlock!!.setOnClickListener {
            val l = locales[position]

            //changes the local setup
            val lang = Language.getInstance()
            // Loading runs before the listener fires; if getInstance returns null the load is
            // skipped but the listener still runs.
            lang?.loadLanguageFile(this.ctx, l)

            listener?.onLanguageItemClick(l)
        }

        return rowView
    }

    private class ViewHolder {
        var icon: ImageView? = null
        var label: TextView? = null
        var languageBlock: LinearLayout? = null
    }

}
