package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for ShimmerRecyclerView (not the real library): while the shimmer shows, the list is
 * empty; hiding it brings the real adapter back. A setAdapter call ends the shimmer.
 */
public class ShimmerRecyclerView extends RecyclerView {

    private boolean shimmering;
    private Adapter actualAdapter;

    public ShimmerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void showShimmerAdapter() {
        if (shimmering) return;
        shimmering = true;
        actualAdapter = getAdapter();
        super.setAdapter(null);
    }

    public void hideShimmerAdapter() {
        if (!shimmering) return;
        shimmering = false;
        super.setAdapter(actualAdapter);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        shimmering = false;
        super.setAdapter(adapter);
    }
}
