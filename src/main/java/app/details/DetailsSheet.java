/*
 * Builds a bottom sheet dialog showing one match's start time, sides and three odds. newInstance
 * packs the five strings into the fragment's argument Bundle, and onCreateView reads each one back
 * by the same key into its TextView in sheet_details, so the two sets of keys must change
 * together.
 */
package app.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garretia.lisiapps.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet with one match's time, sides and three odds, kept in its arguments under the keys
 * that MatchDetailFragment uses.
 */
public class DetailsSheet extends BottomSheetDialogFragment {

    /**
     * The strings travel in arguments rather than fields because the fragment manager restores a
     * fragment's arguments when it recreates it, for example after rotation.
     */
    public static DetailsSheet newInstance(String time, String sides, String oddOwner,
                                           String oddDraw, String oddGuest) {
        final Bundle args = new Bundle();
        final DetailsSheet sheet = new DetailsSheet();
        args.putString("time", time);
        args.putString("sides", sides);
        args.putString("odd_o", oddOwner);
        args.putString("odd_d", oddDraw);
        args.putString("odd_g", oddGuest);
        sheet.setArguments(args);
        return sheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.sheet_details, container, false);
        // requireArguments throws IllegalStateException when the sheet was not made through
        // newInstance; a key that was never put reads back as null.
        final Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.time)).setText(args.getString("time"));
        ((TextView) view.findViewById(R.id.sides)).setText(args.getString("sides"));
        ((TextView) view.findViewById(R.id.oddOwner)).setText(args.getString("odd_o"));
        ((TextView) view.findViewById(R.id.oddDraw)).setText(args.getString("odd_d"));
        ((TextView) view.findViewById(R.id.oddGuest)).setText(args.getString("odd_g"));
        return view;
    }
}
