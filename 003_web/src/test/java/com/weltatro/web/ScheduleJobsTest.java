/*
 * Tests the schedule endpoints, where lessons, lesson wares, ware questions and recommended
 * lessons can each be managed through a cms path and an app path. The same create, list, update,
 * export and delete steps run against each of them. Other tests insert rows directly and check the
 * user's recommended schedule and a ware's questions. A made-up grade keeps the recommendations
 * inserted here apart from any existing rows.
 */
package com.weltatro.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.weltatro.common.core.domain.AjaxResult;

import java.io.ByteArrayInputStream;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * 课程、课件、问题、推荐课程的管理，用户的推荐课表，课件问题
 */
class ScheduleJobsTest extends JobTest {
    /**
     * For example, a nanoTime ending in 123456 gives grade 124456, well clear of real grades such
     * as 1.
     */
    private final int grade = (int) (System.nanoTime() % 1000000) + 1000;

    @Test
    void lessons() throws Exception {
        manage("/cms/schedule/lesson", "/app/lesson", "\"status\":0");
    }

    @Test
    void lessonWares() throws Exception {
        manage("/cms/schedule/lessonWare", "/app/lesson/ware", "\"lessonId\":1,\"sort\":1,\"status\":0");
    }

    @Test
    void wareQuestions() throws Exception {
        manage("/cms/schedule/question", "/system/lesson/ware/question", "\"wareId\":1,\"answer\":\"2\"");
    }

    @Test
    void recommendedLessons() throws Exception {
        // lessonIds holds lesson ids as text, here the single id 1.
        manage("/cms/schedule/recLesson", "/app/rec/lesson", "\"grade\":1,\"edition\":0,\"course\":\"CHINESE\",\"lessonIds\":\"1\"");
    }

    /**
     * 两套地址各新增一条，按标题分页查询、获取、修改、导出，再批量删除
     */
    private void manage(String cms, String app, String fields) throws Exception {
        String title = unique("标题");
        for (String base : List.of(cms, app)) {
            call(post(base).contentType(MediaType.APPLICATION_JSON).content("{\"title\":\"" + title + "\"," + fields + "}"));
        }
        String list = call(get(app + "/list").param("title", title).param("pageSize", "1"));
        // A total of 2 proves that the cms and app paths write to the same table, and the single
        // row shows that pageSize is applied.
        assertEquals(2, (int) read(list, "$.total"));
        assertEquals(1, (int) read(list, "$.rows.length()"));
        list = call(get(cms + "/list").param("title", title));
        long id = number(list, "$.rows[0].id");
        long other = number(list, "$.rows[1].id");

        // The update goes through the app path and is read back through the cms path.
        call(put(app).contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + id + ",\"title\":\"" + title + "改\"}"));
        assertEquals(title + "改", read(call(get(cms + "/" + id)), "$.data.title"));

        // The export is a binary workbook, so it is read as bytes rather than through call.
        byte[] xls = mvc.perform(post(app + "/export").param("title", title)).andReturn().getResponse().getContentAsByteArray();
        Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(xls)).getSheet(0);
        // Three rows: the header and the two records. The title column is found by its header
        // cell.
        assertEquals(3, sheet.getRows());
        assertEquals(title + "改", sheet.getCell(sheet.findCell("title").getColumn(), 1).getContents());

        // Both ids are deleted in one request by joining them with a comma in the path.
        assertEquals(AjaxResult.SUCCESS, (int) read(call(delete(app + "/" + id + "," + other)), "$.code"));
        assertEquals(0, (int) read(call(get(app + "/list").param("title", title)), "$.total"));
    }

    @Test
    void userSchedule() throws Exception {
        String uid = unique("u");
        user(uid, grade, 2);
        // One lesson with two wares, where only the status 0 ware should appear in the schedule.
        long lesson = insert("insert into schedule_lesson (title, status) values ('数字', 0)");
        insert("insert into schedule_lesson_ware (lesson_id, title, sort, status) values (?, '数字1', 1, 0)", lesson);
        insert("insert into schedule_lesson_ware (lesson_id, title, sort, status) values (?, '下架', 2, 1)", lesson);
        // For this edition-2 user, the edition-0 Chinese recommendation and the edition-2 math one
        // must both appear, in sort order.
        recommend("通用语文", 0, "CHINESE", lesson, 1);
        recommend("版本数学", 2, "MATH", lesson, 2);

        String schedule = call(get("/app/schedule/index").header("uid", uid));
        assertEquals(List.of("通用语文", "版本数学"), read(schedule, "$.data[*].scheduleRecLesson.title"));
        assertEquals("数字", read(schedule, "$.data[0].scheduleLessonVOS[0].scheduleLesson.title"));
        // The status 1 ware is absent from the lesson's ware list.
        assertEquals(List.of("数字1"), read(schedule, "$.data[0].scheduleLessonVOS[0].scheduleLessonWareList[*].title"));
    }

    @Test
    void mathOfAnotherEditionIsLeftOut() throws Exception {
        String uid = unique("u");
        user(uid, grade, 2);
        long lesson = insert("insert into schedule_lesson (title, status) values ('加法', 0)");
        // Unlike Chinese in userSchedule, the edition-0 math recommendation is dropped here and
        // only the edition-2 one is returned.
        recommend("通用数学", 0, "MATH", lesson, 1);
        recommend("版本数学", 2, "MATH", lesson, 2);

        String schedule = call(get("/app/schedule/index").header("uid", uid));
        assertEquals(List.of("版本数学"), read(schedule, "$.data[*].scheduleRecLesson.title"));
    }

    private void recommend(String title, int edition, String course, long lesson, int sort) {
        insert("insert into schedule_rec_lesson (title, grade, edition, course, lesson_ids, sort) values (?, ?, ?, ?, ?, ?)",
                title, grade, edition, course, String.valueOf(lesson), sort);
    }

    @Test
    void wareAndItsQuestions() throws Exception {
        // The ware is attached to lesson 1 directly, since no lesson row is needed for these
        // queries.
        long ware = insert("insert into schedule_lesson_ware (lesson_id, title, sort, status) values (1, '数字1', 1, 0)");
        insert("insert into schedule_lesson_ware_question (ware_id, title, answer, sort) values (?, '2+2=?', '4', 2)", ware);
        // The questions are inserted with sort 2 first and then sort 1, so the expected order
        // shows the results follow sort and not insertion order.
        long question = insert("insert into schedule_lesson_ware_question (ware_id, title, answer, sort) values (?, '1+1=?', '2', 1)", ware);

        assertEquals(List.of("1+1=?", "2+2=?"), read(call(get("/app/schedule/ware").param("wareId", "" + ware)), "$.data[*].title"));
        assertEquals("2", read(call(get("/app/schedule/question").param("questionId", "" + question)), "$.data.answer"));
        String wareQuestion = call(get("/app/schedule/wareQuestion").param("wareId", "" + ware));
        assertEquals("数字1", read(wareQuestion, "$.data.lessonWare.title"));
        assertEquals(List.of("1+1=?", "2+2=?"), read(wareQuestion, "$.data.questionList[*].title"));
    }
}
