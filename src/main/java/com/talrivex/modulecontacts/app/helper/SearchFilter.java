/*
 * Decides which users, groups and work apps match a search string and records where each match
 * lies, so that a TextView can show it in red. fillPinyin first stores a pinyin array and two
 * abbreviations on an entity. The filter methods then try fields one at a time through matchText
 * or matchPinyin. The first field that matches writes a [start, end) index pair and that field's
 * filter type onto the entity. highlightText and applyHighlight later read the pair back to place
 * a red span. For text fields the pair counts characters, and for the pinyin field it counts array
 * entries.
 */
package com.talrivex.modulecontacts.app.helper;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.talrivex.modulecontacts.app.util.helper.PathIndexHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.commoninterface.IPinYin;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppItemBean;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppMultipleItem;

/**
 * @Description: 拼音与过滤。分为拼音索引和子串索引两种。
 */
public class SearchFilter {

    public static void fillPinyin(IPinYin entity, String text) {
        //Object[] {String[] pinyinArray, String abbr, String secondAbbr}
        Object[] obj = PathIndexHelper.splitPath(text);

        // splitPath must return at least three elements in this order: pinyin array, abbreviation,
        // second abbreviation. Otherwise the casts or indexing throw.
        String[] pinyinArray = (String[]) obj[0];
        String abbr = (String) obj[1];
        String secondAbbr = (String) obj[2];

        entity.setPinyinArray(pinyinArray);
        // Null abbreviations are stored as empty strings, so later TextUtils.isEmpty checks treat
        // them as absent.
        entity.setAbbr(abbr == null ? "" : abbr);
        // The second abbreviation is stored as firstAbbr, which PinyinComparator uses as its
        // second sort key.
        entity.setFirstAbbr(secondAbbr == null ? "" : secondAbbr);
    }


    /**
     * 多字段搜索
     */
    public static List<User> filterUsers(String searchStr, List<User> datas) {
        List<User> filterData = new ArrayList<>();
        // datas must not be null. The returned list is new, but it holds the same User objects,
        // which are modified in place.
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            User user = datas.get(i);
            // Clearing the range and type first means a user that matched an earlier search but
            // fails this one carries no stale highlight.
            user.setLightShowIndex(new int[0]);
            user.setFilterType("");
            // The || chain stops at the first field that matches. A failed field writes nothing,
            // so the range and type left on the user come from that first match. The order
            // therefore sets priority: a name match wins over a phone match.
            if (matchUserField(user, searchStr, "filter_type_name")
                    || matchUserField(user, searchStr, "filter_type_abbr")
                    || matchUserField(user, searchStr, "filter_type_pinyin")
                    || matchUserField(user, searchStr, "filter_type_room_number")
                    || matchUserField(user, searchStr, "filter_type_position")
                    || matchUserField(user, searchStr, "filter_type_group_name")
                    || matchUserField(user, searchStr, "filter_type_phone")
                    || matchUserField(user, searchStr, "filter_type_tel")
                    || matchUserField(user, searchStr, "filter_type_short_number")
                    || matchUserField(user, searchStr, "filter_type_fax")
                    ) {
                filterData.add(user);
            }
        }
        return filterData;
    }

    /**
     * 多字段搜索
     */
    public static List<Group> filterGroups(String searchStr, List<Group> datas) {
        List<Group> filterData = new ArrayList<>();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            Group group = datas.get(i);
            // As in filterUsers, the old range is cleared before matching, and the first matching
            // field in the chain decides the stored range.
            group.setLightShowIndex(new int[0]);
            group.setFilterType("");
            if (matchGroupField(group, searchStr, "filter_type_group_name")
                    || matchGroupField(group, searchStr, "filter_type_abbr")
                    || matchGroupField(group, searchStr, "filter_type_pinyin")
                    ) {
                filterData.add(group);
            }
        }
        return filterData;
    }

    /**
     * 多字段搜索
     */
    public static List<WorkAppMultipleItem> filterWorkApps(String searchStr, List<WorkAppMultipleItem> datas) {
        List<WorkAppMultipleItem> filterData = new ArrayList<>();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            // Only entries whose data is a WorkAppItemBean are tested. Any other entry is left out
            // of the result.
            Object obj = datas.get(i).getData();
            if (obj instanceof WorkAppItemBean) {
                WorkAppItemBean workAppsItem = ((WorkAppItemBean) obj);
                workAppsItem.setFilterType("");
                if (matchWorkAppField(workAppsItem, searchStr, "filter_type_name")
                        || matchWorkAppField(workAppsItem, searchStr, "filter_type_abbr")
                        || matchWorkAppField(workAppsItem, searchStr, "filter_type_pinyin")
                        ) {
                    // The wrapping list item is added rather than the bean, so the result keeps
                    // the input's element type.
                    filterData.add(datas.get(i));
                }
            }
        }
        return filterData;
    }

    /**
     * 按指定字段匹配用户，已设置不显示的用户不参与号码类字段的匹配
     */
    public static boolean matchUserField(User user, String searchStr, String filterType) {
        // An empty search string matches nothing, so each filter method returns an empty list for
        // it.
        if (user == null || TextUtils.isEmpty(searchStr)) {
            return false;
        }
        boolean isStatusOff = false;
        // A show value of "1" excludes the phone, tel, short number, room number and fax fields
        // from matching. Name, position, department, abbr and pinyin are still searched.
        if (!TextUtils.isEmpty(user.getShow()) && user.getShow().equals("1")) {
            isStatusOff = true;
        }

        // When a number field does not match, control falls through the remaining checks to the
        // final false, because no later branch handles the same filter type.
        if (filterType.equals("filter_type_phone")) {
            if (isStatusOff) {
                return false;
            } else if (matchText(user, user.getMobile(), searchStr, filterType)) {
                return true;
            }
        }
        if (filterType.equals("filter_type_name")) {
            return matchText(user, user.getName(), searchStr, filterType);
        }
        if (filterType.equals("filter_type_tel")) {
            if (isStatusOff) {
                return false;
            } else if (matchText(user, user.getTel(), searchStr, filterType)) {
                return true;
            }
        }

        if (filterType.equals("filter_type_position")) {
            return matchText(user, user.getPosition(), searchStr, filterType);
        }

        if (filterType.equals("filter_type_group_name")) {
            return matchText(user, user.getDeptName(), searchStr, filterType);
        }

        if (filterType.equals("filter_type_short_number")) {
            if (isStatusOff) {
                return false;
            } else if (matchText(user, user.getTel1(), searchStr, filterType)) {
                return true;
            }
        }


        if (filterType.equals("filter_type_room_number")) {
            if (isStatusOff) {
                return false;
            } else if (matchText(user, user.getRoomNum(), searchStr, filterType)) {
                return true;
            }
        }


        if (filterType.equals("filter_type_fax")) {
            if (isStatusOff) {
                return false;
            } else if (matchText(user, user.getFax(), searchStr, filterType)) {
                return true;
            }
        }
        if (filterType.equals("filter_type_abbr")) {
            return matchText(user, user.getAbbr(), searchStr, filterType);
        }
        if (filterType.equals("filter_type_pinyin")) {
            // Pinyin matching works on the array of syllables rather than on a single string, so
            // the stored range counts syllables.
            return matchPinyin(user, user.getPinyinArray(), searchStr, filterType);
        }
        return false;
    }

    /**
     * 按指定字段匹配群组
     */
    public static boolean matchGroupField(Group group, String searchStr, String filterType) {
        if (group == null || TextUtils.isEmpty(searchStr)) {
            return false;
        }

        if (filterType.equals("filter_type_group_name")) {
            return matchText(group, group.getName(), searchStr, filterType);
        }

        if (filterType.equals("filter_type_abbr")) {
            return matchText(group, group.getAbbr(), searchStr, filterType);
        }

        if (filterType.equals("filter_type_pinyin")) {
            return matchPinyin(group, group.getPinyinArray(), searchStr, filterType);
        }

        return false;
    }

    /**
     * 按指定字段匹配工作应用
     */
    public static boolean matchWorkAppField(WorkAppItemBean workAppItem, String searchStr, String filterType) {
        if (workAppItem == null || TextUtils.isEmpty(searchStr)) {
            return false;
        }

        if (filterType.equals("filter_type_name")) {
            return matchText(workAppItem, workAppItem.getName(), searchStr, filterType);
        }
        if (filterType.equals("filter_type_abbr")) {
            return matchText(workAppItem, workAppItem.getAbbr(), searchStr, filterType);
        }
        if (filterType.equals("filter_type_pinyin")) {
            return matchPinyin(workAppItem, workAppItem.getPinyinArray(), searchStr, filterType);
        }

        return false;
    }

    /**
     * This is a case-insensitive substring search. The stored range is [index, index + length) in
     * characters of text. For example, text "Zhang Wei" with search "wei" gives index 6 and range
     * {6, 9}. On failure the entity is left unchanged.
     */
    public static boolean matchText(IPinYin entity, String text, String searchStr, String filterType) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String lowerStr = text.toLowerCase();
        searchStr = searchStr.toLowerCase();
        int index = lowerStr.indexOf(searchStr);
        if (index < 0) {
            return false;
        }
        entity.setLightShowIndex(new int[]{index, index + searchStr.length()});
        entity.setFilterType(filterType);
        return true;
    }


    /**
     * 根据拼音索引和关键字，拿到高亮位置
     */
    public static boolean matchPinyin(IPinYin entity, String[] indexs, String keyword, String filterType) {
        if (indexs == null || indexs.length <= 0) {
            return false;
        }
        // Both copies are uppercased. pinyinStr shrinks as leading syllables are consumed, while
        // upperStr keeps the full keyword for restarting.
        String pinyinStr = keyword.toUpperCase();
        String upperStr = keyword.toUpperCase();
        int begin = -1;
        int end = -1;
        // Each entry falls into one of three cases by comparing the remaining keyword's length
        // with the entry's length. A completed match breaks out of the loop with begin and end
        // set.
        searchStr:
        for (int i = 0; i < indexs.length; i++) {
            String pinyin = indexs[i];
            // When the remaining keyword is shorter than the entry, it must be a prefix of the
            // entry, which completes the match. For example, "ZH" against "ZHANG" matches.
            if (pinyinStr.length() < pinyin.length()) {
                if (pinyin.startsWith(pinyinStr)) {
                    if (pinyin.indexOf(pinyinStr) >= 0) {
                        if (begin < 0) {
                            begin = i;
                            end = i;
                            break searchStr;
                        }

                        end = i;
                        break searchStr;
                    }
                } else if (begin >= 0) {
                    pinyinStr = upperStr;
                    begin = -1;
                    end = -1;
                }
            } else if (pinyinStr.length() == pinyin.length()) {
                if (pinyin.indexOf(pinyinStr) >= 0) {
                    if (begin < 0) {
                        begin = i;
                        end = i;
                        break searchStr;
                    }
                    end = i;
                    break searchStr;
                } else {
                    if (begin >= 0) {
                        pinyinStr = upperStr;
                        begin = -1;
                        end = -1;
                    }
                }
            } else {
                // When the keyword is longer than the entry and this is the last entry, nothing
                // can follow to finish the match, so any partial match is dropped.
                if (i == indexs.length - 1) {
                    begin = -1;
                    end = -1;
                } else {
                    // Otherwise the entry must equal the keyword's leading part. That part is
                    // consumed and the rest is tried against the next entry. For example, keyword
                    // "ZHANGW" with entries {"ZHANG", "WEI"}: "ZHANG" leaves "W" with begin 0,
                    // then "W" is a prefix of "WEI", giving end 1.
                    String sub = pinyinStr.substring(0, pinyin.length());
                    if (pinyin.indexOf(sub) >= 0) {
                        if (begin < 0) {
                            begin = i;
                        }
                        pinyinStr = pinyinStr.substring(sub.length());
                        end = i;
                    } else if (begin >= 0) {
                        pinyinStr = upperStr;
                        begin = -1;
                        end = -1;
                    }
                }
            }
        }

        if (begin < 0 || end < 0) {
            return false;
        }
        // The range is in array entries, and end + 1 makes it exclusive. In the example above the
        // stored range is {0, 2}.
        entity.setLightShowIndex(new int[]{begin, end + 1});
        entity.setFilterType(filterType);
        return true;
    }

    public static void highlightText(IPinYin entity, String showText, TextView nameText) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(showText);
        // When there is no usable range, the plain text is shown instead, which removes any
        // earlier span.
        if (applyHighlight(entity, spannable, 0))
            nameText.setText(spannable);
        else nameText.setText(showText);
    }

    /**
     * addition is added to both ends of the stored range, shifting the span by that many
     * characters within spannableString.
     */
    public static boolean applyHighlight(IPinYin entity, SpannableStringBuilder spannableString, int addition) {
        // An empty range array, as set by the filter methods before matching, means there is
        // nothing to highlight.
        if (spannableString.length() <= 0 || entity.getLightShowIndex().length <= 0) {
            return false;
        }

        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        int lightShowStart = entity.getLightShowIndex()[0];
        // This reads index 1. matchText and matchPinyin always store two elements.
        int lightShowEnd = entity.getLightShowIndex()[1];

        if (lightShowStart < 0 || lightShowEnd < 0) {
            return false;
        }
        // setSpan throws if the shifted range falls outside the text. The range must therefore
        // have been computed against the same string that is displayed.
        spannableString.setSpan(span, lightShowStart + addition, lightShowEnd + addition, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return true;
    }

}
