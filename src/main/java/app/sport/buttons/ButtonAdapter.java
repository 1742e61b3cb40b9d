/*
 * Feeds a RecyclerView one row per ButtonItem, each row showing a label and an icon. Every holder
 * is inflated from item_button and registers itself as its row's click listener. bind stores the
 * item's key in the holder, so a click reports the current adapter position and that key to the
 * shared ButtonListener.
 */
package app.sport.buttons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garretia.lisiapps.R;

import java.util.List;

public class ButtonAdapter extends RecyclerView.Adapter<ButtonAdapter.ButtonHolder> {

    public final List<ButtonItem> items;
    public final LayoutInflater inflater;
    public final ButtonListener listener;

    public ButtonAdapter(List<ButtonItem> items, LayoutInflater inflater,
                         ButtonListener listener) {
        this.items = items;
        this.inflater = inflater;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ButtonHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ButtonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new ButtonHolder(inflater.inflate(R.layout.item_button, parent, false), listener);
    }

    public static class ButtonHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView titleView;
        public final ImageView iconView;

        public final ButtonListener listener;

        /**
         * Replaced on every bind, so a recycled holder reports the key of the item it shows now,
         * not of the one it showed before.
         */
        public String key;

        public ButtonHolder(View view, ButtonListener listener) {
            super(view);

            this.listener = listener;
            titleView = view.findViewById(R.id.name);
            iconView = view.findViewById(R.id.icon);

            view.setOnClickListener(this);
        }

        public void bind(ButtonItem button) {
            setKey(button.getKey());
            titleView.setText(button.getLabel());
            iconView.setImageResource(button.getIcon());
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an adapter update
            // is pending, but the key still comes from the last bind.
            listener.onSportSelected(getAdapterPosition(), getKey());
        }
    }
}
