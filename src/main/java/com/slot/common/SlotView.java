package com.slot.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.LayoutIds;
import app.feedback.SlotAttributesFactory;
import app.feedback.SlotViewUpdater;

import java.util.List;

/**
 * One reel: a column of symbol images. A spin scrolls it to its end, and the last three symbols
 * are the rows left on show.
 */
public class SlotView extends RecyclerView {
    public final Runnable spinRunnable = new SlotViewUpdater(this);

    public SlotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(SlotAttributesFactory.INSTANCE.invoke());
    }

    public static Adapter adapterOf(SlotView view) {
        return (Adapter) view.getAdapter();
    }

    public void jumpTo(int position) {
        scrollToPosition(position);
    }

    public void setSymbols(List<Integer> symbols) {
        Adapter adapter = adapterOf(this);
        adapter.symbols = symbols;
        adapter.notifyDataSetChanged();
    }

    public int getLastElement() {
        return fromEnd(1);
    }

    public int getLastButOneElement() {
        return fromEnd(2);
    }

    public int getLastButTwoElement() {
        return fromEnd(3);
    }

    private int fromEnd(int n) {
        List<Integer> symbols = adapterOf(this).symbols;
        return symbols.get(symbols.size() - n);
    }

    public static final class Adapter extends RecyclerView.Adapter<ViewHolder> {
        public List<Integer> symbols;

        public Adapter(List<Integer> symbols) {
            this.symbols = symbols;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View cell = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item, parent, false);
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageResource(symbols.get(position));
        }

        @Override
        public int getItemCount() {
            return symbols.size();
        }
    }
}
