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
    channel          VARCHAR(64)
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
