/*
 * Writes a list of objects as an .xls file onto the HTTP response using JXL. Reflection picks the
 * class's instance fields as columns, the header row holds their names, and each object fills one
 * row below it.
 */
package com.weltatro.common.utils.poi;

import com.weltatro.common.utils.DateUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Excel导出：每个字段一列，首行为字段名
 *
 */
public class ExcelUtil<T> {
    /**
     * The class whose own declared fields become the columns; fields inherited from superclasses
     * are not read.
     */
    private final Class<T> clazz;

    public ExcelUtil(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * 将列表写入响应，作为Excel文件下载
     *
     * @param response  响应
     * @param list      导出数据
     * @param sheetName 工作表名称
     */
    public void exportExcel(HttpServletResponse response, List<T> list, String sheetName) {
        List<Field> fields = new ArrayList<>();
        // getDeclaredFields returns fields in no guaranteed order, so the column order follows
        // whatever the JVM reports. Static fields are skipped, and the rest are made accessible so
        // private values can be read.
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        response.setContentType("application/vnd.ms-excel");
        try {
            WritableWorkbook workbook = Workbook.createWorkbook(response.getOutputStream());
            WritableSheet sheet = workbook.createSheet(sheetName, 0);
            for (int column = 0; column < fields.size(); column++) {
                sheet.addCell(new Label(column, 0, fields.get(column).getName()));
            }
            // Data starts at row 1, beneath the header. For example, two objects with three fields
            // fill rows 0 to 2 in columns 0 to 2, and every cell is written as a text label.
            for (int row = 0; row < list.size(); row++) {
                for (int column = 0; column < fields.size(); column++) {
                    Object value = fields.get(column).get(list.get(row));
                    sheet.addCell(new Label(column, row + 1, format(value)));
                }
            }
            workbook.write();
            workbook.close();
        } catch (IOException | WriteException | IllegalAccessException e) {
            throw new IllegalStateException("导出Excel失败", e);
        }
    }

    /**
     * Null becomes an empty cell, a Date is formatted as yyyy-MM-dd HH:mm:ss, and anything else
     * uses its toString.
     */
    private String format(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Date) {
            return DateUtils.parseDateToStr(DateUtils.YYYY_MM_DD_HH_MM_SS, (Date) value);
        }
        return value.toString();
    }
}
