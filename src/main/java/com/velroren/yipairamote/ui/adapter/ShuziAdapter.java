/*
 * Shows a fixed grid of nine cells labelled with their position plus one, so the cells read 1
 * through 9. A tap on a cell passes its zero-based position, 0 to 8, to the listener given through
 * setOnListener. The context from the constructor or from setAdapter is the one used to inflate
 * new cells.
 */
package com.velroren.yipairamote.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroren.yipairamote.R;

public class ShuziAdapter extends RecyclerView.Adapter<ShuziAdapter.ViewHolder> {

    private Context context;
    private OnClickListener listener;

    public ShuziAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only cells inflated after this call use the new context; cells already created keep their
     * views.
     */
    public void setAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ShuziAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shuzi, parent, false);
        return new ShuziAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position 0 shows "1" and position 8 shows "9"; the label is built by string
        // concatenation.
        holder.mTv_shuzi.setText((position + 1) + "");
        // The listener is called without a null check, so it must be set before any tap; the
        // cell's position is passed, not its label.
        holder.mRl_shuzi.setOnClickListener(view -> listener.onClick(position));
    }


    public void setOnListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    @Override
    public int getItemCount() {
        // Fixed count that depends on no data; changing it changes how many cells the grid shows.
        return 9;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTv_shuzi;
        private RelativeLayout mRl_shuzi;

        public ViewHolder(@NonNull View view) {
            super(view);
            mTv_shuzi = view.findViewById(R.id.tv_shuzi);
            mRl_shuzi = view.findViewById(R.id.rl_shuzi);
        }
    }

}
