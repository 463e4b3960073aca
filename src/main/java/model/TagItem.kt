/*
 * Tag model and the conversion from category rows into the two-level tag tree that the home and
 * classify pages show.
 */
package model

import entity.Category

/** A category, or a searched word, as a tag of the tag lists. */
class TagItem(val id: Int, val name: String, val children: List<TagItem> = emptyList())

/** The top categories (parentId 1) as tags, each with the children its subId lists. */
fun List<Category>.topTags(): List<TagItem> {
    val byId = associateBy { it.id }
    return filter { it.parentId == 1 }.map { category ->
        val children = category.subId.split(",").mapNotNull { it.toIntOrNull()?.let(byId::get) }
        TagItem(category.id, category.name, children.map { TagItem(it.id, it.name) })
    }
}
