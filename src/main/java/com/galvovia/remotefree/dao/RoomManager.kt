/*
 * Keeps one MenuDatabase per application context, and init must run before anything reads
 * instance, or reading the lateinit property throws.
 */
package com.galvovia.remotefree.dao

import android.content.Context
import androidx.room.Room

/**
 * Holds the app's database. The seeding and the first screen may both call init first, so it
 * opens the database once per application and keeps it.
 */
object RoomManager {
    lateinit var instance: MenuDatabase
        private set
    private var owner: Context? = null

    @Synchronized
    fun init(context: Context) {
        val app = context.applicationContext
        // Compared by identity with the application context, so calls from the seeding and from
        // any activity of the same app reuse the open database.
        if (owner !== app) {
            // Screens read on the main thread, as the collect star stores there.
            instance = Room.databaseBuilder(app, MenuDatabase::class.java, "menu.db").allowMainThreadQueries().build()
            owner = app
        }
    }
}
