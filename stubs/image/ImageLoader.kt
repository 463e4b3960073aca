// Stand-in for the app's image loader: it sets the image resource.
package image

import android.widget.ImageView

object ImageLoader {
    fun load(view: ImageView, resId: Int, circle: Boolean, cache: Boolean) = view.setImageResource(resId)
}
