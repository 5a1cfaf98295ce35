package hu.peltafen.onkormanyzatom.view.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Modules
import hu.peltafen.onkormanyzatom.databinding.ListItemModuleBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.isModuleEnabled
import hu.peltafen.onkormanyzatom.util.shake
import hu.peltafen.onkormanyzatom.util.vibrateDevice
import hu.peltafen.onkormanyzatom.view.custom.ModuleView

/***
 * Menumodule generation depens on the availale modules the user subscribed for
 * @param modules Instance of available modules
 * @param listener Implementation for the callback. (only selected moduls would fires a callback)
 */
class MenuAdapter(val modules: Modules, val listener: OnItemClickListener<MenuModule>)
    : ListAdapter<MenuModule, MenuAdapter.MenuHolder>(MenuItemCallback()), ModuleView.ModuleOnClickListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder {
        val binding: ListItemModuleBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_module, parent, false)
        // A tile is as high as the menu and (screen width - 3 gaps) / 2.25 wide, 3/2 of getMenuHeight.
        binding.root.updateLayoutParams { height = parent.layoutParams.height; width = height * 3 / 2 }
        return MenuHolder(binding)
    }

    /**
     * The enabled state is recomputed on every bind, for both the binding variable and the view.
     * This adapter is the click listener for every item.
     */
    override fun onBindViewHolder(holder: MenuHolder, position: Int) {
        val module = getItem(position)
        holder.bind(module)
        holder.binding.moduleView.onModuleClickListener = this
        holder.binding.enabled = modules.isModuleEnabled(module)
        holder.binding.moduleView.isEnabled = modules.isModuleEnabled(module)
    }

    /**
     * Every module click reaches the adapter. Only enabled modules are forwarded to the listener.
     * Disabled ones get a toast, a vibration and a shake.
     */
    override fun onModuleClick(view: ModuleView, module: MenuModule) {
        if (modules.isModuleEnabled(module))
            listener.onItemClick(module)
        else
            notifyDisabledModule(view)
    }

    /***
     * /user clicked to the disabled modul.
    * If the user has no access to the one of the modul he/she will be notified with a shake
       and getting vibration

    */
    private fun notifyDisabledModule(view: View) {
        Toast.makeText(view.context, R.string.main_module_disabled, Toast.LENGTH_SHORT).show()
        vibrateDevice(view.context)
        // The ModuleView's parent must be a View, or the cast throws.
        (view.parent as View).shake()
    }

    class MenuHolder(val binding: ListItemModuleBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One spring per holder, moving itemView's TRANSLATION_X towards a final position of 0f.
         */
        val translationX = SpringAnimation(itemView, DynamicAnimation.TRANSLATION_X, 0f)
        fun bind(module: MenuModule) = binding.setModule(module)
    }


    /**
     * Both checks use identity. An equal but distinct MenuModule counts as a different item, so a
     * rebuilt list rebinds every row.
     */
    private class MenuItemCallback : DiffUtil.ItemCallback<MenuModule>() {
        override fun areItemsTheSame(oldItem: MenuModule, newItem: MenuModule) = oldItem === newItem
        override fun areContentsTheSame(oldItem: MenuModule, newItem: MenuModule) = oldItem === newItem
    }

}
