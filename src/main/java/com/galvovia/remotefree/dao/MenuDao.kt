/*
 * Room generates the data access for the category and dish tables from these queries. The list and
 * count queries run at once on the calling thread, while the LiveData queries query again whenever
 * Room sees their table change. Callers reach it through MenuDatabase.dao() on the database that
 * RoomManager opens.
 */
package com.galvovia.remotefree.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import entity.Category
import entity.MenuItem

@Dao
interface MenuDao {
    @Query("SELECT * FROM Category")
    fun getAllCategories(): List<Category>

    /** All categories, again each time the table changes. */
    @Query("SELECT * FROM Category")
    fun categories(): LiveData<List<Category>>

    /** A category already stored under the same id is kept. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertCategory(category: Category)

    /**
     * With the default conflict strategy, a row whose id is already stored makes the insert fail
     * instead of replacing it.
     */
    @Insert
    fun insertMenuItem(item: MenuItem)

    @Query("SELECT COUNT(*) FROM MenuItem")
    fun menuCount(): Int

    @Update
    fun update(item: MenuItem)

    /** The dishes of a category; subId 0 takes all of its sub categories. */
    @Query("SELECT * FROM MenuItem WHERE categoryId = :categoryId AND (:subId = 0 OR categorySubId = :subId)")
    fun menus(categoryId: Int, subId: Int): LiveData<List<MenuItem>>

    /** The collected dishes, newest first; categoryId 0 takes every category. */
    @Query("SELECT * FROM MenuItem WHERE collectState != 0 AND (:categoryId = 0 OR categoryId = :categoryId) ORDER BY collectTime DESC")
    fun collected(categoryId: Int): List<MenuItem>

    /**
     * The words are wrapped in % on both sides, so an empty string matches every title, which is
     * how the tests list all dishes.
     */
    @Query("SELECT * FROM MenuItem WHERE title LIKE '%' || :words || '%'")
    fun search(words: String): List<MenuItem>

    /**
     * LIMIT 1 gives one row when several share the title, and null when none does.
     */
    @Query("SELECT * FROM MenuItem WHERE title = :title LIMIT 1")
    fun findByTitle(title: String): MenuItem?
}
