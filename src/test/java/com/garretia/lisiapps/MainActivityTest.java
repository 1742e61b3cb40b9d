/*
 * Runs MainActivity under Robolectric against pages served locally by ServedSites. It checks the
 * sport buttons, the match pages built from the today page, the details sheet, the tips list, the
 * sheet's expand and collapse, the offline warning and the consent callback. Each test starts a
 * fresh activity through start, which lets posted work run before any view is read.
 */
package com.garretia.lisiapps;

import static android.os.Looper.getMainLooper;
import static com.garretia.lisiapps.ServedSites.serve;
import static com.garretia.lisiapps.ServedSites.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.details.DetailsSheet;
import app.sport.core.services.consent.AdConsentLoader;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs before each test, and serve re-points sites.root at the local server each time, which
     * undoes the unreachable root that one test sets.
     */
    @Before
    public void serveSites() throws Exception {
        // Two league blocks with one match each, so two pages are expected; the three odd-td
        // values are read in owner, draw, guest order.
        serve("/legalbet.ru/match-center/today/", """
                <div class="matches-table-block">
                <div class="matches-tv-table"><b class="league-th">Лига A</b>
                <p class="td-row"><i class="time">19:00</i><a class="link">Спартак — ЦСКА</a>
                <i class="odd-td">2.10</i><i class="odd-td">3.40</i><i class="odd-td">3.25</i></p></div>
                <div class="matches-tv-table"><b class="league-th">Лига B</b>
                <p class="td-row"><i class="time">21:00</i><a class="link">Зенит — Динамо</a>
                <i class="odd-td">1.5</i><i class="odd-td">4.0</i><i class="odd-td">6.0</i></p></div>
                </div>""");
        // Two tips; the tips test reads the second row back field by field.
        serve("/m.liveresult.ru/tips/", """
                <div class="tips-list"><div class="tips-list-tip">
                <b class="tips-list-tip-header">КХЛ</b>
                <p class="tips-list-tip-teams"><span>СКА</span><span>Авангард</span></p>
                <p class="tips-list-tip-info">П1 — 2.25</p></div>
                <div class="tips-list-tip"><b class="tips-list-tip-header">НБА</b>
                <p class="tips-list-tip-teams"><span>Бостон</span><span>Милуоки</span></p>
                <p class="tips-list-tip-info">ТБ — 1.9</p></div></div>""");
    }

    /**
     * setup runs the activity through create, start and resume; idling the main looper for two
     * seconds then runs the loads it posted, including ones delayed up to that long.
     */
    static MainActivity start() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void sportButtonsStartTheirSchedule() {
        final MainActivity activity = start();
        final RecyclerView buttons = activity.findViewById(R.id.recyclerButtons);
        final String[] labels = {"Футбол", "Баскетбол", "Хоккей", "Гандбол"};
        assertEquals(4, buttons.getChildCount());
        for (int i = 0; i < 4; i++)
            assertEquals(labels[i], text(buttons.getChildAt(i), R.id.name));

        // Child 2 is the Хоккей button, so the started intent must carry mode "hockey".
        buttons.getChildAt(2).performClick();
        final Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScheduleActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("hockey", started.getStringExtra("mode"));
    }

    @Test
    public void todaysMatchesBecomePagesWithDetails() {
        final MainActivity activity = start();
        final ViewPager2 pager = activity.findViewById(R.id.viewPager2);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals("Лига B", activity.matchItems.get(1).getLeague());

        // ViewPager2's fragment adapter tags each page "f" plus its item id, which here is the
        // position, so "f0" is the first league's page.
        final View page = activity.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        assertEquals("19:00", text(page, R.id.time));
        assertEquals("Лига A", text(page, R.id.league));
        assertEquals("Спартак — ЦСКА", text(page, R.id.sides));
        assertEquals("2.10 3.40 3.25", text(page, R.id.oddOwner) + " " + text(page, R.id.oddDraw)
                + " " + text(page, R.id.oddGuest));

        page.findViewById(R.id.details).performClick();
        // Showing the sheet commits its fragment transaction asynchronously, so the looper must
        // run before the tag lookup can find it.
        shadowOf(getMainLooper()).idle();
        final View sheet = ((DetailsSheet) activity.getSupportFragmentManager()
                .findFragmentByTag("NEW STATE")).requireView();
        assertEquals("19:00 Спартак — ЦСКА 2.10 3.40 3.25", text(sheet, R.id.time) + " "
                + text(sheet, R.id.sides) + " " + text(sheet, R.id.oddOwner) + " "
                + text(sheet, R.id.oddDraw) + " " + text(sheet, R.id.oddGuest));
    }

    @Test
    public void unreachableSiteShowsErrorAndNoPages() {
        System.setProperty("sites.root", "http://127.0.0.1:1/");
        final MainActivity activity = start();
        assertEquals("Ошибка загрузки данных!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewPager2) activity.findViewById(R.id.viewPager2)).getAdapter().getItemCount());
    }

    @Test
    public void tipsFillTheBottomSheet() {
        final RecyclerView tips = start().findViewById(R.id.reviewRecycler);
        assertEquals(2, tips.getAdapter().getItemCount());
        final View row = tips.getChildAt(1);
        assertEquals("НБА Бостон Милуоки ТБ — 1.9", text(row, R.id.header) + " "
                + text(row, R.id.homeTeam) + " " + text(row, R.id.guestTeam) + " " + text(row, R.id.info));
    }

    @Test
    public void reviewActivityShowsProgressUntilTipsAreListed() {
        // create alone leaves the posted load unrun, so the progress view is still visible; one
        // idle runs the load, hides the progress and fills the list.
        final ReviewActivity activity = Robolectric.buildActivity(ReviewActivity.class).create().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.reviewRecycler)).getAdapter()
                .getItemCount());
    }

    @Test
    public void openDialogAndRootMoveTheSheet() {
        final MainActivity activity = start();
        // Three clicks on openDialog toggle between half-expanded and collapsed, and a click on
        // root collapses the sheet from half-expanded.
        final int[] clicks = {R.id.openDialog, R.id.openDialog, R.id.openDialog, R.id.root};
        final int[] states = {BottomSheetBehavior.STATE_HALF_EXPANDED,
                BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HALF_EXPANDED,
                BottomSheetBehavior.STATE_COLLAPSED};
        for (int i = 0; i < clicks.length; i++) {
            activity.findViewById(clicks[i]).performClick();
            // A second of looper time lets the sheet's settle animation finish before its state is
            // read.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(states[i], activity.bottomSheet.getState());
        }
    }

    @Test
    public void accessCheckerWarnsOnlyWithoutNetwork() {
        final String warning = "Нет подключения к интернету!";
        start();
        assertFalse(ShadowToast.showedToast(warning));

        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start();
        assertTrue(ShadowToast.showedToast(warning));
    }

    @Test
    public void consentRequestHandsOnItsOutcome() {
        final MainActivity activity = start();
        final Boolean[] outcome = {null};
        new AdConsentLoader(activity).requestConsent(activity, result -> outcome[0] = result);
        assertEquals(Boolean.TRUE, outcome[0]);
    }
}
