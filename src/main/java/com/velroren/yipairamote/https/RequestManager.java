package com.velroren.yipairamote.https;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velroren.yipairamote.ad.application.App;
import com.velroren.yipairamote.ad.util.Constants;
import com.velroren.yipairamote.ad.util.Logger;
import com.velroren.yipairamote.entity.OtherDevice;
import com.velroren.yipairamote.entity.RemoteData;
import com.velroren.yipairamote.entity.RemotePinpai;
import com.velroren.yipairamote.entity.RemoteXinghao;
import com.velroren.yipairamote.listener.OnOtherDeviceListener;
import com.velroren.yipairamote.listener.OnRemoteDataListener;
import com.velroren.yipairamote.listener.OnRemotePinpaiListener;
import com.velroren.yipairamote.listener.OnRemoteXinghaoListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Client of the remote-code server. Every call runs on a worker thread and answers on the main
 * thread through its listener's success or fail method; a network error or an unreadable reply
 * is a fail too (code -1 or -2). Every request but requestMAC carries the token in
 * Constants.mac, so they fail while it is null.
 * <p>
 * The server's base URL is the system property "yipai.remote.server", read on every request
 * (default http://localhost:8790/). Replies are {"code":0,"msg":"ok","result":...}, any other
 * code being a failure with that code and msg.
 */
public class RequestManager {
    private static final String TAG = "RequestManager";
    private static RequestManager mRequestManager = null;

    private final ExecutorService mExecutor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "RequestManager");
        thread.setDaemon(true);
        return thread;
    });

    public static RequestManager getInstance() {
        if (mRequestManager == null) {
            synchronized (RequestManager.class) {
                if (mRequestManager == null)
                    mRequestManager = new RequestManager();
            }
        }
        return mRequestManager;
    }

    /**
     * Gets the token for the device id App.getOaid(), stores it in Constants.mac and then calls
     * onMacSuccess. On failure nothing is stored and the listener is not called.
     */
    public void requestMAC(Context context, final OnMacListener listener) {
        get("remote/token", "device=" + encode(App.getOaid()),
                result -> ((JSONObject) result).getString("token"),
                new Callback<String>() {
                    @Override
                    public void onSuccess(String token) {
                        Constants.mac = token;
                        if (listener != null)
                            listener.onMacSuccess();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Logger.outPut(TAG, "requestMAC failed: " + code + " " + msg);
                    }
                });
    }

    /**
     * The brands of a device type (1 air conditioner .. 13 sweeper).
     */
    public void requestPinpai(int type, final OnRemotePinpaiListener listener) {
        get("remote/brands", "token=" + encode(Constants.mac) + "&type=" + type,
                result -> {
                    JSONArray array = (JSONArray) result;
                    List<RemotePinpai> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        RemotePinpai pinpai = new RemotePinpai();
                        pinpai.setId(item.getString("id"));
                        pinpai.setBn(item.getString("bn"));
                        list.add(pinpai);
                    }
                    return list;
                },
                new Callback<List<RemotePinpai>>() {
                    @Override
                    public void onSuccess(List<RemotePinpai> list) {
                        if (listener != null)
                            listener.onPinpaiSuccess(list);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (listener != null)
                            listener.onPinpaiFail(code, msg);
                    }
                });
    }

    /**
     * The models of one brand of a device type; a model's id is its kfid.
     */
    public void requestXinghao(int type, String brandId, final OnRemoteXinghaoListener listener) {
        get("remote/models", "token=" + encode(Constants.mac) + "&type=" + type + "&brand=" + encode(brandId),
                result -> {
                    JSONArray array = (JSONArray) result;
                    List<RemoteXinghao> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        RemoteXinghao xinghao = new RemoteXinghao();
                        xinghao.setId(array.getJSONObject(i).getString("id"));
                        list.add(xinghao);
                    }
                    return list;
                },
                new Callback<List<RemoteXinghao>>() {
                    @Override
                    public void onSuccess(List<RemoteXinghao> list) {
                        if (listener != null)
                            listener.onXinghaoSuccess(list);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (listener != null)
                            listener.onXinghaoFail(code, msg);
                    }
                });
    }

    /**
     * The key set of a model. Only its key type is kept: Constants.Retype becomes "1" or "2" (an
     * air conditioner of key type 2 ends its state keys with X). A failure leaves Retype as it
     * was.
     */
    public void requestAnjian(String kfid) {
        get("remote/keyset", "token=" + encode(Constants.mac) + "&kfid=" + encode(kfid),
                result -> ((JSONObject) result).getString("retype"),
                new Callback<String>() {
                    @Override
                    public void onSuccess(String retype) {
                        Constants.Retype = retype;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Logger.outPut(TAG, "requestAnjian failed: " + code + " " + msg);
                    }
                });
    }

    /**
     * An air conditioner's code for a whole state key, e.g. "0-1-10-0-0-0".
     */
    public void requestData(String stateKey, String kfid, final OnRemoteDataListener listener) {
        get("remote/code", "token=" + encode(Constants.mac) + "&kfid=" + encode(kfid) + "&state=" + encode(stateKey),
                result -> {
                    RemoteData data = new RemoteData();
                    data.setIrdata(((JSONObject) result).getString("irdata"));
                    return data;
                },
                new Callback<RemoteData>() {
                    @Override
                    public void onSuccess(RemoteData data) {
                        if (listener != null)
                            listener.onDataSuccess(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (listener != null)
                            listener.onDataFail(code, msg);
                    }
                });
    }

    /**
     * Another device's code for one key id, e.g. "1".
     */
    public void requestOtherDevice(String keyId, String kfid, final OnOtherDeviceListener listener) {
        get("remote/code", "token=" + encode(Constants.mac) + "&kfid=" + encode(kfid) + "&key=" + encode(keyId),
                result -> {
                    OtherDevice device = new OtherDevice();
                    device.setIrdata(((JSONObject) result).getString("irdata"));
                    return device;
                },
                new Callback<OtherDevice>() {
                    @Override
                    public void onSuccess(OtherDevice device) {
                        if (listener != null)
                            listener.onOtherSuccess(device);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (listener != null)
                            listener.onOtherFail(code, msg);
                    }
                });
    }

    private interface Parser<T> {
        T parse(Object result) throws JSONException;
    }

    private interface Callback<T> {
        void onSuccess(T value);

        void onFail(int code, String msg);
    }

    /**
     * Fetches and parses on a worker thread, then posts the outcome to the main thread.
     */
    private <T> void get(final String path, final String query, final Parser<T> parser, final Callback<T> callback) {
        mExecutor.execute(() -> {
            int code;
            String msg;
            T value = null;
            try {
                JSONObject reply = fetch(path + "?" + query);
                code = reply.optInt("code", -2);
                msg = reply.optString("msg");
                if (code == 0)
                    value = parser.parse(reply.opt("result"));
            } catch (IOException e) {
                code = -1;
                msg = "network error: " + e;
            } catch (JSONException | RuntimeException e) {
                code = -2;
                msg = "bad reply: " + e.getMessage();
            }
            final int fCode = code;
            final String fMsg = msg;
            final T fValue = value;
            new Handler(Looper.getMainLooper()).post(() -> {
                // A refused token is dropped, so the callers' fail paths fetch a new one.
                if (fCode == HttpURLConnection.HTTP_UNAUTHORIZED)
                    Constants.mac = null;
                if (fCode == 0)
                    callback.onSuccess(fValue);
                else
                    callback.onFail(fCode, fMsg);
            });
        });
    }

    private static JSONObject fetch(String pathAndQuery) throws IOException, JSONException {
        String base = System.getProperty("yipai.remote.server", "http://localhost:8790/");
        if (!base.endsWith("/"))
            base = base + "/";
        HttpURLConnection connection = (HttpURLConnection) new URL(base + pathAndQuery).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = in == null ? "" : read(in);
            try {
                return new JSONObject(body);
            } catch (JSONException e) {
                if (status != HttpURLConnection.HTTP_OK)
                    return new JSONObject().put("code", status).put("msg", "HTTP " + status);
                throw e;
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1)
                out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * URL-encodes a query value; null becomes empty, which the server refuses.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
