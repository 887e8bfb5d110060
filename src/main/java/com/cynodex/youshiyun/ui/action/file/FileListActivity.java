/*
 * Lets the user pick files from the device storage. onCreate reads the kind and the folder from
 * the intent, sets up the toolbar, the refresh layout and the list, and then starts a refresh; the
 * refresh listener runs loadFiles. loadFiles walks the folder on a new thread, filters each file
 * through accepts, sorts the matches, and swaps them into mFiles on the UI thread. A tap on a row
 * adds or removes that file in mSelected, which survives refreshes and sets the count on the
 * confirm button. commit then hands the selection on and closes the screen.
 */
package com.cynodex.youshiyun.ui.action.file;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.databinding.ActivityFileListBinding;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
import com.vondear.rxtool.RxFileTool;
import com.vondear.rxtool.view.RxToast;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists the files of one kind from external storage, newest first, to choose attachments from.
 * The kind is the code AddAccessaryActivity passes: 240 Word, 241 other, 242 PPT, 243 Excel,
 * 244 PDF, 245 TXT (each searched in the whole storage), 246 QQ, 247 WeChat, 248 QQ mail (every
 * file below the folder passed with them), 249 recent (documents of the last seven days).
 * <p>
 * "确定" hands the chosen files on as AddAccessaryActivity does with its own pick: they join
 * AppApplication.files, and a SELECT_FILE event carries them as a JSON array. The screen then
 * closes, back to the attachment screen, where more can be added.
 */
public class FileListActivity extends AppCompatActivity {
    /**
     * Intent keys shared by start() and onCreate(), so the two must stay in step.
     */
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_PATH = "path";
    /**
     * Kind codes that titleOf and accepts switch on. A code outside 240–249 gets the "其他文件" title,
     * yet accepts lets every file through for it, via its default branch.
     */
    private static final int TYPE_DOC = 240;
    private static final int TYPE_OTHER = 241;
    private static final int TYPE_PPT = 242;
    private static final int TYPE_XLS = 243;
    private static final int TYPE_PDF = 244;
    private static final int TYPE_TXT = 245;
    private static final int TYPE_QQ = 246;
    private static final int TYPE_WECHAT = 247;
    private static final int TYPE_QQMAIL = 248;
    private static final int TYPE_RECENT = 249;
    /**
     * Seven days in milliseconds, computed as a long: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
     */
    private static final long RECENT_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private ActivityFileListBinding bindingView;
    private int mType;
    private String mPath;
    /**
     * Replaced as a whole when a search finishes, and only on the UI thread, so the adapter never
     * sees a list that is still being filled.
     */
    private List<NFile> mFiles = new ArrayList<>();
    /**
     * Kept in tap order and not cleared on refresh, so a pick survives a new search. Its size
     * drives the confirm label, and its order is the order of the posted JSON.
     */
    private List<NFile> mSelected = new ArrayList<>();
    private FileAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_file_list);
        // A missing type extra falls back to the other-files kind. A missing path leaves mPath
        // null, which loadFiles reads as the storage root.
        mType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_OTHER);
        mPath = getIntent().getStringExtra(EXTRA_PATH);
        initView();
        // Must come after initView(), because the refresh listener set there is what runs
        // loadFiles().
        bindingView.srfresh.autoRefresh();
    }

    private void initView() {
        setSupportActionBar(bindingView.toolBar);
        ActionBar lActionBar = getSupportActionBar();
        if (lActionBar != null) {
            lActionBar.setDisplayShowTitleEnabled(false);
            lActionBar.setDisplayHomeAsUpEnabled(true);
        }
        bindingView.toolBar.setNavigationOnClickListener(v -> onBackPressed());
        bindingView.title.setText(titleOf(mType));
        bindingView.tvPublish.setOnClickListener(v -> commit());
        // Shows the bare "确定" label, since nothing is selected yet.
        refreshPublish();

        // Only pull-down refresh is used; each search loads the whole list at once, so there is
        // nothing to page in.
        bindingView.srfresh.setEnableLoadMore(false);
        bindingView.srfresh.setOnRefreshListener(refreshLayout -> loadFiles());
        bindingView.lvFilelistAc.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FileAdapter();
        bindingView.lvFilelistAc.setAdapter(mAdapter);
    }

    private static String titleOf(int pType) {
        switch (pType) {
            case TYPE_DOC:
                return "Word文档";
            case TYPE_PPT:
                return "PPT";
            case TYPE_XLS:
                return "Excel";
            case TYPE_PDF:
                return "PDF";
            case TYPE_TXT:
                return "TXT文本";
            case TYPE_QQ:
                return "QQ文件";
            case TYPE_WECHAT:
                return "微信文件";
            case TYPE_QQMAIL:
                return "QQ邮箱";
            case TYPE_RECENT:
                return "最近文件";
            default:
                return "其他文件";
        }
    }

    /**
     * Searches off the main thread, then shows the list, or "暂无文件" when it is empty.
     */
    private void loadFiles() {
        // Each refresh starts its own thread. Results reach the screen only through the
        // runOnUiThread call below.
        new Thread(() -> {
            List<NFile> lFiles = new ArrayList<>();
            File lRoot = mPath != null ? new File(mPath) : Environment.getExternalStorageDirectory();
            // The current time is read once, so every file in a run is measured against the same
            // instant for the recent kind.
            collect(lRoot, lFiles, System.currentTimeMillis());
            // Sorts descending by modification time: files modified at 200 and 100 come out as
            // 200, then 100.
            Collections.sort(lFiles, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            runOnUiThread(() -> {
                // If the activity is closing when the search ends, the result is dropped and the
                // views are left alone.
                if (isFinishing()) return;
                bindingView.srfresh.finishRefresh();
                mFiles = lFiles;
                mAdapter.notifyDataSetChanged();
                bindingView.tvNofileFilelistAc.setVisibility(lFiles.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    /**
     * Walks the folder; hidden files and folders (a leading ".") are left out.
     */
    private void collect(File pDir, List<NFile> pOut, long pNow) {
        File[] lChildren = pDir.listFiles();
        // listFiles() returns null for a folder that cannot be read; that folder then adds
        // nothing, and the walk goes on.
        if (lChildren == null) return;
        for (File lFile : lChildren) {
            // Skipping a hidden folder also skips everything below it.
            if (lFile.getName().startsWith(".")) continue;
            if (lFile.isDirectory()) {
                // Recursion goes one level down per folder, so the deepest nesting under the root
                // sets the stack depth.
                collect(lFile, pOut, pNow);
            } else if (accepts(lFile, pNow)) {
                pOut.add(new NFile(lFile));
            }
        }
    }

    /**
     * The kinds follow the file icons: a Word file is one with the Word icon, and so on; "other"
     * is what has none of the document, picture or video icons.
     */
    private boolean accepts(File pFile, long pNow) {
        // The icon is looked up once per file, before the switch, even for the folder kinds that
        // ignore it.
        int lIco = CommonUtils.getFileico(pFile);
        switch (mType) {
            case TYPE_DOC:
                return lIco == R.drawable.file_ico_doc;
            case TYPE_PPT:
                return lIco == R.drawable.file_ico_ppt;
            case TYPE_XLS:
                return lIco == R.drawable.file_ico_xls;
            case TYPE_PDF:
                return lIco == R.drawable.file_ico_pdf;
            case TYPE_TXT:
                return lIco == R.drawable.file_ico_txt;
            case TYPE_OTHER:
                return lIco == R.drawable.file_ico_other;
            case TYPE_RECENT:
                // Trace: a document modified eight days before pNow is 691,200,000 ms old, which
                // is above 604,800,000, so it is left out. One exactly seven days old is kept,
                // since the test is <=.
                return pNow - pFile.lastModified() <= RECENT_MILLIS
                        && (lIco == R.drawable.file_ico_doc || lIco == R.drawable.file_ico_ppt
                        || lIco == R.drawable.file_ico_xls || lIco == R.drawable.file_ico_pdf
                        || lIco == R.drawable.file_ico_txt);
            default:
                // QQ, WeChat and QQ mail: every file of their folder
                return true;
        }
    }

    private void refreshPublish() {
        // Three picks give "确定(3)"; none gives the bare label.
        bindingView.tvPublish.setText(mSelected.isEmpty() ? "确定" : "确定(" + mSelected.size() + ")");
    }

    private void commit() {
        // With no pick, nothing is posted and the screen stays open.
        if (mSelected.isEmpty()) {
            RxToast.info("请选择文件");
            return;
        }
        for (NFile lFile : mSelected) {
            // Files already in AppApplication.files are not added twice, but the posted event
            // still lists every pick, including those already there.
            if (!AppApplication.files.contains(lFile)) {
                AppApplication.files.add(lFile);
            }
        }
        BaseEventBean lEvent = new BaseEventBean(BaseEventBean.EventType.SELECT_FILE);
        lEvent.setData(JsonUtils.toJson(mSelected));
        EventBus.getDefault().post(lEvent);
        finish();
    }

    /**
     * Starts the list of one kind; pPath is the folder of the QQ, WeChat and QQ mail kinds, null
     * for the others.
     */
    public static void start(Activity pActivity, int pType, String pPath) {
        Intent starter = new Intent(pActivity, FileListActivity.class);
        starter.putExtra(EXTRA_TYPE, pType);
        // A null pPath is stored as a null extra, which onCreate reads back as null and loadFiles
        // maps to the storage root.
        starter.putExtra(EXTRA_PATH, pPath);
        pActivity.startActivity(starter);
    }

    private class FileAdapter extends RecyclerView.Adapter<FileHolder> {
        /**
         * Formats times as year-month-day hour:minute. There is one instance per adapter, used
         * only from onBindViewHolder on the UI thread.
         */
        private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        @Override
        public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FileHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_file_list, parent, false));
        }

        @Override
        public void onBindViewHolder(FileHolder holder, int position) {
            NFile lFile = mFiles.get(position);
            // The same icon lookup that filtered the file picks its row icon.
            holder.mIvIcon.setImageResource(CommonUtils.getFileico(lFile));
            holder.mTvName.setText(lFile.getName());
            // Shows the size, four spaces, then the modification time.
            holder.mTvInfo.setText(RxFileTool.getFileSize(lFile) + "    "
                    + mFormat.format(new Date(lFile.lastModified())));
            // Rebinding restores the check state from mSelected, since a recycled row still shows
            // the previous file's state.
            holder.mCbCheck.setChecked(mSelected.contains(lFile));
            holder.itemView.setOnClickListener(v -> {
                if (mSelected.contains(lFile)) {
                    mSelected.remove(lFile);
                } else {
                    mSelected.add(lFile);
                }
                // Uses the holder's current position, because the bound position may be out of
                // date by the time of the tap. The rebind this triggers updates the check box.
                notifyItemChanged(holder.getAdapterPosition());
                refreshPublish();
            });
        }

        @Override
        public int getItemCount() {
            return mFiles.size();
        }
    }

    static class FileHolder extends RecyclerView.ViewHolder {
        ImageView mIvIcon;
        TextView  mTvName;
        TextView  mTvInfo;
        CheckBox  mCbCheck;

        FileHolder(View itemView) {
            super(itemView);
            // The views are found once per holder and reused on every rebind.
            mIvIcon = itemView.findViewById(R.id.iv_icon_filelist_item);
            mTvName = itemView.findViewById(R.id.tv_name_filelist_item);
            mTvInfo = itemView.findViewById(R.id.tv_info_filelist_item);
            mCbCheck = itemView.findViewById(R.id.cb_filelist_item);
        }
    }
}
