/*
 * Holds a fuller user profile than UserInfoVo, adding grade, gender, area and a red flower count,
 * with the fields labelled for Swagger.
 */
package com.weltatro.system.domain.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("用户信息")
@Data
public class UserVo {
    @ApiModelProperty("用户id")
    private String uid;
    @ApiModelProperty("学号")
    private String eid;
    @ApiModelProperty("昵称")
    private String nickName;
    @ApiModelProperty("头像")
    private String avatar;
    /**
     * grade, gender and redFlowerCount are boxed Integers, so they can stay null when unknown,
     * while the int counters and flags default to 0.
     */
    @ApiModelProperty("年级")
    private Integer grade;
    @ApiModelProperty("性别，0表示女，1表示男")
    private Integer gender;
    @ApiModelProperty("地区")
    private String area;
    @ApiModelProperty("是否在线 0=在线,1=下线")
    private int isOnline;
    @ApiModelProperty("粉丝数")
    private int fansCount;
    @ApiModelProperty("关注数")
    private int interestCount;
    @ApiModelProperty("关注状态，0未关注，1已关注，2相互关注")
    private int interestStatus;
    private String levelIcon;
    private Integer redFlowerCount;
}
