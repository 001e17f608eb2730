package com.allatia.yaqi.ui.enterprise;

/**
 *
 * 企业用车
 *
 */

public class EnterpriseStub {

    /*
    MyEnterpriseActivity 我的企业界面
    RegisterEnterpriseActivity 企业注册界面
    MyEnterpriseActivity->RegisterEnterpriseActivity 点击"企业注册"按钮进入企业注册页

     */
}
