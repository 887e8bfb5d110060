/*
 * Fragment that shows one image, loaded with Glide from the string in mString and scaled with
 * fitCenter. The string comes from the one-argument constructor or from setString.
 * onSaveInstanceState writes it to the instance bundle so that a recreated fragment can read it
 * back in onCreateView.
 */
package com.cynodex.youshiyun.ui.fragment.util;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cynodex.youshiyun.GlideApp;
import com.cynodex.youshiyun.R;

public class ImageFragment extends Fragment {
    private static final String KEY_STRING = "image_string";
    private String mString;

    public void setString(String pString) {
        mString = pString;
    }

    public ImageFragment(){}
    @SuppressLint("ValidFragment")
    public ImageFragment(String pString) {
        mString = pString;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The bundle is read only when no string was set. On re-creation the framework uses the
        // empty constructor, so mString starts null and must come from the saved state.
        if (mString == null && savedInstanceState != null) {
            mString = savedInstanceState.getString(KEY_STRING);
        }
        View lView = LayoutInflater.from(getContext()).inflate(R.layout.bigimage, null);
        ImageView ivBg = (ImageView) lView.findViewById(R.id.imageView);
        GlideApp.with(getContext()).load(mString).fitCenter().into(ivBg);
        return lView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_STRING, mString);
    }
}
