package app.sport.core.schedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.parser.SportExpressParser;

/**
 * One schedule page: the matches of one sport ("mode") on one date ("date"), read when its view
 * is made, on the main thread that ScheduleActivity lets do network access.
 */
public class ScheduleTabs extends Fragment {

    public static ScheduleTabs newInstance(String mode, String date) {
        final Bundle args = new Bundle();
        final ScheduleTabs fragment = new ScheduleTabs();
        args.putString("mode", mode);
        args.putString("date", date);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new ScheduleAdapter(new SportExpressParser().fetchMatches(
                requireArguments().getString("date"), requireArguments().getString("mode")),
                inflater));
        return recyclerView;
    }
}
