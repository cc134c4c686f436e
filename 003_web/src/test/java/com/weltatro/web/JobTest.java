/*
 * Base class for the web tests, which start the full Spring Boot application with MockMvc and a
 * JdbcTemplate. Because the class is @Transactional, each test's database writes roll back unless
 * a subclass changes the propagation. The helpers send requests and require HTTP 200, read values
 * out of JSON replies, make unique values and insert rows.
 */
package com.weltatro.web;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;

/**
 * 在程序的Spring上下文中运行的任务测试，每个测试的数据在结束时回滚
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
public abstract class JobTest {
    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    /** 请求并返回响应内容，HTTP状态须为200 */
    protected String call(MockHttpServletRequestBuilder request) throws Exception {
        // Decoding as UTF-8 keeps the Chinese messages that the tests compare intact.
        return mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    /** 按JSON路径取值，没有的字段为null */
    protected static <T> T read(String json, String path) {
        // With DEFAULT_PATH_LEAF_TO_NULL, a missing leaf field reads as null instead of throwing,
        // so tests can use assertNull on it.
        return JsonPath.using(Configuration.defaultConfiguration().addOptions(Option.DEFAULT_PATH_LEAF_TO_NULL)).parse(json).read(path);
    }

    /**
     * JsonPath may return Integer or Long depending on the size of the value, so the value is
     * widened through Number.
     */
    protected static long number(String json, String path) {
        return JsonPath.<Number>read(json, path).longValue();
    }

    /** 本次测试独有的值，避免与库中已有数据混淆 */
    protected static String unique(String prefix) {
        return prefix + System.nanoTime();
    }

    /** 插入一行并返回自增主键 */
    protected long insert(String sql, Object... args) {
        jdbc.update(sql, args);
        // last_insert_id() is kept per connection. The test transaction keeps both statements on
        // one connection, so this returns the id of the row just inserted.
        return jdbc.queryForObject("select last_insert_id()", Long.class);
    }

    protected void user(String uid, int grade, int edition) {
        // Only uid, grade and edition are set; every other column takes the table's default.
        jdbc.update("insert into app_user (uid, grade, edition) values (?, ?, ?)", uid, grade, edition);
    }
}
