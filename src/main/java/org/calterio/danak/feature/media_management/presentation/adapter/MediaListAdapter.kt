package org.calterio.danak.feature.media_management.presentation.adapter

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import java.io.File
import org.calterio.danak.R
import org.calterio.danak.core.asset.AssetUtils

/**
 * One row per saved media file: its thumbnail (a tap plays the file), its name, and buttons that
 * copy it to the Downloads folder, share it and delete it. Each action reports the row's file.
 */
class MediaListAdapter(
    private val onCopyClick: (File) -> Unit,
    private val onDeleteClick: (File) -> Unit,
    private val onShareClick: (File) -> Unit,
    private val onPlayClick: (File) -> Unit,
) : ListAdapter<File, MediaListAdapter.MediaViewHolder>(DIFF_CALLBACK) {

    class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(
            file: File,
            onCopyClick: (File) -> Unit,
            onDeleteClick: (File) -> Unit,
            onShareClick: (File) -> Unit,
            onPlayClick: (File) -> Unit,
        ) {
            val image = itemView.findViewById<ImageView>(R.id.mediaManager_image)
            val fileName = itemView.findViewById<MaterialTextView>(R.id.filename)
            val moveButton = itemView.findViewById<MaterialButton>(R.id.mediaManager_move)
            val shareButton = itemView.findViewById<MaterialButton>(R.id.mediaManager_share)
            val deleteButton = itemView.findViewById<MaterialButton>(R.id.mediaManager_delete)

            fileName.text = file.name
            // The thumbnail saved beside the file, else the placeholder of the layout.
            val thumbnail = AssetUtils.getThumbOfFile(file)?.let { BitmapFactory.decodeFile(it.path) }
            if (thumbnail != null) {
                image.setImageBitmap(thumbnail)
            } else {
                image.setImageResource(R.drawable.ic_placeholder)
            }
            image.setOnClickListener { onPlayClick(file) }
            moveButton.setOnClickListener { onCopyClick(file) }
            shareButton.setOnClickListener { onShareClick(file) }
            deleteButton.setOnClickListener { onDeleteClick(file) }
        }

        companion object {
            fun from(parent: ViewGroup): MediaViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_media_list, parent, false)
                return MediaViewHolder(view)
            }
        }
    }

    companion object {
        // A file is the same row when its path is the same; both sides read the same file on disk,
        // so its size or date cannot be compared and the row always rebinds.
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<File>() {
            override fun areItemsTheSame(oldItem: File, newItem: File): Boolean =
                oldItem.path == newItem.path

            override fun areContentsTheSame(oldItem: File, newItem: File): Boolean =
                false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder =
        MediaViewHolder.from(parent)

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        holder.bind(getItem(position), onCopyClick, onDeleteClick, onShareClick, onPlayClick)
    }
}
