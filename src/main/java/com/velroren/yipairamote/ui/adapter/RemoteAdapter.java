/*
 * Shows device tiles. Each row takes an image resource id from list and a label from a fixed
 * six-entry label list at the same index, and a tap reports the row index to the listener. Both
 * lists are read by position, so their orders must match.
 */
package com.velroren.yipairamote.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroren.yipairamote.R;

import java.util.ArrayList;
import java.util.List;

public class RemoteAdapter extends RecyclerView.Adapter<RemoteAdapter.ViewHolder> {

    private Context context;
    private List<Integer> list;
    /**
     * Six fixed labels, in order. Row i shows label i, so list may hold at most six entries; a
     * seventh icon makes mTvList.get(6) throw while binding.
     */
    private List<String> mTvList = new ArrayList<>();
    private OnClickListener listener;

    public interface OnClickListener {
        void onClick(int position);
    }

    public RemoteAdapter(Context context, List<Integer> list) {
        this.context = context;
        this.list = list;

        mTvList.add("空调");
        mTvList.add("电视");
        mTvList.add("热水器");
        mTvList.add("音响");
        mTvList.add("投影仪");
        mTvList.add("风扇");
    }

    /**
     * Replaces only the icons; the labels stay the same. It does not notify the RecyclerView, so
     * the caller must refresh.
     */
    public void setAdapter(Context context,List<Integer> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_remote, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each value in list is used as a drawable resource id.
        holder.mIv_remote.setImageResource(list.get(position));
        holder.mTv_remote.setText(mTvList.get(position));
        holder.mRl_remote.setOnClickListener((v)->{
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
        // The row count follows the icon list, not the label list, which is why that list is
        // limited to six entries.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView mIv_remote;
        private TextView mTv_remote;
        private LinearLayout mRl_remote;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRl_remote = itemView.findViewById(R.id.Rl_remote);
            mIv_remote = itemView.findViewById(R.id.iv_remote);
            mTv_remote = itemView.findViewById(R.id.tv_remote);
        }
    }
}
