/*
 * Loads the topics for the calling user's grade, then attaches each topic's content list with a
 * separate query per topic.
 */
package com.weltatro.system.service.impl;

import com.weltatro.system.domain.AppUser;
import com.weltatro.system.domain.vo.NewExperimentalClassTopicVo;
import com.weltatro.system.mapper.AppUserMapper;
import com.weltatro.system.mapper.NewExperimentalClassTopicMapper;
import com.weltatro.system.service.INewExperimentalClassTopicService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 新实验班主题Service业务层处理
 *
 */
@Service
public class NewExperimentalClassTopicServiceImpl implements INewExperimentalClassTopicService {
    @Autowired
    private NewExperimentalClassTopicMapper newExperimentalClassTopicMapper;

    @Autowired
    private AppUserMapper appUserMapper;

    /**
     * 用户年级的新实验班主题及其内容
     *
     * @param uid 用户ID
     * @return 主题列表
     */
    @Override
    public List<NewExperimentalClassTopicVo> info1(String uid) {
        AppUser appUser = appUserMapper.selectAppUserByUid(uid);
        // Grade 0 is used when the user row is missing. A user whose grade is null passes null to
        // the topic query.
        Integer grade = 0;
        if (appUser != null) {
            grade = appUser.getGrade();
        }
        List<NewExperimentalClassTopicVo> topicVos = newExperimentalClassTopicMapper.selectNewExperimentalClassTopicList(grade);
        // Runs one content query per topic, so n topics cost n + 1 queries. The topic objects are
        // filled in place and returned.
        for (NewExperimentalClassTopicVo topicVo : topicVos) {
            topicVo.setAppBlockTopicContentList(newExperimentalClassTopicMapper.selectNewExperimentalClassTopicContentList(topicVo.getId()));
        }
        return topicVos;
    }
}
