/*
 * Offers a screen of file sources for choosing an attachment, and requests external-storage
 * permissions on creation. Most entries open FileListActivity with their own number from 240 to
 * 249, and some also pass a starting folder under external storage. The source-file entry instead
 * opens the system content chooser. Its result arrives in onActivityResult, which turns the Uri
 * into an NFile and adds it to AppApplication.files and fileList. It then posts fileList as JSON
 * in a SELECT_FILE EventBus event and finishes. The toolbar arrow and the back key share
 * onBackPressed, which asks for confirmation only while AppApplication.tempList holds entries.
 */
package com.cynodex.youshiyun.ui.action.file;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.databinding.ActivityAddAccessaryBinding;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxFileTool;
import com.vondear.rxtool.RxPermissionsTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddAccessaryActivity extends AppCompatActivity {


    private ActivityAddAccessaryBinding bindingView;
    /**
     * Request code for the system chooser, matched in onActivityResult; its value is the same
     * number the document entry passes to FileListActivity.start.
     */
    private final int FILE_SELECT_CODE =240;
    /**
     * Files picked through the system chooser in this instance. The activity finishes after each
     * successful pick, so every posted list holds only this instance's picks.
     */
    private List<NFile> fileList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_add_accessary);
        setContentView(bindingView.getRoot());
        initPermission();
        initView();
    }

    private void initPermission() {
        // Read and write storage are requested together because the QQ, WeChat and QQ-mail entries
        // browse folders under the external storage root.
        RxPermissionsTool.with(this).addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .initPermission();
    }

    private void initView() {
        initToolbar();
        //添加附件
        bindingView.llDocFilepicAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These entries differ only in the number they pass; the null third argument
                // supplies no starting folder.
                FileListActivity.start(AddAccessaryActivity.this, 240, null);
            }
        });
        bindingView.llPptFilepickAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileListActivity.start(AddAccessaryActivity.this, 242, null);
            }
        });
        bindingView.llXlsFliepickAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileListActivity.start(AddAccessaryActivity.this, 243, null);
            }
        });
        bindingView.llPdfPickfileAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileListActivity.start(AddAccessaryActivity.this, 244, null);
            }
        });
        bindingView.llTxtFilepickAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileListActivity.start(AddAccessaryActivity.this, 245, null);
            }
        });
        bindingView.llOtherFilepickAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileListActivity.start(AddAccessaryActivity.this, 241, null);
            }
        });
        bindingView.llSourcedbFilepickAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this entry skips FileListActivity and uses the system chooser, whose result
                // comes back to onActivityResult.
                showFileChooser();
            }
        });
        //QQ文件
        bindingView.llQQFilepickAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The folder is the storage root plus a fixed suffix; for a root of
                // "/storage/emulated/0" it becomes "/storage/emulated/0/tencent/QQfile_recv/".
                FileListActivity.start(AddAccessaryActivity.this, 246,
                        Environment.getExternalStorageDirectory().getPath()+"/tencent/QQfile_recv/");
            }
        });
        //微信文件
        bindingView.llWechatFilepickAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built the same way as the QQ folder, but the suffix ends without a slash.
                FileListActivity.start(AddAccessaryActivity.this, 247,
                        Environment.getExternalStorageDirectory().getPath()+"/tencent/MicroMsg/Download");
            }
        });
        //QQ邮箱文件
        bindingView.llQQmailFilepickAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileListActivity.start(AddAccessaryActivity.this, 248,
                        Environment.getExternalStorageDirectory().getPath()+"/Download/qqmail");
            }
        });
        //最近文件
        bindingView.llRecentFilepickAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileListActivity.start(AddAccessaryActivity.this, 249, null);
            }
        });
    }

    private void showFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type is accepted, and CATEGORY_OPENABLE limits the results to content that can
        // be opened as a stream.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // The chooser wrapper makes the user pick a handler each time. If no app handles the
            // intent, the exception is caught and a toast is shown instead.
            startActivityForResult(
                    Intent.createChooser(intent, "请选择一个要上传的文件"),
                    FILE_SELECT_CODE);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only FILE_SELECT_CODE is handled; any other request code falls to default and is
        // ignored.
        switch (requestCode){
            case FILE_SELECT_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    String sourcedbPath ;
                    // data is read without a null check, so a RESULT_OK return is relied on to
                    // carry a Uri, which RxFileTool resolves to a file path.
                    sourcedbPath = RxFileTool.getFilePhotoFromUri(AddAccessaryActivity.this,data.getData()).getPath();
                    NFile sourcedbFile=new NFile(sourcedbPath);
                    // The contains check depends on NFile's equals, so the app-wide list gets no
                    // duplicate. fileList below is appended every time.
                    if(!AppApplication.files.contains(sourcedbFile)){
                        AppApplication.files.add(sourcedbFile);
                    }
                    fileList.add(sourcedbFile);
                    BaseEventBean baseEventBean=new BaseEventBean(BaseEventBean.EventType.SELECT_FILE);
                    // The whole fileList goes out as a JSON string, so subscribers must parse it
                    // back into NFile entries.
                    baseEventBean.setData(JsonUtils.toJson(fileList));
                    EventBus.getDefault().post(baseEventBean);
                    finish();
                }else {
                    // A cancelled or failed pick leaves the screen open and only shows a toast.
                    RxToast.info("取消！");
                }
                break;
             default:
                 break;
        }
    }
    /**
     * Discarding selected files needs confirmation only when tempList is non-empty. The "取消"
     * button sits in the positive slot and just closes the dialog. "确定" sits in the negative slot,
     * clears tempList, then finishes.
     */
    public void onBackPressed() {
        if(!RxDataTool.isEmpty(AppApplication.tempList)){
            new android.support.v7.app.AlertDialog.Builder(this)
                    .setTitle("提示：")
                    .setMessage("选择文件会被清除，确认退出？")
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppApplication.tempList.clear();
                            AddAccessaryActivity.this.finish();
                        }
                    }).show();
        }else {
            this.finish();
        }
    }
    @TargetApi(Build.VERSION_CODES.M)
    private void initToolbar() {
        // With the title hidden and home-as-up on, the toolbar shows only the navigation arrow,
        // which is handled below.
        setSupportActionBar(bindingView.toolBar);
        ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        bindingView.toolBar.setBackgroundColor(getResources().getColor(R.color.white));
        // Routing the arrow through onBackPressed gives it the same tempList confirmation as the
        // hardware back key.
        bindingView.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // 取消
        bindingView.tvCancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog is shown every time, unlike the back path. Confirming finishes the
                // activity without clearing tempList.
                AlertDialog cannclaDailoge = new AlertDialog.Builder(AddAccessaryActivity.this).setCancelable(true)
                        .setMessage(AddAccessaryActivity.this.getString(R.string.sure_cancle))
                        .setNegativeButton(AddAccessaryActivity.this.getString(R.string.sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                AddAccessaryActivity.this.finish();
                            }
                        }).setPositiveButton(AddAccessaryActivity.this.getString(R.string.cancle),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create();
                cannclaDailoge.show();
            }


        });
    }
}
