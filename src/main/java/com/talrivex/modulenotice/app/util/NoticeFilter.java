/*
 * Runs keyword search over notices and circulated files. Each item is tested against sender name,
 * abbreviation, pinyin syllables and content, in that order. The first field that matches records
 * a highlight range and a filter-type tag on the item through IPinYin. highlightText and
 * applyHighlight later read that range back to colour the matched span red, so they must run after
 * a match call on the same object. setPinyinInfo fills the pinyin array and abbreviations that the
 * abbreviation and pinyin matchers read.
 */
package com.talrivex.modulenotice.app.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.talrivex.modulenotice.app.path.PathSplitter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.commoninterface.IPinYin;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

public class NoticeFilter {

    /**
     * Copies the three results of PathSplitter.splitPath into the item: index 0 is the syllable
     * array, index 1 the abbreviation and index 2 the first abbreviation. Null abbreviations are
     * stored as empty strings.
     */
    public static void setPinyinInfo(IPinYin pinYin, String text) {
        Object[] results = PathSplitter.splitPath(text);
        String[] pinyinArray = (String[]) results[0];
        String abbrStr = (String) results[1];
        String firstAbbrStr = (String) results[2];
        pinYin.setPinyinArray(pinyinArray);
        if (abbrStr == null) {
            abbrStr = "";
        }
        pinYin.setAbbr(abbrStr);
        if (firstAbbrStr == null) {
            firstAbbrStr = "";
        }
        pinYin.setFirstAbbr(firstAbbrStr);
    }

    /**
     * Returns a new list, in input order, of the notices that match. Every notice's highlight
     * state is overwritten, and notices that do not match end with an empty range. An empty
     * keyword yields an empty list.
     */
    public static List<Notice> filterNotices(String keyword, List<Notice> dataLst) {
        List<Notice> records = new ArrayList<>();
        for (int i = 0, size = dataLst.size(); i < size; i++) {
            Notice notice = dataLst.get(i);
            if (matchNotice(keyword, notice)) {
                records.add(notice);
            }
        }
        return records;
    }

    /**
     * Same as filterNotices, but for circulated files.
     */
    public static List<FileCirculated> filterFiles(String keyword, List<FileCirculated> dataLst) {
        List<FileCirculated> records = new ArrayList<>();
        for (int i = 0, size = dataLst.size(); i < size; i++) {
            FileCirculated notice = dataLst.get(i);
            if (matchFile(keyword, notice)) {
                records.add(notice);
            }
        }
        return records;
    }

    public static boolean matchFile(String keyword, FileCirculated notice) {
        // Clears the previous result first, so an item that no longer matches keeps no stale
        // range.
        notice.setLightShowIndex(new int[0]);
        notice.setFilterType("");
        // The || chain stops at the first field that matches, so that field's range and type are
        // the ones kept. For example, a keyword found in both the name and the content is tagged
        // filter_type_name.
        return matchFileField(notice, keyword, "filter_type_name") ||
                matchFileField(notice, keyword, "filter_type_abbr") ||
                matchFileField(notice, keyword, "filter_type_pinyin") ||
                matchFileField(notice, keyword, "filter_type_notice_content");
    }

    /**
     * Runs only the branch named by type. An unknown type, a null item or an empty keyword gives
     * false.
     */
    public static boolean matchFileField(FileCirculated notice, String keyword, String type) {
        if (notice != null && !TextUtils.isEmpty(keyword)) {
            if (type.equals("filter_type_name")) {
                if (matchPlainText(notice, notice.getSenderName(), keyword, type)) {
                    return true;
                }
            }
            if (type.equals("filter_type_abbr")) {
                if (matchPlainText(notice, notice.getAbbr(), keyword, type)) {
                    return true;
                }

            }
            if (type.equals("filter_type_pinyin")) {
                if (matchPinyin(notice, notice.getPinyinArray(), keyword, type)) {
                    return true;
                }

            }
            if (type.equals("filter_type_notice_content")) {
                if (matchPlainText(notice, notice.getContent(), keyword, type)) {
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * Notice counterpart of matchFile, with the same reset and the same field order.
     */
    public static boolean matchNotice(String keyword, Notice notice) {
        notice.setLightShowIndex(new int[0]);
        notice.setFilterType("");
        return matchNoticeField(notice, keyword, "filter_type_name") ||
                matchNoticeField(notice, keyword, "filter_type_abbr") ||
                matchNoticeField(notice, keyword, "filter_type_pinyin") ||
                matchNoticeField(notice, keyword, "filter_type_notice_content");
    }

    public static boolean matchNoticeField(Notice notice, String keyword, String type) {
        if (notice != null && !TextUtils.isEmpty(keyword)) {
            if (type.equals("filter_type_name")) {
                if (matchPlainText(notice, notice.getSenderName(), keyword, type)) {
                    return true;
                }
            }
            if (type.equals("filter_type_abbr")) {
                if (matchPlainText(notice, notice.getAbbr(), keyword, type)) {
                    return true;
                }

            }
            if (type.equals("filter_type_pinyin")) {
                if (matchPinyin(notice, notice.getPinyinArray(), keyword, type)) {
                    return true;
                }

            }
            if (type.equals("filter_type_notice_content")) {
                if (matchPlainText(notice, notice.getContent(), keyword, type)) {
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * 匹配普通字段
     *
     * @param notice  匹配的对象
     * @param str     字段
     * @param keyword 关键字
     * @param name    字段类型
     */
    public static boolean matchPlainText(IPinYin notice, String str, String keyword, String name) {
        // Null or empty fields never match, including abbreviations that setPinyinInfo stored as
        // empty strings.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Both sides are lower-cased, so matching ignores case. The field matchers have already
        // rejected an empty keyword before this point.
        str = str.toLowerCase();
        keyword = keyword.toLowerCase();
        int index = str.indexOf(keyword);
        if (index >= 0) {
            // Stores a half-open character range within the field. For example, field "Wang Wu"
            // and keyword "wu" give index 5 and the range {5, 7}.
            notice.setLightShowIndex(new int[]{index, index + keyword.length()});
            notice.setFilterType(name);
            return true;
        }

        return false;
    }

    /**
     * 匹配拼音
     *
     * @param pinyinArray 拼音数组
     * @param keyword     关键字
     * @param name        字段名称
     */
    public static boolean matchPinyin(IPinYin notice, String[] pinyinArray, String keyword, String name) {
        // Walks the syllables from left to right, using up the keyword one syllable at a time. The
        // stored range counts syllable positions, not characters. For example, with {ZHANG, SAN}
        // and "zhangs": ZHANG uses up five letters (start 0), then the leftover "S" is a prefix of
        // SAN (end 1), which gives {0, 2}.
        if (pinyinArray == null || pinyinArray.length <= 0) {
            return false;
        }
        int startIndex = -1;
        int endIndex = -1;
        // Upper-cased before comparison, so only syllables stored in upper case can match.
        keyword = keyword.toUpperCase();
        String tempstr = keyword;
        for (int i = 0, length = pinyinArray.length; i < length; i++) {
            String str = pinyinArray[i];
            // The remaining keyword is shorter than this syllable, so it can only complete the
            // match as a prefix of it.
            if (tempstr.length() < str.length()) {
                if (str.startsWith(tempstr)) {
                    int indexOf = str.indexOf(tempstr);
                    if (indexOf >= 0) {
                        if (startIndex < 0) {
                            //第一次匹配
                            startIndex = i;
                        }
                        endIndex = i;
                        break;
                    }
                }
                // A mismatch after a partial match discards that match and restarts with the whole
                // keyword at the next syllable; the current syllable is not tried again.
                if (startIndex >= 0) {
                    //重置 tempstr 和 索引index
                    tempstr = keyword;
                    startIndex = -1;
                    endIndex = -1;
                }
            } else if (tempstr.length() == str.length()) {
                if (str.indexOf(tempstr) >= 0) {
                    if (startIndex < 0) {
                        //第一次匹配
                        startIndex = i;
                    }
                    endIndex = i;
                    break;
                }
                if (startIndex >= 0) {
                    //重置 tempstr 和 索引index
                    tempstr = keyword;
                    startIndex = -1;
                    endIndex = -1;
                }
            } else {
                if (i == pinyinArray.length - 1) {
                    //如果到了数组的最后一个，就停止匹配，返回-1
                    startIndex = -1;
                    endIndex = -1;
                    continue;
                }
                // The keyword is longer than this syllable here. The syllable must equal the
                // keyword's leading part, which is then cut off, and the rest is carried to the
                // next syllable.
                String substring = tempstr.substring(0, str.length());
                int indexOf = str.indexOf(substring);
                if (indexOf >= 0) {
                    if (startIndex < 0) {
                        //第一次匹配
                        startIndex = i;
                    }
                    tempstr = tempstr.substring(substring.length());
                    endIndex = i;
                } else if (startIndex >= 0) {
                    //重置 tempstr 和 索引index
                    tempstr = keyword;
                    startIndex = -1;
                    endIndex = -1;
                }
            }
        }
        // Both ends can be set only after a break on a full match. endIndex + 1 makes the range
        // half-open, like the one from matchPlainText.
        if (startIndex >= 0 && endIndex >= 0) {
            notice.setLightShowIndex(new int[]{startIndex, endIndex + 1});
            notice.setFilterType(name);
            return true;
        }
        return false;
    }

    /**
     * The stored offsets are applied to text unchanged, so text must be the field whose range was
     * recorded. When no range is stored, the plain string is shown instead.
     */
    public static void highlightText(IPinYin iPinYin, String text, TextView textView) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        boolean success = applyHighlight(iPinYin, spannableStringBuilder, 0);
        if (success) {
            textView.setText(spannableStringBuilder);
        } else {
            textView.setText(text);
        }
    }

    /**
     * 高亮显示
     *
     * @param notice    匹配的对象
     * @param builder   字符
     * @param addLength 增加额外字段的偏移量
     */
    public static boolean applyHighlight(IPinYin notice, SpannableStringBuilder builder, int addLength) {
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // An empty index array, as left by a reset with no match, means there is nothing to
        // highlight.
        if (notice.getLightShowIndex().length > 0) {
            int start = notice.getLightShowIndex()[0];
            int end = notice.getLightShowIndex()[1];
            if (start >= 0 && end >= 0) {
                // addLength shifts the range when the builder has extra text in front of the
                // matched field. For example, range {5, 7} with addLength 3 colours offsets 8 to
                // 10. An end past the builder's length makes setSpan throw.
                builder.setSpan(span, start + addLength, end + addLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                return true;
            }
        }
        return false;
    }
}
