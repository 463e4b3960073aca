package model

import androidx.lifecycle.MutableLiveData
import com.galvovia.remotefree.menu.CollectType

/** A tag of the collect page and whether it is the chosen one. */
class CollectItem(val tag: TagItem, val type: MutableLiveData<CollectType>)
