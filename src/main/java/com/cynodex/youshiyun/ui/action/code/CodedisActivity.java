/*
 * Displays the activity_codedis layout when created; it holds no state and handles no input.
 */
package com.cynodex.youshiyun.ui.action.code;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cynodex.youshiyun.R;

public class CodedisActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codedis);

    }
}
