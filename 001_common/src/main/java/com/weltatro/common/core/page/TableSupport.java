/*
 * Reads paging parameters from the current HTTP request into a PageDomain, and falls back to page
 * 1 with 10 rows.
 */
package com.weltatro.common.core.page;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 表格数据处理：从请求参数读取分页
 *
 */
public class TableSupport {
    /** 当前记录起始索引 */
    public static final String PAGE_NUM = "pageNum";

    /** 每页显示记录数 */
    public static final String PAGE_SIZE = "pageSize";

    /**
     * 封装分页对象，没有请求或参数时取第1页、每页10条
     */
    public static PageDomain buildPageRequest() {
        PageDomain pageDomain = new PageDomain();
        pageDomain.setPageNum(1);
        pageDomain.setPageSize(10);
        // RequestContextHolder returns null on a thread with no bound request, and then the
        // defaults set above are kept.
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        if (attributes != null) {
            HttpServletRequest request = attributes.getRequest();
            // NumberUtils.toInt returns the fallback for a missing or non-numeric value, so
            // pageSize=abc gives 10. Numbers such as 0 or negatives pass through unchanged.
            pageDomain.setPageNum(NumberUtils.toInt(request.getParameter(PAGE_NUM), 1));
            pageDomain.setPageSize(NumberUtils.toInt(request.getParameter(PAGE_SIZE), 10));
        }
        return pageDomain;
    }
}
