/*
 * Drives the chat, follow, user-card and course-comment services directly, then checks each result
 * in two ways: as JSON, serialised with fastjson and queried by path through read, and as rows
 * counted over jdbc. A fresh pair of users a and b is made before every test, so counts filtered
 * by their uids see only that test's rows. The chat test walks one conversation in order: send,
 * list conversations, open the thread, fetch only newer messages, then hide it on one side. The
 * last test checks that refused text and a held per-sender Redis lock leave no chat or comment
 * rows behind.
 */
package com.weltatro.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.AppUserChat;
import com.weltatro.system.domain.AppUserFans;
import com.weltatro.system.domain.CourseMessage;
import com.weltatro.system.service.IAppUserChatService;
import com.weltatro.system.service.IAppUserFansService;
import com.weltatro.system.service.IAppUserService;
import com.weltatro.system.service.ICourseMessageService;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * 聊天、关注与用户名片、课程留言，通过程序的服务调用
 */
class SocialJobsTest extends JobTest {
    @Autowired
    private IAppUserChatService chatService;

    @Autowired
    private IAppUserFansService fansService;

    @Autowired
    private IAppUserService userService;

    @Autowired
    private ICourseMessageService courseMessageService;

    @Autowired
    private StringRedisTemplate redisTemplate;

    /**
     * Uids of the two users for the current test; twoUsers sets both anew before each test method.
     */
    private String a;
    private String b;

    @BeforeEach
    void twoUsers() {
        a = unique("a");
        b = unique("b");
        user(a, 1, 0);
        user(b, 1, 0);
    }

    private static String json(AjaxResult result) {
        return JSON.toJSONString(result);
    }

    /**
     * Sender comes first and receiver second; the service reports its outcome, refusals included,
     * in the returned AjaxResult, which the tests read as code and msg.
     */
    private AjaxResult send(String sender, String receiver, String content) {
        AppUserChat chat = new AppUserChat();
        chat.setSenderUid(sender);
        chat.setReceiverUid(receiver);
        chat.setContent(content);
        return chatService.insertAppUserChat(chat);
    }

    /**
     * Takes the receiver first and the sender second, the reverse of send; the tests pass a as
     * receiver to view the thread from a's side.
     */
    private AppUserChat between(String receiver, String sender) {
        AppUserChat chat = new AppUserChat();
        chat.setReceiverUid(receiver);
        chat.setSenderUid(sender);
        return chat;
    }

    /**
     * The count(*) queries always return one row, which queryForObject needs.
     */
    private int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    @Test
    void chat() {
        // The reply names the receiver under data.user, and one message is expected to add one
        // index row for each of the two uids, hence 2.
        assertEquals(b, read(json(send(a, b, "你好")), "$.data.user.uid"));
        assertEquals(2, count("select count(*) from app_user_chat_idx where a_uid in (?, ?)", a, b));
        send(b, a, "你好呀");

        // a has one conversation, with b, and the listing shows only its latest message, b's
        // reply.
        String conversations = json(chatService.selectAppUserChatList(a, new AppUserChat()));
        assertEquals(1, (int) read(conversations, "$.data.total"));
        assertEquals(List.of("你好呀"), read(conversations, "$.data.rows[*].content"));

        // Opening the thread lists both messages oldest first and, by the count that follows,
        // leaves no unread message addressed to a.
        String single = json(chatService.singleList(between(a, b)));
        assertEquals(List.of("你好", "你好呀"), read(single, "$.data.rows[*].content"));
        assertEquals(0, count("select count(*) from app_user_chat where receiver_uid = ? and read_status = 0", a));

        // newChatList is expected to return only what arrived after the thread was read, so just
        // this third message.
        send(b, a, "在吗");
        assertEquals(List.of("在吗"), read(json(chatService.newChatList(between(a, b))), "$.data[*].content"));

        // Deleting hides the conversation from a's list only; b still sees one.
        chatService.delete(a, b);
        assertEquals(0, (int) read(json(chatService.selectAppUserChatList(a, new AppUserChat())), "$.data.total"));
        assertEquals(1, (int) read(json(chatService.selectAppUserChatList(b, new AppUserChat())), "$.data.total"));
    }

    private void follow(String follower, String uid) {
        AppUserFans fans = new AppUserFans();
        fans.setUid(uid);
        fans.setFansId(follower);
        fansService.insertAppUserFans(fans);
    }

    @Test
    void follows() {
        // One follow is expected to show up on every side: in b's fan list, in a's interest list,
        // in both orderings of userInfo, and as a single reward record for b.
        follow(a, b);
        assertEquals(List.of(a), read(json(fansService.myFansList(b)), "$.data.rows[*].uid"));
        assertEquals(List.of(1), read(json(fansService.myInterestList(a)), "$.data.rows[*].interestStatus"));
        assertTrue(fansService.isInterest(a, b));
        assertEquals(1, userService.userInfo(a, b).getFansCount());
        assertEquals(1, userService.userInfo(b, a).getInterestCount());
        assertEquals(3, userService.userInfo(b, a).getInterestStatus());
        assertEquals(1, count("select count(*) from app_user_reward_record where uid = ? and task_type = 13", b));
    }

    @Test
    void followRules() {
        // A second follow of the same pair is expected to undo the first, leaving no fans row for
        // b rather than a duplicate.
        follow(a, b);
        follow(a, b);
        assertFalse(fansService.isInterest(a, b));
        assertEquals(0, count("select count(*) from app_user_fans where uid = ?", b));

        // Once each user follows the other, interestStatus reads 2 from either side, where the
        // one-way case in follows reads 3.
        follow(a, b);
        follow(b, a);
        assertEquals(2, userService.userInfo(a, b).getInterestStatus());
        assertEquals(2, userService.userInfo(b, a).getInterestStatus());
    }

    /**
     * The list query reuses this builder as its filter, with uid and content left null.
     */
    private CourseMessage comment(long courseId, String uid, String content) {
        CourseMessage message = new CourseMessage();
        message.setCourseId(courseId);
        message.setUid(uid);
        message.setContent(content);
        return message;
    }

    @Test
    void courseComments() {
        // A nanosecond timestamp as course id keeps this test's comments apart from rows of any
        // other course.
        long course = System.nanoTime();
        // The author has 60 red flowers before commenting; with that count the list is expected to
        // show the level 2 icon.
        jdbc.update("update app_user set red_flower_count = 60 where uid = ?", a);
        assertEquals(AjaxResult.SUCCESS, (int) read(json(courseMessageService.insertCourseMessage(comment(course, a, "讲得真好"))), "$.code"));
        long id = jdbc.queryForObject("select id from course_message where course_id = ?", Long.class, course);
        // Likes go straight into the table, one from the author and one from b, so likeCount is 2
        // and isLike is true for b as viewer.
        jdbc.update("insert into course_message_good (course_message_id, uid) values (?, ?), (?, ?)", id, a, id, b);

        String list = json(courseMessageService.selectCourseMessageList(b, comment(course, null, null)));
        assertEquals("讲得真好", read(list, "$.data.rows[0].content"));
        assertEquals(a, read(list, "$.data.rows[0].user.uid"));
        assertEquals("https://school-app.example/app/level/2.png", read(list, "$.data.rows[0].user.levelIcon"));
        assertEquals(2, (int) read(list, "$.data.rows[0].likeCount"));
        assertEquals(true, read(list, "$.data.rows[0].isLike"));

        // 作者的用户记录已不存在时，列表照常返回
        String gone = unique("gone");
        courseMessageService.insertCourseMessage(comment(course, gone, "我也来了"));
        list = json(courseMessageService.selectCourseMessageList(b, comment(course, null, null)));
        // The later comment comes first, and its author is still listed by uid.
        assertEquals(List.of(gone, a), read(list, "$.data.rows[*].uid"));
    }

    @Test
    void refusedTextIsStoredNowhere() {
        // A separate course id, so the zero count below sees only this test's comment.
        long course = System.nanoTime();
        String refused = json(courseMessageService.insertCourseMessage(comment(course, a, "你是傻逼")));
        assertEquals("评论内容检测不通过", read(refused, "$.msg"));
        assertEquals(0, count("select count(*) from course_message where course_id = ?", course));

        // A refused private message must leave neither a chat row nor an index row for the sender.
        assertEquals("私聊内容检测不通过", read(json(send(a, b, "去死吧")), "$.msg"));
        assertEquals(0, count("select count(*) from app_user_chat where sender_uid = ?", a));
        assertEquals(0, count("select count(*) from app_user_chat_idx where a_uid = ?", a));

        // 同一发送者的上一条还持有锁：本条不保存、不报成功，也不释放别人的锁
        String lock = "cn:school:user:save_message_record_" + b;
        // The key is the sender-lock prefix plus b's uid; setting it makes b's next send find the
        // lock taken.
        redisTemplate.opsForValue().set(lock, "held");
        assertEquals(AjaxResult.WARN, (int) read(json(send(b, a, "你好")), "$.code"));
        assertEquals(0, count("select count(*) from app_user_chat where sender_uid = ?", b));
        // delete returning true proves the key survived the refused send, and it also clears the
        // key again.
        assertTrue(redisTemplate.delete(lock));
    }
}
