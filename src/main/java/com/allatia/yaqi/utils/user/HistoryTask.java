/*
 * Stores map places in SPUtils as Gson JSON: a home, a company and a list of recent places. Each
 * is kept in a preference file named from the user's personid plus "_history". The String
 * overloads and readHomes/readCompanys instead use a file named "_history" alone, which is not
 * tied to a user and holds plain strings under the same keys. Every PoiItem method reads
 * LoginTask.getUserInfo2().personid, so it needs that call to return a user.
 */
package com.allatia.yaqi.utils.user;

import android.text.TextUtils;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HistoryTask {
    public static final String HISTORY_NAME = "_history";
    public static final String HISTORY = "sp_history";
    public static final String HOME = "sp_home";
    public static final String COMPANY = "sp_company";

    public static void saveHome(PoiItem home) {
        Gson gson = new Gson();
        String s = gson.toJson(home, PoiItem.class);
        String personid = LoginTask.getUserInfo2().personid;
        SPUtils sputils = SPUtils.getInstance(personid + HISTORY_NAME);
        // The third argument true makes SPUtils commit the write synchronously.
        sputils.put(HOME, s, true);
    }

    public static void saveCompany(PoiItem company) {
        Gson gson = new Gson();
        String s = gson.toJson(company, PoiItem.class);
        String personid = LoginTask.getUserInfo2().personid;
        SPUtils sputils = SPUtils.getInstance(personid + HISTORY_NAME);
        sputils.put(COMPANY, s, true);
    }

    public static void saveCompany(String company) {
        SPUtils sputils = SPUtils.getInstance(HISTORY_NAME);
        sputils.put(COMPANY, company, true);
    }

    public static void saveHome(String home) {
        SPUtils sputils = SPUtils.getInstance(HISTORY_NAME);
        sputils.put(HOME, home, true);
    }

    public static String readHomes() {
        SPUtils sputils = SPUtils.getInstance(HISTORY_NAME);
        String home = sputils.getString(HOME, "");
        return home;
    }

    public static String readCompanys() {
        SPUtils sputils = SPUtils.getInstance(HISTORY_NAME);
        String company = sputils.getString(COMPANY, "");
        return company;
    }

    /**
     * Reads back the JSON written by saveHome(PoiItem). When nothing is stored, the empty default
     * goes to Gson, which returns null for empty input.
     */
    public static PoiItem readHome() {
        String personid = LoginTask.getUserInfo2().personid;
        SPUtils sputils = SPUtils.getInstance(personid + HISTORY_NAME);
        String home = sputils.getString(HOME, "");
        Gson gson = new Gson();
        PoiItem poiItem = gson.fromJson(home, PoiItem.class);
        return poiItem;
    }

    public static PoiItem readCompany() {
        String personid = LoginTask.getUserInfo2().personid;
        SPUtils sputils = SPUtils.getInstance(personid + HISTORY_NAME);
        String company = sputils.getString(COMPANY, "");
        Gson gson = new Gson();
        PoiItem poiItem = gson.fromJson(company, PoiItem.class);
        return poiItem;
    }

    /**
     * Matches by title only, so two places with the same title count as one.
     */
    private static boolean containPoi(List<PoiItem> list, PoiItem poiItem) {
        boolean isContain = false;
        for (PoiItem poi : list) {
            if (poi.getTitle().equals(poiItem.getTitle())) {
                isContain = true;
            }
        }
        return isContain;
    }

    /**
     * Prepends a place unless one with the same title is stored; an existing entry keeps its
     * position. Below 16 entries the list grows. From 16 up, the last entry is dropped first, so
     * the list settles at 16: with 15 stored, a new place makes 16, and the next new place
     * replaces the last one.
     */
    public static void saveHistory(PoiItem history) {
        Gson gson = new Gson();
        List<PoiItem> list = readHistory();
        if (list.size() > 15) {
            if (!containPoi(list, history)) {
                //超过上限时删除最后一个，再插入新的
                list.remove(list.size() - 1);
                list.add(0, history);
            }

        } else {
            if (!containPoi(list, history))
                list.add(0, history);
        }
        String personid = LoginTask.getUserInfo2().personid;
        SPUtils sputils = SPUtils.getInstance(personid + HISTORY_NAME);
        // The TypeToken carries the ArrayList<PoiItem> type that generics erase, so Gson writes
        // and reads each entry as a PoiItem.
        Type type = new TypeToken<ArrayList<PoiItem>>() {
        }.getType();
        String s = gson.toJson(list, type);
        sputils.put(HISTORY, s, true);
    }

    public static List<PoiItem> readHistory() {
        String personid = LoginTask.getUserInfo2().personid;
        SPUtils sputils = SPUtils.getInstance(personid + HISTORY_NAME);
        String history = sputils.getString(HISTORY, "");

        // Returns a new ArrayList when nothing is stored, so saveHistory can add to it.
        if (TextUtils.isEmpty(history)) {
            return new ArrayList<>();
        } else {
            Type type = new TypeToken<ArrayList<PoiItem>>() {
            }.getType();
            Gson gson = new Gson();
            List<PoiItem> poiItemList = gson.fromJson(history, type);
            return poiItemList;
        }
    }


}
