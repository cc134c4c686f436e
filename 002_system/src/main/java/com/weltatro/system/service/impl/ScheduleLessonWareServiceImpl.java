/*
 * Serves courseware records by passing each call straight to the injected ScheduleLessonWareMapper
 * and returning its result unchanged, with no validation, caching or transaction handling of its
 * own. Lookups by id and list queries return entities, while inserts, updates and deletes return
 * the mapper's int result.
 */
package com.weltatro.system.service.impl;

import com.weltatro.system.domain.ScheduleLessonWare;
import com.weltatro.system.mapper.ScheduleLessonWareMapper;
import com.weltatro.system.service.IScheduleLessonWareService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 课件Service业务层处理
 */
@Service
public class ScheduleLessonWareServiceImpl implements IScheduleLessonWareService {
    /**
     * Injected by Spring, and every method here depends on it.
     */
    @Autowired
    private ScheduleLessonWareMapper scheduleLessonWareMapper;

    /**
     * 查询课件
     *
     * @param id 课件ID
     * @return 课件
     */
    @Override
    public ScheduleLessonWare selectScheduleLessonWareById(Long id) {
        return scheduleLessonWareMapper.selectScheduleLessonWareById(id);
    }

    /**
     * 查询课件列表
     *
     * @param scheduleLessonWare 课件
     * @return 课件
     */
    @Override
    public List<ScheduleLessonWare> selectScheduleLessonWareList(ScheduleLessonWare scheduleLessonWare) {
        // The same entity type serves as the query argument, and the mapper's query decides how
        // its fields narrow the list.
        return scheduleLessonWareMapper.selectScheduleLessonWareList(scheduleLessonWare);
    }

    /**
     * 新增课件
     *
     * @param scheduleLessonWare 课件
     * @return 结果
     */
    @Override
    public int insertScheduleLessonWare(ScheduleLessonWare scheduleLessonWare) {
        return scheduleLessonWareMapper.insertScheduleLessonWare(scheduleLessonWare);
    }

    /**
     * 修改课件
     *
     * @param scheduleLessonWare 课件
     * @return 结果
     */
    @Override
    public int updateScheduleLessonWare(ScheduleLessonWare scheduleLessonWare) {
        return scheduleLessonWareMapper.updateScheduleLessonWare(scheduleLessonWare);
    }

    /**
     * 批量删除课件
     *
     * @param ids 需要删除的课件ID
     * @return 结果
     */
    @Override
    public int deleteScheduleLessonWareByIds(Long[] ids) {
        // Removes all the given ids in one mapper call rather than by looping over
        // deleteScheduleLessonWareById.
        return scheduleLessonWareMapper.deleteScheduleLessonWareByIds(ids);
    }

    /**
     * 删除课件信息
     *
     * @param id 课件ID
     * @return 结果
     */
    @Override
    public int deleteScheduleLessonWareById(Long id) {
        return scheduleLessonWareMapper.deleteScheduleLessonWareById(id);
    }
}
