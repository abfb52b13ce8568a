/*
 * Shows each language's title in a row, coloured and checked according to the item's own selected
 * flag, and passes a tapped row's adapter position to the LanguageSelection listener. The adapter
 * never changes the flags itself; the caller flips them in the shared list and then notifies the
 * adapter to redraw. The listener is read at tap time, so setLanguageListner may be called after
 * the rows are created.
 */
package com.elrotix.fooddeliverypatner.view.More.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.model.getlanguagelistresponse.PayloadGetLanguageListResponse;

import java.util.List;

/**
 * Language rows of the More screen's language dialog; the selected language is shown in colorPrimary
 * with a check mark. A tap is reported as an adapter position.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    /**
     * This is the caller's list itself, not a copy, so changes made to it appear after a notify
     * call.
     */
    private List<PayloadGetLanguageListResponse> languageList;
    private LanguageSelection listener;

    public LanguageAdapter(List<PayloadGetLanguageListResponse> languageList) {
        this.languageList = languageList;
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        boolean selected = languageList.get(position).isSelected();
        holder.tvLanguageName.setText("" + languageList.get(position).getTitle());
        holder.tvLanguageName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                selected ? R.color.colorPrimary : R.color.black404852));
        // INVISIBLE rather than GONE keeps the check mark's space, so selecting a row does not
        // shift its text.
        holder.ivLanguageCheck.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    public void setLanguageListner(LanguageSelection listener) {
        this.listener = listener;
    }

    class LanguageViewHolder extends RecyclerView.ViewHolder {
        TextView tvLanguageName;
        ImageView ivLanguageCheck;

        LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLanguageName = itemView.findViewById(R.id.tvLanguageName);
            ivLanguageCheck = itemView.findViewById(R.id.ivLanguageCheck);
            // Set once per holder rather than on each bind, so a recycled row keeps a single
            // listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current position, which may be -1 if the
                    // row is tapped while its item is being removed.
                    listener.setOnClickLanguage(getAdapterPosition());
                }
            });
        }
    }

    public interface LanguageSelection {
        void setOnClickLanguage(int position);
    }
}
