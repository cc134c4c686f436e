package com.weltatro.system.mapper;

import com.weltatro.system.domain.PublicUseLog;
import com.weltatro.system.domain.vo.UserLogVo;
import com.weltatro.system.domain.vo.WeekRankVo;

import java.util.List;

/**
 * 课程使用记录Mapper接口
 *
 */
public interface PublicUseLogMapper {
    /**
     * 查询课程使用记录
     *
     * @param id 课程使用记录主键
     * @return 课程使用记录
     */
    public PublicUseLog selectPublicUseLogById(Long id);

    /**
     * 查询课程使用记录列表
     *
     * @param publicUseLog 课程使用记录
     * @return 课程使用记录集合
     */
    public List<PublicUseLog> selectPublicUseLogList(PublicUseLog publicUseLog);

    /**
     * Takes the same example type and returns the same element type as selectPublicUseLogList.
     * Only the query behind it differs.
     */
    public List<PublicUseLog> week(PublicUseLog publicUseLog);

    /**
     * 新增课程使用记录
     *
     * @param publicUseLog 课程使用记录
     * @return 结果
     */
    public int insertPublicUseLog(PublicUseLog publicUseLog);

    /**
     * 修改课程使用记录
     *
     * @param publicUseLog 课程使用记录
     * @return 结果
     */
    public int updatePublicUseLog(PublicUseLog publicUseLog);

    /**
     * 删除课程使用记录
     *
     * @param publicUseLog 课程使用记录
     * @return 结果
     */
    public int deletePublicUseLog(PublicUseLog publicUseLog);

    /**
     * 批量删除课程使用记录
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deletePublicUseLogByIds(Long[] ids);

    /**
     * 课程热门排行
     *
     * @param userLogVo
     * @return
     */
    List<PublicUseLog> courseHotTop(UserLogVo userLogVo);

    /**
     * Takes the same UserLogVo as courseHotTop. Both rankings return PublicUseLog rows rather than
     * a separate result type.
     */
    List<PublicUseLog> excellentUserTop(UserLogVo userLogVo);

    /**
     * Takes a WeekRankVo instead of the UserLogVo used by the two rankings above.
     */
    List<PublicUseLog> excellentListTop100(WeekRankVo weekRankVo);

    /**
     * Same parameter and result types as excellentListTop100. The two differ only in the query
     * behind them.
     */
    List<PublicUseLog> excellentListTop100All(WeekRankVo weekRankVo);
}
