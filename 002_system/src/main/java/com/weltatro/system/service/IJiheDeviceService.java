package com.weltatro.system.service;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.JiheDevice;

import java.io.InputStream;
import java.util.List;

/**
 * 集和码Service接口
 *
 */
public interface IJiheDeviceService {
    /**
     * 查询集和码
     *
     * @param id 集和码主键
     * @return 集和码
     */
    public JiheDevice selectJiheDeviceById(Long id);

    /**
     * 查询集和码列表
     *
     * @param jiheDevice 集和码
     * @return 集和码集合
     */
    public List<JiheDevice> selectJiheDeviceList(JiheDevice jiheDevice);

    /**
     * 新增集和码
     *
     * @param jiheDevice 集和码
     * @return 结果
     */
    public int insertJiheDevice(JiheDevice jiheDevice);

    /**
     * 修改集和码
     *
     * @param jiheDevice 集和码
     * @return 结果
     */
    public int updateJiheDevice(JiheDevice jiheDevice);

    /**
     * 批量删除集和码
     *
     * @param ids 需要删除的集和码主键集合
     * @return 结果
     */
    public int deleteJiheDeviceByIds(Long[] ids);

    /**
     * 删除集和码信息
     *
     * @param id 集和码主键
     * @return 结果
     */
    public int deleteJiheDeviceById(Long id);

    /**
     * 耳机恢复出厂设置
     *
     * @param jiheDevice
     * @return
     */
    AjaxResult resetDevice(JiheDevice jiheDevice);

    /**
     * 小耳导入
     *
     * @param inputStream
     * @param fileName
     * @return
     */
    AjaxResult insertDevice(InputStream inputStream, String fileName);

    /**
     * 查询小耳
     *
     * @param uid
     * @return
     */
    JiheDevice selectJiheDeviceByUid(String uid);

    /**
     * 更新小耳
     *
     * @param jiheDevice
     * @return
     */
    int updateJiheDeviceByUid(JiheDevice jiheDevice);

    /**
     * 查询小耳
     *
     * @param deviceCode
     * @return
     */
    JiheDevice selectJiheDeviceByDeviceCode(String deviceCode);
}
