package com.allatia.yaqi.ui.mine.bean;

/**
 * 用户角色类别状态
 */

public enum UserRoleState {
    A("A"),
    I("I"),
    N("N"),
    EMPTY(""),//初始
    M("M"),//待审核
    R("R"),//补充资料
    Y("Y"),//审核通过
    C("C"),//申请中
    REJECT("REJECT");//登记驾驶证条码，申请中 审核被拒绝等待认证

    /**
     * Values are single letters except EMPTY and REJECT; compare strings via getUserRoleState.
     */
    private String value;
    UserRoleState(String value) {
        this.value = value;
    }

    /**
     * 拿到value
     */
    public String getUserRoleState() {
        return value;
    }
}
