-- 数据库表结构，每次启动时执行（CREATE TABLE IF NOT EXISTS）

-- 用户
CREATE TABLE IF NOT EXISTS app_user (
    uid              VARCHAR(64) NOT NULL PRIMARY KEY,
    eid              VARCHAR(64),
    nick_name        VARCHAR(64),
    avatar           VARCHAR(255),
    grade            INT,
    edition          INT,
    red_flower_count INT DEFAULT 0,
    channel          VARCHAR(64),
    create_time      DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- 课程
CREATE TABLE IF NOT EXISTS schedule_lesson (
    id     BIGINT AUTO_INCREMENT PRIMARY KEY,
    title  VARCHAR(255),
    icon   VARCHAR(255),
    status INT
);

-- 课件
CREATE TABLE IF NOT EXISTS schedule_lesson_ware (
    id        BIGINT AUTO_INCREMENT PRIMARY KEY,
    lesson_id BIGINT,
    title     VARCHAR(255),
    url       VARCHAR(255),
    sort      INT,
    status    INT
);

-- 课件问题
CREATE TABLE IF NOT EXISTS schedule_lesson_ware_question (
    id      BIGINT AUTO_INCREMENT PRIMARY KEY,
    ware_id BIGINT,
    title   VARCHAR(255),
    answer  VARCHAR(255),
    sort    INT
);

-- 推荐课程
CREATE TABLE IF NOT EXISTS schedule_rec_lesson (
    id         BIGINT AUTO_INCREMENT PRIMARY KEY,
    title      VARCHAR(255),
    grade      INT,
    edition    INT,
    course     VARCHAR(64),
    lesson_ids VARCHAR(255),
    sort       INT
);

-- 小红花奖励记录
CREATE TABLE IF NOT EXISTS app_user_reward_record (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    uid         VARCHAR(64),
    type        INT,
    task_type   INT,
    award       INT,
    day         VARCHAR(10),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- 签到日志
CREATE TABLE IF NOT EXISTS app_user_sign_in_log (
    id             BIGINT AUTO_INCREMENT PRIMARY KEY,
    uid            VARCHAR(64),
    login_day      VARCHAR(10),
    continuous_day INT
);

-- 任务：1-6新手任务，7-13每日任务（number为每日可领取次数）
CREATE TABLE IF NOT EXISTS app_user_task (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    title       VARCHAR(64),
    icon        VARCHAR(255),
    description VARCHAR(255),
    type        INT,
    task_type   INT,
    award       INT,
    number      INT,
    status      INT DEFAULT 0
);
INSERT IGNORE INTO app_user_task (id, title, icon, description, type, task_type, award, number) VALUES
    (1, '手机认证', 'https://school-app.example/app/task/phone.png', '绑定手机号', 0, 1, 10, 1),
    (2, '上传头像', 'https://school-app.example/app/task/info.png', '完善个人信息', 0, 2, 5, 1),
    (3, '填写昵称', 'https://school-app.example/app/task/info.png', '完善个人信息', 0, 3, 5, 1),
    (4, '选择年级', 'https://school-app.example/app/task/info.png', '完善个人信息', 0, 4, 5, 1),
    (5, '选择性别', 'https://school-app.example/app/task/info.png', '完善个人信息', 0, 5, 5, 1),
    (6, '选择地区', 'https://school-app.example/app/task/info.png', '完善个人信息', 0, 6, 5, 1),
    (7, '观看课程', 'https://school-app.example/app/task/watch.png', '每观看一节课', 1, 7, 2, 3),
    (8, '完成练习', 'https://school-app.example/app/task/practice.png', '每完成一次练习', 1, 8, 2, 3),
    (9, '分享课程', 'https://school-app.example/app/task/share.png', '分享一次课程', 1, 9, 2, 1),
    (10, '发表评论', 'https://school-app.example/app/task/comment.png', '每发表一条评论', 1, 10, 1, 3),
    (11, '私信好友', 'https://school-app.example/app/task/chat.png', '每给好友发一次私信', 1, 11, 1, 3),
    (12, '妈妈同步', 'https://school-app.example/app/task/mom.png', '同步学习给妈妈', 1, 12, 1, 1),
    (13, '关注好友', 'https://school-app.example/app/task/follow.png', '每关注一位好友', 1, 13, 1, 3);

-- 等级
CREATE TABLE IF NOT EXISTS app_user_task_level (
    id     BIGINT AUTO_INCREMENT PRIMARY KEY,
    title  VARCHAR(64),
    number INT,
    icon   VARCHAR(255),
    status INT DEFAULT 0
);
INSERT IGNORE INTO app_user_task_level (id, title, number, icon) VALUES
    (1, '萌芽', 0, 'https://school-app.example/app/level/1.png'),
    (2, '小苗', 50, 'https://school-app.example/app/level/2.png'),
    (3, '小树', 200, 'https://school-app.example/app/level/3.png'),
    (4, '大树', 500, 'https://school-app.example/app/level/4.png');

-- 用户头像
CREATE TABLE IF NOT EXISTS app_user_avatar (
    id     BIGINT AUTO_INCREMENT PRIMARY KEY,
    url    VARCHAR(255),
    status INT DEFAULT 0
);
INSERT IGNORE INTO app_user_avatar (id, url) VALUES
    (1, 'https://school-app.example/app/avatar/1.png'),
    (2, 'https://school-app.example/app/avatar/2.png'),
    (3, 'https://school-app.example/app/avatar/3.png');

-- 集和码设备
CREATE TABLE IF NOT EXISTS jihe_device (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    uid         VARCHAR(64),
    device_code VARCHAR(64),
    name        VARCHAR(64)
);

-- 课程使用记录，type为课程类型
CREATE TABLE IF NOT EXISTS public_use_log (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    uid         VARCHAR(64),
    type        INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- 周排行，type 0、1为课程类型，2为全部
CREATE TABLE IF NOT EXISTS app_week_rank (
    id     BIGINT AUTO_INCREMENT PRIMARY KEY,
    uid    VARCHAR(64),
    `rank` INT,
    count  INT,
    time   VARCHAR(32),
    type   INT
);

-- 课程库导入（ExcelToolToLibrary.ToLibraryDB）
CREATE TABLE IF NOT EXISTS course_test (
    id             BIGINT PRIMARY KEY,
    code           VARCHAR(64),
    type           VARCHAR(64),
    title          VARCHAR(255),
    num            INT,
    icon           VARCHAR(255),
    background_img VARCHAR(255),
    description    VARCHAR(1024),
    play_count     INT,
    score          VARCHAR(16),
    status         INT,
    del            INT,
    create_by      VARCHAR(64),
    update_by      VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS course_ware_test (
    id         BIGINT PRIMARY KEY,
    course_id  BIGINT,
    code       VARCHAR(64),
    title      VARCHAR(255),
    icon       VARCHAR(255),
    url        VARCHAR(255),
    hd_url     VARCHAR(255),
    time       INT,
    free       INT,
    play_count INT,
    sort       INT,
    status     INT,
    del        INT,
    create_by  VARCHAR(64),
    update_by  VARCHAR(64)
);

-- FM课程导入（ExcelToolToLibrary.ToFMDB）
CREATE TABLE IF NOT EXISTS fm_course_test (
    id         BIGINT PRIMARY KEY,
    code       VARCHAR(64),
    title      VARCHAR(255),
    num        INT,
    icon       VARCHAR(255),
    play_count INT,
    status     INT,
    del        INT,
    create_by  VARCHAR(64),
    update_by  VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS fm_course_ware_test (
    id         BIGINT PRIMARY KEY,
    course_id  BIGINT,
    code       VARCHAR(64),
    title      VARCHAR(255),
    url        VARCHAR(255),
    time       INT,
    free       INT,
    play_count INT,
    sort       INT,
    status     INT,
    del        INT,
    create_by  VARCHAR(64),
    update_by  VARCHAR(64)
);

-- 用户聊天
CREATE TABLE IF NOT EXISTS app_user_chat (
    id           BIGINT AUTO_INCREMENT PRIMARY KEY,
    chat_key     VARCHAR(140),
    sender_uid   VARCHAR(64),
    receiver_uid VARCHAR(64),
    content      VARCHAR(1024),
    read_status  INT DEFAULT 0,
    del          CHAR(1) DEFAULT '0',
    create_time  DATETIME
);

-- 用户聊天索引：a_uid的聊天列表中有b_uid
CREATE TABLE IF NOT EXISTS app_user_chat_idx (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    a_uid       VARCHAR(64),
    b_uid       VARCHAR(64),
    chat_key    VARCHAR(140),
    del         CHAR(1) DEFAULT '0',
    create_time DATETIME
);

-- 用户关注：fans_id关注uid
CREATE TABLE IF NOT EXISTS app_user_fans (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    uid         VARCHAR(64),
    fans_id     VARCHAR(64),
    read_status INT DEFAULT 0,
    create_time DATETIME
);

-- 课程留言
CREATE TABLE IF NOT EXISTS course_message (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    course_id   BIGINT,
    uid         VARCHAR(64),
    content     VARCHAR(1024),
    create_time DATETIME
);

-- 课程留言点赞
CREATE TABLE IF NOT EXISTS course_message_good (
    id                BIGINT AUTO_INCREMENT PRIMARY KEY,
    course_message_id BIGINT,
    uid               VARCHAR(64)
);

-- 用户每周上课记录，target_type 0主题内容 1新实验班内容 2同步课件
CREATE TABLE IF NOT EXISTS app_user_week_study_record (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    uid         VARCHAR(64),
    week        VARCHAR(10),
    grade       INT,
    target_type INT,
    target_id   BIGINT,
    type        INT,
    create_time DATETIME,
    update_time DATETIME
);

-- 用户每周学习时长和次数
CREATE TABLE IF NOT EXISTS app_user_week_study_duration (
    uid            VARCHAR(64),
    week           VARCHAR(10),
    study_duration INT DEFAULT 0,
    study_num      INT DEFAULT 0,
    PRIMARY KEY (uid, week)
);

-- 导航条目
CREATE TABLE IF NOT EXISTS app_navigation_bar (
    id         BIGINT AUTO_INCREMENT PRIMARY KEY,
    title      VARCHAR(64),
    grade_type INT,
    type       VARCHAR(8),
    status     CHAR(1) DEFAULT '0',
    del        CHAR(1) DEFAULT '0'
);

-- 板块主题，start_time至end_time上架
CREATE TABLE IF NOT EXISTS app_block_topic (
    id         BIGINT AUTO_INCREMENT PRIMARY KEY,
    bar_id     BIGINT,
    title      VARCHAR(255),
    sort       INT,
    bg_img     VARCHAR(255),
    status     CHAR(1) DEFAULT '0',
    del        CHAR(1) DEFAULT '0',
    start_time DATETIME,
    end_time   DATETIME
);

-- 板块主题内容
CREATE TABLE IF NOT EXISTS app_block_topic_content (
    id             BIGINT AUTO_INCREMENT PRIMARY KEY,
    block_topic_id BIGINT,
    title          VARCHAR(255),
    sort           INT,
    status         CHAR(1) DEFAULT '0',
    del            CHAR(1) DEFAULT '0'
);

-- 每日板块
CREATE TABLE IF NOT EXISTS app_block_everyday (
    id     BIGINT AUTO_INCREMENT PRIMARY KEY,
    bar_id BIGINT,
    title  VARCHAR(255),
    img    VARCHAR(255),
    status CHAR(1) DEFAULT '0',
    del    CHAR(1) DEFAULT '0'
);

-- 新实验班主题
CREATE TABLE IF NOT EXISTS new_experimental_class_topic (
    id     BIGINT AUTO_INCREMENT PRIMARY KEY,
    grade  INT,
    title  VARCHAR(255),
    sort   INT,
    bg_img VARCHAR(255),
    status CHAR(1) DEFAULT '0',
    del    CHAR(1) DEFAULT '0'
);

-- 新实验班主题内容
CREATE TABLE IF NOT EXISTS new_experimental_class_topic_content (
    id       BIGINT AUTO_INCREMENT PRIMARY KEY,
    topic_id BIGINT,
    title    VARCHAR(255),
    sort     INT,
    status   CHAR(1) DEFAULT '0',
    del      CHAR(1) DEFAULT '0'
);

-- 用户事件日志，target_type 0为学习（播放）
CREATE TABLE IF NOT EXISTS app_user_event (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    uid         VARCHAR(64),
    channel     VARCHAR(64),
    target_type INT,
    target_id   BIGINT,
    day         VARCHAR(10),
    create_time DATETIME
);

-- 渠道
CREATE TABLE IF NOT EXISTS app_channel (
    code   VARCHAR(64) PRIMARY KEY,
    name   VARCHAR(64),
    status INT DEFAULT 0
);

-- 产品，pay_type 0月 1年 2连月 3永久 4单月
CREATE TABLE IF NOT EXISTS app_product (
    id       BIGINT AUTO_INCREMENT PRIMARY KEY,
    channel  VARCHAR(64),
    pay_type INT,
    status   INT DEFAULT 0
);

-- 订单
CREATE TABLE IF NOT EXISTS app_order (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    pid         BIGINT,
    create_time DATETIME
);

-- 渠道日报
CREATE TABLE IF NOT EXISTS daily_report (
    id                     BIGINT AUTO_INCREMENT PRIMARY KEY,
    day                    VARCHAR(10),
    channel                VARCHAR(64),
    channel_name           VARCHAR(64),
    uv                     INT,
    vv                     INT,
    monthly_payment        INT,
    yearly_payment         INT,
    consecutive_monthly    INT,
    life_long_payment      INT,
    one_monthly_payment    INT,
    total_payment          INT,
    yearly_conversion      VARCHAR(16),
    monthly_conversion     VARCHAR(16),
    consecutive_conversion VARCHAR(16),
    life_long_conversion   VARCHAR(16),
    one_monthly_conversion VARCHAR(16),
    vip_uv                 INT,
    wait_vip_uv            INT,
    vip_proportion         VARCHAR(16),
    vip_count              INT,
    alive_vip_proportion   VARCHAR(16),
    register_amount        INT,
    total_register_amount  INT,
    total_conversion       VARCHAR(16),
    total_play             INT,
    per_capita_play        VARCHAR(16),
    gmt_created            DATETIME
);

-- 妈妈同步通知，status 1已标记
CREATE TABLE IF NOT EXISTS app_user_mom_notify (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    uid         VARCHAR(64),
    content     VARCHAR(1024),
    status      INT DEFAULT 0,
    create_time DATETIME
);
