/*
 * Lists saved Remote entries loaded from RemoteDb, with pinned (isTop) entries before the rest. A
 * tap hands the displayed list and the row position to the registered listener. A long press opens
 * LongPressDialog. Its delete action asks DeleteDialog for confirmation, and its pin action writes
 * to the database; both then reload through setAdapter and notifyDataSetChanged. Its edit action
 * starts editActivity with the entry's title and brandId. Every position refers to list, the
 * reordered copy, never to dblist.
 */
package com.velroren.yipairamote.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroren.yipairamote.R;
import com.velroren.yipairamote.db.RemoteDb;
import com.velroren.yipairamote.entity.Remote;
import com.velroren.yipairamote.ui.activity.editActivity;
import com.velroren.yipairamote.ui.dialog.DeleteDialog;
import com.velroren.yipairamote.ui.dialog.LongPressDialog;

import java.util.ArrayList;
import java.util.List;

public class AddListAdapter extends RecyclerView.Adapter<AddListAdapter.ViewHolder> {

    Context context;
    private OnClickListener listener;
    /**
     * dblist keeps the order in which entries were received; list is the pinned-first order that
     * binding, counting and clicks use.
     */
    List<Remote> dblist;
    List<Remote> list;

    public interface OnClickListener {
        void onClick(List<Remote> list, int position);
    }

    public AddListAdapter(Context context) {
        this.context = context;
        // Order within each group follows searchAll. For example, [A, B*, C, D*] with * pinned
        // becomes [B, D, A, C].
        dblist = RemoteDb.getInstance(context).searchAll();
        List<Remote> list1 = new ArrayList<>();
        list = new ArrayList<>();
        for (int i = 0; i < dblist.size(); i++) {
            if (dblist.get(i).getIsTop()) {
                list.add(dblist.get(i));
            }
        }
        for (int i = 0; i < dblist.size(); i++) {
            if (!dblist.get(i).getIsTop()) {
                list1.add(dblist.get(i));
            }
        }
        list.addAll(list1);
    }

    /**
     * Repeats the constructor's two-pass partition on the given list. It does not notify the
     * RecyclerView, so callers must call notifyDataSetChanged afterward.
     */
    public void setAdapter(Context context, List<Remote> list) {
        this.context = context;
        dblist = list;
        List<Remote> list1 = new ArrayList<>();
        this.list = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsTop()) {
                this.list.add(list.get(i));
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getIsTop()) {
                list1.add(list.get(i));
            }
        }
        this.list.addAll(list1);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_add_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTv_add_list.setText(list.get(position).getTitle());
        // The position is captured at bind time. The listener receives the reordered list, so it
        // must index into that list, not into the database order.
        holder.mLL_addlist.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onClick(list, position);
            }
        });
        holder.mLL_addlist.setOnLongClickListener((v) -> {
            new LongPressDialog(context, new LongPressDialog.OnClickListener() {
                @Override
                public void onDelete() {
                    // After a confirmed delete, the entries are reloaded from the database and
                    // partitioned again, and every row is redrawn.
                    new DeleteDialog(context, () -> {
                        RemoteDb.getInstance(context).delete(list.get(position));
                        setAdapter(context, RemoteDb.getInstance(context).searchAll());
                        notifyDataSetChanged();
                    }, list.get(position).getTitle()).show();
                }

                @Override
                public void onTop() {
                    // Pinning does nothing when one entry or none is shown. Example: [A, B*, C];
                    // pinning C saves it, reloads [A, B*, C*], and then shows [B, C, A].
                    if (list.size()>1){
                        Remote remote = list.get(position);
                        remote.setTop(true);
                        RemoteDb.getInstance(context).update(remote);
                        dblist = RemoteDb.getInstance(context).searchAll();
                        setAdapter(context,dblist);
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onEdit(EditText editText) {
                    // Opens the edit screen keyed by the entry's title and brandId; this list is
                    // not refreshed when that screen returns.
                    Intent intent = new Intent(context, editActivity.class);
                    intent.putExtra("title", list.get(position).getTitle());
                    intent.putExtra("brandId", list.get(position).getBrandId());
                    context.startActivity(intent);
                }
            }, list.get(position).getTitle())
                    .show();
            // Returning true consumes the long press, so the row's click listener does not also
            // fire.
            return true;
        });
    }

    public void setOnListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The rl_layout row carries both the click and the long-click listeners; tv_add_list shows the
     * title.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTv_add_list;
        private RelativeLayout mLL_addlist;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mLL_addlist = itemView.findViewById(R.id.rl_layout);
            mTv_add_list = itemView.findViewById(R.id.tv_add_list);
        }
    }
}
