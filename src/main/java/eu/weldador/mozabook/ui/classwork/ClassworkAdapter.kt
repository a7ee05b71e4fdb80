/*
 * Shows classwork hosts as RecyclerView rows, drawing each row's avatar, decoded name and id, with
 * colours and a leave icon chosen by whether the host is connected. The adapter owns a list of
 * ServerInfo that updateItems replaces wholesale and setServerDisconnected edits in place, each
 * followed by a refresh notification. Row clicks and leave-icon clicks go to an optional
 * ClassworkListener; without one, clicks do nothing. The context saved when a holder is created is
 * used later during binding.
 */
package eu.weldador.mozabook.ui.classwork

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import eu.weldador.mozabook.R
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.services.classwork.ServerInfo
import eu.weldador.mozabook.utils.Language
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale
import timber.log.Timber

class ClassworkAdapter(private val fileManager: FileManager) : RecyclerView.Adapter<ClassworkAdapter.ClassworkVH>() {

    /**
     * Adapter positions index straight into this list, so its order is the display order.
     */
    val classworkHosts = mutableListOf<ServerInfo>()
    private var classworkListener: ClassworkListener? = null
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassworkVH {
        // Saved for binding, which dereferences it with !!, so it must be set before any row is
        // bound.
        context = parent.context
        return ClassworkVH(LayoutInflater.from(parent.context).inflate(R.layout.item_classwork, parent, false))
    }

    override fun onBindViewHolder(holder: ClassworkVH, position: Int) {
        val itemInfo = getItemInfoByPosition(position)

        if (itemInfo.connected) {
            // The avatar file is named after the host id: id 42 gives classwork_42.png in the
            // classwork directory. The placeholder shows until it loads.
            val avatarFile = File(fileManager.classworkDir, "classwork_${itemInfo.id}.png")
            Picasso.get()
                .load(avatarFile)
                .placeholder(R.drawable.avatar_placeholder)
                .into(holder.avatarImage)
        } else {
            // Disconnected hosts use the in-memory bitmap if one exists, otherwise the placeholder
            // drawable.
            if (itemInfo.avatarBitmap != null) {
                holder.avatarImage.setImageDrawable(BitmapDrawable(context!!.resources, itemInfo.avatarBitmap))
            } else {
                holder.avatarImage.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.avatar_placeholder))
            }
        }

        // Names are URL-decoded, so "Math%20Class" shows as "Math Class". A malformed escape such
        // as "%G1" throws IllegalArgumentException, and the raw name is shown instead.
        try {
            holder.classworkName.text = URLDecoder.decode(itemInfo.classWorkName, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            Timber.e(e)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            holder.classworkName.text = itemInfo.classWorkName
        }

        if (itemInfo.connected) {
            // Both branches set the text colours and the leave icon's visibility, so a recycled
            // holder never keeps the other state's look.
            holder.classworkId.text = String.format(Language.getLocalizedString("classwork.host.id.connected"), itemInfo.id)
            holder.classworkId.setTextColor(ContextCompat.getColor(context!!, R.color.accent))
            holder.classworkName.setTextColor(ContextCompat.getColor(context!!, R.color.accent))
            holder.leaveImage.visibility = View.VISIBLE
            holder.leaveImage.setOnClickListener { classworkListener?.onConnectionClose(itemInfo) }
        } else {
            holder.classworkId.text = String.format(Locale.getDefault(), "%d", itemInfo.id)
            holder.leaveImage.visibility = View.GONE
            holder.classworkId.setTextColor(ContextCompat.getColor(context!!, R.color.text_blue))
            holder.classworkName.setTextColor(ContextCompat.getColor(context!!, R.color.text_blue))
        }

        // The host captured here is the one reported. The listener field is read only at click
        // time.
        holder.setOnItemClickListener {
            classworkListener?.onItemClick(itemInfo)
        }
    }

    private fun getItemInfoByPosition(position: Int): ServerInfo {
        return classworkHosts[position]
    }

    /**
     * Linear search that returns the first host with this id, or null if none matches.
     */
    fun getItemInfo(id: Int): ServerInfo? {
        return classworkHosts.find { it.id == id }
    }


    override fun getItemCount(): Int {
        return classworkHosts.size
    }

    /**
     * Replaces every item and redraws all rows.
     */
    fun updateItems(serverInfos: List<ServerInfo>) {
        classworkHosts.clear()
        classworkHosts.addAll(serverInfos)

        notifyDataSetChanged()
    }

    fun setClassworkListener(classworkListener: ClassworkListener?) {
        this.classworkListener = classworkListener
    }

    /**
     * Flips only the first matching host. An unknown id is ignored. Rebinding that row then takes
     * the disconnected path and its avatar branch.
     */
    fun setServerDisconnected(id: Int) {
        classworkHosts.indexOfFirst { it.id == id }.let { index ->
            if (index != -1) {
                classworkHosts[index].connected = false
                notifyItemChanged(index)
            }
        }
    }

    class ClassworkVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The !! makes construction fail if the inflated layout lacks any of these four views.
         */
        val avatarImage: ImageView = itemView.findViewById<ImageView>(R.id.avatar_image)!!
        val classworkName: TextView = itemView.findViewById<TextView>(R.id.classwork_name)!!
        val classworkId: TextView = itemView.findViewById<TextView>(R.id.classwork_id)!!
        val leaveImage: ImageView = itemView.findViewById<ImageView>(R.id.classwork_leave)!!

        fun setOnItemClickListener(listener: View.OnClickListener) {
            itemView.setOnClickListener(listener)
        }
    }

    interface ClassworkListener {
        fun onItemClick(info: ServerInfo)
        fun onConnectionClose(serverInfo: ServerInfo)
    }
}
