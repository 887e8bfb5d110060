/*
 * Error screen shown after a failed scan, offering a rescan or a cancel. start puts a tag into the
 * intent and finishes the calling activity, so the caller must be an Activity. onCreate reads the
 * tag back. The rescan button passes it to ScanerCodeActivity.start before this screen closes,
 * while cancel only closes the screen.
 */
package com.cynodex.youshiyun.ui.action.code;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.vondear.rxtool.RxBarTool;

public class ScanedErroActivity extends AppCompatActivity implements View.OnClickListener {

    private Button btn_rescan;
    private TextView tv_cancle;
    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scaned_erro);

        initView();
        // Requires the intent to carry extras, as start provides. The value becomes the scan type
        // for a rescan.
        tag = (String) getIntent().getExtras().get("tag");

        RxBarTool.setTransparentStatusBar(this);

    }

    private void initView() {

        btn_rescan = findViewById(R.id.btn_rescan);
        tv_cancle = findViewById(R.id.tv_cancle);

        btn_rescan.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);

    }

    public static void start(Context context, String pTag) {
        Intent starter = new Intent(context, ScanedErroActivity.class);
        starter.putExtra("tag", pTag);
        context.startActivity(starter);
        ((Activity) context).finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_rescan:
                // Restarts the scanner with the stored tag as its scan type and then closes this
                // screen.
                ScanerCodeActivity.start(this, tag);
                finish();
                break;

            case R.id.tv_cancle:

                finish();
                break;

            default:
                break;

        }
    }
}
