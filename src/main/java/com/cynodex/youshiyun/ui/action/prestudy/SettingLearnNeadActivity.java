/*
 * Lets the user edit a learning requirement made of a title, body text, pictures and attachments,
 * starting from the NPreInfo passed in through setpInfo before start is called. The record's
 * existing server pictures and files are kept in the static lists mNetPics and mNetFiles, which
 * the two nested adapters also change when a server item is deleted. Newly picked local items
 * travel through AppApplication.Picfiles and AppApplication.files. On confirm the local pictures
 * are uploaded first, then the local files, and the collected upload results are sent with the
 * title, text and prepare id through NetUtil.PreCount. A reply containing "成功" reloads
 * PreStudyFragment's data and closes the screen.
 */
package com.cynodex.youshiyun.ui.action.prestudy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.GlideApp;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.ActivitySettingLearnNeadBinding;
import com.cynodex.youshiyun.ui.action.file.AddAccessaryActivity;
import com.cynodex.youshiyun.ui.action.file.GallaryActivity;
import com.cynodex.youshiyun.ui.action.hair.HairActivitiesActivity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPreInfo;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.UpdataBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.PicAddActivity;
import com.vondear.rxtool.RxFileTool;
import com.vondear.rxtool.RxPermissionsTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingLearnNeadActivity extends AppCompatActivity {
    /**
     * Request code for the picture picker; KEY_SLECTACCESSARY below is the request code for the
     * attachment screen.
     */
    private static final int KEY_SLECTPIC = 240;
    /**
     * Set while a submission is running, so further taps on the confirm button are ignored; both
     * reply callbacks in UploadLearningNeed reset it.
     */
    private boolean isUpdate = false;
    private static final int KEY_SLECTACCESSARY = 241;
    /**
     * Collects the results of both upload passes and is serialized as fileVoJson for the submit
     * request.
     */
    private List<UpdataBean> mUpdataBeans = new ArrayList<>();
    private ActivitySettingLearnNeadBinding bindingView;
    /**
     * Local paths from the last picture pick, handed back to the picker as its default list so
     * earlier choices stay selected.
     */
    private ArrayList<String> mPics = new ArrayList<>();
    private PrePicAdapter mPicAdapter;
    private PreAccessaryAdapter mAccessAdapter;
    private String mTitle;
    private String mCount;
    /**
     * Static, so it must be set through setpInfo before the activity starts; initData reads it,
     * and UploadLearningNeed takes the prepare id from it.
     */
    private static NPreInfo pInfo;
    /**
     * Static so the nested adapters can remove deleted server items from them.
     */
    private static List<NFile> mNetPics = new ArrayList<>();
    private static List<NFile> mNetFiles = new ArrayList<>();

    public static void setpInfo(NPreInfo pPInfo) {
        pInfo = pPInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_setting_learn_nead);
        setContentView(bindingView.getRoot());
        // Views and listeners are set up before initData fills them from pInfo.
        initView();
        initData();
        initPermission();
    }

    private void initData() {
        // The two adapters are created only inside this branch, so the picker-result, submit and
        // delete paths that use them need pInfo to be set.
        if (pInfo != null) {
            bindingView.etTitle.setText(pInfo.getTitle());
            // Places the cursor at the end of the prefilled text.
            bindingView.etTitle.setSelection(pInfo.getTitle().length());
            bindingView.etCount.setText(pInfo.getContent());
            bindingView.etCount.setSelection(pInfo.getContent().length());
            // Pictures are laid out three per row.
            bindingView.rvPicGroup.setLayoutManager(new GridLayoutManager(this, 3));
            bindingView.rvPicGroup.setNestedScrollingEnabled(false);
            mPicAdapter = new PrePicAdapter();
            bindingView.rvPicGroup.setAdapter(mPicAdapter);
            mAccessAdapter = new PreAccessaryAdapter();
            bindingView.lvAccessary.setAdapter(mAccessAdapter);
            List<NFile> lImages = pInfo.getImages();
            if (CommonUtils.LVable(lImages)) {
                // mNetPics keeps the Fstofs result for later merging, while the adapter is given
                // lImages itself.
                mNetPics = CommonUtils.Fstofs(lImages);
                mPicAdapter.setImags(lImages);
                bindingView.rvPicGroup.setVisibility(View.VISIBLE);
            } else {
                // A fresh empty list replaces the static one, so items from an earlier record are
                // not carried over.
                mNetPics = new ArrayList<>();
                bindingView.rvPicGroup.setVisibility(View.GONE);
            }

            List<NFile> lFiles = pInfo.getFiles();
            if (CommonUtils.LVable(lFiles)) {
                mNetFiles = CommonUtils.Fstofs(lFiles);
                // The adapter is handed mNetFiles itself, so removals from the adapter's list and
                // its clear() also change mNetFiles.
                mAccessAdapter.setData(mNetFiles);
                bindingView.lvAccessary.setVisibility(View.VISIBLE);
            } else {
                mNetFiles = new ArrayList<>();
                bindingView.lvAccessary.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        initToolBar();
        initPermission();
        initOhter();
    }

    private void initOhter() {
        // Opens the picture picker with the camera shown, at most 9 pictures, select_count_mode 1
        // and the earlier selection preselected; the result comes back under KEY_SLECTPIC.
        bindingView.llAddPic.setOnClickListener(v -> {
            initPermission();
            Intent intent = new Intent(this, PicAddActivity.class);
            intent.putExtra("show_camera", true);
            intent.putExtra("max_select_count", 9);
            intent.putExtra("select_count_mode", 1);
            intent.putStringArrayListExtra("default_list", mPics);
            startActivityForResult(intent, KEY_SLECTPIC);
        });
        bindingView.llAddaccessary.setOnClickListener(v -> {
            // The attachments picked on AddAccessaryActivity are read from AppApplication.files
            // when it returns.
            initPermission();
            startActivityForResult(new Intent(this, AddAccessaryActivity.class), KEY_SLECTACCESSARY);
        });
    }


    private void initPermission() {

        // Requests camera access and external storage read and write access; the request is made
        // again each time an add button is tapped.
        RxPermissionsTool.with(this)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .initPermission();
    }

    private void initToolBar() {
        Toolbar lToolBar = bindingView.toolBar;
        setSupportActionBar(lToolBar);
        ActionBar lActionBar = getSupportActionBar();
        if (lActionBar != null) {
            lActionBar.setDisplayShowTitleEnabled(false);
            lActionBar.setDisplayHomeAsUpEnabled(true);
        }
        lToolBar.setNavigationOnClickListener(v -> onBackPressed());
        bindingView.tvSure.setOnClickListener(v -> {
            // The title is checked before the content, and each empty value shows its own warning
            // and stops the submit.
            if (!isUpdate) {
                mTitle = bindingView.etTitle.getText().toString().trim();

                if (TextUtils.isEmpty(mTitle)) {
                    RxToast.warning("请填写学习要求栏目名称！");
                } else {
                    mCount = bindingView.etCount.getText().toString().trim();
                    if (TextUtils.isEmpty(mCount)) {
                        RxToast.warning("请输入学习要求内容！");
                    } else {
                        // Set before the uploads start, so a second tap does nothing while they
                        // run.
                        isUpdate = true;
                        // The file upload starts only inside the picture upload's callback, and
                        // the submit only inside the file upload's callback, so the three steps
                        // run strictly in order; after each pass the shared list and the matching
                        // adapter are cleared.
                        new CommonUtils().uploadFiles(this, AppApplication.Picfiles, pUpdataBeans -> {
                            mUpdataBeans.addAll(pUpdataBeans);
                            AppApplication.Picfiles.clear();
                            mPicAdapter.clear();
                            new CommonUtils().uploadFiles(this, AppApplication.files, pUpdataBeans1 -> {
                                mUpdataBeans.addAll(pUpdataBeans1);
                                AppApplication.files.clear();
                                mAccessAdapter.clear();
                                UploadLearningNeed();
                            });
                        });
                    }
                }
            }
        });
    }

    // 提交学习要求及附件信息
    private void UploadLearningNeed() {
        Gson g = new Gson();
        // fileVoJson is a JSON array of the upload results; sfileJson wraps it with the keys
        // title, content and fileVoJson, so the array is embedded as an escaped string. Example:
        // two results give fileVoJson [{...},{...}], which sits inside sfileJson as the text
        // "[{...},{...}]".
        String fileVoJson = g.toJson(mUpdataBeans);
        Map<String, String> fileJson = new HashMap<>();
        fileJson.put("title", mTitle);
        fileJson.put("content", mCount);
        fileJson.put("fileVoJson", fileVoJson);
        String sfileJson = g.toJson(fileJson);
        // The title, content and file JSON are passed both on their own and inside sfileJson,
        // together with pInfo's prepare id.
        NetUtil.getInstance().PreCount(
                mTitle,
                mCount,
                fileVoJson,
                pInfo.getPrepareId(),
                sfileJson,
                new NetCacheCallback<NetCacheBean<String>>() {
                    @Override
                    public void onNetCallErro(String errString) {
                        RxToast.error(errString);
                        // Clearing the flag lets the user try again after an error.
                        isUpdate = false;
                    }

                    @Override
                    public void onSuccess(Response<NetCacheBean<String>> response) {
                        isUpdate = false;
                        String lData = response.body().data;
                        // Success is recognized only by the reply text containing "成功"; any other
                        // text is shown as an error and the screen stays open.
                        if (lData!=null && lData.contains("成功")) {
                            RxToast.info(lData);
                            // Refreshes the list on PreStudyFragment's shared instance before
                            // closing.
                            PreStudyFragment.getInstance().loadData();
                            finish();
                        } else {
                            assert lData != null;
                            RxToast.error(lData);
                        }
                    }
                });
    }

    /**
     * Plain intent with no extras; the record to edit reaches this screen only through setpInfo.
     */
    public static void start(Context context) {
        Intent lI = new Intent(context, SettingLearnNeadActivity.class);
        context.startActivity(lI);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case KEY_SLECTPIC:
                if (resultCode == RESULT_OK) {
                    // 获取选择器返回的数据
                    mPics = data.getStringArrayListExtra("select_result");
                    List<NFile> picFiles = new ArrayList<>();
                    for (String lS : mPics) {
                        // Each picked path becomes an NFile.
                        picFiles.add(new NFile(lS));
                    }
                    // Picfiles becomes the same list object as picFiles, so the server pictures
                    // inserted at index 0 just below are in Picfiles too. Example: 2 server
                    // pictures and 3 picked paths leave both the adapter and Picfiles holding 5
                    // items, server pictures first.
                    AppApplication.Picfiles = picFiles;
                    if (mNetPics != null) {
                        picFiles.addAll(0, mNetPics);
                    }
                    mPicAdapter.setImags(picFiles);
                    if (bindingView.rvPicGroup.getVisibility() == View.GONE) {
                        bindingView.rvPicGroup.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case KEY_SLECTACCESSARY:
                // Runs whatever the result code is: the current AppApplication.files are placed
                // after the server files in a new list for the adapter. Example: 1 server file and
                // 2 added files give a 3-item list with the server file at index 0.
                List<NFile> TempFiles = new ArrayList<>();
                if (CommonUtils.LVable(AppApplication.files)) {
                    TempFiles.addAll(AppApplication.files);
                }
                if (mNetFiles != null) {
                    TempFiles.addAll(0, mNetFiles);
                }
                mAccessAdapter.setData(TempFiles);
                if (bindingView.lvAccessary.getVisibility() == View.GONE) {
                    bindingView.lvAccessary.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // Other request codes only report a cancel with a toast.
                if (resultCode == RESULT_CANCELED) {
                    RxToast.info(getString(R.string.cancle));
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Confirming clears both shared upload lists, so the next opening starts without earlier
        // local picks; the confirm action is on the negative button and cancel is on the positive
        // one.
        AlertDialog lDialog = new AlertDialog.Builder(this)
                .setTitle("确认要退出？")
                .setNegativeButton("确定", (dialog, which) -> {
                    AppApplication.Picfiles.clear();
                    AppApplication.files.clear();
                    finish();
                    dialog.dismiss();
                })
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                .create();
        lDialog.show();
    }

    /**
     * Grid adapter for server and local pictures; a long press on any picture turns the delete
     * icons on or off for every item.
     */
    static public class PrePicAdapter extends RecyclerView.Adapter<PicViewHolder> {
        private List<NFile> mImages = new ArrayList<>();
        /**
         * Shared by all rows: when true, each row shows its delete icon.
         */
        private boolean candelete = false;
        /**
         * Allows one server delete at a time for this adapter; both reply callbacks reset it.
         */
        private boolean isDelate = false;

        /**
         * A null list is ignored; otherwise the given list itself becomes the adapter's data, so
         * later removals change the caller's list too.
         */
        public void setImags(List<NFile> pFiles) {

            if (pFiles != null) {
                mImages = pFiles;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return mImages.size();
        }

        @Override
        public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View picView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pre_image_item, parent, false);
            return new PicViewHolder(picView);
        }

        @Override
        public void onBindViewHolder(PicViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Glide gets the NFile object as its model, with a loading GIF as the thumbnail and a
            // failure image for errors and null models.
            NFile f = mImages.get(position);
            if (f != null) {
                GlideApp.with(holder.rootView)
                        .load(f)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .thumbnail(GlideApp.with(holder.rootView).load(R.drawable.gif_loading)
                                .centerCrop())
                        .error(R.drawable.pic_load_faild)
                        .fallback(R.drawable.pic_load_faild)
                        .centerCrop()
                        .into(holder.mIvCount);
            } else {
                CommonUtils.loadImag(holder.rootView.getContext(), f.getUrl(), holder.mIvCount);
            }


            // Opens the gallery at this position over the whole image list.
            holder.mIvCount.setOnClickListener(v -> {
                GallaryActivity.start(holder.rootView.getContext(), position, mImages);
            });
            holder.mIvCount.setOnLongClickListener(v -> {
                // Flips delete mode for all rows and rebinds them, so the icons appear or
                // disappear together.
                candelete = !candelete;
                notifyDataSetChanged();
                return false;
            });
            if (candelete) {
                holder.mIvDelet.setVisibility(View.VISIBLE);
            } else {
                holder.mIvDelet.setVisibility(View.GONE);
            }
            holder.mIvDelet.setOnClickListener(v -> {
                // A URL containing "http" marks a picture already on the server, which is deleted
                // remotely under AppApplication.Currentpro's id; any other item is a local pick
                // and is removed from Picfiles and the list at once.
                if (f.getUrl()!=null&&f.getUrl().contains("http")) {
                    if (!isDelate) {
                        isDelate = true;
                        NetUtil.getInstance().deleteAtt("" + AppApplication.Currentpro.getId(), f.getId(), new NetCacheCallback<NetCacheBean<String>>() {
                            @Override
                            public void onNetCallErro(String errString) {
                                isDelate = false;
                                RxToast.error(errString);
                            }

                            @Override
                            public void onSuccess(Response<NetCacheBean<String>> response) {
                                isDelate = false;
                                String lData = response.body().data;
                                if (lData!=null && lData.contains("成功")) {
                                    // Removes the item at the position captured at bind time, and
                                    // also removes it from the static mNetPics so a later merge in
                                    // onActivityResult does not bring it back.
                                    mImages.remove(position);
                                    mNetPics.remove(f);
                                    notifyDataSetChanged();
                                    RxToast.info(lData);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                    }else {
                        RxToast.warning("正在删除，请稍后！");
                    }
                } else {
                    AppApplication.Picfiles.remove(f);
                    mImages.remove(f);
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Empties the held list in place, so whatever list was passed to setImags is emptied too.
         */
        public void clear() {
            mImages.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Caches a grid row's picture view and delete icon.
     */
    static public class PicViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        ImageView mIvCount;
        ImageView mIvDelet;

        PicViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mIvCount = rootView.findViewById(R.id.iv_count);
            mIvDelet = rootView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * List adapter for attachment rows, reusing HairActivitiesActivity's row holder.
     */
    public static class PreAccessaryAdapter extends BaseAdapter {
        private List<NFile> data = new ArrayList<>();

        PreAccessaryAdapter() {
        }

        public PreAccessaryAdapter(List<NFile> pData) {
            if (pData != null) {
                this.data = pData;
                notifyDataSetChanged();
            }
        }

        /**
         * Clears the held list in place; when that list is mNetFiles from initData, the static
         * list is emptied as well.
         */
        public void clear() {
            this.data.clear();
            notifyDataSetChanged();
        }

        public void addAll(List<NFile> pData) {
            this.data.addAll(pData);
            notifyDataSetChanged();
        }

        /**
         * Keeps a reference to the given list rather than a copy; null is ignored.
         */
        public void setData(List<NFile> pData) {
            if (pData != null) {
                this.data = pData;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HairActivitiesActivity.AccessaryHolder lHolder;
            NFile lAccessaryBean = data.get(position);
            // Reuses a recycled row and the holder stored in its tag when there is one, and
            // inflates a new row only otherwise.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.layout_accessary_item, null);
                lHolder = new HairActivitiesActivity.AccessaryHolder(convertView);
                convertView.setTag(lHolder);
            } else {
                lHolder = (HairActivitiesActivity.AccessaryHolder) convertView.getTag();
            }
            lHolder.mTvNameAccessaryItem.setText(lAccessaryBean.getName());
            lHolder.mTvSizeAccessaryItem.setText(RxFileTool.getFileSize(lAccessaryBean));
            final HairActivitiesActivity.AccessaryHolder holder = lHolder;
            // The extension is taken from the last dot and lower-cased; png and jpg names get a
            // Glide preview and others get a type icon. Example: "plan.PNG" gives ".png" and a
            // preview, while "notes" has no dot, becomes "." and gets an icon.
            int dot = lAccessaryBean.getName().lastIndexOf(".");
            String staff;
            if (dot == -1) {
                staff = ".";
            } else {
                staff = lAccessaryBean.getName().substring(dot);
            }
            staff = staff.toLowerCase();
            if (staff.contains("png") || staff.contains("jpg")) {
                GlideApp.with(lHolder.rootView).load(lAccessaryBean).into(lHolder.mIvAccessaryItem);
            } else {
                lHolder.mIvAccessaryItem.setImageResource(CommonUtils.getFileico(lAccessaryBean));
            }

            lHolder.mIvDeleteAccessaryItem.setOnClickListener(v -> {
                // Deletion asks for confirmation first; the confirm label is on the negative
                // button.
                AlertDialog delectDalog = new AlertDialog.Builder(parent.getContext()).create();
                delectDalog.setTitle("提示：");
                delectDalog.setMessage("确认删除附件？");
                delectDalog.setButton(AlertDialog.BUTTON_NEGATIVE, holder.rootView.getContext().getString(R.string.sure),
                        (dialog, which) -> {
                            // A server attachment is deleted remotely and removed from the list
                            // only on a reply containing "成功", and only when mNetFiles holds it; a
                            // local one is removed only if AppApplication.files contains it.
                            if (lAccessaryBean.getUrl() != null && lAccessaryBean.getUrl().contains("http")) {
                                NetUtil.getInstance().deleteAtt("" + AppApplication.Currentpro.getId(), lAccessaryBean.getId(), new NetCacheCallback<NetCacheBean<String>>() {
                                    @Override
                                    public void onNetCallErro(String errString) {
                                        RxToast.error(errString);
                                    }

                                    @Override
                                    public void onSuccess(Response<NetCacheBean<String>> response) {
                                        String lData = response.body().data;
                                        if (lData != null && lData.contains("成功")) {
                                            if (mNetFiles.contains(lAccessaryBean)) {
                                                data.remove(lAccessaryBean);
                                                mNetFiles.remove(lAccessaryBean);
                                            }
                                            RxToast.info(lData);
                                            notifyDataSetChanged();
                                        }

                                    }
                                });
                            } else {
                                if (AppApplication.files.contains(lAccessaryBean)) {
                                    AppApplication.files.remove(lAccessaryBean);
                                    data.remove(lAccessaryBean);
                                    mNetFiles.remove(lAccessaryBean);
                                }
                            }
                            // Refreshes at once, before any server reply arrives; the reply
                            // callback refreshes again after its removal.
                            notifyDataSetChanged();
                            dialog.dismiss();
                        });
                delectDalog.setButton(AlertDialog.BUTTON_POSITIVE, holder.rootView.getContext().getString(R.string.cancle),
                        (dialog, which) -> dialog.dismiss());
                delectDalog.show();
            });
            lHolder.rootView.setOnClickListener(v -> {
                // Tapping the row opens the attachment through CommonUtils.openFile.
                CommonUtils.openFile(parent.getContext(), lAccessaryBean);
            });
            return convertView;
        }
    }
}
