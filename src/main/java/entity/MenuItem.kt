package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A dish row. id 0 makes Room assign one; collectState 1 marks a collected dish, collected at
 * collectTime.
 */
@Entity
class MenuItem(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val categoryId: Int,
    val categorySubId: Int,
    val title: String,
    var collectTime: String,
    var collectState: Int,
    val needData: String,
    val step: String,
    val picture: String
)
