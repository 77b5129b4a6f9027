/*
 * Shows one round swatch per ReadTheme value, in enum order, and tracks which position is chosen.
 * Each bind builds a fresh oval drawable from the theme's background colour, with a ring whose
 * width and colour mark the chosen swatch. A click moves the choice, redraws every swatch so the
 * old ring goes back to thin grey, and then reports the clicked position to the listener.
 */
package com.jaltafen.nightreading.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltafen.nightreading.view.view.page.ReadTheme;
import com.jaltafen.nightreading_pure6.R;

/**
 * The theme swatches of the reading settings: each shows "Aa" in the theme's colours, the
 * chosen one with a red ring.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.SwatchHolder> {

    public interface OnColorClickListener {
        void onColorClick(View view, int position);
    }

    private final Context context;
    /**
     * Positions index straight into this array, so the position the listener gets is the theme's
     * ordinal.
     */
    private final ReadTheme[] themes = ReadTheme.values();
    /**
     * The position that gets the ring. It is not checked against the array, so a value outside 0
     * to length-1 rings no swatch.
     */
    private int selected;
    private OnColorClickListener listener;

    public ColorAdapter(Context context, int selected) {
        this.context = context;
        this.selected = selected;
    }

    public void setOnColorClickListener(OnColorClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SwatchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SwatchHolder(LayoutInflater.from(context).inflate(R.layout.item_read_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SwatchHolder holder, int position) {
        ReadTheme theme = themes[position];
        // Ring widths are in dp. With density 2.0, the chosen swatch gets a 6 px red ring and the
        // others a 2 px grey one.
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(ContextCompat.getColor(context, theme.getBgColor()));
        swatch.setStroke((int) (density * (position == selected ? 3 : 1)),
                ContextCompat.getColor(context, position == selected ? R.color.light_red : R.color.color_gray_999999));
        holder.swatch.setBackground(swatch);
        holder.swatch.setTextColor(ContextCompat.getColor(context, theme.getTextColor()));
        holder.swatch.setOnClickListener(v -> {
            // Reads the position at click time instead of using the bound position, since the
            // holder may have moved. NO_POSITION means the item is being removed, so the click is
            // dropped.
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            selected = clicked;
            // Redraws the whole list because two swatches change: the old choice and the new one.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onColorClick(v, clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return themes.length;
    }

    static class SwatchHolder extends RecyclerView.ViewHolder {
        final TextView swatch;

        SwatchHolder(View itemView) {
            super(itemView);
            swatch = itemView.findViewById(R.id.read_theme_swatch);
        }
    }
}
