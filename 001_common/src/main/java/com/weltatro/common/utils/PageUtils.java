/*
 * Connects request paging parameters to PageHelper and wraps query results into a success table
 * response with a total count.
 */
package com.weltatro.common.utils;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.core.page.PageDomain;
import com.weltatro.common.core.page.TableDataInfo;
import com.weltatro.common.core.page.TableSupport;

import java.util.List;

/**
 * 分页工具类
 *
 */
public class PageUtils {
    /**
     * 设置请求分页数据
     */
    public static void startPage() {
        PageDomain pageDomain = TableSupport.buildPageRequest();
        // Run right before the query to page; PageHelper pages only the next query on this thread.
        PageHelper.startPage(pageDomain.getPageNum(), pageDomain.getPageSize());
    }

    /**
     * 响应请求分页数据
     */
    public static TableDataInfo getDataTable(List<?> list) {
        TableDataInfo rspData = new TableDataInfo();
        rspData.setCode(AjaxResult.SUCCESS);
        rspData.setMsg("查询成功");
        rspData.setRows(list);
        // A PageHelper page list yields the full total, a plain list only its own size.
        rspData.setTotal(new PageInfo<>(list).getTotal());
        return rspData;
    }
}
