/*
 * Starts the Spring Boot application, registers mapper interfaces from any mapper package under
 * com.weltatro and enables scheduled tasks.
 */
package com.weltatro;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * 启动程序
 *
 */
@SpringBootApplication
@MapperScan("com.weltatro.**.mapper")
@EnableScheduling
public class SchoolApplication {
    public static void main(String[] args) {
        SpringApplication.run(SchoolApplication.class, args);
    }
}
