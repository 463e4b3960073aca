package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A category row. Top categories have parentId 1; a parent lists its children's ids in subId,
 * comma separated.
 */
@Entity
class Category(
    @PrimaryKey val id: Int,
    val name: String,
    val icon: String = "",
    val parentId: Int = 0,
    val subId: String = ""
)
