/*
 * Two-state mark, held for each collect tag in that tag's own LiveData.
 */
package com.galvovia.remotefree.menu

/** The state of a collect tag: a row is marked when its state is the adapter's collectType. */
enum class CollectType {
    SELECTED,
    UNSELECTED
}
