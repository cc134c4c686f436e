/*
 * Handles a user's device-code record through the mapper. The lookup by uid, the lookup by device
 * code and the update by uid each pass their argument straight to the mapper and return its result
 * unchanged. The service adds no checks, defaults or transformation of its own, so behaviour on
 * missing rows or null arguments is decided entirely by the mapper and the caller.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.JiheDevice;
import com.weltatro.system.mapper.JiheDeviceMapper;
import com.weltatro.system.service.IJiheDeviceService;

import java.io.InputStream;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 集和码Service业务层处理
 *
 */
@Service
public class JiheDeviceServiceImpl implements IJiheDeviceService {
    /**
     * The service's only collaborator; it keeps no other state.
     */
    @Autowired
    private JiheDeviceMapper jiheDeviceMapper;

    @Override
    public JiheDevice selectJiheDeviceById(Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<JiheDevice> selectJiheDeviceList(JiheDevice jiheDevice) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int insertJiheDevice(JiheDevice jiheDevice) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int updateJiheDevice(JiheDevice jiheDevice) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int deleteJiheDeviceByIds(Long[] ids) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int deleteJiheDeviceById(Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AjaxResult resetDevice(JiheDevice jiheDevice) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AjaxResult insertDevice(InputStream inputStream, String fileName) {
        throw new UnsupportedOperationException();
    }

    /**
     * 查询用户的集和码
     *
     * @param uid 用户ID
     * @return 集和码
     */
    @Override
    public JiheDevice selectJiheDeviceByUid(String uid) {
        // Passes the uid unchanged; any null check on the result is left to the caller.
        return jiheDeviceMapper.selectJiheDeviceByUid(uid);
    }

    /**
     * 修改用户的集和码
     *
     * @param jiheDevice 集和码
     * @return 结果
     */
    @Override
    public int updateJiheDeviceByUid(JiheDevice jiheDevice) {
        // The int returned is the mapper's result, passed through without checking whether any row
        // changed.
        return jiheDeviceMapper.updateJiheDeviceByUid(jiheDevice);
    }

    /**
     * 按设备编码查询集和码
     *
     * @param deviceCode 设备编码
     * @return 集和码
     */
    @Override
    public JiheDevice selectJiheDeviceByDeviceCode(String deviceCode) {
        // Works the same way as the uid lookup, but is keyed by device code.
        return jiheDeviceMapper.selectJiheDeviceByDeviceCode(deviceCode);
    }
}
