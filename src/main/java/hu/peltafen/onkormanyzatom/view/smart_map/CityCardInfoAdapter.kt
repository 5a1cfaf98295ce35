/*
 * Gives the map one reused info view whose single text field shows the tapped marker's title, or
 * empty text when the marker or its title is null.
 */
package hu.peltafen.onkormanyzatom.view.smart_map

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import hu.peltafen.onkormanyzatom.R

class CityCardInfoAdapter(
    val infoView: View
) : GoogleMap.InfoWindowAdapter {

    constructor(context: Context) : this(
        LayoutInflater.from(context).inflate(R.layout.item_map_info, null, false)
    )

    val text: TextView = infoView.findViewById(R.id.text)

    override fun getInfoWindow(marker: Marker?): View {
        text.text = marker?.title.orEmpty()

        return infoView
    }

    /**
     * Returning null here works because getInfoWindow always returns a view, which the map then
     * uses as the whole window.
     */
    override fun getInfoContents(marker: Marker?): Nothing? = null
}
