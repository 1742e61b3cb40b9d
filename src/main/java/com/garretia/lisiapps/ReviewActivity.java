/*
 * Shows the tips list in a screen of its own. onCreate posts showReviews to the main looper, which
 * hides the progress view and installs a ReviewAdapter over TipsParser's result. Because the post
 * runs on the main thread, the download holds that thread until the page has been parsed.
 */
package com.garretia.lisiapps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.data.parser.TipsParser;
import app.sport.core.review.ReviewAdapter;

public class ReviewActivity extends AppCompatActivity {

    private void showReviews(RecyclerView recyclerView) {
        // The progress view is hidden even when the tips result is empty, which leaves an empty
        // list on screen.
        findViewById(R.id.progress).setVisibility(View.GONE);
        recyclerView.setAdapter(new ReviewAdapter(new TipsParser().fetchTips(),
                LayoutInflater.from(this)));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        RecyclerView reviewRecycler = findViewById(R.id.reviewRecycler);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> showReviews(reviewRecycler));
    }
}
