/*
 * Drives the article publishing screen end to end under Robolectric against the local test server.
 * One test writes a new article: a title through the text editor, a cover that is cropped and
 * uploaded, and text and picture blocks reordered by a drag; it then checks the submitted fields
 * and contentJson. One test loads an existing article by id, previews it and submits from the
 * preview. The last covers a refused detail load, an empty text block, an empty picture and a
 * refused submit that is sent again. Each child screen is built from the intent its caller
 * started, taken in order through next(), and its result is handed back with receiveResult, so
 * every step relies on the one before it.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.EditText;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ui.action.publish.EditActivity;
import com.cynodex.youshiyun.ui.action.publish.PreviewActivity;
import com.cynodex.youshiyun.ui.action.publish.PublishArticlesActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

import platform.PlatformServer;

/**
 * Job 23: publish or edit an article (FAB "发文章" -> PublishArticlesActivity).
 */
public class PublishingArticleTest extends PublishingBaseTest {

    /**
     * The tests both give this path a canned answer and look up the last request sent to it, so
     * one constant keeps the stub and the check in step.
     */
    private static final String SUBMIT = "/yxapp/api/mobile/post/submitTeachArticle";

    /** Runs the text editor the screen started with the text typed, and gives its answer back. */
    private static Intent edit(Activity caller, String text) {
        // next() takes the next screen the caller started, so the tap that opens the editor must
        // come right before this call.
        Intent lIntent = next(caller);
        assertEquals(EditActivity.class.getName(), lIntent.getComponent().getClassName());
        EditActivity lEdit = Robolectric.buildActivity(EditActivity.class, lIntent).setup().get();
        ((EditText) lEdit.findViewById(R.id.et_content)).setText(text);
        tap(lEdit.findViewById(R.id.tv_commit));
        assertTrue(lEdit.isFinishing());
        // The editor's result code and intent go back to the caller as if it returned from
        // startActivityForResult; without this the caller never sees the typed text.
        shadowOf(caller).receiveResult(lIntent, shadowOf(lEdit).getResultCode(), shadowOf(lEdit).getResultIntent());
        // The caller handles the result on the main looper, so the screen shows the text only
        // after this idle.
        idle();
        return lIntent;
    }

    /**
     * Rows exist only after a layout, and a change such as new text, an added block or a drag can
     * leave earlier child views stale, which is why the test calls this again after each step.
     */
    private static RecyclerView blocks(Activity publish) {
        RecyclerView lBlocks = publish.findViewById(R.id.recyclerView);
        layout(lBlocks);
        return lBlocks;
    }

    @Test
    public void publishesAnArticleWithCoverTextAndPicture() throws Exception {
        picture("cover.jpg");
        picture("class.jpg");
        // The answer is a quoted string holding the article's page URL, which the screen passes on
        // as mUrl after a successful submit (checked near the end).
        sServer.put(SUBMIT, "\"" + sServer.host() + "/h5/article/31\"");
        Intent lIntent = tapOption(openFabMenu(), "发文章");
        PublishArticlesActivity lPublish = Robolectric.buildActivity(PublishArticlesActivity.class, lIntent).setup().get();

        tap(lPublish.findViewById(R.id.tv_commot));
        // The toasts come in the order the screen checks its fields: the title first, then the
        // cover.
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());

        // the title, through the text editor
        tap(lPublish.findViewById(R.id.tv_input));
        // isTitle is 1 in the intent when the editor is opened for the title rather than for a
        // block.
        assertEquals(1, edit(lPublish, "如何上好一节公开课").getIntExtra("isTitle", 0));
        assertEquals("如何上好一节公开课", ((TextView) lPublish.findViewById(R.id.tv_input)).getText().toString());
        tap(lPublish.findViewById(R.id.tv_commot));
        assertEquals("请选择封面", ShadowToast.getTextOfLatestToast());

        // the cover: one picture, cut by the system's crop screen, then uploaded
        tap(lPublish.findViewById(R.id.tv_add_cover));
        pickPictures(lPublish, 0);
        Intent lCrop = next(lPublish);
        // A single cover pick goes on to the system crop screen rather than straight to upload.
        assertEquals("com.android.camera.action.CROP", lCrop.getAction());
        assertNotNull(lCrop.getData());
        Uri lOut = lCrop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No crop screen runs, so the test writes the cut file itself at the output Uri the screen
        // chose; the upload sends this file.
        try (FileOutputStream lCut = new FileOutputStream(lOut.getPath())) {
            lCut.write("JPEG cut".getBytes("UTF-8"));
        }
        // RESULT_OK with a null intent is enough, because the screen works from the output file it
        // named in the crop intent.
        shadowOf(lPublish).receiveResult(lCrop, Activity.RESULT_OK, null);
        waitForNet();
        PlatformServer.Request lCoverUpload = sServer.last("/uploadapp/upload/create");
        assertEquals("1200", lCoverUpload.param("appid"));
        // uid 8 is the userId of USER, logged in by openFabMenu.
        assertEquals("8", lCoverUpload.param("uid"));
        // The expected cover URL is built the same way as the picture URL below: the host joined
        // to the first file value recorded in the upload request.
        String lCoverUrl = sServer.host() + lCoverUpload.files.values().iterator().next();

        // two blocks: text in the first, a picture in the one added after it
        RecyclerView lBlocks = blocks(lPublish);
        tap(lBlocks.getChildAt(0).findViewById(R.id.tv_scenic_text));
        // The newline typed here comes back as <br/> in contentJson.
        edit(lPublish, "第一段\n第二行");
        lBlocks = blocks(lPublish);
        // The add button of a block adds a new block, which takes the list from one row to two.
        tap(lBlocks.getChildAt(0).findViewById(R.id.iv_add));
        lBlocks = blocks(lPublish);
        assertEquals(2, lBlocks.getAdapter().getItemCount());
        tap(lBlocks.getChildAt(1).findViewById(R.id.iv_pic));
        pickPictures(lPublish, 1);
        waitForNet();
        String lPictureUrl = sServer.host() + sServer.last("/uploadapp/upload/create").files.values().iterator().next();

        // dragged: the picture above the text; an empty block added at the top is left out
        lBlocks = blocks(lPublish);
        // Moving row 1 onto row 0 puts the picture block above the text block, which is the order
        // contentJson must keep.
        dragOnto(lBlocks, 1, 0);
        tap(lPublish.findViewById(R.id.iv_add_item));
        assertEquals(3, blocks(lPublish).getAdapter().getItemCount());

        tap(lPublish.findViewById(R.id.tv_commot));
        waitForNet();
        PlatformServer.Request lSent = sServer.last(SUBMIT);
        assertNotNull("the article was not sent", lSent);
        assertEquals("如何上好一节公开课", lSent.param("title"));
        assertEquals(lCoverUrl, lSent.param("cover"));
        assertEquals("8", lSent.param("userId"));
        // contentJson is a JSON array with one object per block, in list order, holding image and
        // content keys.
        JsonArray lContent = JsonParser.parseString(lSent.param("contentJson")).getAsJsonArray();
        // Three blocks are on screen but only two are sent, so the empty block is left out of
        // contentJson.
        assertEquals(2, lContent.size());
        assertEquals(lPictureUrl, lContent.get(0).getAsJsonObject().get("image").getAsString());
        assertEquals("第一段<br/>第二行", lContent.get(1).getAsJsonObject().get("content").getAsString());

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // After success the screen opens the article's page with its URL and title, then closes
        // itself.
        Intent lH5 = next(lPublish);
        assertEquals(sServer.host() + "/h5/article/31", lH5.getStringExtra("mUrl"));
        assertEquals("如何上好一节公开课", lH5.getStringExtra("mTitle"));
        assertTrue(lPublish.isFinishing());
    }

    /** Drags the row at from onto the row at to, as a long press and move does. */
    private static void dragOnto(RecyclerView blocks, int from, int to) throws Exception {
        // ItemTouchHelper attaches itself as an item decoration, so the loop finds it among the
        // list's decorations; if several are attached, the last one wins.
        ItemTouchHelper lHelper = null;
        for (int i = 0; i < blocks.getItemDecorationCount(); i++) {
            if (blocks.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                lHelper = (ItemTouchHelper) blocks.getItemDecorationAt(i);
            }
        }
        assertNotNull("the blocks can't be dragged", lHelper);
        // mCallback is private to ItemTouchHelper and is read by reflection; if the field is
        // renamed, getDeclaredField throws NoSuchFieldException.
        Field lCallback = ItemTouchHelper.class.getDeclaredField("mCallback");
        lCallback.setAccessible(true);
        ItemTouchHelper.Callback lDrag = (ItemTouchHelper.Callback) lCallback.get(lHelper);
        // The drag must start from a long press, as it does for the user.
        assertTrue(lDrag.isLongPressDragEnabled());
        // onMove is what the helper calls while a row is dragged over another; calling it directly
        // runs the screen's reorder without touch events.
        lDrag.onMove(blocks, blocks.findViewHolderForAdapterPosition(from), blocks.findViewHolderForAdapterPosition(to));
        idle();
    }

    @Test
    public void editsAnArticleThroughThePreview() {
        // contentJson is a JSON string inside the JSON answer, hence the doubled escapes; it holds
        // two blocks, one with text only and one with a picture only.
        sServer.put("/yxapp/api/mobile/news/teachArticleDetail", "{\"title\":\"听课心得\",\"cover\":\""
                + sServer.host() + "/img/c31.png\",\"contentJson\":\"[{\\\"content\\\":\\\"第一节课\\\",\\\"image\\\":\\\"\\\"},"
                + "{\\\"content\\\":\\\"\\\",\\\"image\\\":\\\"" + sServer.host() + "/img/p1.png\\\"}]\"}");
        sServer.put(SUBMIT, "\"" + sServer.host() + "/h5/article/31\"");
        logIn(USER);
        PublishArticlesActivity lPublish = startEdit("31");
        // The id given as the articalId extra reaches the server as articleId.
        assertEquals("31", sServer.last("/teachArticleDetail").param("articleId"));
        assertEquals("听课心得", ((TextView) lPublish.findViewById(R.id.tv_input)).getText().toString());
        assertEquals(2, blocks(lPublish).getAdapter().getItemCount());

        tap(lPublish.findViewById(R.id.tv_prview));
        Intent lPreviewIntent = next(lPublish);
        assertEquals(PreviewActivity.class.getName(), lPreviewIntent.getComponent().getClassName());
        assertEquals(sServer.host() + "/img/c31.png", lPreviewIntent.getStringExtra("cover"));
        // htmlContent joins the blocks in order, text as it stands and a picture as an img tag,
        // with nothing between them.
        assertEquals("第一节课<img src=\"" + sServer.host() + "/img/p1.png\"/>", lPreviewIntent.getStringExtra("htmlContent"));
        PreviewActivity lPreview = Robolectric.buildActivity(PreviewActivity.class, lPreviewIntent).setup().get();
        assertEquals("听课心得", ((TextView) lPreview.findViewById(R.id.tv_title)).getText().toString());
        // The preview shows the username of the logged-in USER.
        assertEquals("teacher8", ((TextView) lPreview.findViewById(R.id.name)).getText().toString());

        tap(lPreview.findViewById(R.id.tv_commit));
        waitForNet();
        PlatformServer.Request lSent = sServer.last(SUBMIT);
        // In edit mode the submit carries the article's id next to the title and blocks.
        assertEquals("31", lSent.param("articleId"));
        assertEquals("听课心得", lSent.param("title"));
        assertEquals(2, JsonParser.parseString(lSent.param("contentJson")).getAsJsonArray().size());
        assertEquals(sServer.host() + "/h5/article/31", next(lPreview).getStringExtra("mUrl"));
        assertTrue(lPreview.isFinishing());
        // the preview's success closes the editor behind it
        assertTrue(lPublish.isFinishing());
    }

    @Test
    public void handlesRefusalsAndEmptyInput() throws Exception {
        logIn(USER);
        // The refused detail load shows the server's own message as a toast.
        sServer.reply("/yxapp/api/mobile/news/teachArticleDetail", 500, "文章不存在", null);
        PublishArticlesActivity lPublish = startEdit("99");
        assertEquals("文章不存在", ShadowToast.getTextOfLatestToast());

        // an empty text block: the editor refuses it
        tap(blocks(lPublish).getChildAt(0).findViewById(R.id.tv_scenic_text));
        // edit() is not used here because it asserts that the editor finishes, and this editor
        // must stay open.
        EditActivity lEdit = Robolectric.buildActivity(EditActivity.class, next(lPublish)).setup().get();
        tap(lEdit.findViewById(R.id.tv_commit));
        assertEquals("您还未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(lEdit.isFinishing());

        // an empty picture is not uploaded
        sPictures.add(storageFile("DCIM/Camera/empty.jpg", "").getPath());
        tap(blocks(lPublish).getChildAt(0).findViewById(R.id.iv_pic));
        pickPictures(lPublish, 0);
        waitForNet();
        assertEquals("抱歉,获取图片失败", ShadowToast.getTextOfLatestToast());
        // The screen reports the failure itself, and no upload request reaches the server.
        assertNull(sServer.last("/upload/create"));

        // the server refuses the article: the editor stays and can send again
        sServer.put("/yxapp/api/mobile/news/teachArticleDetail", "{\"title\":\"听课心得\",\"cover\":\""
                + sServer.host() + "/img/c31.png\",\"contentJson\":\"[{\\\"content\\\":\\\"第一节课\\\"}]\"}");
        // Unlike the detail load, the refused submit shows a fixed toast rather than the server's
        // message.
        sServer.reply(SUBMIT, 500, "标题重复", null);
        lPublish = startEdit("31");
        tap(lPublish.findViewById(R.id.tv_commot));
        waitForNet();
        assertEquals("抱歉,数据出错", ShadowToast.getTextOfLatestToast());
        assertFalse(lPublish.isFinishing());
        tap(lPublish.findViewById(R.id.tv_commot));
        waitForNet();
        // One SUBMIT request per tap shows that the failure left the screen able to send again.
        assertEquals(2, sServer.requests().stream().filter(r -> r.path.equals(SUBMIT)).count());
    }

    /** Starts the editor as the "edit" of the user's own article list does. */
    private static PublishArticlesActivity startEdit(String id) {
        // The isModify and articalId extras put the screen in edit mode for that id.
        Intent lIntent = new Intent(RuntimeEnvironment.getApplication(), PublishArticlesActivity.class)
                .putExtra("isModify", 1).putExtra("articalId", id);
        PublishArticlesActivity lPublish = Robolectric.buildActivity(PublishArticlesActivity.class, lIntent).setup().get();
        // Waits for the detail load so the title and blocks are filled before the caller checks
        // them.
        waitForNet();
        return lPublish;
    }
}
