package hu.peltafen.onkormanyzatom.view.dashboard

import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.databinding.ListItemPinnedModuleBinding
import hu.peltafen.onkormanyzatom.util.inflater
import hu.peltafen.onkormanyzatom.util.notifyReload
import hu.peltafen.onkormanyzatom.view.custom.ModuleView

/**
 * To manage the pinned modules and their callbacks
 */
class PinnedModulesAdapter(private val listener: PinnedModuleOnClickListener)
    : RecyclerView.Adapter<PinnedModulesAdapter.ModuleViewHolder>() {

    /**
     * This holds every binding ever inflated, including ones not on screen. Nothing removes
     * entries from it.
     */
    private val moduleViews = HashSet<ListItemPinnedModuleBinding>()
    private val modules = ArrayList<MenuModule?>()

    /***
     * Empty the modules if filled and adds the newly fiven entries
     * @param list Modules to refresh with.
     */
    fun refreshModules(list: List<MenuModule?>) {
        // The old count is taken before clear, because afterwards only the new size is known.
        val itemCount = modules.size
        modules.clear()
        // Elements are copied into this list, so later changes to the caller's list don't affect
        // it.
        modules.addAll(list)
        notifyReload(itemCount)
    }

    /**
     * On View creation. Remember, to add the generated layout to the Set
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleViewHolder {
        val binding: ListItemPinnedModuleBinding = DataBindingUtil.inflate(parent.inflater, R.layout.list_item_pinned_module, parent, false)

        moduleViews.add(binding)
        return ModuleViewHolder(binding)
    }

    /**
     * Sets the click listener and binds the module at the given position
     */
    override fun onBindViewHolder(holder: ModuleViewHolder, position: Int) {
        // The position is fixed when the item is bound. It stays right only while moved items are
        // rebound.
        holder.binding.moduleView.onModuleClickListener = ModuleOnClickImpl(position, listener)
        holder.bind(modules[position])
    }

    override fun getItemCount() = modules.size

    /**
     * Whether any of the created module views is in select mode.
     */
    fun isInSelectMode() = moduleViews.any { it.moduleView.isInSelectMode() }

    /**
     * If selected, clear the selection in each element.
     */
    fun clearSelection() = moduleViews.forEach { it.moduleView.clearSelection() }

    /***
     * Viewholder object
     */
    class ModuleViewHolder(val binding: ListItemPinnedModuleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(module: MenuModule?) = binding.setModule(module)
    }

    /**
     * Implementation of the click for modules.
     * Call back execute the pressed object and call the desired callback
     * Note, this works for each callbacks
     * @param position Position of the view
     * @param listener Implementaion of the listener
     */
    private class ModuleOnClickImpl(
            private val position: Int,
            private val listener: PinnedModuleOnClickListener
    ) : ModuleView.ModuleOnClickListener {
        /**
         * A module click passes the module. A select click passes the bound position instead.
         */
        override fun onModuleClick(view: ModuleView, module: MenuModule) =
                listener.onModuleClick(view, module)

        override fun onSelectModuleClick(view: ModuleView) =
                listener.onSelectModuleClick(position, view)

    }

    interface PinnedModuleOnClickListener {
        fun onModuleClick(view: ModuleView, module: MenuModule)

        fun onSelectModuleClick(position: Int, view: ModuleView)
    }

}
