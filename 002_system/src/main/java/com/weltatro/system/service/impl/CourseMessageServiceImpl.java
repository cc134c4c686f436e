/*
 * Serves course messages: a paged list enriched for the viewing user, a content-checked insert,
 * and plain update and delete. Listing pages the raw messages and builds the paging table from
 * them. Each row is then turned into a view object with the author, level icon, follow flag, like
 * count and the viewer's own like. Inserting stores the text returned by the content check, or
 * stores nothing when that text is blank.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.core.page.TableDataInfo;
import com.weltatro.common.utils.ContentCheckUtil;
import com.weltatro.common.utils.DateUtils;
import com.weltatro.common.utils.PageUtils;
import com.weltatro.system.domain.AppUser;
import com.weltatro.system.domain.AppUserTaskLevel;
import com.weltatro.system.domain.CourseMessage;
import com.weltatro.system.domain.CourseMessageGood;
import com.weltatro.system.domain.vo.CourseMessageVo;
import com.weltatro.system.mapper.AppUserFansMapper;
import com.weltatro.system.mapper.AppUserMapper;
import com.weltatro.system.mapper.AppUserTaskLevelMapper;
import com.weltatro.system.mapper.CourseMessageGoodMapper;
import com.weltatro.system.mapper.CourseMessageMapper;
import com.weltatro.system.service.IAppUserFansService;
import com.weltatro.system.service.ICourseMessageService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 课程留言Service业务层处理
 *
 */
@Service
public class CourseMessageServiceImpl implements ICourseMessageService {
    @Autowired
    private CourseMessageMapper courseMessageMapper;

    @Autowired
    private AppUserMapper appUserMapper;

    @Autowired
    private AppUserFansMapper appUserFansMapper;

    @Autowired
    private CourseMessageGoodMapper courseMessageGoodMapper;

    @Autowired
    private IAppUserFansService appUserFansService;

    @Autowired
    private AppUserTaskLevelMapper appUserTaskLevelMapper;



    /**
     * 查询课程留言
     *
     * @param id 课程留言主键
     * @return 课程留言
     */
    @Override
    public CourseMessage selectCourseMessageById(Long id) {
        return courseMessageMapper.selectCourseMessageById(id);
    }

    @Override
    public AjaxResult selectCourseMessageList(String uid,CourseMessage courseMessage) {
        List<CourseMessageVo> courseMessageVos = new ArrayList<>();
        // startPage applies paging to the next query, so it must stay directly before
        // selectCourseMessageList. The table is built from that raw page so its paging data match
        // the query, and its rows are swapped for view objects at the end.
        PageUtils.startPage();
        List<CourseMessage> courseMessages = courseMessageMapper.selectCourseMessageList(courseMessage);
        TableDataInfo dataTable = PageUtils.getDataTable(courseMessages);
        for (CourseMessage courseMessage1 : courseMessages) {
            CourseMessageVo courseMessageVo = new CourseMessageVo();
            // Each message costs one user lookup plus level, fan and like queries, and the user
            // may be null.
            AppUser appUser = appUserMapper.selectAppUserByUid(courseMessage1.getUid());
            courseMessageVo.setId(courseMessage1.getId());
            courseMessageVo.setUid(courseMessage1.getUid());
            courseMessageVo.setContent(courseMessage1.getContent());
            courseMessageVo.setCreateTime(courseMessage1.getCreateTime());

            //设置等级图标
            AppUserTaskLevel appUserTaskLevel = appUser == null ? null : appUserTaskLevelMapper.selectAppUserTaskLeveByNumber(appUser.getRedFlowerCount());
            if(appUserTaskLevel != null){
                appUser.setLevelIcon(appUserTaskLevel.getIcon());
            }

            courseMessageVo.setUser(appUser);

            //是否关注过
            Boolean isFans = appUserFansService.isInterest(courseMessage1.getUid(), uid);
            courseMessageVo.setIsFans(isFans);

            //点赞量
            CourseMessageGood courseMessageGood = new CourseMessageGood();
            courseMessageGood.setCourseMessageId(courseMessage1.getId());
            // The like count is the number of rows for this message, and it is left unset when
            // there are none.
            List<CourseMessageGood> likeList = courseMessageGoodMapper.selectCourseMessageGoodList(courseMessageGood);
            if(likeList != null && likeList.size() > 0){
                courseMessageVo.setLikeCount(likeList.size());
            }
            //当前用户是否点过赞
            courseMessageGood.setUid(uid);
            List<CourseMessageGood> courseMessageGoods = courseMessageGoodMapper.selectCourseMessageGoodList(courseMessageGood);
            courseMessageVo.setIsLike(false);
            if(courseMessageGoods != null && courseMessageGoods.size() > 0){
                courseMessageVo.setIsLike(true);
            }

            courseMessageVos.add(courseMessageVo);
        }
        dataTable.setRows(courseMessageVos);
        return AjaxResult.success(dataTable);
    }


    /**
     * 新增课程留言
     *
     * @param courseMessage 课程留言
     * @return 结果
     */
    @Override
    public AjaxResult insertCourseMessage(CourseMessage courseMessage) {
        // The value returned by the check, not the submitted text, is what gets stored. A blank
        // result means a warning is returned and no row is inserted.
        String content_detection = ContentCheckUtil.textCheck(courseMessage.getContent(), "comment_detection");
        if(StringUtils.isNotBlank(content_detection)){
            courseMessage.setContent(content_detection);
            courseMessage.setCreateTime(DateUtils.getNowDate());
            courseMessageMapper.insertCourseMessage(courseMessage);

            return AjaxResult.success();
        }
        return AjaxResult.warn("评论内容检测不通过");
    }



    /**
     * 修改课程留言
     *
     * @param courseMessage 课程留言
     * @return 结果
     */
    @Override
    public int updateCourseMessage(CourseMessage courseMessage) {
        // The update time is stamped here, so callers need not set it.
        courseMessage.setUpdateTime(DateUtils.getNowDate());
        return courseMessageMapper.updateCourseMessage(courseMessage);
    }

    /**
     * 删除课程留言对象
     *
     * @param ids 需要删除的数据主键
     * @return 结果
     */
    @Override
    public int deleteCourseMessageByIds(Long[] ids) {
        return courseMessageMapper.deleteCourseMessageByIds(ids);
    }

    /**
     * 删除课程留言对象信息
     *
     * @param id 课程留言主键
     * @return 结果
     */
    @Override
    public int deleteCourseMessageById(Long id) {
        return courseMessageMapper.deleteCourseMessageById(id);
    }

}
