/*
 * Runs parameterised insert statements over plain JDBC for the import tool. Each call opens a
 * fresh connection and closes it when done.
 */
package com.weltatro.common.utils.poi.system;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

/**
 * 导入工具的JDBC写库，连接由系统属性 dbhelper.url、dbhelper.user、dbhelper.password 设置，默认本机MariaDB
 *
 */
public class DBhepler {
    /**
     * Connection settings are read from system properties once, when the class loads, so they must
     * be set before the class is first used.
     */
    private static final String URL = System.getProperty("dbhelper.url",
            "jdbc:mysql://127.0.0.1:3306/efunbox_school?useSSL=false&characterEncoding=utf8");

    private static final String USER = System.getProperty("dbhelper.user", "root");

    private static final String PASSWORD = System.getProperty("dbhelper.password", "");

    /**
     * 插入一行
     *
     * @return 影响行数
     */
    public int AddU(String sql, String[] row) {
        try (Connection conn = DriverManager.getConnection(URL, USER, PASSWORD);
             PreparedStatement ps = conn.prepareStatement(sql)) {
            setRow(ps, row);
            return ps.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 批量插入多行
     *
     * @return 影响行数
     */
    public int AddP(String sql, List<String[]> rows) {
        // Every row is bound and queued on one statement, then sent as a single batch. An empty
        // list runs an empty batch and returns 0.
        try (Connection conn = DriverManager.getConnection(URL, USER, PASSWORD);
             PreparedStatement ps = conn.prepareStatement(sql)) {
            for (String[] row : rows) {
                setRow(ps, row);
                ps.addBatch();
            }
            int count = 0;
            // Sums the per-row update counts reported by the driver.
            for (int n : ps.executeBatch()) {
                count += n;
            }
            return count;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * JDBC parameter indexes are 1-based, so array element i binds to placeholder i + 1, always as
     * a string.
     */
    private void setRow(PreparedStatement ps, String[] row) throws SQLException {
        for (int i = 0; i < row.length; i++) {
            ps.setString(i + 1, row[i]);
        }
    }
}
