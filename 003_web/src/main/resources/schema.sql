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
