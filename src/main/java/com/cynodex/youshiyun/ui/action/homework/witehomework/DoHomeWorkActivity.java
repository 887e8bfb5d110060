/*
 * Collects a homework submission (a title, body text, a homework type, up to nine images and any
 * number of attachments) and sends it to the server, optionally pre-filled from an existing
 * submission. Pressing commit starts one chain: each image not yet uploaded is sent one at a time,
 * then each such attachment, and only then is the homework itself submitted. The server results
 * are gathered in updataBeanList. The isUpload flag on every NFile decides whether it still needs
 * sending and whether deleting it needs a server call. The detail request and the type-list
 * request run concurrently, and each one fills in the selected type if the other has already
 * arrived.
 */
package com.cynodex.youshiyun.ui.action.homework.witehomework;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.ListViewForScrollView;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.bean.ResourceTypeEntity;
import com.cynodex.youshiyun.ui.action.file.AddAccessaryActivity;
import com.cynodex.youshiyun.ui.action.homework.pickhomework.FileAdapter;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NUpdatBeanCallback;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NChangeHomeWork;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.UpdataBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.PicAddActivity;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 作业提交界面
 */

public class DoHomeWorkActivity  extends ShiYunBaseActivity {

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private final int KEY_SLECTACCESSARY=0X01;
    private final int KEY_SLECTPIC=0X02;

    /**
     * Selects which queue an upload callback advances and which list a server delete removes from.
     */
    private final int TYPE_IMAGE=0X00;
    private final int TYPE_FILE=0X01;

    @BindView(R.id.recyclerview_image)
    RecyclerView recyclerviewImage;


    @BindView(R.id.et_title_content)
    EditText etTitleContent;

    @BindView(R.id.et_content)
    EditText etContent;


    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_type)
    TextView tvType;


    @BindView(R.id.rl_homework_type)
    RelativeLayout rlHomeworkType;


    @BindView(R.id.recyclerview_files)
    ListViewForScrollView recyclerviewFiles;

    @BindView(R.id.rl_add_file)
    RelativeLayout rlAddFile;


    /**
     * Image grid items; the last entry is always the "add" placeholder, because new images are
     * inserted at index 0.
     */
    private List<NFile> imageList;
    /**
     * Queue of images still to upload, rebuilt from isUpload flags on each commit; its head is the
     * image currently in flight.
     */
    List<NFile> unUploaList;
    List<NFile> selectFile;
    /**
     * Server results of uploads made while this screen is open; serialized as JSON in the submit
     * request.
     */
    List<UpdataBean> updataBeanList;
    List<NFile> unUploadFile;
    /**
     * Keyed by object identity, so two NFile entries with equal fields stay distinct; maps each
     * item uploaded on this screen to the result it added to updataBeanList.
     */
    private final Map<NFile, UpdataBean> sessionUploads = new IdentityHashMap<>();

    private String projectId;
    private String drawbleId;
    private String subjectId;
    private String homeWorkId;

    /**
     * When non-empty, the screen edits an existing submission and loads its details first.
     */
    private String studentHomeWorkId;


    private OptionsPickerView mResouceTypeOpiton;
    private List<ResourceTypeEntity>  resourceTypeEntityList;

    /**
     * Type id taken from the loaded submission; used at submit time when the user has not picked a
     * type.
     */
    private String selectResourceId;

    private FileAdapter fileAdapter;

    private ResourceTypeEntity selectResourceType;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homework_dohomework_layout);
        ButterKnife.bind(this);
        imageList = new ArrayList<>();
        unUploaList = new ArrayList<>();
        selectFile = new ArrayList<>();
        updataBeanList = new ArrayList<>();
        unUploadFile = new ArrayList<>();
        resourceTypeEntityList=new ArrayList<>();

        // The detail request below reads its ids from AppApplication.Currentpro and TaskItem, not
        // from these extras; the submit and type requests use these extras.
        projectId = getIntent().getStringExtra("projectId");
        drawbleId = getIntent().getStringExtra("drawbleId");
        subjectId = getIntent().getStringExtra("subjectId");
        homeWorkId = getIntent().getStringExtra("homeworkId");

        studentHomeWorkId=getIntent().getStringExtra("studentHomeWorkId");

        initView();
        // The detail and type requests finish in either order, so each callback matches
        // selectResourceId against whatever the other has already loaded.
        if(!TextUtils.isEmpty(studentHomeWorkId)){
           getHomeWorkDetial();
        }

        getHomeWorkType();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For attachments, resultCode is not checked: whatever AddAccessaryActivity left in the
        // shared AppApplication.files is appended, and that list is cleared before the picker is
        // launched.
        switch (requestCode){
            case KEY_SLECTACCESSARY:
                if (AppApplication.files != null && AppApplication.files.size() > 0) {
                    selectFile.addAll(AppApplication.files);
                    fileAdapter.notifyDataSetChanged();
                }
                break;
            case KEY_SLECTPIC:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        ArrayList<String> selectImageList = data.getStringArrayListExtra("select_result");
                        for (String selectImagePath : selectImageList) {
                            // Inserting at index 0 keeps the placeholder last, but lists the
                            // picked images in reverse order; for picks A, B the grid shows B, A,
                            // placeholder.
                            imageList.add(0, new NFile(selectImagePath));
                        }
                        recyclerviewImage.getAdapter().notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes directly; it always goes through the confirmation dialog.
        backDialog();
    }


    @OnClick({R.id.tv_commit, R.id.tv_back,R.id.rl_homework_type,R.id.rl_add_file})
    public  void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit://提交
                // Commit starts the image upload chain, which goes on to the attachments and then
                // to commitHomeWork.
                upLoadImage();
                break;
            case R.id.tv_back://返回
                backDialog();
                break;
            case R.id.rl_homework_type:
                // The type list fills in asynchronously; until it arrives, the picker has no
                // options and only a toast is shown.
                if(resourceTypeEntityList.size()>0){
                    mResouceTypeOpiton.show();
                }else{
                    RxToast.info("暂无可以选择的作业类型");
                }
                break;
            case R.id.rl_add_file:
                if (AppApplication.files != null) {
                    AppApplication.files.clear();
                }
                startActivityForResult(new Intent(this, AddAccessaryActivity.class), KEY_SLECTACCESSARY);
                break;
        }
    }

    private void initView(){
        etTitleContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many of 20 characters remain; for a 7-character title it shows 13.
                if (TextUtils.isEmpty(s)) {
                    tvCount.setText("20");
                } else {
                    tvCount.setText("" + (20 - s.length()));
                }
            }
        });
        // The placeholder is flagged as uploaded, so the upload loops never try to send it.
        NFile updataBean = new NFile("add");
        updataBean.setUrl("add");
        updataBean.setUpload(true);
        imageList.add(updataBean);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerviewImage.setLayoutManager(gridLayoutManager);
        HomeWorkImageOrFileAdapter homeWorkImageAdapter = new HomeWorkImageOrFileAdapter(this, R.layout.homework_image_layout, imageList);

        homeWorkImageAdapter.setImageItemListner(new HomeWorkImageOrFileAdapter.ImageItemListner() {
            @Override
            public void addImage() {
                // The placeholder is subtracted: with 9 real images the size is 10 and more are
                // refused.
                if (imageList.size() - 1 >= 9) {//选图片
                    RxToast.info("最多添加9张图片哦~");
                } else {
                    selectImage();
                }
            }


            @Override
            public void deleteImage(int position) {
                NFile item = imageList.get(position);
                // Session uploads are checked first because they also have isUpload set; removing
                // their entry from updataBeanList keeps them out of the submit with no server
                // delete.
                if (sessionUploads.containsKey(item)) {
                    updataBeanList.remove(sessionUploads.remove(item));
                    imageList.remove(position);
                    recyclerviewImage.getAdapter().notifyDataSetChanged();
                } else if (item.isUpload()) {
                    deleteFile(imageList.get(position), TYPE_IMAGE, position);
                } else {
                    imageList.remove(position);
                    recyclerviewImage.getAdapter().notifyDataSetChanged();
                }
            }
        });
        recyclerviewImage.setAdapter(homeWorkImageAdapter);

        //附件展示
        if (AppApplication.files != null) {
            AppApplication.files.clear();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fileAdapter =new FileAdapter(DoHomeWorkActivity.this,selectFile,true);
        recyclerviewFiles.setAdapter(fileAdapter);
        fileAdapter.setAdapterListner(new FileAdapter.AdapterListner() {
            @Override
            public void deleteItem(int position) {
                // The bounds check ignores a position that has already fallen off the end of the
                // list.
                if(selectFile.size()>position){
                    if (sessionUploads.containsKey(selectFile.get(position))) {
                        updataBeanList.remove(sessionUploads.remove(selectFile.remove(position)));
                        fileAdapter.notifyDataSetChanged();
                    } else if(selectFile.get(position).isUpload()){//删除
                        deleteFile(selectFile.get(position),TYPE_FILE,position);
                    }else{
                        selectFile.remove(position);
                        fileAdapter.notifyDataSetChanged();
                    }
                }
            }
        });


        // options1 indexes resourceTypeEntityList directly, which works because the picker's names
        // are built in that list's order.
        mResouceTypeOpiton =new  OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvType.setText(resourceTypeEntityList.get(options1).getName());
                selectResourceType=resourceTypeEntityList.get(options1);

            }

        }).build();

    }


    //选取图片 最大9张图片
    private void selectImage(){
        Intent intent = new Intent(this, PicAddActivity.class);
        intent.putExtra("show_camera", true);
        // Allows exactly enough to reach nine; with 4 images plus the placeholder the size is 5,
        // so up to 5 more may be picked.
        intent.putExtra("max_select_count", 10 - imageList.size());
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, KEY_SLECTPIC);
    }


    //上传附件，完成后提交作业
    private void upLoadFile(){
        // Only attachments without isUpload go into the queue, so anything uploaded by an earlier,
        // interrupted commit is not sent again.
        unUploadFile.clear();
        for(NFile nFile:selectFile){
            if(!nFile.isUpload()){
                unUploadFile.add(nFile);
            }
        }

        // Only the head is sent; uploadFileSucess starts the next one, so exactly one upload is in
        // flight at a time.
        if(unUploadFile.size()>0){
            upLoadFileOrImage(unUploadFile.get(0),TYPE_FILE);
        }else{
            commitHomeWork();
        }
    }

    //先上传图片
    private void upLoadImage(){
        // Rebuilt on every commit, so after a failed upload, pressing commit again resumes with
        // only the remaining images.
        unUploaList.clear();
        for(NFile nFile:imageList){
            if(!nFile.isUpload()){
                unUploaList.add(nFile);
            }
        }

        // With nothing to upload, it goes straight on to the attachment stage.
        if(unUploaList.size()>0){
            upLoadFileOrImage(unUploaList.get(0),TYPE_IMAGE);
        }else{
            upLoadFile();
        }
    }

    private void backDialog() {
        // The negative button, labeled with R.string.sure, discards the work: it clears the shared
        // file lists and closes the screen; the positive button only dismisses.
        AlertDialog cannclaDailoge = new AlertDialog.Builder(this).setCancelable(true)
                .setMessage(getString(R.string.sure_cancle))
                .setNegativeButton(getString(R.string.sure), (dialog, which) -> {
                    dialog.dismiss();
                    AppApplication.files.clear();
                    AppApplication.Picfiles.clear();
                    finish();
                }).setPositiveButton(getString(R.string.cancle), (dialog, which) -> {
                    dialog.dismiss();
                }).create();
        cannclaDailoge.show();
    }


    //获取作业内容
    private void getHomeWorkDetial(){
        NetCacheCallback<NetCacheBean<NChangeHomeWork>> netCacheCallback=new NetCacheCallback<NetCacheBean<NChangeHomeWork>>() {
            @Override
            public void onNetCallErro(String errString) {
                RxToast.error("抱歉数据异常");
            }

            @Override
            public void onSuccess(Response<NetCacheBean<NChangeHomeWork>> response) {
                // The response may arrive after the screen has closed; leaving early avoids
                // touching its views.
                if(isFinishing()){
                    return;
                }

                if(response.body()!=null&&response.body().data!=null){
                    if(response.body().code == 200){
                        NChangeHomeWork lData=response.body().data;
                        etContent.setText(lData.getContent());
                        etTitleContent.setText(lData.getTitle());

                        // Kept for two purposes: getHomeWorkType matches it if the type list
                        // arrives later, and commitHomeWork sends it if no type is picked.
                        selectResourceId=lData.getResourceType();


                        // This covers the case where the type list arrived first; otherwise
                        // getHomeWorkType does the matching.
                        if(resourceTypeEntityList!=null&&resourceTypeEntityList.size()>0){
                            for (ResourceTypeEntity entity:resourceTypeEntityList){
                                if(entity.getId().equals(selectResourceId)){
                                    tvType.setText(entity.getName());
                                    selectResourceType=entity;
                                    break;
                                }
                            }
                        }


                        // Server files are flagged as uploaded so they are never re-sent and
                        // deleting them calls the server; they are placed ahead of any local
                        // picks.
                        if(lData.getFiles()!=null){
                            for (NFile nFile:lData.getFiles()){
                                nFile.setUpload(true);
                            }
                            selectFile.addAll(0,lData.getFiles());
                            fileAdapter.notifyDataSetChanged();

                        }

                        // Inserting at index 0 keeps the add placeholder at the end of the grid.
                        if(lData.getImages()!=null&&lData.getImages().size()!=0){
                            for (NFile nFile:lData.getImages()){
                                nFile.setUpload(true);
                            }
                            imageList.addAll(0,lData.getImages());
                            recyclerviewImage.getAdapter().notifyDataSetChanged();
                        }
                    }else{
                        RxToast.info(response.body().getMessage());
                    }
                }else{
                    RxToast.error("抱歉数据异常");
                }
            }
        };

        // The TaskItem key is passed as the final identifier of the submission to load.
        NetUtil.getInstance().getChangeHomeWork(""+AppApplication.Currentpro.getId(),""+AppApplication.TaskItem.getId(),AppApplication.TaskItem.getSubjectId(),AppApplication.TaskItem.getKey(),netCacheCallback);

    }

    private void commitHomeWork(){
        NetCacheCallback<NetCacheBean<String>> callback = new NetCacheCallback<NetCacheBean<String>>() {
            @Override
            public void onNetCallErro(String errString) {
                RxToast.info("抱歉数据出错");
            }

            @Override
            public void onSuccess(Response<NetCacheBean<String>> response) {
                if (isFinishing()) {
                    return;
                }

                if (response != null&& response.body() != null) {
                    if (response.body().getCode() == 200) {
                        RxToast.info("提交成功");
                        finish();
                    } else {
                        RxToast.info(response.body().getMessage());
                    }
                } else {
                    RxToast.info("抱歉数据出错");
                }
            }
        };

        // An empty title cancels only the submit; uploads already done keep their flags and their
        // entries in updataBeanList.
        if(TextUtils.isEmpty(etTitleContent.getText())){
            RxToast.info("请填写作业标题");
        }else{
            // An empty body is sent as an empty string.
            String content="";
            if(!TextUtils.isEmpty(etContent.getText())){
                content=etContent.getText().toString();
            }


            // A type picked by the user overrides the one loaded from the existing submission; if
            // neither exists, selectResourceId is sent as it stands.
            if(selectResourceType!=null){
                selectResourceId=selectResourceType.getId();
            }

            // updataBeanList holds only this screen's uploads; entries removed by deletions made
            // before submitting are no longer in it.
            NetUtil.getInstance().SummitHomeWork(projectId, drawbleId, homeWorkId, subjectId, "0", JsonUtils.toJson(updataBeanList),content,studentHomeWorkId,etTitleContent.getText().toString(),selectResourceId, callback);
        }
    }


    //单个文件或者图片上传
    private void upLoadFileOrImage(NFile file, int type){

        NUpdatBeanCallback nUpdatBeanCallback=new NUpdatBeanCallback() {
            @Override
            public void onSuccess(Response<UpdataBean> response) {
                UpdataBean bean=response.body();
                // A body without a URL counts as a failure, the same as a network error.
                if(bean!=null&&!TextUtils.isEmpty(bean.getUrl())){
                    if(type==TYPE_IMAGE){
                        uploadImageSucess(bean);
                    }else{
                        uploadFileSucess(bean);

                    }
                }else{
                    // A failure stops the chain without advancing the queue; items finished so far
                    // stay flagged, so a new commit picks up from here.
                    RxToast.info("抱歉,上传失败");
                    dissmissLoding();
                }
            }

            @Override
            public void onError(Response<UpdataBean> response) {
                super.onError(response);
                RxToast.info("抱歉,上传失败");
                dissmissLoding();
            }
        };

        // The callback of this one request drives the rest of the chain by starting the next
        // upload or the submit.
        NetUtil.getInstance().UploadFile(file, nUpdatBeanCallback);
        // The loading indicator is dismissed when the last queued item succeeds or when any upload
        // fails.
        showLoding();
    }

    /**
     * Each success appends the server result to updataBeanList, marks the queue head uploaded (a
     * later commit skips it), drops it and starts the next one. When the image queue is empty, it
     * moves on to the file queue.
     */
    private void uploadImageSucess(UpdataBean bean){
        updataBeanList.add(bean);
        NFile done = unUploaList.remove(0);
        done.setUpload(true);
        // Recording the bean lets a later grid delete of this image withdraw it from
        // updataBeanList without a server call.
        sessionUploads.put(done, bean);

        if(unUploaList.size()>0){
            upLoadFileOrImage(unUploaList.get(0),TYPE_IMAGE);
        }else{
            // Loading is dismissed here and shown again if upLoadFile finds attachments to send.
            dissmissLoding();
            upLoadFile();
        }
    }

    /**
     * Same steps as uploadImageSucess for the attachment queue; when that queue is empty it
     * submits the homework.
     */
    private void uploadFileSucess(UpdataBean bean){
        updataBeanList.add(bean);
        // Removing the head is correct only because a single upload is in flight, so this response
        // belongs to that head.
        NFile done = unUploadFile.remove(0);
        done.setUpload(true);
        sessionUploads.put(done, bean);
        if(unUploadFile.size()>0){
            upLoadFileOrImage(unUploadFile.get(0),TYPE_FILE);
        }else{
            dissmissLoding();
            commitHomeWork();
        }
    }

    //获取作业类型列表
    private void  getHomeWorkType(){
        NetCacheCallback<NetCacheBean<List<ResourceTypeEntity>>> cacheCallback=new NetCacheCallback<NetCacheBean<List<ResourceTypeEntity>>>() {
            @Override
            public void onNetCallErro(String errString) {

            }

            @Override
            public void onSuccess(Response<NetCacheBean<List<ResourceTypeEntity>>> response) {

                if(isFinishing()){
                    return;
                }

                // Entries are appended, so this request is expected once per screen; it is made
                // only from onCreate.
                if(response.body().code == 200){
                    if(response.body().data!=null&&response.body().data!=null){
                        resourceTypeEntityList.addAll(response.body().data);


                        // Built in the same order as resourceTypeEntityList so that picker indexes
                        // map back to entities.
                        List<String> nameList=new ArrayList<>();
                        for (ResourceTypeEntity resourceTypeEntity:resourceTypeEntityList){
                            if(!TextUtils.isEmpty(selectResourceId)){
                                if(resourceTypeEntity.getId().equals(selectResourceId)){
                                    selectResourceType=resourceTypeEntity;
                                }
                            }
                            nameList.add(resourceTypeEntity.getName());
                        }

                        if(selectResourceType!=null){
                            tvType.setText(selectResourceType.getName());
                        }
                        // Replaces any empty option set, so the type row opens the picker from now
                        // on.
                        mResouceTypeOpiton.setPicker(nameList);
                    }
                }
            }
        };
        // Loaded by projectId from the intent, independently of the detail request.
        NetUtil.getInstance().getResouceType(projectId, cacheCallback);
    }

    //删除文件
    private void   deleteFile(NFile nFile, int type,int position){
        if (nFile != null) {
            NetCacheCallback<NetCacheBean<String>> netCacheCallback = new NetCacheCallback<NetCacheBean<String>>() {
                @Override
                public void onNetCallErro(String errString) {
                    RxToast.info("抱歉数据出错");
                }

                @Override
                public void onSuccess(Response<NetCacheBean<String>> response) {
                    if (isFinishing()) {
                        return;
                    }

                    // A null body or a non-200 code leaves the item in place; only a non-200 code
                    // shows a toast.
                    if (response.body() != null) {
                        if (response.body().getCode() == 200) {
                            // The entry is removed by object rather than by position, so changes
                            // to the list while the request is pending do not remove the wrong
                            // item.
                            if(type==TYPE_FILE){
                                selectFile.remove(nFile);
                                fileAdapter.notifyDataSetChanged();
                            }else{
                                imageList.remove(nFile);
                                recyclerviewImage.getAdapter().notifyDataSetChanged();
                            }
                        } else {
                            RxToast.info("抱歉删除失败");
                        }
                    }
                }
            };
            // The server delete uses nFile.getId, and the list entry removed is that same nFile.
            NetUtil.getInstance().deleteAtt(projectId, nFile.getId(), netCacheCallback);
        }

    }
}
