/*
 * Holds the bottom-bar entries and two text helpers. One formats a millisecond span as hours,
 * minutes and seconds. The other counts days up to an expiry date, starting from whichever is
 * later of a created date and today.
 */
package com.dortetor.cupidsquest.constant

import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.screens.main.MainScreenRoute
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object  Constants{
    /**
     * Has one entry for each NAV_SCREENS value, and each entry is tied to the route of its
     * MainScreenRoute screen.
     */
    val bottomNavItems = listOf(
        BottomNavItem(
            "Profile",
            R.drawable.ic_profile_selected,
            NAV_SCREENS.PROFILE,
            R.drawable.ic_profile_unselected,
            MainScreenRoute.ProfileScreen.route
        ),
        BottomNavItem(
            "Chat",
            R.drawable.im_chat_selected,
            NAV_SCREENS.CHAT,
            R.drawable.im_chat_unselected,
            MainScreenRoute.Chat.route
        ),
        BottomNavItem(
            "Settings",
            R.drawable.ic_settings_selected,
            NAV_SCREENS.SETTINGS,
            R.drawable.ic_settings_unselected,
            MainScreenRoute.Settings.route
        ),
    )

    /**
     * Hours are not wrapped at 24 and no part is zero-padded: 3,725,000 ms is 3725 s, which leaves
     * 5 s, then 62 min leaves 2 min and 1 h, so the result is " Cancel Break in 1:2:5".
     */
    fun convertLongToTime(time: Long): String {
        val TotalSeconds = TimeUnit.MILLISECONDS.toSeconds(time)
        val Seconds = TotalSeconds % 60
        val TotalMinutes = TotalSeconds / 60
        val Minutes = TotalMinutes % 60
        val TotalHours = TotalMinutes / 60
        val Days = TotalHours / 24


        return " Cancel Break in $TotalHours:$Minutes:$Seconds"
    }

    fun getCountOfDays(createdDateString: String, expireDateString: String): String {

        var createdConvertedDate: Date? = null
        var expireCovertedDate: Date? = null
        var todayWithZeroTime: Date? = null

        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())


        // If either string fails to parse, the trace is printed, and the null date left behind
        // makes the code below throw a NullPointerException.
        try {
            createdConvertedDate = dateFormat.parse(createdDateString)
            expireCovertedDate = dateFormat.parse(expireDateString)

            val today = Date()

            // Formatting and reparsing today drops its time of day, so it is compared with the
            // parsed dates at midnight.
            todayWithZeroTime = dateFormat.parse(dateFormat.format(today))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        var c: Calendar? = Calendar.getInstance()
        // Counting starts from the later of the created date and today, so once the created date
        // has passed, the count shrinks each day.
        if (createdConvertedDate!!.after(todayWithZeroTime)) {
            c?.time = createdConvertedDate
        } else {
            c?.time = todayWithZeroTime
        }
        val year1 = c?.get(Calendar.YEAR)
        val month1 = c?.get(Calendar.MONTH)
        val day1 = c?.get(Calendar.DAY_OF_MONTH)


        c = Calendar.getInstance()

        c?.time = expireCovertedDate
        val year2 = c?.get(Calendar.YEAR)
        val month2 = c?.get(Calendar.MONTH)
        val day2 = c?.get(Calendar.DAY_OF_MONTH)


        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()

        // clear() drops the time fields, so set(year, month, day) lands on midnight of that date.
        calendar1.clear()
        if (year1 != null) {
            calendar1.set(year1, month1!!, day1!!)
        }
        calendar2.clear()
        if (year2 != null) {
            calendar2.set(year2, month2!!, day2!!)
        }

        val diff: Long = calendar2.timeInMillis - calendar1.timeInMillis


        // Rounded, as a day that crosses a daylight-saving change is an hour short or long. An
        // expiry before the start date gives a negative count.
        val days = (diff.toFloat() / (24 * 60 * 60 * 1000))
        return "${Math.round(days)} Days"
    }

}
