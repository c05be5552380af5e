/*
 * Room DAO for the theme table. It offers a bulk insert that skips rows breaking a constraint,
 * updates that set the purchased and currentTheme flags of the theme with a given name, a delete
 * of every row and two reads.
 */
package com.dortetor.cupidsquest.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dortetor.cupidsquest.model.themes.Theme

/**
 * The app themes (theme). ThemesDao_Impl holds the SQL.
 */
@Dao
interface ThemesDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllThemes(themes: List<Theme>)

    @Query("UPDATE theme SET purchased=:purchased WHERE name = :name")
    suspend fun updateThemeAsPurchased(name: String, purchased: Boolean)

    @Query("UPDATE theme SET currentTheme=:current WHERE name = :name")
    suspend fun updateThemeAsCurrent(name: String?, current: Boolean)

    @Query("DELETE FROM THEME")
    suspend fun delete()

    @Query("SELECT * FROM theme")
    suspend fun getAllThemes(): List<Theme>

    /**
     * This read is not suspend, so it blocks its caller; it returns the first matching name, or
     * null when no row matches.
     */
    @Query("SELECT name FROM theme Where currentTheme=:currentTheme")
    fun getCurrentTheme(currentTheme: Boolean): String?
}
