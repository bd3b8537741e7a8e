/*
 * Maps emoji names to drawable resource ids and keeps a separate ordered list of names for lookup
 * by index. registerEmojis fills both collections, and the getters return nothing useful until it
 * has run. The list backs getCount and getNameAt, while getResId and containsName read the map, so
 * the two can differ in what they know.
 */
package com.garlanix.tg.ent.common.widget.keyboard;

import com.garlanix.tg.ent.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/***
 * 表情库注册
 */
public class EmojiRegistry {

    public static final String DELETE_EXPRESSION_KEY = "delete_expression";
    /**
     * Insertion-ordered, so iterating it follows registration order. It also holds the delete key,
     * which the name list lacks.
     */
    public static final Map<String, Integer> EMOJI_RESOURCES = new LinkedHashMap<String, Integer>();
    /**
     * Registration order defines the index that getNameAt uses.
     */
    public static final List<String>EMOJI_NAMES =new ArrayList<>();

    private  static void register(String nameKey,int emojiRes){

        //注意确保是第一次加载,或者确保加载后EMOJI_RESOURCES与EMOJI_NAMES被清空
        EMOJI_RESOURCES.put(nameKey,emojiRes);
        // A repeated name would replace its map entry but be appended to the list a second time.
        EMOJI_NAMES.add(nameKey);

    }

    public static void registerEmojis() {

        // Clearing first makes a repeated call rebuild both collections instead of appending
        // duplicates to the list.
        EMOJI_RESOURCES.clear();
        EMOJI_NAMES.clear();

        register("笑", R.drawable.ic_xiao);
        register("大笑", R.drawable.ic_daxiao);
        register("吐舌", R.drawable.ic_tushe);
        register("可爱", R.drawable.ic_keai);
        register("呲牙", R.drawable.ic_ciya);
        register("破涕为笑", R.drawable.ic_potiweixiao);
        register("挤眼", R.drawable.ic_jiyan);
        register("憨笑", R.drawable.ic_hanxiao);
        register("喜欢", R.drawable.ic_xihuan);
        register("流汗", R.drawable.ic_liuhan);
        register("无语", R.drawable.ic_wuyu);
        register("微笑", R.drawable.ic_weixiao);
        register("飞吻", R.drawable.ic_feiwen);
        register("流泪", R.drawable.ic_liulei);
        register("坏笑", R.drawable.ic_huaixiao);
        register("机智", R.drawable.ic_jizhi);
        register("大爱", R.drawable.ic_daai);
        register("痛苦", R.drawable.ic_tongku);
        register("惊呆", R.drawable.ic_jingdan);
        register("尴尬", R.drawable.ic_ganga);
        register("惊讶", R.drawable.ic_jingya);
        register("擦汗", R.drawable.ic_chahan);
        register("玩笑", R.drawable.ic_wanxiao);
        register("悲伤", R.drawable.ic_beishang);


        // Put straight into the map, so containsName and getResId know the delete key while
        // getCount and getNameAt never expose it. With the 24 emojis above, getCount returns 24
        // and the map holds 25 entries.
        EMOJI_RESOURCES.put("delete_expression",R.drawable.ic_huishan);

    }

    public static int getCount(){

        return EMOJI_NAMES.size();
    }

    public static String getNameAt(int index){

        if(index>=0 && index< EMOJI_NAMES.size()){
            return EMOJI_NAMES.get(index);
        }
        // An out-of-range index, including a negative one, yields an empty string rather than an
        // exception.
        return "";
    }

    public static Integer getResId(String name){

        if(EMOJI_RESOURCES.containsKey(name)){
            return EMOJI_RESOURCES.get(name);
        }

        // -1 marks an unknown name, and callers test for a positive id.
        return -1;
    }

    public static boolean containsName(String name){

        return EMOJI_RESOURCES.containsKey(name);
    }

}
