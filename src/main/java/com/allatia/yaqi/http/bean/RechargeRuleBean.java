/*
 * Holds a recharge tier with its gift amount and id, plus a checked flag that starts false.
 * Sorting a list of these orders them by recharge alone, ascending.
 */
package com.allatia.yaqi.http.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class RechargeRuleBean implements Comparable<RechargeRuleBean>, Serializable {

    public double recharge;
    public double gift;
    public int    id;
    public boolean checked = false;


    @Override
    public String toString() {
        return "RechargeRuleBean{" +
                "recharge=" + recharge +
                ", gift=" + gift +
                ", id=" + id +
                ", checked=" + checked +
                '}';
    }

    @Override
    public int compareTo(@NonNull  RechargeRuleBean rechargeRule) {
        if(recharge < rechargeRule.recharge){
            return -1;
        }
        else if(recharge > rechargeRule.recharge){
            return 1;
        }else{
            return 0;
        }
    }
}
