/*
 * Describes an item that pinyin search can match. It exposes its pinyin syllables as an array, an
 * abbreviation made of first letters, a separate first abbreviation, an index array for
 * highlighting, and a filter type string.
 */
package me.jessyan.armscomponent.commonservice.commoninterface;

public interface IPinYin {

    String FILTER_TYPE_NAME = "filter_type_name";
    String FILTER_TYPE_NAME_GROUP = "filter_type_group_name";
    String FILTER_TYPE_PHONE = "filter_type_phone";
    String FILTER_TYPE_FAX = "filter_type_fax";
    String FILTER_TYPE_TEL = "filter_type_tel";
    String FILTER_TYPE_SHORT_NUMBER = "filter_type_short_number";
    String FILTER_TYPE_ROOM_NUMBER = "filter_type_room_number";
    String FILTER_TYPE_POSITION = "filter_type_position";  //职务
    String FILTER_TYPE_PINYIN = "filter_type_pinyin";
    String FILTER_TYPE_ABBR = "filter_type_abbr";
    String FILTER_TYPE_NOTICE_CONTENT = "filter_type_notice_content";

    //传入的拼音转为数组
    String[] getPinyinArray();
    void setPinyinArray(String[] pinyinArray);

    //传入的拼音首字符组成的字符串
    String getAbbr();
    void setAbbr(String abbr);

    void setLightShowIndex(int[] lightShowIndex);
    int[] getLightShowIndex();

    //本地联系人和手机通讯录联系人拼音检索首字符
    String getFirstAbbr();
    void setFirstAbbr(String abbr);

    /**
     * Stored as a plain String; the FILTER_TYPE constants above are the values this interface
     * declares for it.
     */
    String getFilterType();
    void setFilterType(String filterType);
}
