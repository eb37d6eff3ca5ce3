/*
 * Shows each ListWithUserProgress as a card with its title, completion percentage,
 * completed-of-total count and action buttons, and passes button taps on as the list id to
 * callbacks stored on the adapter. Submitted lists are diffed through DIFF_CALLBACK.
 * onCreateViewHolder inflates item_list through ListViewHolder.from, and onBindViewHolder hands
 * the current item and the three stored callbacks to bind. Each click lambda captures the callback
 * held at bind time, so a setter called later only reaches rows bound after it.
 */
package org.calterio.danak.feature.list_management.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import org.calterio.danak.R
import org.calterio.danak.feature.list_management.domain.model.ListWithUserProgress

class ListsRecyclerAdapter :
    ListAdapter<ListWithUserProgress, ListsRecyclerAdapter.ListViewHolder>(DIFF_CALLBACK) {

    /**
     * Null until its setter runs; a tap while null does nothing because of the safe invoke.
     */
    private var onStartListClickListener: ((Long) -> Unit)? = null
    private var onStartOverListClickListener: ((Long) -> Unit)? = null
    private var onContinueListClickListener: ((Long) -> Unit)? = null


    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Read once when the holder is created, so a recycled card can be reset after being turned
         * green; the root of item_list must be a MaterialCardView or this cast throws
         * ClassCastException.
         */
        private val defaultStrokeColor = (itemView as MaterialCardView).strokeColor

        fun bind(
            listWithUserProgress: ListWithUserProgress,
            onStartClick: ((Long) -> Unit)?,
            onStartOverClick: ((Long) -> Unit)?,
            onContinueClick: ((Long) -> Unit)?
        ) {

            // Both branches must set the colour because holders are reused: without the else, a
            // card that showed an active list would stay green when rebound to an inactive one.
            if (listWithUserProgress.isActive) {
                (itemView as MaterialCardView).strokeColor =
                    ContextCompat.getColor(itemView.context, R.color.green)
            } else {
                (itemView as MaterialCardView).strokeColor = defaultStrokeColor
            }

            // Views are looked up again on every bind rather than cached in the holder.
            val title = itemView.findViewById<MaterialTextView>(R.id.list_title)
            val percentageProgress =
                itemView.findViewById<CircularProgressIndicator>(R.id.list_percentage_progressbar)
            val percentageText = itemView.findViewById<MaterialTextView>(R.id.list_percentage_text)
            val completedUnitsCount =
                itemView.findViewById<MaterialTextView>(R.id.list_completed_units_count)
            val startButton = itemView.findViewById<MaterialButton>(R.id.list_start_button)
            val startOverButton = itemView.findViewById<MaterialButton>(R.id.list_start_over_button)
            val continueButton = itemView.findViewById<MaterialButton>(R.id.list_continue_button)

            title.text = listWithUserProgress.persianName
            // The indicator takes an Int, so toInt truncates, e.g. 66.7 becomes 66, while the text
            // below formats the unconverted value through R.string.percentage.
            percentageProgress.progress = listWithUserProgress.listCompletionPercentage.toInt()
            percentageText.text =
                itemView.context.getString(
                    R.string.percentage,
                    listWithUserProgress.listCompletionPercentage
                )
            completedUnitsCount.text = itemView.context.getString(
                R.string.completion,
                listWithUserProgress.completedUnitsCount,
                listWithUserProgress.totalUnits
            )
            // Start shows only when no unit is completed; INVISIBLE keeps its space in the layout,
            // unlike GONE.
            startButton.visibility =
                if (listWithUserProgress.completedUnitsCount == 0) View.VISIBLE else View.INVISIBLE
            startButton.setOnClickListener {
                // The id is captured from the item bound here, so the callback receives the id of
                // the row that was tapped.
                onStartClick?.invoke(listWithUserProgress.id)
            }
            // Hidden on every bind and never given a click listener here.
            startOverButton.visibility = View.GONE
            // Continue shows only when there is progress that is not finished, e.g. 3 of 10 units
            // done and not completed: visible; 0 done or completed: gone.
            continueButton.visibility =
                if (listWithUserProgress.isListCompleted || listWithUserProgress.completedUnitsCount == 0) View.GONE else View.VISIBLE
            continueButton.setOnClickListener {
                onContinueClick?.invoke(listWithUserProgress.id)
            }

        }

        companion object {
            /**
             * attachToRoot is false because RecyclerView attaches the view itself.
             */
            fun from(parent: ViewGroup): ListViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list, parent, false)
                return ListViewHolder(view)
            }
        }


    }

    companion object {
        //utility object to diff list items base on their ID and content
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListWithUserProgress>() {
            override fun areItemsTheSame(
                oldItem: ListWithUserProgress, newItem: ListWithUserProgress
            ): Boolean {
                // Identity is the id, so the same list with new progress is treated as a change to
                // one row, not a removal and an insertion.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ListWithUserProgress, newItem: ListWithUserProgress
            ): Boolean {
                // Whether a row is rebound depends on how ListWithUserProgress defines equality.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ListViewHolder {

        return ListViewHolder.from(parent)
    }

    override fun onBindViewHolder(
        holder: ListViewHolder,
        position: Int
    ) {
        val listWithUserProgress = getItem(position)
        holder.bind(
            listWithUserProgress,
            onStartListClickListener,
            onStartOverListClickListener,
            onContinueListClickListener
        )
    }

    /**
     * Replaces any earlier listener; rows already bound keep the old one until they are bound
     * again.
     */
    fun setOnContinueListClickListener(listener: (Long) -> Unit) {
        onContinueListClickListener = listener
    }

    fun setOnStartListClickListener(listener: (Long) -> Unit) {
        onStartListClickListener = listener
    }

    fun setOnStartOverListClickListener(listener: (Long) -> Unit) {
        onStartOverListClickListener = listener
    }

}
