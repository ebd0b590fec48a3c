/*
 * End-to-end Robolectric tests of the feedback, customer-service and messages screens, built on
 * helpers statically imported from MineServicesTest and Shop (user, start, type, click, screen,
 * await, api, admin). Several tests first register or reuse a user by phone number and log in.
 * Each test then acts on views and checks both the pipe-joined screen text and the JSON the server
 * reports. Screens started by the app never run on their own here: their results are fed back by
 * hand through receiveResult, or the started intent is taken from the shadow and opened with
 * start. pickPictures, sendMessage and chat are reusable steps, and button finds a button by its
 * label.
 */
package com.example.administrator.zy_app;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.example.administrator.zy_app.activitys.home.view.CustomerServiceActivity;
import com.example.administrator.zy_app.activitys.login.view.LoginActivity;
import com.example.administrator.zy_app.activitys.message.view.MessageActivity;
import com.example.administrator.zy_app.activitys.message.view.MessageDetailActivity;
import com.example.administrator.zy_app.activitys.mine.view.FeedBackActivity;
import com.example.administrator.zy_app.activitys.mine.view.FeedBackSuccessActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import static com.example.administrator.zy_app.MineServicesTest.*;
import static com.example.administrator.zy_app.Shop.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback, messages and customer service, through the app's screens against the server; then the branches they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MessagesFeedbackTest {


    /** Taps the picture grid's add tile, 相册 in its dialog, and answers the picker with the pictures, as the ImagePicker does. */
    static void pickPictures(FeedBackActivity feedback, File... pictures) {
        // The add tile is taken to be the adapter's last position. The helper therefore only works
        // while the grid still shows that tile: with four pictures it does not, as the count
        // checked in the first test shows.
        RecyclerView grid = feedback.findViewById(R.id.recyclerView);
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        // Position 1 of the latest dialog's list is the album choice named in the doc comment.
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        shadowOf(choices).performItemClick(1);
        // Reading the next for-result start removes it from the shadow's queue, so the picker
        // request is checked exactly once: it must target ImageGridActivity.
        ShadowActivity.IntentForResult picker = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<ImageItem> items = new ArrayList<>();
        for (File picture : pictures) items.add(new ImageItem(picture.getPath()));
        // The reply copies ImagePicker's own shape: its RESULT_CODE_ITEMS code, with an ArrayList
        // of ImageItem built from file paths under EXTRA_RESULT_ITEMS.
        shadowOf(feedback).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // Clearing the started-activity queue keeps later getNextStartedActivity checks from
        // seeing anything started while picking.
        shadowOf(feedback).clearNextStartedActivities();
        idle();
    }

    @Test
    public void feedbackWithPicturesSentAndStoredThenTheSuccessScreen() throws Exception {
        user("13700000706");
        FeedBackActivity feedback = start(FeedBackActivity.class);
        // With nothing typed, the content is refused first, before the phone is looked at.
        click(feedback, R.id.btn_submit_feedback);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.edit_content_feedback, "希望增加夜间模式");
        // The counter shows 8/200 because the typed text has eight characters.
        assertTrue(screen(feedback).contains("|8/200|"));
        // Seven digits are not accepted as a phone number, so the next submit is refused.
        type(feedback, R.id.edit_phone_feedback, "1370000");
        click(feedback, R.id.btn_submit_feedback);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        // Two picks of two pictures each add up in the grid rather than replacing each other.
        pickPictures(feedback, picture("fb1.png", 0x112233), picture("fb2.png", 0x445566));
        pickPictures(feedback, picture("fb3.png", 0x778899), picture("fb4.png", 0xaabbcc));
        assertEquals(4, ((RecyclerView) feedback.findViewById(R.id.recyclerView)).getAdapter().getItemCount());   // four, no add tile
        type(feedback, R.id.edit_phone_feedback, "13700000706");
        click(feedback, R.id.btn_submit_feedback);
        // A one-element array lets the lambda passed to await hand back the intent it finds, since
        // a lambda may only capture effectively final locals.
        Intent[] success = new Intent[1];
        // getNextStartedActivity consumes what it returns, so the first non-null intent is kept
        // here and used for the success screen.
        await(() -> (success[0] = shadowOf(feedback).getNextStartedActivity()) != null);
        // The success screen is opened by hand from the captured intent; Robolectric does not
        // launch started activities by itself.
        assertTrue(screen(start(FeedBackSuccessActivity.class, success[0])).contains("|反馈成功|感谢您的反馈，我们会尽快处理！|"));
        await(feedback::isFinishing);
        String held = admin("feedbacks");
        assertTrue(held, held.contains("\"feedbackcontent\":\"希望增加夜间模式\",\"phone\":\"13700000706\""));
        // lastIndexOf takes the last files array in the server dump, which the check below relies
        // on being this feedback's.
        String files = held.substring(held.lastIndexOf("\"files\":["));
        // Splitting the array text on /upload/files/ and subtracting one counts the stored paths:
        // four paths split it into five pieces, and 5 - 1 = 4.
        assertEquals(files, 4, files.substring(0, files.indexOf(']')).split("/upload/files/").length - 1);
    }

    @Test
    public void feedbackThatFailsToSendOpensNoSuccessScreen() throws Exception {
        FeedBackActivity feedback = start(FeedBackActivity.class);
        File picture = picture("gone.png", 0x123456);
        pickPictures(feedback, picture);
        assertTrue(picture.delete());   // the picture is gone before it is sent: the request fails
        type(feedback, R.id.edit_content_feedback, "发不出去的反馈");
        type(feedback, R.id.edit_phone_feedback, "13700000706");
        click(feedback, R.id.btn_submit_feedback);
        // The failure is reported by toast, and the screen stays put.
        awaitToast("上传反馈信息失败,请稍后重试或者联系客服");
        idle();
        // No success screen was queued, and the feedback screen is still open.
        assertNull(shadowOf(feedback).getNextStartedActivity());
        assertFalse(feedback.isFinishing());
        // The server stored nothing with this content.
        assertFalse(admin("feedbacks").contains("发不出去的反馈"));
    }

    /** Sends text with the keyboard's send key on the customer-service screen. */
    static void sendMessage(CustomerServiceActivity chat, String text) {
        EditText box = chat.findViewById(R.id.customer_service_leave_messages_et);
        box.setText(text);
        // Calling onEditorAction with IME_ACTION_SEND runs the box's editor-action handling, as
        // the keyboard's send key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // After sending, the box must be emptied.
        assertEquals("", box.getText().toString());
    }

    /**
     * Opens the chat with a SELLERID extra; the tests pass -1 for the platform's own service and a
     * positive seller id otherwise.
     */
    static CustomerServiceActivity chat(int sellerid) {
        return start(CustomerServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerServiceActivity.class).putExtra("SELLERID", sellerid));
    }

    @Test
    public void customerServiceOfThePlatformAndOfASeller() throws Exception {
        int uid = user("13700000708");
        CustomerServiceActivity platform = chat(-1);
        // SELLERID -1 gives the platform title.
        assertTrue(screen(platform), screen(platform).contains("|平台客服|"));
        sendMessage(platform, "发票怎么开？");
        await(() -> screen(platform).contains("|发票怎么开？|"));
        // The regex fixes the order: the user's message comes before the automatic reply.
        assertTrue(screen(platform), screen(platform).matches(".*\\|发票怎么开？\\|.*\\|您好，平台客服已收到您的留言，会尽快为您处理。\\|.*"));
        // The server keeps the message under this user id with type 1.
        assertTrue(api("sellmsg/list?userid=" + uid).toString().contains("\"smsgContent\":\"发票怎么开？\",\"type\":1"));

        CustomerServiceActivity seller = chat(2);
        assertTrue(screen(seller).contains("|商家客服|"));
        sendMessage(seller, "龙井还有货吗？");
        await(() -> screen(seller).contains("|您好，茗香茶庄已收到您的留言，会尽快为您处理。|"));
        // The seller's chat does not show the platform message, so each conversation only lists
        // its own messages.
        assertFalse(screen(seller).contains("发票怎么开？"));
        // The stored message is found when querying by both seller id and user id.
        assertTrue(api("sellmsg/list?sellerid=2&userid=" + uid).toString().contains("\"smsgContent\":\"龙井还有货吗？\",\"type\":1"));
    }

    @Test
    public void messagesTabAskForLoginThenListsOpensAndClears() throws Exception {
        // The tab is built through a controller rather than start, so the test can later pause,
        // stop, restart and resume it, as when leaving the tab and coming back.
        ActivityController<MessageActivity> tab = Robolectric.buildActivity(MessageActivity.class).setup();
        MessageActivity messages = tab.get();
        // Before any login the tab offers only the login prompt.
        assertTrue(screen(messages), screen(messages).contains("|您还没有登录哦，登录并同步消息！|去登录|"));
        messages.findViewById(R.id.gotoLigin).performClick();
        // Tapping the prompt starts the login screen.
        assertEquals(LoginActivity.class, awaitStarted(messages));
        // The tab is stopped before the login so that restarting it later replays the return to
        // it.
        tab.pause().stop();
        int uid = user("13700000707");   // registering sent a system message
        CustomerServiceActivity seller = chat(2);
        sendMessage(seller, "在吗？");   // and the seller's answer a customer-service one
        await(() -> screen(seller).contains("|您好，茗香茶庄已收到您的留言，会尽快为您处理。|"));
        tab.restart().resume();          // back on the tab, now logged in
        await(() -> screen(messages).contains("|系统消息|"));
        String shown = screen(messages);
        // The regex fixes the list order: the customer-service row with a time starting 20 and the
        // seller's name, then the system row with its time and the welcome title.
        assertTrue(shown, shown.matches(".*\\|客服消息\\|20[-0-9: ]+\\|茗香茶庄\\|系统消息\\|20[-0-9: ]+\\|欢迎加入众赢商城\\|"));

        // Adapter position 1 is the system-message row, the second in the list.
        row(messages, R.id.message_recyclerview, 1).performClick();
        Intent detailIntent = shadowOf(messages).getNextStartedActivity();
        MessageDetailActivity detail = start(MessageDetailActivity.class, detailIntent);
        // The detail shows the welcome title and a body naming the member id that login reported.
        assertTrue(screen(detail), screen(detail).contains("|欢迎加入众赢商城|注册成功，您的会员ID是" + uid + "|"));
        // The detail is finished by hand, since the test drives it outside the task stack.
        detail.finish();

        // Clearing shows the no-content toast.
        click(messages, R.id.clear_message);
        awaitToast("没有消息内容");
        // No row text of the form type label followed by a time starting 20 remains on screen.
        assertFalse(screen(messages), screen(messages).contains("消息|20"));
        // The server's message-type list for this user is empty afterwards.
        assertEquals("{\"result\":1,\"msg\":\"成功\",\"data\":[]}", api("sys/message/getmessageTypelist?userid=" + uid).toString());
    }

    @Test
    public void feedbackPictureDeletedInThePreviewIsNotSent() throws Exception {
        FeedBackActivity feedback = start(FeedBackActivity.class);
        File kept = picture("kept.png", 0x00aa00);
        pickPictures(feedback, picture("dropped.png", 0xaa0000), kept);
        RecyclerView grid = feedback.findViewById(R.id.recyclerView);
        // Tapping the first picture, dropped.png, opens the preview for a result.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent[] request = new Intent[1];
        ImagePreviewDelActivity preview = startedForResult(feedback, ImagePreviewDelActivity.class, request);
        // The preview's buttons are found by their labels through button(). Deleting removes the
        // shown picture, and the done button finishes the preview with its result.
        button(preview.getWindow().getDecorView(), "删除").performClick();
        button(preview.getWindow().getDecorView(), "完成").performClick();
        // The remaining list returns to the feedback screen through returnResult.
        returnResult(feedback, request[0], preview);
        assertEquals(2, grid.getAdapter().getItemCount());   // the kept picture and the add tile

        type(feedback, R.id.edit_content_feedback, "只带一张图");
        type(feedback, R.id.edit_phone_feedback, "13700000714");
        click(feedback, R.id.btn_submit_feedback);
        // A successful send starts the success screen.
        assertEquals(FeedBackSuccessActivity.class, awaitStarted(feedback));
        String held = admin("feedbacks");
        String mine = held.substring(held.indexOf("只带一张图"));
        // The text between the first [ and ] after this feedback's content is its files list. With
        // no comma it holds a single entry.
        String files = mine.substring(mine.indexOf('[') + 1, mine.indexOf(']'));
        assertFalse(files, files.contains(","));
        // With quotes removed the entry is a URL. The bytes it serves must equal kept.png, which
        // shows that the dropped picture is the one left out.
        try (InputStream in = new URL(files.replace("\"", "")).openStream()) {
            assertArrayEquals(Files.readAllBytes(kept.toPath()), readAll(in));
        }
    }

    private static Button button(View root, String text) {
        // The search is depth-first in child order and needs an exact text match. It returns the
        // first match, or null when none is found, in which case a caller's performClick throws
        // NullPointerException.
        if (root instanceof Button && text.equals(((Button) root).getText().toString())) return (Button) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void customerServiceSendsNothingForAnEmptyBox() throws Exception {
        int uid = user("13700000715");
        CustomerServiceActivity chat = chat(-1);
        EditText box = chat.findViewById(R.id.customer_service_leave_messages_et);
        // Send is pressed with nothing typed in the box.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        // The server holds no message for this user, so an empty box sends nothing.
        assertEquals("{\"result\":1,\"msg\":\"成功\",\"data\":[]}", api("sellmsg/list?userid=" + uid).toString());
    }
}
