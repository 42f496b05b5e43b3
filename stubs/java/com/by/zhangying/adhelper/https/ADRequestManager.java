// Stand-in for the news client of an outside ad SDK (no registry serves it); a real client of the
// stub news server in stubs/server/stubserver/RemoteCodeServer.java.
package com.by.zhangying.adhelper.https;

import android.os.Handler;
import android.os.Looper;

import com.by.zhangying.adhelper.https.entity.News;
import com.by.zhangying.adhelper.https.listener.OnNewsListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches news lists from GET {base}news/list?type=TYPE, base being the system property
 * "adhelper.news.server" (default http://localhost:8790/). Runs on a worker thread and answers
 * on the main thread; a network error or unreadable reply is a fail with code -1 or -2, an error
 * reply a fail with the reply's code and msg.
 */
public class ADRequestManager {
    private static ADRequestManager instance;

    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "ADRequestManager");
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized ADRequestManager getInstance() {
        if (instance == null) {
            instance = new ADRequestManager();
        }
        return instance;
    }

    public void requestNews(final String type, final OnNewsListener listener) {
        executor.execute(() -> {
            News news = null;
            int code;
            String msg;
            try {
                news = parse(fetch("news/list?type=" + URLEncoder.encode(type == null ? "" : type, "UTF-8")));
                code = news.getCode();
                msg = news.getMsg();
            } catch (IOException e) {
                code = -1;
                msg = "network error: " + e;
            } catch (JSONException | RuntimeException e) {
                code = -2;
                msg = "bad reply: " + e.getMessage();
            }
            final News fNews = news;
            final int fCode = code;
            final String fMsg = msg;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener == null) {
                    return;
                }
                if (fCode == 0) {
                    listener.onNewsSuccess(fNews.getResult().getData());
                } else {
                    listener.onNewsFail(fCode, fMsg);
                }
            });
        });
    }

    private static News parse(JSONObject json) throws JSONException {
        News news = new News();
        news.setCode(json.optInt("code", -2));
        news.setMsg(json.optString("msg"));
        if (news.getCode() != 0) {
            return news;
        }
        JSONObject result = json.getJSONObject("result");
        News.ResultBean bean = new News.ResultBean();
        bean.setType(result.optString("type"));
        JSONArray array = result.getJSONArray("data");
        List<News.ResultBean.Data> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            News.ResultBean.Data data = new News.ResultBean.Data();
            data.setTitle(item.optString("title"));
            data.setAuthor_name(item.optString("author_name"));
            data.setUrl(item.optString("url"));
            data.setThumbnail_pic_s(item.optString("thumbnail_pic_s"));
            list.add(data);
        }
        bean.setData(list);
        news.setResult(bean);
        return news;
    }

    private static JSONObject fetch(String pathAndQuery) throws IOException, JSONException {
        String base = System.getProperty("adhelper.news.server", "http://localhost:8790/");
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base + pathAndQuery).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = "";
            if (in != null) {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    body = out.toString("UTF-8");
                } finally {
                    in.close();
                }
            }
            try {
                return new JSONObject(body);
            } catch (JSONException e) {
                if (status != HttpURLConnection.HTTP_OK) {
                    return new JSONObject().put("code", status).put("msg", "HTTP " + status);
                }
                throw e;
            }
        } finally {
            connection.disconnect();
        }
    }
}
