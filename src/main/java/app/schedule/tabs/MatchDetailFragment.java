/*
 * Shows one MatchItem as a page. newInstance packs its six strings into the argument Bundle,
 * onCreate copies them back into fields, and onViewCreated writes those fields into the text views
 * and wires up the details button. The order matters: onViewCreated reads the fields that onCreate
 * filled. A fragment whose arguments are null keeps the layout exactly as inflated. The details
 * button opens a DetailsSheet with the time, the sides and the three odds; the league is shown on
 * the page but is not passed to the sheet.
 */
package app.schedule.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garretia.lisiapps.R;

import app.details.DetailsSheet;

public class MatchDetailFragment extends Fragment {

    /**
     * Filled only by onCreate from the arguments. They are null before that, and stay null for any
     * key that is absent.
     */
    public String time;
    public String sides;
    public String league;

    public String oddOwner;
    public String oddDraw;
    public String oddGuest;

    /**
     * The clicked view v is not used. The sheet is built from the fields and shown under the tag
     * "NEW STATE" in the parent fragment manager.
     */
    private void showDetailsSheet(View v) {
        DetailsSheet.newInstance(time, sides, oddOwner, oddDraw, oddGuest)
                .show(getParentFragmentManager(), "NEW STATE");
    }

    /**
     * The keys "time", "sides", "league", "odd_o", "odd_d" and "odd_g" must match the reads in
     * onCreate. Renaming one side only leaves that field null.
     */
    public static MatchDetailFragment newInstance(MatchItem matchItem) {
        final Bundle args = new Bundle();
        final MatchDetailFragment fragment = new MatchDetailFragment();
        args.putString("time", matchItem.getTime());
        args.putString("sides", matchItem.getSides());
        args.putString("league", matchItem.getLeague());
        args.putString("odd_o", matchItem.getOddOwner());
        args.putString("odd_d", matchItem.getOddDraw());
        args.putString("odd_g", matchItem.getOddGuest());
        // The values travel in the arguments Bundle rather than straight into the fields, so they
        // come back when the system recreates the fragment and onCreate reads them again.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView timeText = view.findViewById(R.id.time);
        TextView leagueText = view.findViewById(R.id.league);
        TextView sidesText = view.findViewById(R.id.sides);
        TextView oddOText = view.findViewById(R.id.oddOwner);
        TextView oddDText = view.findViewById(R.id.oddDraw);
        TextView oddGText = view.findViewById(R.id.oddGuest);
        // Texts and the details listener are set only when getArguments() is non-null. Otherwise
        // the layout keeps its defaults and the button does nothing.
        if (getArguments() != null) {
            timeText.setText(time);
            leagueText.setText(league);
            sidesText.setText(sides);
            oddOText.setText(oddOwner);
            oddDText.setText(oddDraw);
            oddGText.setText(oddGuest);
            view.findViewById(R.id.details).setOnClickListener(this::showDetailsSheet);
        }
    }

    /**
     * Copies each value into the public fields, which onViewCreated and showDetailsSheet read.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            time = getArguments().getString("time");
            sides = getArguments().getString("sides");
            league = getArguments().getString("league");
            oddOwner = getArguments().getString("odd_o");
            oddDraw = getArguments().getString("odd_d");
            oddGuest = getArguments().getString("odd_g");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_slide, container, false);
    }
}
