/*
 * Shows a list of strings, one per row, and reports a tapped row's index to the registered
 * listener. setAdapter swaps the context and list without notifying the RecyclerView, so the
 * caller must trigger a refresh itself.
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

import java.util.List;

public class RemenSearchAdapter extends RecyclerView.Adapter<RemenSearchAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds the caller's list reference directly, so changes to it show up once the adapter is
     * notified.
     */
    private List<String> list;
    private OnClickListener listener;

    public interface OnClickListener {
        void onClick(int position);
    }

    public RemenSearchAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setAdapter(Context context,List<String> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_remen, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTv_remen.setText(list.get(position));
        // Only the index captured at bind time is reported, so the listener resolves it against
        // its own copy of the list.
        holder.mRl_remen.setOnClickListener((v)->{
            // Without a registered listener, taps are ignored.
            if (listener!=null){
                listener.onClick(position);
            }
        });
    }

    public void setOnListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTv_remen;
        private RelativeLayout mRl_remen;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRl_remen = itemView.findViewById(R.id.rl_remen);
            mTv_remen = itemView.findViewById(R.id.tv_remen);
        }
    }
}
