/*
 * Holds one bound card as seven string fields, the card number included, with no methods or
 * checks.
 */
package com.allatia.yaqi.http.bean;

import java.io.Serializable;

public class GetBindCardBean implements Serializable {

    public String bindcardId;
    public String bankAddress;
    public String bankName;
    public String bindcardNumber;
    public String tenantid;
    public String bindcardName;
    public String userId;
}
