/*
 * Main screen: it wires a bottom sheet toggle, a pager of match detail pages, a tips list, and
 * four sport buttons that open ScheduleActivity. The StrictMode thread policy is relaxed first.
 * The parsers then run from Handler posts to the main looper, so they start only after onCreate
 * returns: the tips list at once, the match pager after a one second delay. A sport button click
 * passes its key as the "mode" extra, which ScheduleActivity needs in order to build its date
 * pages.
 */
package com.garretia.lisiapps;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.sport.buttons.ButtonAdapter;
import app.sport.buttons.ButtonItem;
import app.sport.buttons.ButtonListener;
import app.data.parser.LegalbetParser;
import app.data.parser.TipsParser;
import app.sport.core.review.ReviewAdapter;
import app.access.AccessChecker;
import app.sport.core.services.consent.AdConsentLoader;
import app.schedule.tabs.MatchDetailFragment;
import app.schedule.tabs.MatchItem;
import app.schedule.tabs.SchedulePagerAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, ButtonListener {

    public ViewPager2 viewPager;

    /**
     * Set to an empty list in onCreate, then replaced by the parser's result when the delayed
     * addAdapterMatches runs.
     */
    public List<MatchItem> matchItems;
    public BottomSheetBehavior<?> bottomSheet;

    /**
     * Adds one MatchDetailFragment per parsed item, in list order, then installs the adapter and
     * the tabs. If nothing was parsed, the pager has no pages.
     */
    private void addAdapterMatches(SchedulePagerAdapter adapter) {
        // Passing this activity as the Context lets the parser show its error Toast.
        matchItems = new LegalbetParser().fetchMatchList(this);

        for (int index = 0; index < matchItems.size(); index++)
            adapter.addFragments(MatchDetailFragment.newInstance(matchItems.get(index)));

        // The adapter is set only after every fragment has been added, because addFragments does
        // not notify the pager of changes.
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // attach must follow setAdapter, since TabLayoutMediator throws IllegalStateException when
        // the pager has no adapter. The empty configurator leaves every tab without text.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {

                }).attach();
    }

    private void addReviewAdapter(RecyclerView recyclerView) {
        recyclerView.setAdapter(new ReviewAdapter(new TipsParser().fetchTips(),
                LayoutInflater.from(this)));
    }

    @Override
    public void onSportSelected(int position, String key) {
        // The position is not used; only the key matters. ScheduleActivity builds its pages only
        // when the "mode" extra is non-null.
        Intent scheduleIntent = new Intent(this, ScheduleActivity.class);
        scheduleIntent.putExtra("mode", key);
        startActivity(scheduleIntent);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // When getState() equals STATE_COLLAPSED, setState gets STATE_HALF_EXPANDED. When it equals
        // STATE_HALF_EXPANDED, control falls through to the root case and setState gets
        // STATE_COLLAPSED.
        // Any other value does nothing.
        switch (v.getId()) {
            case R.id.openDialog:

                if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                    break;
                }

                if (bottomSheet.getState() != BottomSheetBehavior.STATE_HALF_EXPANDED)
                    break;

                // A half expanded sheet collapses again
            case R.id.root:
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Made non-null here so the field is usable before the delayed load replaces it.
        matchItems = new ArrayList<>();
        findViewById(R.id.openDialog).setOnClickListener(this);
        findViewById(R.id.root).setOnClickListener(this);

        // The parsers load their pages on the main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);

        final Handler handler = new Handler(Looper.getMainLooper());
        // AccessChecker runs on the main thread after onCreate returns.
        handler.post(new AccessChecker(getApplicationContext()));

        final AdConsentLoader consentLoader = new AdConsentLoader(getApplicationContext());
        // The consent result passed to the callback is ignored.
        consentLoader.requestConsent(this, result -> {

        });

        viewPager = findViewById(R.id.viewPager2);
        final SchedulePagerAdapter schedulePagerAdapter = new SchedulePagerAdapter(this);
        final Handler updateHandler = new Handler(Looper.getMainLooper());
        // The pager adapter is created now but stays empty until addAdapterMatches fills it about
        // one second after this post.
        updateHandler.postDelayed(() -> addAdapterMatches(schedulePagerAdapter), 1000);

        // BottomSheetBehavior.from requires bottomSheetLayout to be a child of a CoordinatorLayout
        // with a BottomSheetBehavior attached; otherwise it throws IllegalArgumentException.
        bottomSheet = BottomSheetBehavior.from(findViewById(R.id.bottomSheetLayout));
        RecyclerView reviewRecycler = findViewById(R.id.reviewRecycler);
        final Handler adapterHandler = new Handler(Looper.getMainLooper());
        // Messages posted to the same looper run in order, so the AccessChecker posted earlier
        // runs before the tips download.
        adapterHandler.post(() -> addReviewAdapter(reviewRecycler));

        RecyclerView recyclerButtons = findViewById(R.id.recyclerButtons);
        recyclerButtons.setLayoutManager(new LinearLayoutManager(this));
        List<ButtonItem> items = new ArrayList<>();

        // Each key here becomes ScheduleActivity's "mode" extra when its button is clicked. The
        // labels are only display text.
        items.add(new ButtonItem("football", R.drawable.ic_twotone_sports_soccer_24, "Футбол"));
        items.add(new ButtonItem("basketball",
                R.drawable.ic_twotone_sports_basketball_24, "Баскетбол"));
        items.add(new ButtonItem("hockey",
                R.drawable.ic_baseline_sports_hockey_24, "Хоккей"));
        items.add(new ButtonItem("handball",
                R.drawable.ic_twotone_sports_volleyball_24, "Гандбол"));

        // This activity is the ButtonListener, so every button click arrives at onSportSelected.
        final ButtonAdapter adapter = new ButtonAdapter(items, LayoutInflater.from(this), this);
        recyclerButtons.setAdapter(adapter);
    }
}
