/*
 * String keys for cached app values. Each value is its constant's name in lowercase, so renaming a
 * constant in code leaves the stored key unchanged.
 */
package com.allatia.yaqi.cache;

/**
 * Describe:缓存key
 */
public class CacheKey {
    public static final String IS_FIRST_ENTRY_APP = "is_first_entry_app";    //首次进入APP
    public static final String KEY_USER_ROLE_TYPE = "key_user_role_type"; // 用户身份类型
    public static final String KEY_EXPRESS_TRAIN_JSON = "key_express_train_json";           //快车司机认证的信息
    /**
     * The constant name is mixed-case, but its value is all lowercase like the other keys.
     */
    public static final String KEY_Special_Car_Json = "key_special_car_json";           //专车司机认证的信息
    public static final String IS_FIRST_ENTRY_HOME_POP = "is_first_entry_home_pop";     //首次进入首页，顺路红包的弹窗
}
