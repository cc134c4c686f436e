/*
 * Screens text against a word list that is loaded once from the classpath. It returns the text
 * when no listed word occurs as a substring, and an empty string otherwise.
 */
package com.weltatro.common.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 文本内容检测：对照词库（content-check-words.txt）检查
 *
 */
public class ContentCheckUtil {
    /**
     * Filled during class initialization, so a read failure surfaces as an initialization error
     * the first time the class is used.
     */
    private static final List<String> WORDS = loadWords();

    /**
     * 文本检测
     *
     * @param text    待检测文本
     * @param service 检测场景，如 chat_detection、comment_detection
     * @return 通过时返回原文本，不通过时返回空字符串
     */
    public static String textCheck(String text, String service) {
        // Blank input gets the same empty result as rejected text, so callers cannot tell the two
        // apart.
        if (StringUtils.isBlank(text)) {
            return "";
        }
        String lower = text.toLowerCase();
        for (String word : WORDS) {
            if (lower.contains(word)) {
                return "";
            }
        }
        return text;
    }

    private static List<String> loadWords() {
        try (InputStream in = ContentCheckUtil.class.getResourceAsStream("/content-check-words.txt");
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            // Each line is trimmed and lowercased, and empty lines are dropped. Because the text
            // is lowercased before matching, the check ignores case.
            return reader.lines().map(String::trim).filter(StringUtils::isNotEmpty)
                    .map(String::toLowerCase).collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
