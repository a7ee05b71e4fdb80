/*
 * RecyclerView adapter that shows each File of a fixed list by its name and forwards a tapped
 * item's File to the given listener. The click handler is attached once per holder at creation
 * time. It looks the file up from the holder's current position only when tapped, so a recycled
 * holder reports the file it now shows.
 */
package eu.weldador.mozabook.ui.log

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.weldador.mozabook.R

import java.io.File

class LogFilesAdapter(
    val files: List<File>,
    val listener: LogFilesClickListener
) : RecyclerView.Adapter<LogFilesAdapter.LogFileViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogFileViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_log_file, parent, false)
        val holder = LogFileViewHolder(view)
        holder.itemView.setOnClickListener {
            // adapterPosition is -1 while the item is being removed or not yet laid out; ignoring
            // the tap avoids indexing files with -1.
            if (holder.adapterPosition == -1) return@setOnClickListener
            val file = files[holder.adapterPosition]
            listener.onLogFileClick(file)
        }
        return holder
    }

    override fun getItemCount(): Int = files.size

    override fun onBindViewHolder(holder: LogFileViewHolder, position: Int) {
        holder.bind(files[position])
    }

    inner class LogFileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(file: File) {
            (itemView as TextView).apply {
                text = file.name
            }
        }
    }


    interface LogFilesClickListener {

        fun onLogFileClick(file: File)
    }
}
