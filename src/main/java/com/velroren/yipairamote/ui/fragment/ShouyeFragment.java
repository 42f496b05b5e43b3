/*
 * Home screen fragment that lists the saved remotes from RemoteDb in a single-column RecyclerView,
 * offers two shortcut buttons for adding an air-conditioner or TV remote, and slides a header
 * panel together with a news panel up or down. Opening or adding a remote only goes ahead at once
 * when Constants.mac is non-null. Otherwise the pending action is written to number, plus mList
 * and position for a list tap, and requestMAC is called, so that onMacSuccess can replay the
 * action from those fields. The remote list is reloaded from the database on every onResume and on
 * every RemoteEvent posted through EventBus. News rows come from ADRequestManager and are only
 * requested when Tool.isDatePass() is true.
 */
package com.velroren.yipairamote.ui.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.by.zhangying.adhelper.https.ADRequestManager;
import com.by.zhangying.adhelper.https.entity.News;
import com.by.zhangying.adhelper.https.listener.OnNewsListener;
import com.velroren.yipairamote.R;
import com.velroren.yipairamote.ad.util.Constants;
import com.velroren.yipairamote.ad.util.Tool;
import com.velroren.yipairamote.db.RemoteDb;
import com.velroren.yipairamote.entity.Remote;
import com.velroren.yipairamote.https.OnMacListener;
import com.velroren.yipairamote.https.RequestManager;
import com.velroren.yipairamote.ui.activity.AddRemoteActivity;
import com.velroren.yipairamote.ui.activity.AirActivity;
import com.velroren.yipairamote.ui.activity.AirPurgeActivity;
import com.velroren.yipairamote.ui.activity.BulbActivity;
import com.velroren.yipairamote.ui.activity.DVDActivity;
import com.velroren.yipairamote.ui.activity.HotWaterActivity;
import com.velroren.yipairamote.ui.activity.IPTVActivity;
import com.velroren.yipairamote.ui.activity.MovieActivity;
import com.velroren.yipairamote.ui.activity.ProjctorActivity;
import com.velroren.yipairamote.ui.activity.STBActivity;
import com.velroren.yipairamote.ui.activity.SocketActivity;
import com.velroren.yipairamote.ui.activity.SoundActivity;
import com.velroren.yipairamote.ui.activity.SweepActivity;
import com.velroren.yipairamote.ui.adapter.AddListAdapter;
import com.velroren.yipairamote.ui.adapter.NewsAdapter;
import com.velroren.yipairamote.ui.event.RemoteEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShouyeFragment extends BaseFragment implements OnMacListener, OnNewsListener {

    /**
     * Because this field has the same simple name as its type, every later RecyclerView.xxx call
     * in this class resolves to the field and not to the class, since Java prefers a variable over
     * a type for an ambiguous simple name.
     */
    @BindView(R.id.RecyclerView)
    RecyclerView RecyclerView;
    @BindView(R.id.re_news)
    RecyclerView reNews;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.rl_hide)
    RelativeLayout rlHide;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. After unbind the
     * bound view fields are null, and onNewsSuccess and onNewsFail check for that.
     */
    Unbinder unbinder;
    /**
     * Database snapshot taken once in initData. Only initAdapter reads it, to choose the first
     * visibility of the list and the empty placeholder. Later refreshes query RemoteDb again
     * rather than using this list.
     */
    private List<Remote> dblist;
    private AddListAdapter addListAdapter;
    /**
     * List handed over by the adapter on the most recent item tap. Together with position it
     * identifies the remote that onMacSuccess opens when number is 3.
     */
    private List<Remote> mList = new ArrayList<>();
    /**
     * Shared by onViewClicked and onMacSuccess. The item-tap paths declare their own local Intent,
     * which shadows this field.
     */
    private Intent intent;
    /**
     * Pending action for onMacSuccess: 1 opens the add screen for type 1, 2 opens it for type 2,
     * and 3 opens the remote at mList[position]. It stays 0 until one of these paths runs, and
     * onMacSuccess starts nothing for 0.
     */
    private int number;
    /**
     * Index into mList of the last tapped remote. It is set in the same listener call as mList, so
     * the two always describe the same tap.
     */
    private int position;
    /**
     * Arrow rotations for ivShow: Hide turns 0 to 180 degrees on expand and Show turns 180 to 360
     * on collapse. Because fillAfter is set, the arrow keeps its final angle between taps.
     */
    private RotateAnimation rotateAnimationHide, rotateAnimationShow;
    private Animation mTranslateAnimationShow;
    private TranslateAnimation mTranslateAnimationHide;
    private NewsAdapter newsAdapter;
    /**
     * Vertical distance in pixels for the panel slide. It is recomputed on every ll_show tap from
     * the current remote count.
     */
    private float slideOffset;


    @Override
    public int getContentId() {
        return R.layout.fragment_shouye;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Needed for onGetMessage to receive RemoteEvent. Undone in onDestroyView, as this runs
        // each time the view is made.
        EventBus.getDefault().register(this);
        // Read before initAdapter, which depends on this snapshot for its empty-list check.
        dblist = RemoteDb.getInstance(getContext()).searchAll();
        // When Tool.isDatePass() is false no request is sent, so neither news callback fires and
        // llNews keeps whatever visibility the layout gives it.
        if (Tool.isDatePass())
            ADRequestManager.getInstance().requestNews("top", this);
        // initAnimation must have run before the first ll_show tap, because that branch starts
        // rotateAnimationHide or rotateAnimationShow and both must already exist.
        initAnimation();
        initAdapter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData. Without it a second register for the same
        // subscriber on a recreated view would fail, and events would reach a fragment whose views
        // are unbound.
        EventBus.getDefault().unregister(this);
        // Clears the bound view fields, which is why the late network callbacks further down test
        // llNews for null.
        unbinder.unbind();
    }

    /**
     * Handles the two add shortcuts and the expand/collapse toggle. Both add buttons follow the
     * same steps: check the phone-state permission, then open AddRemoteActivity if Constants.mac
     * is known, otherwise fetch it first and let onMacSuccess open the screen.
     */
    @SuppressLint("WrongConstant")
    @OnClick({R.id.iv_air, R.id.iv_movie, R.id.ll_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_air:
                // If the permission is missing, the request uses code 1 and this method does
                // nothing more. The tap is not replayed here, so the user has to press the button
                // again once permission is granted.
                if (isPermission()) {
                    if (Constants.mac != null) {
                        intent = new Intent(getActivity(), AddRemoteActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("title", "空调");
                        startActivity(intent);
                    } else {
                        // Remembers which shortcut was pressed so that onMacSuccess opens
                        // AddRemoteActivity with type 1 and the matching title after the MAC
                        // arrives.
                        number = 1;
                        RequestManager.getInstance().requestMAC(getContext(), this);
                    }
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                }
                break;
            case R.id.iv_movie:
                if (isPermission()) {
                    if (Constants.mac != null) {
                        intent = new Intent(getActivity(), AddRemoteActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("title", "电视机");
                        startActivity(intent);
                    } else {
                        // Same deferral as the first shortcut, but with number 2, so the replay
                        // opens the add screen for type 2.
                        number = 2;
                        RequestManager.getInstance().requestMAC(getContext(), this);
                    }
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                }
                break;
            case R.id.ll_show:
                // The offset grows with the number of saved remotes. For example, 3 remotes give 3
                // * -215 = -645 px. With no remotes and the placeholder visible it is -550 px, and
                // in any other case it is 0, which means the panels do not move.
                if (RemoteDb.getInstance(getContext()).searchAll().size() > 0) {
                    slideOffset = RemoteDb.getInstance(getContext()).searchAll().size() * -215;
                } else if (llNull.getVisibility() == View.VISIBLE) {
                    slideOffset = -550;
                } else {
                    slideOffset = 0;
                }
                // The expanded or collapsed state is kept only in the label text. Expanding
                // animates both panels from slideOffset back to 0 and collapsing animates them
                // from 0 to slideOffset, each over 800 ms, so rlHide and llNews always move by the
                // same amount. Because the offset is recomputed on every tap, an expand after the
                // remote count has changed starts from the new offset rather than the one used to
                // collapse.
                if (tvShow.getText().equals("展开")) {
                    tvShow.setText("收起");
                    ivShow.startAnimation(rotateAnimationHide);
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(rlHide, "translationY", slideOffset, 0f);
                    animator1.setDuration(800);
                    animator1.start();
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(llNews, "translationY", slideOffset, 0f);
                    animator2.setDuration(800);
                    animator2.start();
                } else {
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(rlHide, "translationY", 0f, slideOffset);
                    animator1.setDuration(800);
                    animator1.start();
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(llNews, "translationY", 0f, slideOffset);
                    animator2.setDuration(800);
                    animator2.start();
                    tvShow.setText("展开");
                    ivShow.startAnimation(rotateAnimationShow);
                }
                break;
        }
    }


    /**
     * Both rotations pivot on the centre of ivShow (0.5, 0.5 relative to itself) and last 200 ms
     * with an accelerating curve.
     */
    public void initAnimation() {//动画
        rotateAnimationHide = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimationHide.setFillAfter(true);
        rotateAnimationHide.setDuration(200);
        rotateAnimationHide.setInterpolator(new AccelerateInterpolator());
        rotateAnimationShow = new RotateAnimation(180f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimationShow.setFillAfter(true);
        rotateAnimationShow.setDuration(200);
        rotateAnimationShow.setInterpolator(new AccelerateInterpolator());

        // Translations are measured in multiples of the view's own height. Hide moves from 0 to
        // -1.0, one full height upward, and Show moves from -1 back to 0, each over 500 ms, with
        // fillAfter keeping the end position.
        mTranslateAnimationHide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        mTranslateAnimationHide.setDuration(500);
        mTranslateAnimationHide.setFillEnabled(true);
        mTranslateAnimationHide.setFillAfter(true);

        mTranslateAnimationShow = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0.0f);
        mTranslateAnimationShow.setDuration(500);
        mTranslateAnimationShow.setFillEnabled(true);
        mTranslateAnimationShow.setFillAfter(true);
    }

    /**
     * Sets the empty or list visibility from the snapshot and attaches an adapter that starts with
     * no data; the rows are supplied by setAdapter in onResume and onGetMessage. The tap listener
     * sends each remote to the control screen for its type. Types 1 to 4 and 6 to 13 are mapped,
     * and type 5 or any other value starts nothing.
     */
    public void initAdapter() {
        if (dblist.size() == 0) {
            RecyclerView.setVisibility(View.GONE);
            llNull.setVisibility(View.VISIBLE);
        } else {
            llNull.setVisibility(View.GONE);
            RecyclerView.setVisibility(View.VISIBLE);
        }
        // A GridLayoutManager with a span count of 1 lays the rows out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        RecyclerView.setLayoutManager(gridLayoutManager);
        addListAdapter = new AddListAdapter(getContext());
        RecyclerView.setAdapter(addListAdapter);
        // The list and position are stored before the MAC check so that the deferred path (number
        // 3) can find the same remote in onMacSuccess.
        addListAdapter.setOnListener((list, position) -> {
            mList = list;
            this.position = position;
            Intent intent;
            // Each branch passes the title, brandId and kfid of the tapped remote and sets
            // FLAG_ACTIVITY_CLEAR_TOP. If an instance of the target activity is already in the
            // task, the activities above it are cleared rather than another copy being stacked on
            // top.
            if (Constants.mac != null) {
                switch (list.get(position).getType()) {
                    case 1:
                        intent = new Intent(getActivity(), AirActivity.class);
                        intent.putExtra("title", list.get(position).getTitle());
                        intent.putExtra("brandId", list.get(position).getBrandId());
                        intent.putExtra("kfid", list.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), MovieActivity.class);
                        intent.putExtra("title", list.get(position).getTitle());
                        intent.putExtra("brandId", list.get(position).getBrandId());
                        intent.putExtra("kfid", list.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), STBActivity.class);
                        intent.putExtra("title", list.get(position).getTitle());
                        intent.putExtra("brandId", list.get(position).getBrandId());
                        intent.putExtra("kfid", list.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(getActivity(), DVDActivity.class);
                        intent.putExtra("title", list.get(position).getTitle());
                        intent.putExtra("brandId", list.get(position).getBrandId());
                        intent.putExtra("kfid", list.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 6:
                        intent = new Intent(getActivity(), AirPurgeActivity.class);
                        intent.putExtra("title", list.get(position).getTitle());
                        intent.putExtra("brandId", list.get(position).getBrandId());
                        intent.putExtra("kfid", list.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 7:
                        intent = new Intent(getActivity(), IPTVActivity.class);
                        intent.putExtra("title", list.get(position).getTitle());
                        intent.putExtra("brandId", list.get(position).getBrandId());
                        intent.putExtra("kfid", list.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 8:
                        intent = new Intent(getActivity(), ProjctorActivity.class);
                        intent.putExtra("title", list.get(position).getTitle());
                        intent.putExtra("brandId", list.get(position).getBrandId());
                        intent.putExtra("kfid", list.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 9:
                        intent = new Intent(getActivity(), SoundActivity.class);
                        intent.putExtra("title", list.get(position).getTitle());
                        intent.putExtra("brandId", list.get(position).getBrandId());
                        intent.putExtra("kfid", list.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 10:
                        intent = new Intent(getActivity(), HotWaterActivity.class);
                        intent.putExtra("title", list.get(position).getTitle());
                        intent.putExtra("brandId", list.get(position).getBrandId());
                        intent.putExtra("kfid", list.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 11:
                        intent = new Intent(getActivity(), BulbActivity.class);
                        intent.putExtra("title", list.get(position).getTitle());
                        intent.putExtra("brandId", list.get(position).getBrandId());
                        intent.putExtra("kfid", list.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 12:
                        intent = new Intent(getActivity(), SocketActivity.class);
                        intent.putExtra("title", list.get(position).getTitle());
                        intent.putExtra("brandId", list.get(position).getBrandId());
                        intent.putExtra("kfid", list.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 13:
                        intent = new Intent(getActivity(), SweepActivity.class);
                        intent.putExtra("title", list.get(position).getTitle());
                        intent.putExtra("brandId", list.get(position).getBrandId());
                        intent.putExtra("kfid", list.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                }
            } else {
                // Defers the open until a MAC is fetched. The switch on the remote's type is then
                // repeated on mList in onMacSuccess.
                number = 3;
                RequestManager.getInstance().requestMAC(getContext(), this);
            }
        });
    }

    /**
     * Runs on the main thread so the adapter can be changed safely. The event's content is ignored
     * and the full list is reloaded from the database. Unlike onResume, this does not switch
     * between the list and the empty placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RemoteEvent event) {
        addListAdapter.setAdapter(getContext(), RemoteDb.getInstance(getContext()).searchAll());
        addListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        // The adapter is null until initAdapter has run, hence the check. After it, the list
        // visibility is set from a fresh count. For example, deleting the last remote gives a size
        // of 0, so the list is hidden and llNull is shown, which also changes the -550 case of the
        // slide offset.
        if (addListAdapter != null) {
            addListAdapter.setAdapter(getContext(), RemoteDb.getInstance(getContext()).searchAll());
            addListAdapter.notifyDataSetChanged();
        }
        if (RemoteDb.getInstance(getContext()).searchAll().size() == 0) {//数据库中没有遥控器
            RecyclerView.setVisibility(View.GONE);
            llNull.setVisibility(View.VISIBLE);
        } else {
            RecyclerView.setVisibility(View.VISIBLE);
            llNull.setVisibility(View.GONE);
        }
        super.onResume();
    }

    /**
     * Before API 23 (M), permissions are granted at install time, so only newer devices need the
     * runtime check for READ_PHONE_STATE.
     */
    public boolean isPermission() {
        boolean isPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                isPermission = true;
            }
        } else {
            isPermission = true;
        }
        return isPermission;
    }


    @Override
    public void onMacSuccess() {
        // The token may arrive after the fragment has left its activity: nothing to open then.
        if (getActivity() == null) {
            return;
        }
        // Replays the action recorded in number. number is not reset here, so it keeps its value
        // until the next click or tap assigns it again.
        intent = new Intent(getActivity(), AddRemoteActivity.class);
        switch (number) {
            case 1:
                intent.putExtra("type", 1);
                intent.putExtra("title", "空调");
                startActivity(intent);
                break;
            case 2:
                intent.putExtra("type", 2);
                intent.putExtra("title", "电视机");
                startActivity(intent);
                break;
            // Uses the mList and position stored by the adapter listener at the time of the tap.
            // The type-to-activity mapping matches the one in initAdapter, and this block declares
            // its own local intent, which shadows the field.
            case 3: {
                Intent intent;
                switch (mList.get(position).getType()) {
                    case 1:
                        intent = new Intent(getActivity(), AirActivity.class);
                        intent.putExtra("title", mList.get(position).getTitle());
                        intent.putExtra("brandId", mList.get(position).getBrandId());
                        intent.putExtra("kfid", mList.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), MovieActivity.class);
                        intent.putExtra("title", mList.get(position).getTitle());
                        intent.putExtra("brandId", mList.get(position).getBrandId());
                        intent.putExtra("kfid", mList.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), STBActivity.class);
                        intent.putExtra("title", mList.get(position).getTitle());
                        intent.putExtra("brandId", mList.get(position).getBrandId());
                        intent.putExtra("kfid", mList.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(getActivity(), DVDActivity.class);
                        intent.putExtra("title", mList.get(position).getTitle());
                        intent.putExtra("brandId", mList.get(position).getBrandId());
                        intent.putExtra("kfid", mList.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 6:
                        intent = new Intent(getActivity(), AirPurgeActivity.class);
                        intent.putExtra("title", mList.get(position).getTitle());
                        intent.putExtra("brandId", mList.get(position).getBrandId());
                        intent.putExtra("kfid", mList.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 7:
                        intent = new Intent(getActivity(), IPTVActivity.class);
                        intent.putExtra("title", mList.get(position).getTitle());
                        intent.putExtra("brandId", mList.get(position).getBrandId());
                        intent.putExtra("kfid", mList.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 8:
                        intent = new Intent(getActivity(), ProjctorActivity.class);
                        intent.putExtra("title", mList.get(position).getTitle());
                        intent.putExtra("brandId", mList.get(position).getBrandId());
                        intent.putExtra("kfid", mList.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 9:
                        intent = new Intent(getActivity(), SoundActivity.class);
                        intent.putExtra("title", mList.get(position).getTitle());
                        intent.putExtra("brandId", mList.get(position).getBrandId());
                        intent.putExtra("kfid", mList.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 10:
                        intent = new Intent(getActivity(), HotWaterActivity.class);
                        intent.putExtra("title", mList.get(position).getTitle());
                        intent.putExtra("brandId", mList.get(position).getBrandId());
                        intent.putExtra("kfid", mList.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 11:
                        intent = new Intent(getActivity(), BulbActivity.class);
                        intent.putExtra("title", mList.get(position).getTitle());
                        intent.putExtra("brandId", mList.get(position).getBrandId());
                        intent.putExtra("kfid", mList.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 12:
                        intent = new Intent(getActivity(), SocketActivity.class);
                        intent.putExtra("title", mList.get(position).getTitle());
                        intent.putExtra("brandId", mList.get(position).getBrandId());
                        intent.putExtra("kfid", mList.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 13:
                        intent = new Intent(getActivity(), SweepActivity.class);
                        intent.putExtra("title", mList.get(position).getTitle());
                        intent.putExtra("brandId", mList.get(position).getBrandId());
                        intent.putExtra("kfid", mList.get(position).getKfid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                }
                break;
            }
        }
    }

    /**
     * A null list leaves the news panel untouched. An empty list shows the panel with no rows. An
     * answer that arrives after the view is gone (llNews unbound) is dropped.
     */
    @Override
    public void onNewsSuccess(List<News.ResultBean.Data> newsList) {
        if (newsList != null && llNews != null) {
            llNews.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            reNews.setLayoutManager(manager);
            newsAdapter = new NewsAdapter(getContext(), newsList);
            // Sizing the view cache to the list length keeps every row's view once it has been
            // built. For example, 20 news items give a cache of 20, so scrolling back does not
            // rebind them. A new adapter is created on each successful answer.
            reNews.setItemViewCacheSize(newsList.size());
            reNews.setAdapter(newsAdapter);
        }
    }

    /**
     * Any failure hides the whole news panel. The status and message are not used.
     */
    @Override
    public void onNewsFail(int status, String msg) {
        if (llNews != null) {
            llNews.setVisibility(View.GONE);
        }
    }
}
