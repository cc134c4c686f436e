/*
 * Holds the public profile fields shown for one user, each labelled for Swagger; the plain int
 * fields default to 0, which reads as not followed and online.
 */
package com.weltatro.system.domain.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("用户信息")
@Data
public class UserInfoVo {
    @ApiModelProperty("用户id")
    private String uid;
    @ApiModelProperty("学号")
    private String eid;
    @ApiModelProperty("昵称")
    private String nickName;
    @ApiModelProperty("头像")
    private String avatar;
    @ApiModelProperty("粉丝数")
    private int fansCount;
    @ApiModelProperty("关注数")
    private int interestCount;
    /**
     * Value 3 appears only in this class; UserVo's interestStatus lists 0 to 2.
     */
    @ApiModelProperty("关注状态，0未关注，1已关注，2相互关注，3回关")
    private int interestStatus;
    @ApiModelProperty("是否在线 0=在线,1=下线")
    private int isOnline;
    private String levelIcon;
}
