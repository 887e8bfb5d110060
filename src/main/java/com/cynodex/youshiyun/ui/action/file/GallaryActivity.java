/*
 * Shows a swipeable full-screen gallery of NFile images. start records the list and index in
 * static fields and copies both into intent extras. onCreate takes the extras only when the static
 * list is empty, then builds one PicShowFragment per file inside a ViewPager. Each fragment loads
 * its image through Glide from the first of URL, name, absolute path or path that contains "http".
 * If none does, it hands the NFile itself to Glide.
 */
package com.cynodex.youshiyun.ui.action.file;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynodex.youshiyun.GlideApp;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.ZoomImageView;
import com.cynodex.youshiyun.databinding.ActivityGallaryBinding;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;

import java.util.ArrayList;
import java.util.List;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

public class GallaryActivity extends AppCompatActivity {

    private ActivityGallaryBinding bindingView;

    private List<Fragment> mFragments=new ArrayList<>();
    private MainActivity.VpAdapter mVpAdapter;
    /**
     * Static, so the list outlives any one activity. start replaces it only with a non-empty list,
     * so a null or empty call reopens the previous list.
     */
    private static List<NFile> mNFiles=new ArrayList<>();
    /**
     * Static start index, set on every start call and used by setCurrentItem.
     */
    private static int postion=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_gallary);
        setContentView(bindingView.getRoot());
        restoreFromIntent();
        initView();
    }

    @SuppressWarnings("unchecked")
    private void restoreFromIntent() {
        Object files = getIntent().getSerializableExtra("files");
        // The extras apply only when the static list is empty, as after the process restarts and
        // the static fields reset. Otherwise the static values from start win.
        if (mNFiles.isEmpty() && files != null) {
            mNFiles = (List<NFile>) files;
            postion = getIntent().getIntExtra("postion", postion);
        }
    }

    private void initView() {
        bindingView.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GallaryActivity.this.onBackPressed();
            }
        });
        // Fragments are added in list order, so page i shows mNFiles.get(i).
        for (int i = 0; i < mNFiles.size(); i++) {
            mFragments.add(PicShowFragment.newInstance(mNFiles.get(i)));
        }
        mVpAdapter=new MainActivity.VpAdapter(getSupportFragmentManager(),mFragments);
        bindingView.vpPic.setAdapter(mVpAdapter);
        // A limit equal to the page count keeps every page's fragment alive instead of rebuilding
        // it when it scrolls off.
        bindingView.vpPic.setOffscreenPageLimit(mNFiles.size());
        bindingView.vpPic.setCurrentItem(postion);
    }
    public static void start(Context context,int psiton,List<NFile> pNFiles) {
        Intent starter = new Intent(context, GallaryActivity.class);
        postion=psiton;
        if(pNFiles!=null&&pNFiles.size()>0) {
            mNFiles = pNFiles;
        }
        // The list is copied into an ArrayList so the extra is Serializable whatever list type the
        // caller passed.
        starter.putExtra("files", new ArrayList<NFile>(mNFiles));
        starter.putExtra("postion", psiton);
        context.startActivity(starter);
    }

    public static class PicShowFragment extends Fragment {

        private ZoomImageView mZzivBig;
        private NFile picfile;
        /**
         * The file travels in the arguments Bundle, so a fragment the system recreates can read it
         * again in onCreate.
         */
        public static PicShowFragment newInstance(NFile pb) {
            Bundle args = new Bundle();
            args.putSerializable("pic", pb);
            PicShowFragment fragment = new PicShowFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            picfile =(NFile) getArguments().getSerializable("pic");
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View lView = inflater.inflate(R.layout.layout_bgpic_item, null);
            initView(lView);

            return lView;
        }

        private void initView(View lView) {
            mZzivBig = (ZoomImageView) lView.findViewById(R.id.zziv_big);
            if (picfile != null) {
                Log.e("NFile", "init: " + picfile.getUrl() );
                // The checks run in order and the first field containing "http" anywhere, not just
                // at the start, is loaded. The 0.3 thumbnail shows a 30%-size image first, and the
                // error drawable replaces a failed load.
                if (picfile.getUrl() != null && picfile.getUrl().contains("http")) {
                    GlideApp.with(mZzivBig)
                            .load(picfile.getUrl())
                            .fitCenter()
                            .thumbnail(0.3f)
                            .placeholder(R.color.gray)
                            .error(R.drawable.pic_load_faild)
                            .transition(withCrossFade())
                            .into(mZzivBig);
                } else if (picfile.getName() != null && picfile.getName().contains("http")) {
                    GlideApp.with(mZzivBig)
                            .load(picfile.getName())
                            .thumbnail(0.3f)
                            .placeholder(R.color.gray)
                            .error(R.drawable.pic_load_faild)
                            .fitCenter()
                            .transition(withCrossFade())
                            .into(mZzivBig);
                }else if (picfile.getAbsolutePath() != null && picfile.getAbsolutePath().contains("http")) {
                    // The first character is dropped before loading; for example, "/abc" would
                    // load as "abc".
                    String url=picfile.getAbsolutePath().substring(1);
                    GlideApp.with(mZzivBig)
                            .load(url)
                            .thumbnail(0.3f)
                            .placeholder(R.color.gray)
                            .error(R.drawable.pic_load_faild)
                            .fitCenter()
                            .transition(withCrossFade())
                            .into(mZzivBig);
                }else if (picfile.getPath() != null && picfile.getPath().contains("http")) {
                    GlideApp.with(mZzivBig)
                            .load(picfile.getPath())
                            .thumbnail(0.3f)
                            .placeholder(R.color.gray)
                            .error(R.drawable.pic_load_faild)
                            .transition(withCrossFade())
                            .fitCenter()
                            .into(mZzivBig);
                }else {
                    // No field contains "http", so the NFile object itself is passed to Glide as
                    // the model.
                    GlideApp.with(mZzivBig)
                            .load(picfile)
                            .thumbnail(0.3f)
                            .placeholder(R.color.gray)
                            .error(R.drawable.pic_load_faild)
                            .transition(withCrossFade())
                            .fitCenter()
                            .into(mZzivBig);
                }
            }


        }
    }

}
