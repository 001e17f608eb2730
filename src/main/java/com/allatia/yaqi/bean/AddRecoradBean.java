/*
 * Serializable holder of an initiator id, a tenant id and a list of types, each reachable both as
 * a public field and through a getter and setter pair.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;
import java.util.List;

public class AddRecoradBean implements Serializable{

    public String initiatorId;
    public String tenantid;
    /**
     * Raw List with no element type, so whoever reads an element must cast it.
     */
    public List typeList;

    public String getInitiatorId() {
        return initiatorId;
    }

    public void setInitiatorId(String initiatorId) {
        this.initiatorId = initiatorId;
    }

    public String getTenantid() {
        return tenantid;
    }

    public void setTenantid(String tenantid) {
        this.tenantid = tenantid;
    }


    public List getTypeList() {
        return typeList;
    }

    public void setTypeList(List typeList) {
        this.typeList = typeList;
    }

    
}
