/*
 * Drops emoji-like code points from typed or pasted text and keeps every other character in order.
 */
package com.talbelix.student.module.community.widgets;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤器：去掉输入内容里的表情符号（emoji 及其他符号类字符），其余文字照常输入。
 */
public class EmojiExcludeFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Stays null until the first dropped code point, then takes the kept text before it. For
        // "ab", one emoji, then "c", it holds "ab" at the emoji and "abc" at the end, while i
        // jumps 2 over the emoji's surrogate pair.
        StringBuilder kept = null;
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(source, i);
            int count = Character.charCount(codePoint);
            boolean emoji = isEmoji(codePoint);
            if (emoji && kept == null) {
                kept = new StringBuilder(source.subSequence(start, i));
            }
            if (!emoji && kept != null) {
                kept.append(source, i, i + count);
            }
            i += count;
        }
        // null keeps the source unchanged
        return kept == null ? null : kept;
    }

    private static boolean isEmoji(int codePoint) {
        if (codePoint >= 0x1F000) {
            return true;
        }
        if (codePoint >= 0x2600 && codePoint <= 0x27BF) {
            return true;
        }
        if (codePoint == 0xFE0F || codePoint == 0x200D || codePoint == 0x20E3) {
            return true;
        }
        int type = Character.getType(codePoint);
        // && binds tighter than ||, so OTHER_SYMBOL counts only above 0xFF, which keeps symbols
        // such as © and ®.
        return type == Character.SURROGATE || type == Character.OTHER_SYMBOL && codePoint > 0xFF;
    }
}
