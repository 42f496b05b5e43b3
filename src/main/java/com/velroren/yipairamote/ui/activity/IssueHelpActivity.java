package com.velroren.yipairamote.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroren.yipairamote.R;

/**
 * The help page opened from the settings tab: fixed texts from the layout under a "帮助" toolbar.
 */
public class IssueHelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_help);
        ImageView toolBarOnBack = findViewById(R.id.toolBar_onBack);
        TextView toolBarTitle = findViewById(R.id.toolBar_title);
        toolBarTitle.setText("帮助");
        toolBarOnBack.setOnClickListener(v -> finish());
    }
}
