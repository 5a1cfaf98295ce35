/*
 * Shows questionnaires in a RecyclerView through ListAdapter, which diffs each submitted list with
 * the callback below. Each row is inflated with data binding and bound by setting its
 * questionnaire variable. A tap passes that row's questionnaire to the supplied listener.
 */
package hu.peltafen.onkormanyzatom.view.questionnaires

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.databinding.ListItemQuestionnaireBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.inflater

class QuestionnairesAdapter(val listener: OnItemClickListener<Questionnaire>) :
    ListAdapter<Questionnaire, QuestionnairesAdapter.QuestionnaireViewHolder>(
        QuestionnairesDiffUtil()
    ) {
    /**
     * Items match when they are equal. Contents also require the same name, description, endDate
     * and image before a row counts as unchanged.
     */
    private class QuestionnairesDiffUtil : DiffUtil.ItemCallback<Questionnaire>() {
        override fun areItemsTheSame(oldItem: Questionnaire, newItem: Questionnaire): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Questionnaire, newItem: Questionnaire): Boolean {
            return oldItem == newItem &&
                    oldItem.name == newItem.name &&
                    oldItem.description == newItem.description &&
                    oldItem.endDate == newItem.endDate &&
                    oldItem.image == newItem.image
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionnaireViewHolder {
        val binding = DataBindingUtil.inflate<ListItemQuestionnaireBinding>(
            parent.inflater,
            R.layout.list_item_questionnaire,
            parent,
            false
        )
        return QuestionnaireViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QuestionnaireViewHolder, position: Int) {
        val item = getItem(position)
        // The click listener is replaced on every bind so it captures the item now at this
        // position, not one from an earlier bind.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
        holder.bind(item)
    }

    class QuestionnaireViewHolder(val binding: ListItemQuestionnaireBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(questionnaire: Questionnaire) {
            binding.questionnaire = questionnaire
            // An empty endDate leaves the end date label blank by setting its text here directly.
            if (questionnaire.endDate.isEmpty()) {
                binding.endDate.text = ""
            }
        }
    }
}
