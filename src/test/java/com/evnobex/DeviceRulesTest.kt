/*
 * Checks devices-journey rules without the UI: how a stored subscription string maps to
 * SubscriptionStatus, how NotificationsPagingSource walks notifications by id against the test
 * backend, and which date pattern the list formatter picks for today, this year and other years.
 */
package com.evnobex

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evnobex.foundation.android.formatters.ListItemHumanDateFormatter
import com.evnobex.journeys.devices.mappers.rowStringToSubscriptionStatus
import com.evnobex.journeys.devices.model.SubscriptionStatus
import com.evnobex.journeys.devices.usecase.notifications.NotificationsPagingSource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeviceRulesTest : AppTest() {

    @Test
    fun storedSubscriptionStatusIsReadByNameAndUnknownIsInactive() {
        // Matching is by exact enum name; another case or an unrecognized string falls back to
        // Inactive.
        assertEquals(SubscriptionStatus.FreeTrial, "FreeTrial".rowStringToSubscriptionStatus())
        assertEquals(SubscriptionStatus.Inactive, "freetrial".rowStringToSubscriptionStatus())
        assertEquals(SubscriptionStatus.Inactive, "".rowStringToSubscriptionStatus())
    }

    @Test
    fun notificationPagesGoBelowTheLastIdAndEndOnAnEmptyPage() = runBlocking {
        signIn()
        val device = pairDevice("Ada's phone")
        // Posted in order, so ids[2] is the newest.
        val ids = (1..3).map { backend.postNotification(device, "Title $it", "Body", "com.example.chat")!! }
        val source = NotificationsPagingSource(apiClient, device, null)

        // A keyless refresh of size 2 returns the two newest, newest first, with the last returned
        // id as nextKey.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(ids[2], ids[1]), first.data.map { it.id })
        assertEquals(ids[1], first.nextKey)

        // Appending from that key returns only smaller ids: here the single oldest.
        val second = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(ids[0]), second.data.map { it.id })

        // The state has no anchor position; whatever key getRefreshKey derives, the refresh must
        // start again at the newest two.
        val loaded = PagingState(listOf(first, second), null, PagingConfig(2), 0)
        val refreshed = source.load(PagingSource.LoadParams.Refresh(source.getRefreshKey(loaded), 2, false))
        assertEquals(listOf(ids[2], ids[1]), (refreshed as PagingSource.LoadResult.Page).data.map { it.id })

        // Past the oldest, the page is empty with a null nextKey, which tells paging the list has
        // ended.
        val last = source.load(PagingSource.LoadParams.Append(second.nextKey!!, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(emptyList<Long>(), last.data.map { it.id })
        assertNull(last.nextKey)
    }

    @Test
    fun notificationDatesShowTimeTodayDayThisYearAndYearOtherwise() {
        val formatter = ListItemHumanDateFormatter(context)
        fun pattern(id: Int, date: Date) = SimpleDateFormat(string(id), Locale.getDefault()).format(date)
        val now = Date()
        val calendar = Calendar.getInstance().apply { time = now }
        // One day back, or forward on 1 January, keeps the date in this year but not today; two
        // years back then leaves this year.
        calendar.add(Calendar.DAY_OF_YEAR, if (calendar.get(Calendar.DAY_OF_YEAR) > 1) -1 else 1)
        val thisYear = calendar.time
        calendar.add(Calendar.YEAR, -2)
        val otherYear = calendar.time

        assertEquals(pattern(R.string.common_today_date_format, now), formatter.format(now))
        assertEquals(pattern(R.string.common_this_year_date_format, thisYear), formatter.format(thisYear))
        assertEquals(pattern(R.string.common_other_year_date_format, otherYear), formatter.format(otherYear))
    }
}
