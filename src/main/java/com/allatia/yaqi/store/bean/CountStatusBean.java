/*
 * Serializable holder for twelve public int counters with no behaviour; any counter not assigned
 * reads as 0.
 */
package com.allatia.yaqi.store.bean;

import java.io.Serializable;

public class CountStatusBean implements Serializable {
    public int applyRefund;
    public int countRefund;
    public int waitPay;
    public int payNotDeliver;
    public int alreadyDeliver;
    public int alreadyDone;
    public int alreadyCancel;

    public int agreeRefund;
    public int refund;
    public int againstRefund;

    public int agreeReturn;
    public int returning;


}
