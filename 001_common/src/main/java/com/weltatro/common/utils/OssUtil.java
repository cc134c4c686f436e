/*
 * Keeps OSS settings in static fields that are set when Spring constructs this bean, and lazily
 * builds one shared OSSClient from them.
 */
package com.weltatro.common.utils;

import com.aliyun.oss.OSSClient;
import com.aliyun.oss.common.auth.DefaultCredentialProvider;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 阿里云OSS客户端，由配置 oss.* 创建
 *
 */
@Component
public class OssUtil {
    /** 存储空间名称 */
    public static String BUCKETNAME;

    private static String endpoint;

    private static String accessKeyId;

    private static String accessKeySecret;

    private static OSSClient ossClient;

    /**
     * The constructor writes static fields, so getInstance must first be called after this bean
     * exists; otherwise the client is built from null settings.
     */
    public OssUtil(@Value("${oss.endpoint}") String endpoint, @Value("${oss.accessKeyId}") String accessKeyId,
                   @Value("${oss.accessKeySecret}") String accessKeySecret, @Value("${oss.bucketName}") String bucketName) {
        OssUtil.endpoint = endpoint;
        OssUtil.accessKeyId = accessKeyId;
        OssUtil.accessKeySecret = accessKeySecret;
        BUCKETNAME = bucketName;
    }

    public static synchronized OSSClient getInstance() {
        // Created once under the class lock and reused by later calls, so settings written
        // afterwards do not reach the client.
        if (ossClient == null) {
            ossClient = new OSSClient(endpoint, new DefaultCredentialProvider(accessKeyId, accessKeySecret), null);
        }
        return ossClient;
    }
}
