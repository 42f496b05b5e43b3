package com.velroren.yipairamote.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroren.yipairamote.R;
import com.velroren.yipairamote.bean.HaoHan;

import java.util.List;

/**
 * Brand rows of AddRemoteActivity. The list is expected sorted by pinyin; the first letter of the
 * pinyin is shown as a header above the first row of each letter and hidden on the others.
 */
public class MainListViewAdapter extends BaseAdapter {

    private Context context;
    private List<HaoHan> list;

    public MainListViewAdapter(Context context, List<HaoHan> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HaoHan haoHan = list.get(position);
        holder.mTv_name.setText(haoHan.name);
        String letter = firstLetter(position);
        // The header shows only where the letter differs from the row above.
        if (position == 0 || !letter.equals(firstLetter(position - 1))) {
            holder.mTv_letter.setVisibility(View.VISIBLE);
            holder.mTv_letter.setText(letter);
        } else {
            holder.mTv_letter.setVisibility(View.GONE);
        }
        return convertView;
    }

    private String firstLetter(int position) {
        String pinyin = list.get(position).pinyin;
        return pinyin == null || pinyin.isEmpty() ? "" : pinyin.substring(0, 1);
    }

    static class ViewHolder {
        private TextView mTv_letter;
        private TextView mTv_name;

        ViewHolder(View itemView) {
            mTv_letter = itemView.findViewById(R.id.tv_letter);
            mTv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
