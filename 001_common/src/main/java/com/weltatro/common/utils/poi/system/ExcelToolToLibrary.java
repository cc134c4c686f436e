/*
 * Imports course and courseware rows from an .xls workbook into database tables, reading cells
 * with jxl and writing through DBhepler. Each public loader opens one sheet by index through
 * getSheet and skips the header row. Every run of adjacent rows that share the column-0 course
 * code gets one snowflake course id. A course row is inserted as soon as its code first appears,
 * while courseware rows are collected and inserted in one batch after the loop.
 */
package com.weltatro.common.utils.poi.system;

import com.weltatro.common.utils.SnowflakeIdUtil;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jxl.Sheet;
import jxl.Workbook;

import org.apache.commons.lang3.StringUtils;

public class ExcelToolToLibrary {
    // 静态读取工具方法
    public static void ToLibraryDB(String File) {

        // Uses the first sheet (index 0). A null sheet means the workbook could not be read, so
        // the method prints and returns without touching the database.
        Sheet sheet = getSheet(File, 0);
        if (Objects.isNull(sheet)){
            System.out.println("sheet is null");
            return;
        }
        int clos = sheet.getColumns();
        int rows = sheet.getRows();
        // Hold the previous row's code and course id. Because the code starts empty, a first data
        // row with a blank code matches it, takes id 0 and inserts no course row.
        String oldCode = "";
        Long oldId = 0L;
        System.out.println("clos" + clos +" rows:" + rows);
        List<String[]> wareList = new ArrayList<>();
        // Row 0 is the header. Column 0 holds the course code and is read separately, so the
        // running column index restarts at 1 for each row.
        for (int i = 1 ; i < rows; i++) {
            int column=1;
            //课程二级栏目
            String type ;
            //课程名称
            String title ;
            //课程题数
            String num ;
            //课程图标
            String icon ;
            //课程背景
            String backgroundImg ;
            //课程简介
            String description ;
            //播放数量
            String playCount ;
            //课程得分
            String score ;
            //课件编码
            String wareCode ;
            //课件名称
            String wareTitle ;
            //课件图标
            String wareIcon ;
            //课件路径
            String wareUrl ;
            //高清课件路径
            String wareHDUrl ;
            //课件时长
            String wareTime ;
            //课件是否免费
            String wareFree ;
            //课件播放量
            String warePlayCount ;
            //课件排序
            String wareSort ;
            //课程主键id
            long courseId ;
            //课程栏目编码
            String newCode = sheet.getCell(0, i ).getContents();
            // The id is reused only when this row repeats the previous row's code, so the rows of
            // one course must be adjacent. A code that returns after another code gets a new id
            // and a second course insert.
            if (StringUtils.equals(oldCode, newCode)) {
                courseId = oldId;
            } else {
                courseId = SnowflakeIdUtil.getSnowflakeIdUtil().nextId();
                oldId = courseId;
            }
            // Each column++ reads the next cell, so these statements must stay in the sheet's
            // column order, from column 1 through column 17.
            type = sheet.getCell(column++, i ).getContents();
            title = sheet.getCell(column++, i ).getContents();

            String numTmp = sheet.getCell(column++, i ).getContents();
            // An empty count cell is stored as "0", as is an empty play count below; score and all
            // ware fields pass through as read.
            num = StringUtils.equals("",numTmp)?"0":numTmp;
            icon = sheet.getCell(column++, i ).getContents();
            backgroundImg = sheet.getCell(column++, i ).getContents();
            description = sheet.getCell(column++, i ).getContents();

            String playCountTmp = sheet.getCell(column++, i ).getContents();
            playCount = StringUtils.equals("",playCountTmp)?"0":playCountTmp;

            score = sheet.getCell(column++, i ).getContents();
            wareCode = sheet.getCell(column++, i ).getContents();
            wareTitle = sheet.getCell(column++, i ).getContents();
            wareIcon = sheet.getCell(column++, i ).getContents();
            wareUrl = sheet.getCell(column++, i ).getContents();
            wareHDUrl = sheet.getCell(column++, i ).getContents();
            // Converts a colon-separated duration to seconds. A non-numeric part throws, which
            // ends the import after any courses already inserted.
            wareTime = countPlaySecond(sheet.getCell(column++, i ).getContents());
            wareFree = sheet.getCell(column++, i ).getContents();
            warePlayCount = sheet.getCell(column++, i ).getContents();
            wareSort = sheet.getCell(column++, i ).getContents();
            // Only the first row of each run inserts the course, using that row's values; course
            // cells on later rows of the run are ignored.
            if (!StringUtils.equals(oldCode, newCode)) {
                DBhepler db = new DBhepler();
                System.out.println("课程入库" + newCode);
                String sql = "INSERT INTO `efunbox_school`.`course_test`(`id`, `code`, `type`, `title`, `num`, `icon`, `background_img`, `description`, `play_count`, `score`, `status`, `del`, `create_by`, `update_by`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
                // Values follow the placeholder order; status and del are "0" and both audit
                // columns are "system".
                String[] courseRow = new String[]{String.valueOf(courseId), newCode, type, title, num, icon, backgroundImg, description, playCount, score, "0", "0", "system", "system"};
                int count = db.AddU(sql,courseRow);
                System.out.println("课程：" + count);
            }
            String[] wareRow = new String[]{String.valueOf(SnowflakeIdUtil.getSnowflakeIdUtil().nextId()), String.valueOf(courseId), wareCode, wareTitle, wareIcon, wareUrl, wareHDUrl, wareTime, wareFree,warePlayCount, wareSort, "0", "0", "system", "system"};
            wareList.add(wareRow);
            // 同一课程编码的后续行复用已入库的课程id
            oldCode = newCode;
        }
        // Wares are written in one batch only after every row is read, so they reach the database
        // after their courses.
        DBhepler db = new DBhepler();
        System.out.println("课件入库" + wareList);
        String sql = "INSERT INTO `efunbox_school`.`course_ware_test`(`id`, `course_id`, `code`, `title`, `icon`, `url`, `hd_url`, `time`, `free`, `play_count`, `sort`, `status`, `del`, `create_by`, `update_by`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
        db.AddP(sql,wareList);
    }


    // 静态读取工具方法
    public static void ToFMDB(String File) {

        // Same flow as ToLibraryDB on the second sheet (index 1), with a shorter layout that has
        // no type, background, description or score.
        Sheet sheet = getSheet(File, 1);
        if (Objects.isNull(sheet)) {
            System.out.println("sheet is null");
            return;
        }
        int clos = sheet.getColumns();
        int rows = sheet.getRows();
        String oldCode = "";
        Long oldId = 0L;
        System.out.println("clos" + clos + " rows:" + rows);
        List<String[]> wareList = new ArrayList<>();
        for (int i = 1; i < rows; i++) {

            int column = 1;
            //课程名称
            String title;
            //课程题数
            String num;
            //课程图标
            String icon;
            //播放数量
            String playCount;
            //课件编码
            String wareCode;
            //课件名称
            String wareTitle;
            //课件路径
            String wareUrl;
            //课件时长
            String wareTotalSecond;
            //课件是否免费
            String wareFree;
            //课件播放量
            String warePlayCount;
            //课件排序
            String wareSort;
            //课程主键id
            long courseId;
            //课程栏目编码
            String newCode = sheet.getCell(0, i).getContents();
            if (StringUtils.equals(oldCode, newCode)) {
                courseId = oldId;
            } else {
                courseId = SnowflakeIdUtil.getSnowflakeIdUtil().nextId();
                oldId = courseId;
            }
            title = sheet.getCell(column++, i).getContents();

            num = sheet.getCell(column++, i).getContents();

            icon = sheet.getCell(column++, i).getContents();
            // A non-blank icon cell is expanded to a full image address with a fixed prefix and a
            // .jpg suffix; a blank one stays as read.
            if (StringUtils.isNotBlank(icon)){
                icon = "https://school-app.example/app/lib/res/"+icon+".jpg";
            }
            playCount = sheet.getCell(column++, i).getContents();
            wareCode = sheet.getCell(column++, i).getContents();
            wareTitle = sheet.getCell(column++, i).getContents();

            wareUrl = sheet.getCell(column++, i).getContents();

            wareTotalSecond = countPlaySecond(sheet.getCell(column++, i).getContents());
            // The free flag is "1" only when the cell reads exactly 免费, and "0" for any other
            // text, including blank.
            wareFree = StringUtils.equals("免费",sheet.getCell(column++, i).getContents())?"1":"0";
            warePlayCount = sheet.getCell(column++, i).getContents();
            wareSort = sheet.getCell(column++, i).getContents();
            if (!StringUtils.equals(oldCode, newCode)) {
                DBhepler db = new DBhepler();
                System.out.println("课程入库" + newCode);
                String sql = "INSERT INTO `efunbox_school`.`fm_course_test`(`id`, `code`, `title`, `num`, `icon`, `play_count`, `status`, `del`, `create_by`, `update_by`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
                String[] courseRow = new String[]{String.valueOf(courseId), newCode, title, num, icon, playCount, "0", "0", "system", "system"};
                System.out.println(courseRow);
                int count = db.AddU(sql, courseRow);
                System.out.println("课程：" + count);
            }
            // Thirteen values in the fm_course_ware_test placeholder order, without the icon and
            // HD url columns of the other loader.
            String[] wareRow = new String[]{String.valueOf(SnowflakeIdUtil.getSnowflakeIdUtil().nextId()), String.valueOf(courseId), wareCode, wareTitle, wareUrl, wareTotalSecond, wareFree, warePlayCount, wareSort, "0", "0", "system", "system"};
            wareList.add(wareRow);
            // 同一课程编码的后续行复用已入库的课程id
            oldCode = newCode;
        }
        DBhepler db = new DBhepler();
        System.out.println("课件入库" + wareList);
        String sql = "INSERT INTO `efunbox_school`.`fm_course_ware_test`(`id`, `course_id`, `code`, `title`, `url`, `time`, `free`, `play_count`, `sort`, `status`, `del`, `create_by`, `update_by`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
        db.AddP(sql,wareList);
    }

    /**
     * Returns the sheet at index, or null when opening the file or fetching the sheet throws. The
     * exception is only printed, so callers must check for null.
     */
    private static Sheet getSheet(final String File,final int index){
        Workbook workbook;
        try {
            workbook = Workbook.getWorkbook(new File(File));
            return workbook.getSheet(index);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    private static String countPlaySecond(String time){
        System.out.println(time);
        // A blank duration defaults to 480 seconds, the same eight minutes that countPlayTime
        // returns as "08:00".
        if (StringUtils.isBlank(time))
            return "480";
        // Parts are read most significant first, and each step multiplies by 60: "1:02:03" gives
        // (1*60+2)*60+3 = 3723, "05:30" gives 330 and "45" gives 45.
        String[] times = time.split(":");
        Long dd = 0L;
        for (String part : times) {
            dd = dd * 60 + Long.parseLong(part);
        }
        return dd+"";
    }
    /**
     * Keeps the last two parts of an h:m:s string as m:s, so "1:02:03" becomes "02:03"; input with
     * fewer than three parts throws ArrayIndexOutOfBoundsException.
     */
    private static String countPlayTime(String time){

        if (StringUtils.isBlank(time))
            return "08:00";
        String[] times = time.split(":");
        return times[1]+":"+times[2];
    }
}
