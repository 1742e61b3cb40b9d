/*
 * Shows one sport's schedule as swipeable pages, one ScheduleTabs fragment per date from
 * DateProvider, in the provider's order. The sport comes from the "mode" extra. With no extras, or
 * no such key, the pager gets no adapter. Back moves one page to the left until the first page is
 * reached, and only there closes the activity.
 */
package com.garretia.lisiapps;

import android.os.Bundle;
import android.os.StrictMode;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.data.parser.DateProvider;
import app.sport.core.schedule.ScheduleTabs;
import app.schedule.tabs.SchedulePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public class ScheduleActivity extends AppCompatActivity {

    public final List<String> dates;
    public ViewPager2 viewPager;

    public ScheduleActivity() {
        // Read in the constructor from the shared provider, so every schedule screen in the
        // process uses the list made at first use, even after the day changes.
        dates = DateProvider.getInstance().getDates();
    }

    @SuppressWarnings( "ConstantConditions" )
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);

        // The schedule pages are loaded on the main thread
        final StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll()
                .build();
        StrictMode.setThreadPolicy(policy);

        viewPager = findViewById(R.id.viewPager2);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            String mode = bundle.getString("mode");

            if (mode != null) {

                SchedulePagerAdapter pagerAdapter = new SchedulePagerAdapter(this);
                // The provider's six dates give six pages: page 0 is the first date, page 5 the
                // last.
                for (int i = 0; i < dates.size(); i++)
                    pagerAdapter.addFragments(ScheduleTabs.newInstance(mode, dates.get(i)));

                viewPager.setAdapter(pagerAdapter);
                // Attached after setAdapter, as TabLayoutMediator requires. The empty configurator
                // leaves the tabs unlabelled.
                new TabLayoutMediator(tabLayout, viewPager,
                        (tab, position) -> {

                        }).attach();
            }
        }
    }

    @Override
    public void onBackPressed() {

        // For example, from page 2 one Back goes to page 1, a second to page 0, and a third
        // finishes the activity.
        if (viewPager.getCurrentItem() == 0) {
            super.onBackPressed();
            return;
        }

        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }
}
