/*
 * Runs ScheduleActivity under Robolectric with a local hockey page from ServedSites. It checks the
 * six date tabs, the rows of today's page, how back moves between dates, and that no pager adapter
 * is set without a mode. The dates come from day, so pages are matched to the clock at run time.
 */
package com.garretia.lisiapps;

import static android.os.Looper.getMainLooper;
import static com.garretia.lisiapps.ServedSites.serve;
import static com.garretia.lisiapps.ServedSites.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.schedule.tabs.SchedulePagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    /**
     * A null mode leaves the extra out entirely, which is the case the last test needs; idle runs
     * whatever the activity posted while starting.
     */
    static ScheduleActivity start(String mode) {
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class);
        if (mode != null)
            intent.putExtra("mode", mode);
        final ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class, intent)
                .setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Formats today plus the given number of days with dd-MM-yyyy, the pattern the schedule URL
     * and the date arguments use; adding to DAY_OF_MONTH carries over into the next month or year.
     */
    static String day(int fromToday) {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(calendar.getTime());
    }

    @Test
    public void sixDatePagesListTheirSportsMatchesByTournament() throws Exception {
        // Only today's hockey page is served; the other dates get a 404 from ServedSites.
        serve("/www.sport-express.ru/live/hockey/" + day(0) + "/", """
                <div class="matches"><div class="matches__list">
                <h3 class="matches-group__header">КХЛ</h3>
                <div class="matches-group__body"><div class="matches-table"><div class="match">
                <i class="match__time-start">17:00</i>
                <p class="match__commands"><span>СКА</span><span>Авангард</span></p></div></div></div>
                <h3 class="matches-group__header">ВХЛ</h3>
                <div class="matches-group__body"><div class="matches-table"><div class="match">
                <i class="match__time-start">19:30</i>
                <p class="match__commands"><span>Рубин</span><span>Торпедо</span></p></div></div></div>
                </div></div>""");
        final ScheduleActivity activity = start("hockey");
        final SchedulePagerAdapter pages = (SchedulePagerAdapter) activity.viewPager.getAdapter();
        assertEquals(6, ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());
        for (int i = 0; i < 6; i++)
            assertEquals(day(i), pages.fragments.get(i).requireArguments().getString("date"));

        // ScheduleTabs returns its RecyclerView as the fragment's view, so the first page's view
        // is the list itself.
        final RecyclerView list = (RecyclerView) activity.getSupportFragmentManager()
                .findFragmentByTag("f0").requireView();
        assertEquals(2, list.getAdapter().getItemCount());
        // Each row keeps its own tournament, so КХЛ and ВХЛ appear on their own rows in page
        // order.
        final String[][] rows = {{"КХЛ", "17:00", "СКА", "Авангард"}, {"ВХЛ", "19:30", "Рубин", "Торпедо"}};
        for (int i = 0; i < 2; i++) {
            final int[] ids = {R.id.tournament, R.id.time, R.id.homeTeam, R.id.guestTeam};
            for (int field = 0; field < 4; field++)
                assertEquals(rows[i][field], text(list.getChildAt(i), ids[field]));
        }
    }

    @Test
    public void backStepsToThePreviousDateThenLeaves() {
        final ScheduleActivity activity = start("football");
        activity.viewPager.setCurrentItem(2, false);
        activity.onBackPressed();
        assertEquals(1, activity.viewPager.getCurrentItem());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * With no mode extra, the activity is expected to leave the pager without an adapter rather
     * than load some sport.
     */
    @Test
    public void withoutModeThePagerStaysEmpty() {
        assertNull(start(null).viewPager.getAdapter());
    }
}
