package app.schedule.tabs;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds ready-made fragments and hands out a new copy of each (same class and arguments) by
 * position, as the pager asks again for a page it removed. Pages appear in the order they were
 * added.
 */
public class SchedulePagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public SchedulePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Appends in argument order. Nothing notifies observers, so add every page before the adapter
     * is set on a pager.
     */
    public void addFragments(Fragment...fragment) {
        fragments.addAll(Arrays.asList(fragment));
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        final Fragment fragment = fragments.get(position);
        final Fragment page = new FragmentFactory().instantiate(
                fragment.getClass().getClassLoader(), fragment.getClass().getName());
        page.setArguments(fragment.getArguments());
        return page;
    }
}
