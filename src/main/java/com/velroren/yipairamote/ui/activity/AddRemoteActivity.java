/*
 * Lets the user pick a brand for the device type given by the intent's "type" extra, then opens
 * MatchingActivity with that brand. initData sends the brand request through RequestManager and
 * fills a fixed grid of popular names for the type. onPinpaiSuccess builds parallel name and id
 * lists and a sorted ListView with a letter index bar. A tap on the grid or on a list row finds
 * the brand id by name, puts name, brandId and deviceId on the shared intent, starts the match
 * screen and finishes. On failure the request is retried once if a MAC is known; otherwise the MAC
 * is requested first, and onMacSuccess repeats the brand request.
 */
package com.velroren.yipairamote.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroren.yipairamote.R;
import com.velroren.yipairamote.ad.util.Constants;
import com.velroren.yipairamote.bean.HaoHan;
import com.velroren.yipairamote.entity.RemotePinpai;
import com.velroren.yipairamote.https.OnMacListener;
import com.velroren.yipairamote.https.RequestManager;
import com.velroren.yipairamote.listener.OnRemotePinpaiListener;
import com.velroren.yipairamote.ui.adapter.MainListViewAdapter;
import com.velroren.yipairamote.ui.adapter.RemenSearchAdapter;
import com.velroren.yipairamote.view.QuickIndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddRemoteActivity extends AppCompatActivity implements OnRemotePinpaiListener, OnMacListener {
    private TextView tvHint;
    private ListView mListView;
    private QuickIndexBar quickIndexBar;
    private ImageView mIv_back;
    private TextView mTv_title;

    private RecyclerView recyclerView;

    private RemenSearchAdapter hotAdapter;

    /**
     * Rows of the brand list, filled from brandNames and sorted in initHHListData; their order is
     * the ListView's row order.
     */
    private List<HaoHan> hhList = new ArrayList<>();

    private List<String[]> mList = new ArrayList<>();

    /**
     * Device type from the intent extra, default 0. It chooses the hot list, is sent with the
     * brand request and is passed on as deviceId.
     */
    private int type;

    /**
     * Set by AddRemoteActivity_ViewBinding during ButterKnife.bind in onCreate, so it is null
     * before that call.
     */
    @BindView(R.id.tv_hot)
    TextView tvHot;

    /**
     * Popular brand names shown in the grid. It stays empty for type 3 and for any type with no
     * switch case, including the default 0.
     */
    private List<String> mHotList = new ArrayList<>();

    /**
     * Name from the last pick, set by whichever pick path fired.
     */
    private String mRemote_name = null;

    /**
     * Set only when a picked name matches an entry in brandNameList, and null until the first
     * match.
     */
    private String brandId;

    /**
     * Set once the brand request has been retried with a known MAC, so a failure that lasts, such
     * as no network, is not retried again and again.
     */
    private boolean isRetried;

    /**
     * brandNameList and brandIdList are parallel lists. Index i in each comes from the same
     * RemotePinpai, so a name's position gives its id.
     */
    private List<String> brandNameList;
    private List<String> brandIdList = new ArrayList<>();

    /**
     * Array copy of brandNameList that initHHListData turns into rows.
     */
    private String[] brandNames;

    /**
     * One Intent to MatchingActivity, shared by both pick paths. Each path puts its extras on it
     * just before it is started.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_remote);
        // Must come after setContentView, because the binding looks up tvHot in the inflated
        // layout. The other views are found by id directly.
        ButterKnife.bind(this);
        tvHint = findViewById(R.id.tv_hint);
        mListView = findViewById(R.id.listview);
        quickIndexBar = findViewById(R.id.quickindexbar);
        mIv_back = findViewById(R.id.iv_back);
        mTv_title = findViewById(R.id.tv_addremote_title);
        recyclerView = findViewById(R.id.RecyclerView);
        mIv_back.setOnClickListener((v) -> {
            this.finish();
        });
        // Created before initData, so the intent exists before any brand reply can lead to a pick.
        intent = new Intent(this, MatchingActivity.class);
        initData();
        // Runs after initData, so mHotList is already filled when the grid adapter is built on it.
        initHotAdapter();
    }

    private void initData() {
        // A missing extra gives 0. No switch case matches 0, so the grid stays empty and the
        // heading stays visible.
        type = getIntent().getIntExtra("type", 0);
        String deviceName = getIntent().getStringExtra("title");
        // The device name comes from the "title" extra. If that extra is missing, string
        // concatenation puts the text "null" into the title.
        mTv_title.setText("选择" + deviceName + "品牌");
        // The reply comes back through onPinpaiSuccess or onPinpaiFail on this activity.
        RequestManager.getInstance().requestPinpai(type, AddRemoteActivity.this);
        // Types 1 to 13, except 3, each get a fixed list of names. Type 3 hides the heading
        // instead.
        switch (type) {
            case 1:
                mHotList.add("格力");
                mHotList.add("美的");
                mHotList.add("海尔");
                mHotList.add("奥克斯");
                mHotList.add("志高");
                mHotList.add("TCL");
                mHotList.add("海信");
                mHotList.add("康佳");
                mHotList.add("科龙");
                break;
            case 2:
                mHotList.add("创维");
                mHotList.add("索尼");
                mHotList.add("小米");
                mHotList.add("长虹");
                mHotList.add("海信");
                mHotList.add("康佳");
                mHotList.add("三星");
                break;
            case 3:
                tvHot.setVisibility(View.GONE);
                break;
            case 4:
                mHotList.add("索尼");
                mHotList.add("先科");
                mHotList.add("飞利浦");
                mHotList.add("万利达");
                mHotList.add("金正");
                mHotList.add("松下");
                break;
            case 5:
                mHotList.add("美的");
                mHotList.add("艾美特");
                mHotList.add("奥克斯");
                mHotList.add("格力");
                mHotList.add("赛亿");
                mHotList.add("澳柯玛");
                mHotList.add("美菱");
                break;
            case 6:
                mHotList.add("海尔");
                mHotList.add("TCL");
                mHotList.add("奥克斯");
                break;
            case 7:
                mHotList.add("百度");
                mHotList.add("小米");
                mHotList.add("优酷魔方");
                mHotList.add("优酷");
                mHotList.add("天猫");
                mHotList.add("华为");
                break;
            case 8:
                mHotList.add("爱普生");
                mHotList.add("坚果");
                mHotList.add("极米");
                mHotList.add("明基");
                mHotList.add("优派");
                mHotList.add("奥图码");
                break;
            case 9:
                mHotList.add("漫步者");
                mHotList.add("惠威");
                mHotList.add("山水");
                break;
            case 10:
                mHotList.add("澳柯玛");
                mHotList.add("西门子");
                mHotList.add("海尔");
                mHotList.add("美的");
                mHotList.add("阿里斯顿");
                break;
            case 11:
                mHotList.add("欧普");
                mHotList.add("佳能");
                mHotList.add("天蜗");
                break;
            case 12:
                mHotList.add("3M");
                mHotList.add("爱普瑞");
                mHotList.add("NOULINS");
                break;
            case 13:
                mHotList.add("科沃斯");
                mHotList.add("亨纳斯");
                break;
        }

    }

    /**
     * Shows mHotList in a grid three columns wide. A tap turns the name into an id and launches
     * the match screen.
     */
    public void initHotAdapter() {
        // Hot names are matched to brandNameList by exact string. A name absent from the server's
        // list has no id, and the pick opens nothing.
        GridLayoutManager gl = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gl);
        hotAdapter = new RemenSearchAdapter(this, mHotList);
        recyclerView.setAdapter(hotAdapter);
        hotAdapter.setOnListener((pos) -> {
            mRemote_name = mHotList.get(pos);
            for (int i = 0; i < brandNameList.size(); i++) {
                if (mRemote_name.equals(brandNameList.get(i))) {
                    brandId = brandIdList.get(i);
                    break;
                }
            }
            if (brandId == null) {
                return;
            }
            // deviceId carries the int type, not a string.
            intent.putExtra("name", mRemote_name);
            intent.putExtra("brandId", brandId);
            intent.putExtra("deviceId", type);
            initOnClick();
        });
    }

    /**
     * Finishing right after the start removes this screen, so going back from the match screen
     * does not return here.
     */
    public void initOnClick() {
        startActivity(intent);
        this.finish();
    }

    /**
     * Builds the sorted brand list and wires up row taps and the letter bar. It runs from
     * onPinpaiSuccess.
     */
    private void initHHListData() {

        // mList only ever holds one element, the brandNames array.
        mList = new ArrayList<>();

        mList.add(brandNames);
        // One HaoHan per brand name. For example, 3 names give 3 rows before sorting.
        for (int i = 0; i < mList.get(0).length; i++) {
            hhList.add(new HaoHan(mList.get(0)[i]));
        }

        // The adapter shows hhList in sorted order, so a row position indexes hhList directly, not
        // brandNameList.
        Collections.sort(hhList);
        MainListViewAdapter adapter = new MainListViewAdapter(this, hhList);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // The position refers to the sorted hhList, so the id has to be recovered by looking
            // up the name in brandNameList.
            mRemote_name = hhList.get(position).name;
            for (int i = 0; i < brandNameList.size(); i++) {
                // The null check skips the comparison for a row whose name is null, so no brand is
                // matched for it.
                if (mRemote_name != null && mRemote_name.equals(brandNameList.get(i))) {
                    brandId = brandIdList.get(i);
                    break;
                }
            }
            intent.putExtra("name", mRemote_name);
            intent.putExtra("brandId", brandId);
            intent.putExtra("deviceId", type);
            initOnClick();
        });

        // While a letter is touched the hint shows it and the list jumps. onReset hides the hint
        // again.
        quickIndexBar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListen() {

            @Override
            public void onLetterChange(String letter) {
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(letter);
                // Selects the first row, in list order, whose pinyin starts with the letter. With
                // first letters A, B, B, C the letter B selects row 1. If nothing matches, the
                // list does not move.
                for (int i = 0; i < hhList.size(); i++) {
                    // The first char is made into a String so equals can compare it with letter.
                    String str = "" + hhList.get(i).pinyin.charAt(0);
                    if (str.equals(letter)) {
                        mListView.setSelection(i);
                        break;
                    }
                }

            }

            @Override
            public void onReset() {
                tvHint.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onPinpaiSuccess(List<RemotePinpai> remotePinpaiList) {
        // The grid is shown only once a brand reply has arrived.
        recyclerView.setVisibility(View.VISIBLE);
        brandNameList = new ArrayList<String>();
        // Name and id are added in the same step, which keeps index i matched across both lists.
        for (int i = 0; i < remotePinpaiList.size(); i++) {
            brandNameList.add(remotePinpaiList.get(i).getBn());
            brandIdList.add(remotePinpaiList.get(i).getId());
        }
        brandNames = new String[brandNameList.size()];
        // The array has the exact size of the list, so toArray fills it in place.
        brandNameList.toArray(brandNames);
        initHHListData();
    }
    @Override
    public void onPinpaiFail(int code, String msg) {
        // With a MAC already known the brand request is retried directly, once. Otherwise the MAC
        // is fetched first, and onMacSuccess then repeats the request.
        if(Constants.mac!=null){
            if (!isRetried) {
                isRetried = true;
                RequestManager.getInstance().requestPinpai(type, AddRemoteActivity.this);
            }
        }else{
            // Every failure with no MAC sends a new MAC request. isRetried limits only the direct
            // retry.
            RequestManager.getInstance().requestMAC(this, AddRemoteActivity.this);
        }
        // On API 23 and later the toast depends on READ_PHONE_STATE: without it the user is asked
        // to enable permissions, with it to check the network. Older versions always ask about the
        // network.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请开启相关权限", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "请检查网络连接", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "请检查网络连接", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMacSuccess() {
        RequestManager.getInstance().requestPinpai(type, AddRemoteActivity.this);
    }
}
