/*
 * Feeds a RecyclerView with a list of tools, games and quizzes, each row showing a translated
 * title and an icon. getItemViewType sorts each item into a numeric type, onCreateViewHolder
 * inflates the row layout for that number, and onBindViewHolder fills the resulting holder. The
 * three holder classes look up the same view ids, so every row layout must contain them. Icons
 * come from app-private storage when a file exists there, otherwise from a URL built by the
 * optional ApiHelper.
 */
package eu.weldador.mozabook.tools

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.tools.MbToolWithTranslate
import eu.weldador.mozabook.net.ApiHelper
import eu.weldador.mozabook.utils.extensions.bindView

import java.io.File

/**
 * items is a public var that getItemCount and every position lookup read directly, so replacing it
 * changes what later binds see, while RecyclerView only redraws rows once it is notified.
 */
class ToolItemAdapter(val context: Context, var items: List<MbToolWithTranslate>, private val apiHelper: ApiHelper?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Type 1 gives the tool layout and 2 the game layout; any other value, both 3 and the fallback
     * 0, gets the quiz layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.tool_list_item_row, parent, false)
                return ToolItemViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.game_list_item_row, parent, false)
                return GameItemViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.quiz_list_item_row, parent, false)
                return QuizItemViewHolder(view)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = items[position]
        val iconPath = context.filesDir.toString()
        // Null when no ApiHelper was passed; it is built for every row, even when the local file
        // ends up being used.
        val icon = apiHelper?.createUrl(itemData.tool.icon)
        // A locally stored icon is preferred over the remote one
        var iconFile = File("$iconPath/tools/images/${itemData.tool.toolName}.png")

        // Example: with toolName "paint" the local file checked is
        // <filesDir>/tools/images/paint.png. The three branches bind identically and differ only
        // in holder type, because the holder classes share no common type exposing title and icon.
        if(holder is ToolItemViewHolder){
            holder.title.text = itemData.translates.title
            if (iconFile.exists()) {
                Picasso.get().load(File("$iconPath/tools/images/${itemData.tool.toolName}.png")).into(holder.icon)
            }else{
                // The remote load shows dummy_cover while loading and the close drawable if
                // loading fails.
                Picasso.get().load(icon).placeholder(R.drawable.dummy_cover).error(R.drawable.close).into(holder.icon)
            }
        }else if(holder is GameItemViewHolder){
            holder.title.text = itemData.translates.title
            if (iconFile.exists()) {
                Picasso.get().load(File("$iconPath/tools/images/${itemData.tool.toolName}.png")).into(holder.icon)
            }else{
                Picasso.get().load(icon).placeholder(R.drawable.dummy_cover).error(R.drawable.close).into(holder.icon)
            }
        }else if(holder is QuizItemViewHolder){
            holder.title.text = itemData.translates.title
            if (iconFile.exists()) {
                Picasso.get().load(File("$iconPath/tools/images/${itemData.tool.toolName}.png")).into(holder.icon)
            }else{
                Picasso.get().load(icon).placeholder(R.drawable.dummy_cover).error(R.drawable.close).into(holder.icon)
            }
        }
    }

    /**
     * The checks run in this order and the first match wins; an item matching none of them gets 0,
     * which onCreateViewHolder renders with the quiz layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if(items[position].isTool()) 1
           else if(items[position].isGame()) 2
           else if(items[position].isQuiz()) 3
           else 0
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * bindView resolves each field by id against this holder's view.
     */
    class ToolItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val card: CardView by bindView(R.id.cardviewtoolitem)
        val icon: ImageView by bindView(R.id.thumbnail)
        val title: TextView by bindView(R.id.title)
    }

    class QuizItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val card: CardView by bindView(R.id.cardviewtoolitem)
        val icon: ImageView by bindView(R.id.thumbnail)
        val title: TextView by bindView(R.id.title)
    }

    class GameItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val card: CardView by bindView(R.id.cardviewtoolitem)
        val icon: ImageView by bindView(R.id.thumbnail)
        val title: TextView by bindView(R.id.title)
    }
}
