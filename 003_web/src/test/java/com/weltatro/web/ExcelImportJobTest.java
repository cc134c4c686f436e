/*
 * Writes a two-sheet .xls workbook into a temporary folder, runs both library imports on it, then
 * reads back the course and ware rows they created in the course_test and fm_course_test tables
 * and their ware tables. Blank cells, clock-style durations and the free/paid words are chosen to
 * check how the imports convert them. The class runs outside any test transaction, so nothing is
 * rolled back, and the after-each step deletes every row whose course code is one of this
 * instance's two codes.
 */
package com.weltatro.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.weltatro.common.utils.poi.system.ExcelToolToLibrary;

import java.io.File;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 课程库表格导入：导入工具用自己的连接提交，测试结束时删除它写的行
 */
@Transactional(propagation = Propagation.NOT_SUPPORTED)
class ExcelImportJobTest extends JobTest {
    /**
     * JUnit builds a new instance for each test, so each run gets its own pair of codes that no
     * existing row shares.
     */
    private final String a = unique("A");
    private final String b = unique("B");

    @TempDir
    File dir;

    /**
     * Puts the cells into one row from column 0 onward, in the order given.
     */
    private static void row(WritableSheet sheet, int row, String... cells) throws Exception {
        for (int column = 0; column < cells.length; column++) {
            sheet.addCell(new Label(column, row, cells[column]));
        }
    }

    @AfterEach
    void removeImported() {
        for (String table : List.of("course", "fm_course")) {
            // The ware rows go first because they are found through their course's code; once the
            // course row is deleted the join finds nothing.
            jdbc.update("delete w from " + table + "_ware_test w join " + table + "_test c on w.course_id = c.id where c.code in (?, ?)", a, b);
            jdbc.update("delete from " + table + "_test where code in (?, ?)", a, b);
        }
    }

    /**
     * Each ware becomes course code:ware code:time:free, ordered by the ware's sort across both
     * courses.
     */
    private List<String> wares(String table) {
        return jdbc.queryForList("select concat(c.code, ':', w.code, ':', w.time, ':', w.free) from " + table + "_ware_test w join "
                + table + "_test c on w.course_id = c.id where c.code in (?, ?) order by w.sort", String.class, a, b);
    }

    @Test
    void importLibraryAndFm() throws Exception {
        File file = new File(dir, "course.xls");
        WritableWorkbook workbook = Workbook.createWorkbook(file);
        WritableSheet library = workbook.createSheet("library", 0);
        row(library, 0, "code", "type", "title", "num", "icon", "bg", "description", "playCount", "score",
                "wareCode", "wareTitle", "wareIcon", "wareUrl", "wareHdUrl", "time", "free", "warePlayCount", "sort");
        // The duration 00:05:30 is expected back as 330, that is 5 × 60 + 30 seconds.
        row(library, 1, a, "MATH", "数学", "2", "a.png", "a-bg.png", "认识数字", "", "4.5", "w1", "数字1", "w1.png", "w1.mp4", "w1-hd.mp4", "00:05:30", "1", "10", "1");
        // This ware has a blank time cell, and the test expects 480 stored for it, as it does for
        // the blank fm time below.
        row(library, 2, a, "MATH", "数学", "2", "a.png", "a-bg.png", "认识数字", "", "4.5", "w2", "数字2", "w2.png", "w2.mp4", "w2-hd.mp4", "", "0", "20", "2");
        // The num cell is blank here and is expected as 0.
        row(library, 3, b, "CHINESE", "语文", "", "b.png", "b-bg.png", "识字", "7", "5", "w3", "识字1", "w3.png", "w3.mp4", "w3-hd.mp4", "00:10:00", "0", "30", "3");
        WritableSheet fm = workbook.createSheet("fm", 1);
        row(fm, 0, "code", "title", "num", "icon", "playCount", "wareCode", "wareTitle", "wareUrl", "time", "free", "warePlayCount", "sort");
        // The word 免费 must be stored as free = 1 and 收费 as 0; 00:03:20 becomes 200.
        row(fm, 1, a, "晚安故事", "2", "story", "5", "f1", "小熊", "f1.mp3", "00:03:20", "免费", "1", "1");
        row(fm, 2, a, "晚安故事", "2", "story", "5", "f2", "小兔", "f2.mp3", "00:04:00", "收费", "2", "2");
        row(fm, 3, b, "儿歌", "1", "", "3", "f3", "小星星", "f3.mp3", "", "免费", "3", "3");
        // The workbook must be written and closed before the imports open the same file.
        workbook.write();
        workbook.close();

        ExcelToolToLibrary.ToLibraryDB(file.getPath());
        ExcelToolToLibrary.ToFMDB(file.getPath());

        // Course A's blank playCount becomes 0 and course B's blank num becomes 0. Ordering by
        // code puts A first, since its code starts with "A".
        assertEquals(List.of("数学:2:0", "语文:0:7"), jdbc.queryForList(
                "select concat(title, ':', num, ':', play_count) from course_test where code in (?, ?) order by code", String.class, a, b));
        assertEquals(List.of(a + ":w1:330:1", a + ":w2:480:0", b + ":w3:600:0"), wares("course"));
        // The bare icon name "story" is expected as a full resource URL ending in story.jpg.
        assertEquals(List.of("https://school-app.example/app/lib/res/story.jpg"), jdbc.queryForList(
                "select icon from fm_course_test where code = ?", String.class, a));
        assertEquals(List.of(a + ":f1:200:1", a + ":f2:240:0", b + ":f3:480:1"), wares("fm_course"));
    }
}
