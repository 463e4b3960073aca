// Stand-in for the app's toast helper: it shows a short Toast.
package toast

import android.content.Context
import android.widget.Toast

object ToastUtil {
    fun show(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
