/*
 * Room database over the Category and MenuItem tables, at schema version 1, whose dao() hands out
 * the one MenuDao.
 */
package com.galvovia.remotefree.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import entity.Category
import entity.MenuItem

@Database(entities = [Category::class, MenuItem::class], version = 1, exportSchema = false)
abstract class MenuDatabase : RoomDatabase() {
    abstract fun dao(): MenuDao
}
