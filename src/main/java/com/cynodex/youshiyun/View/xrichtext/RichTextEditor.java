package com.cynodex.youshiyun.View.xrichtext;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文编辑器: a column of text blocks and pictures. A picture is put in where the cursor is,
 * splitting its text block in two; a picture can be removed with its delete button, or with
 * backspace at the start of the text block below it, and the text around it is joined again.
 * buildEditData() gives the blocks in order.
 */
public class RichTextEditor extends ScrollView {
    private final LinearLayout allLayout;
    private EditText lastFocusEdit;
    private final int editPadding;

    private final OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                lastFocusEdit = (EditText) v;
            }
        }
    };

    private final OnKeyListener keyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                EditText lEdit = (EditText) v;
                if (lEdit.getSelectionStart() == 0 && lEdit.getSelectionEnd() == 0) {
                    int lIndex = allLayout.indexOfChild(lEdit);
                    View lPrevious = allLayout.getChildAt(lIndex - 1);
                    if (lPrevious != null && lPrevious.getTag() instanceof String) {
                        removeImageBlock(lPrevious);
                        return true;
                    }
                }
            }
            return false;
        }
    };

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editPadding = dp2px(10);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        EditText lFirst = createEditText();
        lFirst.setHint("请输入内容");
        allLayout.addView(lFirst);
        lastFocusEdit = lFirst;
    }

    /**
     * The text block that last had the focus, or null after clearAllLayout until a text block is
     * added.
     */
    public EditText getLastFocusEdit() {
        return lastFocusEdit;
    }

    /**
     * The index after the last block, to add at the end.
     */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    /**
     * 清空所有内容
     */
    public void clearAllLayout() {
        allLayout.removeAllViews();
        lastFocusEdit = null;
    }

    /**
     * 在指定位置添加文字块. The first text block added to an empty editor becomes the focused one.
     */
    public void addEditTextAtIndex(int index, CharSequence text) {
        EditText lEdit = createEditText();
        lEdit.setText(text);
        allLayout.addView(lEdit, index);
        if (lastFocusEdit == null || lastFocusEdit.getParent() == null) {
            lastFocusEdit = lEdit;
        }
    }

    /**
     * 在指定位置添加图片 (a path or address that Glide can load).
     */
    public void addImageViewAtIndex(int index, String imagePath) {
        allLayout.addView(createImageBlock(imagePath), index);
    }

    /**
     * 在光标处插入图片: the text after the cursor moves into a new block below the picture, which
     * takes the focus. With no focused block the picture goes at the end. The picture is shown as
     * wide as the editor, whatever width is passed.
     */
    public void insertImage(String imagePath, int width) {
        if (lastFocusEdit == null || lastFocusEdit.getParent() != allLayout) {
            addImageViewAtIndex(getLastIndex(), imagePath);
            addEditTextAtIndex(getLastIndex(), "");
            focusOn((EditText) allLayout.getChildAt(getLastIndex() - 1), 0);
            return;
        }
        String lText = lastFocusEdit.getText().toString();
        int lCursor = Math.max(0, lastFocusEdit.getSelectionStart());
        String lAfter = lText.substring(lCursor);
        int lIndex = allLayout.indexOfChild(lastFocusEdit);
        if (lAfter.length() > 0) {
            lastFocusEdit.setText(lText.substring(0, lCursor));
        }
        addImageViewAtIndex(lIndex + 1, imagePath);
        View lNext = allLayout.getChildAt(lIndex + 2);
        if (lAfter.length() > 0 || !(lNext instanceof EditText)) {
            addEditTextAtIndex(lIndex + 2, lAfter);
        }
        focusOn((EditText) allLayout.getChildAt(lIndex + 2), 0);
    }

    /**
     * 获取编辑内容: the blocks in order. Empty text blocks are left out.
     */
    public List<EditData> buildEditData() {
        List<EditData> lDataList = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View lChild = allLayout.getChildAt(i);
            EditData lData = new EditData();
            if (lChild instanceof EditText) {
                String lText = ((EditText) lChild).getText().toString();
                if (TextUtils.isEmpty(lText)) {
                    continue;
                }
                lData.inputStr = lText;
            } else if (lChild.getTag() instanceof String) {
                lData.imagePath = (String) lChild.getTag();
            } else {
                continue;
            }
            lDataList.add(lData);
        }
        return lDataList;
    }

    private EditText createEditText() {
        EditText lEdit = new EditText(getContext());
        lEdit.setBackground(null);
        lEdit.setPadding(editPadding, editPadding / 2, editPadding, editPadding / 2);
        lEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        lEdit.setGravity(Gravity.TOP | Gravity.START);
        lEdit.setOnKeyListener(keyListener);
        lEdit.setOnFocusChangeListener(focusListener);
        lEdit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return lEdit;
    }

    /**
     * A picture with a delete button in its top right corner. The block's tag is the picture's
     * path, which buildEditData reads.
     */
    private View createImageBlock(String imagePath) {
        final FrameLayout lBlock = new FrameLayout(getContext());
        lBlock.setTag(imagePath);
        LinearLayout.LayoutParams lBlockParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lBlockParams.setMargins(editPadding, editPadding / 2, editPadding, editPadding / 2);
        lBlock.setLayoutParams(lBlockParams);

        ImageView lImage = new ImageView(getContext());
        lImage.setAdjustViewBounds(true);
        lImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        lImage.setBackgroundColor(Color.parseColor("#F2F2F2"));
        lImage.setMinimumHeight(dp2px(80));
        lBlock.addView(lImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Glide.with(getContext()).load(imagePath).into(lImage);

        ImageView lDelete = new ImageView(getContext());
        lDelete.setImageResource(android.R.drawable.ic_delete);
        FrameLayout.LayoutParams lDeleteParams = new FrameLayout.LayoutParams(dp2px(28), dp2px(28), Gravity.TOP | Gravity.END);
        lBlock.addView(lDelete, lDeleteParams);
        lDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeImageBlock(lBlock);
            }
        });
        return lBlock;
    }

    /**
     * 删除图片, then joins the text blocks above and below it, the cursor at the join.
     */
    private void removeImageBlock(View block) {
        int lIndex = allLayout.indexOfChild(block);
        if (lIndex < 0) {
            return;
        }
        allLayout.removeView(block);
        View lBefore = allLayout.getChildAt(lIndex - 1);
        View lAfter = allLayout.getChildAt(lIndex);
        if (lBefore instanceof EditText && lAfter instanceof EditText) {
            EditText lBeforeEdit = (EditText) lBefore;
            int lJoin = lBeforeEdit.getText().length();
            lBeforeEdit.append(((EditText) lAfter).getText());
            allLayout.removeView(lAfter);
            focusOn(lBeforeEdit, lJoin);
        } else if (lBefore instanceof EditText) {
            focusOn((EditText) lBefore, ((EditText) lBefore).getText().length());
        } else if (lAfter instanceof EditText) {
            focusOn((EditText) lAfter, 0);
        }
    }

    private void focusOn(EditText edit, int selection) {
        lastFocusEdit = edit;
        edit.requestFocus();
        edit.setSelection(Math.min(selection, edit.getText().length()));
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * One block: text in inputStr, or a picture's path in imagePath; the other is null.
     */
    public static class EditData {
        public String inputStr;
        public String imagePath;
    }
}
