// Stand-in for the SuspensionIndexBar library (not served here): gives items their index tag
// (initial letter A-Z of the target, '#' if none) and sorts them by tag, then Chinese collation.
package com.mcxtzhang.indexlib.IndexBar.helper;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.nio.charset.Charset;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class IndexBarDataHelper {
    /** GB2312 level-1 hanzi are ordered by pinyin: first code of each initial (and the end). */
    private static final int[] GB_BOUNDS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062,
            49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /** Initial letter of the text: A-Z for a Latin letter or a common hanzi, "#" otherwise. */
    public static String initial(String text) {
        if (text == null || text.isEmpty()) return "#";
        char c = text.charAt(0);
        if (c < 128) {
            char u = Character.toUpperCase(c);
            return u >= 'A' && u <= 'Z' ? String.valueOf(u) : "#";
        }
        byte[] b = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (b.length == 2) {
            int code = ((b[0] & 0xff) << 8) | (b[1] & 0xff);
            for (int i = 0; i < GB_LETTERS.length(); i++) {
                if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) return String.valueOf(GB_LETTERS.charAt(i));
            }
        }
        return "#";
    }

    public IndexBarDataHelper fillIndexTag(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) return this;
        for (BaseIndexPinyinBean bean : datas) {
            bean.setBaseIndexTag(bean.isNeedToPinyin() ? initial(bean.getTarget()) : bean.getTarget());
        }
        return this;
    }

    /** Tags the items, then orders them: untranslated items first, letters A-Z, "#" last. */
    public IndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) return this;
        fillIndexTag(datas);
        Collator collator = Collator.getInstance(Locale.CHINA);
        Collections.sort(datas, (a, b) -> {
            int r = Integer.compare(rank(a), rank(b));
            if (r != 0 || rank(a) == 0) return r;
            r = a.getBaseIndexTag().compareTo(b.getBaseIndexTag());
            return r != 0 ? r : collator.compare(String.valueOf(a.getTarget()), String.valueOf(b.getTarget()));
        });
        return this;
    }

    private static int rank(BaseIndexPinyinBean bean) {
        if (!bean.isNeedToPinyin()) return 0;
        return "#".equals(bean.getBaseIndexTag()) ? 2 : 1;
    }

    /** The distinct tags of the items, in item order. */
    public List<String> getSortedIndexDatas(List<? extends BaseIndexPinyinBean> datas) {
        List<String> tags = new ArrayList<>();
        if (datas != null) {
            for (BaseIndexPinyinBean bean : datas) {
                String tag = bean.getBaseIndexTag();
                if (tag != null && !tags.contains(tag)) tags.add(tag);
            }
        }
        return tags;
    }
}
