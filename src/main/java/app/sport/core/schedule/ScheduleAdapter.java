/*
 * Shows a list of ScheduleMatch in a RecyclerView. onCreateViewHolder inflates item_schedule into
 * a ScheduleHolder that finds its four TextViews once, and onBindViewHolder passes the match at
 * each position to bind. Every row shows its own tournament, so two matches of one tournament both
 * repeat the name rather than sharing a header.
 */
package app.sport.core.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garretia.lisiapps.R;

import java.util.List;

/**
 * Lists the matches of one date, one row each with tournament, time, home and guest team.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleHolder> {

    public final List<ScheduleMatch> items;
    public final LayoutInflater inflater;

    /**
     * The list is kept by reference, and its size when RecyclerView asks is the row count.
     */
    public ScheduleAdapter(List<ScheduleMatch> items, LayoutInflater inflater) {
        this.items = items;
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ScheduleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScheduleHolder(inflater.inflate(R.layout.item_schedule, parent, false));
    }

    public static class ScheduleHolder extends RecyclerView.ViewHolder {

        public final TextView tournamentView;
        public final TextView timeView;
        public final TextView homeTeamView;
        public final TextView guestTeamView;

        /**
         * The views are looked up once per holder, so rebinding a recycled row on scroll only sets
         * text.
         */
        public ScheduleHolder(View view) {
            super(view);

            tournamentView = view.findViewById(R.id.tournament);
            timeView = view.findViewById(R.id.time);
            homeTeamView = view.findViewById(R.id.homeTeam);
            guestTeamView = view.findViewById(R.id.guestTeam);
        }

        /**
         * Only four values are shown; the match's sport key is not among them.
         */
        public void bind(ScheduleMatch match) {
            tournamentView.setText(match.getTournament());
            timeView.setText(match.getTime());
            homeTeamView.setText(match.getHomeTeam());
            guestTeamView.setText(match.getGuestTeam());
        }
    }
}
