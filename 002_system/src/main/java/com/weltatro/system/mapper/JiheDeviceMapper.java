package com.weltatro.system.mapper;

import com.weltatro.system.domain.JiheDevice;

/**
 * 集和码Mapper接口
 *
 */
public interface JiheDeviceMapper {
    /**
     * 查询用户的集和码
     *
     * @param uid 用户ID
     * @return 集和码
     */
    JiheDevice selectJiheDeviceByUid(String uid);

    /**
     * 修改用户的集和码
     *
     * @param jiheDevice 集和码
     * @return 结果
     */
    int updateJiheDeviceByUid(JiheDevice jiheDevice);

    /**
     * 按设备编码查询集和码
     *
     * @param deviceCode 设备编码
     * @return 集和码
     */
    JiheDevice selectJiheDeviceByDeviceCode(String deviceCode);
}
