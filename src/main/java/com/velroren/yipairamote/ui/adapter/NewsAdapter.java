/*
 * Binds news items to rows. Each row shows a thumbnail loaded by Glide, a title and an author
 * name, and a tap opens NewsWebActivity with the item's url. Every even row also requests an info
 * ad into its frame through ADHelper, and odd rows empty that frame. The context passed in must be
 * an Activity, because setGlide casts it to one.
 */
package com.velroren.yipairamote.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.by.zhangying.adhelper.ADHelper;
import com.by.zhangying.adhelper.https.entity.News;
import com.velroren.yipairamote.R;
import com.velroren.yipairamote.ui.activity.NewsWebActivity;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    private Context context;
    private List<News.ResultBean.Data> mNewsList;
    /**
     * Overwritten on every bind, so it holds the holder bound most recently.
     */
    private NewsAdapter.ViewHolder lastHolder;
    private Activity activity;

    /**
     * The list is stored as given, not copied. Passing a non-Activity context fails with
     * ClassCastException at the first bind.
     */
    public NewsAdapter(Context context, List<News.ResultBean.Data> mNewsList) {
        this.context = context;
        this.mNewsList = mNewsList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        lastHolder = holder;
        setGlide(holder, position);
        holder.mNews_title.setText(mNewsList.get(position).getTitle());
        holder.mNews_author_name.setText(mNewsList.get(position).getAuthor_name());
        // The position is captured at bind time, and the url is read from the list when the tap
        // happens.
        holder.mLl_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewsWebActivity.class);
                intent.putExtra("url", mNewsList.get(position).getUrl());
                context.startActivity(intent);
            }
        });
    }

    public void setGlide(@NonNull ViewHolder holder, int position){
        // Replaces the thumbnail's layout params on every bind with a fixed 350×350 pixel size.
        // The margins are 1 px, except 2 px on the right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(350,350);
        params.setMargins(1,1,2,1);
        holder.mNews_iv1.setLayoutParams(params);
        // With the disk cache disabled and the memory cache skipped, every bind fetches the image
        // again from its source.
        Glide.with(context).load(mNewsList.get(position).getThumbnail_pic_s()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.mNews_iv1);
        // An ad is requested at every even position (0, 2, 4…). Position 0 takes the same path as
        // the other even rows. An odd row clears the ad a reused holder may still carry.
        if (position==0){
            ADHelper.getInstance().showInfoAD((Activity) context, holder.mADLayout,10);
        }else {
            if (position%2==0){
                ADHelper.getInstance().showInfoAD((Activity) context, holder.mADLayout,10);
            }else {
                holder.mADLayout.removeAllViews();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mNewsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mNews_title;
        private TextView mNews_author_name;
        private ImageView mNews_iv1;
        private ImageView mNews_iv2;
        private ImageView mNews_iv3;
        private LinearLayout mLl_news;
        private FrameLayout mADLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mNews_title = itemView.findViewById(R.id.tv_news_title);
            mNews_author_name = itemView.findViewById(R.id.tv_author_name);
            mNews_iv1 = itemView.findViewById(R.id.iv_news_1);
            mLl_news = itemView.findViewById(R.id.ll_news);
            mADLayout = itemView.findViewById(R.id.frame_ad);

        }
    }
}
