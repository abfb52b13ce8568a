/*
 * Shows one row per language, with its title, and reports a tap on a row as that row's position
 * through the registered OnLanguageSelection. It keeps the list it was given rather than a copy,
 * so the activity's selected flags and any updateList call act on the same data.
 */
package com.elrotix.fooddeliverypatner.view.LanguageSelection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.model.getlanguagelistresponse.PayloadGetLanguageListResponse;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectionAdapter extends RecyclerView.Adapter<LanguageSelectionAdapter.LanguageSelectionViewHolder> {

    Context context;
    /**
     * The empty list is replaced by the constructor's argument.
     */
    List<PayloadGetLanguageListResponse> arrayList = new ArrayList<>();
    OnLanguageSelection listener;

    public LanguageSelectionAdapter(List<PayloadGetLanguageListResponse> payloadGetLanguageListResponseList) {
        this.arrayList = payloadGetLanguageListResponseList;
    }

    @NonNull
    @Override
    public LanguageSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured from the parent, so it stays unset until the first row is created.
        context = parent.getContext();
        return new LanguageSelectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_language_selection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageSelectionViewHolder holder, final int position) {
        holder.tvLanguageTitle.setText("" + arrayList.get(position).getTitle());
        arrayList.get(position).isSelected();


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setLanguageLister(OnLanguageSelection listener) {
        this.listener = listener;
    }

    public class LanguageSelectionViewHolder extends RecyclerView.ViewHolder {
        TextView tvLanguageTitle;
        ImageView ivRightArrow;
        LinearLayout llMainLanguage;

        public LanguageSelectionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLanguageTitle = itemView.findViewById(R.id.tvLanguageTitle);
            ivRightArrow = itemView.findViewById(R.id.ivRightArrow);
            llMainLanguage = itemView.findViewById(R.id.llMainLanguage);

            // A tap reports the holder's current adapter position. The listener must be set before
            // the first tap, and RecyclerView returns NO_POSITION (-1) while the row is being
            // removed.
            llMainLanguage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLanguageSelect(getAdapterPosition());
                }
            });

        }
    }

    /**
     * Clears and refills the same list object the adapter was built with, then redraws every row.
     */
    public void updateList(List<PayloadGetLanguageListResponse> arrayList_language) {
        this.arrayList.clear();
        this.arrayList.addAll(arrayList_language);
        notifyDataSetChanged();
    }


    /**
     * Package-private, so only classes in this package, such as the activity, can implement it.
     */
    interface OnLanguageSelection {
        void onLanguageSelect(int position);
    }
}
