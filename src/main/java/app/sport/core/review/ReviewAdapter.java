/*
 * Shows a list of ReviewItem in a RecyclerView. onCreateViewHolder inflates item_review into a
 * ReviewHolder, which finds its four TextViews once; onBindViewHolder then passes the item at each
 * position to bind, which copies header, home team, guest team and info into them. The row count
 * is the list's size at the moment RecyclerView asks.
 */
package app.sport.core.review;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garretia.lisiapps.R;

import java.util.List;

/**
 * Lists the tips, one row each with header, home team, guest team and info.
 */
public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewHolder> {

    public final List<ReviewItem> items;
    public final LayoutInflater inflater;

    /**
     * The list is held by reference, not copied, so later changes to it appear only after the
     * adapter is notified.
     */
    public ReviewAdapter(List<ReviewItem> items, LayoutInflater inflater) {
        this.items = items;
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ReviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; passing parent still
        // gives the row its layout params.
        return new ReviewHolder(inflater.inflate(R.layout.item_review, parent, false));
    }

    public static class ReviewHolder extends RecyclerView.ViewHolder {

        public final TextView headerView;
        public final TextView homeTeamView;
        public final TextView guestTeamView;
        public final TextView infoView;

        public ReviewHolder(View view) {
            super(view);

            headerView = view.findViewById(R.id.header);
            homeTeamView = view.findViewById(R.id.homeTeam);
            guestTeamView = view.findViewById(R.id.guestTeam);
            infoView = view.findViewById(R.id.info);
        }

        public void bind(ReviewItem item) {
            headerView.setText(item.getHeader());
            homeTeamView.setText(item.getHomeTeam());
            guestTeamView.setText(item.getGuestTeam());
            infoView.setText(item.getInfo());
        }
    }
}
