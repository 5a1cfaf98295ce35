/*
 * Draws CityCard items on a GoogleMap through the clustering library, grouping two or more nearby
 * cards into one cluster marker. A single card gets its title and an icon made by drawing its
 * category bitmap at half size in the middle of the gradient circle drawable. A cluster gets the
 * same gradient as the background behind a count label built by IconGenerator.
 */
package hu.peltafen.onkormanyzatom.view.smart_map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.provider.ImageProvider

class CityCardRenderer(
    val context: Context,
    map: GoogleMap,
    manager: ClusterManager<CityCard>
) : DefaultClusterRenderer<CityCard>(context, map, manager) {

    val gradientBg: Drawable = ContextCompat.getDrawable(context, R.drawable.gradient_main_reverse_circle)!!

    override fun shouldRenderAsCluster(cluster: Cluster<CityCard>) = cluster.size > 1

    override fun onBeforeClusterItemRendered(mapObject: CityCard, markerOptions: MarkerOptions) {
        markerOptions.title(mapObject.mainTitle)

        // When no category bitmap is found for the card, the marker falls back to the plain
        // gradient resource with no icon.
        ImageProvider.getCityCardCategoryBmp(context, mapObject.categoryId)?.let { icon ->
            val gradientBgBmp = gradientBg.toBitmap(icon.width, icon.height, icon.config)
            val iconBmp = Bitmap.createBitmap(icon.width, icon.height, icon.config!!)

            val canvas = Canvas(iconBmp)
            canvas.drawBitmap(gradientBgBmp, 0f, 0f, null)
            canvas.drawBitmap(icon, null, icon.scaleCentered(0.5f), null)

            // Both source bitmaps are released once they are drawn into iconBmp, and only iconBmp
            // goes to the marker.
            gradientBgBmp.recycle()
            icon.recycle()

            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconBmp))
        } ?: markerOptions.icon(
            BitmapDescriptorFactory.fromResource(R.drawable.gradient_main_reverse_circle)
        )
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<CityCard>,
        markerOptions: MarkerOptions
    ) {
        super.onBeforeClusterRendered(cluster, markerOptions)

        // Counts above ten share one label: a cluster of 7 shows 7, and one of 12 shows 10+.
        val clusterCntString: String? = if (cluster.size > 10) {
            "10+"
        } else {
            cluster.size.toString()
        }

        val iconGenerator = IconGenerator(context)
        iconGenerator.setBackground(ContextCompat.getDrawable(context,R.drawable.gradient_main_reverse_circle))
        iconGenerator.setTextAppearance(R.style.MapClusterItemTextAppearance)

        markerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(
                iconGenerator.makeIcon(clusterCntString ?: "0")
            )
        )
    }

    /**
     * Returns a rectangle of scale times the size, centred for the 0.5 scale used here. For a 96
     * by 96 icon the box is 48, so the rect spans 24 to 72 on each axis.
     */
    private fun Bitmap.scaleCentered(scale: Float): Rect {
        val box = Point((this.width * scale).toInt(), (this.height * scale).toInt())

        return Rect(
            box.x - box.x / 2,
            box.y - box.y / 2,
            box.x + box.x / 2,
            box.y + box.y / 2
        )
    }
}
