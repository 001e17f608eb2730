package com.allatia.yaqi.store.util;

import com.alibaba.fastjson.JSONObject;
import com.allatia.yaqi.utils.user.LoginTask;

/**
 * Request bodies of the shop API. Each carries the logged-in "userid"; empty arguments are left
 * out.
 */
public class JSONUtil {

    private static final int PAGE_SIZE = 10;

    private static JSONObject base() {
        JSONObject json = new JSONObject(true);
        put(json, "userid", LoginTask.getUserInfo2().userid);
        return json;
    }

    private static void put(JSONObject json, String key, Object value) {
        if (value != null && !"".equals(value)) {
            json.put(key, value);
        }
    }

    private static JSONObject page(int page) {
        JSONObject json = base();
        json.put("pageno", page);
        json.put("pagesize", PAGE_SIZE);
        return json;
    }

    /**
     * Page 0 asks for the whole cart.
     */
    public static String getShoppingCartListJson(int page) {
        return page(page).toJSONString();
    }

    public static String getStoreListJson(int page) {
        return page(page).toJSONString();
    }

    public static String getProductDetailJson(String id) {
        JSONObject json = base();
        put(json, "id", id);
        return json.toJSONString();
    }

    /**
     * cate is a category (sortId), typeId a home-page section ("0" = all, so left out), price1 and
     * price2 the price range, sale and sort the ordering chosen on the list (keys as the flash-sale list sends them).
     */
    public static String getProductListJson(int page, String cate, String key, String typeId,
                                            String price1, String price2, int sale, int sort) {
        JSONObject json = page(page);
        put(json, "cate", cate);
        put(json, "key", key);
        if (!"0".equals(typeId)) {
            put(json, "typeId", typeId);
        }
        put(json, "price1", price1);
        put(json, "price2", price2);
        json.put("sale", sale);
        json.put("sort", sort);
        return json.toJSONString();
    }

    public static String appShoppingCartJson(String goodsId, String goodsNum, String specId) {
        JSONObject json = base();
        put(json, "goods_id", goodsId);
        put(json, "goods_num", goodsNum);
        put(json, "spec_id", specId);
        return json.toJSONString();
    }

    public static String updateSumShoppingCartListJson(String cartId, String goodsNum) {
        JSONObject json = base();
        put(json, "cartId", cartId);
        put(json, "goods_num", goodsNum);
        return json.toJSONString();
    }

    /**
     * Ids, numbers and specs of several goods are "|"-joined lists, position by position.
     */
    public static String creatOrderJson(String addrId, String goodsId, String goodsNum, String remark, String specId) {
        return order(addrId, goodsId, goodsNum, remark, specId).toJSONString();
    }

    /**
     * As creatOrderJson, plus where the order was started (entrance).
     */
    public static String creatOrderJson2(String addrId, String goodsId, String goodsNum, String remark,
                                         String specId, String entrance) {
        JSONObject json = order(addrId, goodsId, goodsNum, remark, specId);
        put(json, "entrance", entrance);
        return json.toJSONString();
    }

    private static JSONObject order(String addrId, String goodsId, String goodsNum, String remark, String specId) {
        JSONObject json = base();
        put(json, "addrId", addrId);
        put(json, "goods_id", goodsId);
        put(json, "goods_num", goodsNum);
        put(json, "remark", remark);
        put(json, "spec_id", specId);
        return json;
    }

    public static String payJson(double amount, String orderId, String orderNo) {
        JSONObject json = base();
        json.put("amount", amount);
        put(json, "orderId", orderId);
        put(json, "orderNo", orderNo);
        return json.toJSONString();
    }
}
