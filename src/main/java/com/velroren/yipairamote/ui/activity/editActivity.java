/*
 * Lets the user rename a stored remote. The current name arrives in the "title" extra and fills
 * the edit box. Each room key replaces the box text with a prefix plus that original name, marks
 * itself in the highlight color and turns the others black. The rl_finish key saves by scanning
 * every Remote in RemoteDb for the original name, renaming the matches and posting a RemoteEvent
 * so SweepActivity's toolbar shows the new name, then closes the screen.
 */
package com.velroren.yipairamote.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.zhangying.adhelper.ADHelper;
import com.velroren.yipairamote.R;
import com.velroren.yipairamote.db.RemoteDb;
import com.velroren.yipairamote.entity.Remote;
import com.velroren.yipairamote.ui.event.RemoteEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class editActivity extends AppCompatActivity {
    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rb_woshi)
    TextView rbWoshi;
    @BindView(R.id.rb_weishengjian)
    TextView rbWeishengjian;
    @BindView(R.id.rb_canting)
    TextView rbCanting;
    @BindView(R.id.rb_shufang)
    TextView rbShufang;
    @BindView(R.id.rb_bangongshi)
    TextView rbBangongshi;
    @BindView(R.id.rb_moren)
    TextView rbMoren;
    /**
     * Holds nothing until the first save; it is refilled from the database on each rl_finish tap.
     */
    private List<Remote> mDbList = new ArrayList<>();
    @BindView(R.id.frame_ad)
    FrameLayout frameAd;
    /**
     * The name as it was when the screen opened. It is never updated, so every prefix and the save
     * lookup use this value, not the edited text.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        ButterKnife.bind(this);

        initToolbar();
        ADHelper.getInstance().showBannerAD(this, frameAd);
    }

    public void initToolbar() {
        toolBar.setBackgroundResource(R.color.colorBg);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.icon_ac_back);
        toolBarTitle.setText("编辑遥控器");
        toolBarTitle.setTextColor(Color.BLACK);
        toolBarOnBack.setOnClickListener(v -> editActivity.this.finish());
        // Null if the caller gave no "title" extra; setText then leaves the box empty.
        title = getIntent().getStringExtra("title");
        editText.setText(title);
    }


    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.rl_finish, R.id.rb_woshi, R.id.rb_shufang, R.id.rb_bangongshi, R.id.rb_canting, R.id.rb_weishengjian, R.id.rb_moren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                // Every stored remote whose title equals the original name is renamed to the box
                // text, so duplicates are all renamed and one event is posted per match. If none
                // match, nothing is saved and the screen stays open.
                mDbList = RemoteDb.getInstance(editActivity.this).searchAll();
                for (Remote remote : mDbList) {
                    if (remote.getTitle().equals(title)) {
                        remote.setTitle(String.valueOf(editText.getText()));
                        RemoteDb.getInstance(editActivity.this).update(remote);
                        // The event carries only the new text; SweepActivity's subscriber applies
                        // it to its toolbar title.
                        EventBus.getDefault().post(new RemoteEvent(String.valueOf(editText.getText())));
                        editActivity.this.finish();
                    }
                }
                break;
            case R.id.rb_woshi:
                // Built from the original title, not the box text, so taps don't stack prefixes.
                // With title "TV", tapping rbWoshi then rbShufang leaves only the rbShufang prefix
                // followed by "TV".
                editText.setText("卧室的" + title);
                // After any room tap exactly one room key is highlighted, because each case resets
                // the other five to black.
                rbWoshi.setTextColor(Color.parseColor("#46b1fe"));
                rbBangongshi.setTextColor(Color.BLACK);
                rbWeishengjian.setTextColor(Color.BLACK);
                rbShufang.setTextColor(Color.BLACK);
                rbCanting.setTextColor(Color.BLACK);
                rbMoren.setTextColor(Color.BLACK);
                break;
            case R.id.rb_weishengjian:
                editText.setText("卫生间的" + title);
                rbWeishengjian.setTextColor(Color.parseColor("#46b1fe"));
                rbBangongshi.setTextColor(Color.BLACK);
                rbCanting.setTextColor(Color.BLACK);
                rbShufang.setTextColor(Color.BLACK);
                rbWoshi.setTextColor(Color.BLACK);
                rbMoren.setTextColor(Color.BLACK);
                break;
            case R.id.rb_bangongshi:
                editText.setText("办公室的" + title);
                rbBangongshi.setTextColor(Color.parseColor("#46b1fe"));
                rbCanting.setTextColor(Color.BLACK);
                rbWeishengjian.setTextColor(Color.BLACK);
                rbShufang.setTextColor(Color.BLACK);
                rbWoshi.setTextColor(Color.BLACK);
                rbMoren.setTextColor(Color.BLACK);
                break;
            case R.id.rb_shufang:
                editText.setText("书房的" + title);
                rbShufang.setTextColor(Color.parseColor("#46b1fe"));
                rbBangongshi.setTextColor(Color.BLACK);
                rbWeishengjian.setTextColor(Color.BLACK);
                rbCanting.setTextColor(Color.BLACK);
                rbWoshi.setTextColor(Color.BLACK);
                rbMoren.setTextColor(Color.BLACK);
                break;
            case R.id.rb_canting:
                editText.setText("餐厅的" + title);
                rbCanting.setTextColor(Color.parseColor("#46b1fe"));
                rbBangongshi.setTextColor(Color.BLACK);
                rbWeishengjian.setTextColor(Color.BLACK);
                rbShufang.setTextColor(Color.BLACK);
                rbWoshi.setTextColor(Color.BLACK);
                rbMoren.setTextColor(Color.BLACK);
                break;
            case R.id.rb_moren:
                // rbMoren drops any prefix and restores the original name.
                editText.setText(title);
                rbMoren.setTextColor(Color.parseColor("#46b1fe"));
                rbBangongshi.setTextColor(Color.BLACK);
                rbWeishengjian.setTextColor(Color.BLACK);
                rbShufang.setTextColor(Color.BLACK);
                rbWoshi.setTextColor(Color.BLACK);
                rbCanting.setTextColor(Color.BLACK);
                break;
        }
    }


}
