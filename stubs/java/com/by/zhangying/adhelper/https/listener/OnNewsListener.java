// Stand-in for the news listener of an outside ad SDK (no registry serves it); written from the
// app's callers only.
package com.by.zhangying.adhelper.https.listener;

import com.by.zhangying.adhelper.https.entity.News;

import java.util.List;

/**
 * Receives the news items of a list request, or a failure code and message. Called on the main
 * thread.
 */
public interface OnNewsListener {
    void onNewsSuccess(List<News.ResultBean.Data> newsList);

    void onNewsFail(int code, String msg);
}
