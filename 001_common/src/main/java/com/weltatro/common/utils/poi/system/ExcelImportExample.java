/*
 * Command-line entry point that runs the FM import when the first argument is fm, and otherwise
 * runs the library import, on the file named by the second argument.
 */
package com.weltatro.common.utils.poi.system;

/**
 * 导入示例：把课程库表格（第1个工作表）或FM表格（第2个工作表）导入数据库
 * <p>
 * 用法：ExcelImportExample library|fm 文件.xls
 */
public class ExcelImportExample {
    public static void main(String[] args) {
        if ("fm".equals(args[0])) {
            ExcelToolToLibrary.ToFMDB(args[1]);
        } else {
            ExcelToolToLibrary.ToLibraryDB(args[1]);
        }
    }
}
