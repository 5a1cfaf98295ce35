/*
 * Fills a RecyclerView with MenuModule tiles and passes taps on to a listener. Each row binds its
 * module into the layout through data binding. The tile is marked enabled or disabled from the
 * Modules set given at construction. The tile's own click callback goes through this adapter,
 * which passes on every tapped module, enabled or not, and leaves that choice to the listener.
 */
package hu.peltafen.onkormanyzatom.view.select_module

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Modules
import hu.peltafen.onkormanyzatom.databinding.ListItemSelectModuleBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.isModuleEnabled
import hu.peltafen.onkormanyzatom.view.custom.ModuleView

class SelectModuleAdapter(
    val modules: Modules,
    val listener: OnItemClickListener<MenuModule>
) : ListAdapter<MenuModule, SelectModuleAdapter.ModuleViewHolder>(ModuleItemCallback()),
    ModuleView.ModuleOnClickListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleViewHolder {
        // With clipping turned off on the list, tile content can draw outside each row's bounds.
        parent.clipChildren = false
        parent.clipToPadding = false
        val binding: ListItemSelectModuleBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_item_select_module, parent, false
        )
        return ModuleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ModuleViewHolder, position: Int) {
        getItem(position).let { moduleName ->
            holder.bind(moduleName)
            holder.binding.module.onModuleClickListener = this
            // Only the look and state of the tile depend on this flag; onModuleClick below still
            // passes on taps for disabled modules.
            holder.binding.module.isEnabled = modules.isModuleEnabled(moduleName)
        }
    }

    override fun onModuleClick(view: ModuleView, module: MenuModule) {
        listener.onItemClick(module)
    }

    class ModuleViewHolder(val binding: ListItemSelectModuleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(module: MenuModule) {
            // Generated binding id of the layout's module variable
            binding.setVariable(19, module)
        }
    }
}

private class ModuleItemCallback : DiffUtil.ItemCallback<MenuModule>() {

    /**
     * MenuModule is an enum, since the fragment calls MenuModule.values(), so identity here is the
     * same as equality, and the same constant never has changed contents.
     */
    override fun areItemsTheSame(oldItem: MenuModule, newItem: MenuModule): Boolean {
        return oldItem === newItem
    }

    override fun areContentsTheSame(oldItem: MenuModule, newItem: MenuModule): Boolean {
        return oldItem === newItem
    }
}
